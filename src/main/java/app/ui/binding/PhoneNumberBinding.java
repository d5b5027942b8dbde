/*
 * Abstract data binding for a single PhoneNumberWithFixedCountryEditText. It declares six
 * variables, each with its own abstract setter: a hint, an integer error code, a Runnable action,
 * an ObservableBoolean, an icon Drawable and a TextWatcher.
 */
package app.ui.binding;

import android.graphics.drawable.Drawable;
import android.text.TextWatcher;
import android.view.View;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;

import com.ralvadex.dm.lib.features.auth.ui.widgets.PhoneNumberWithFixedCountryEditText;

public abstract class PhoneNumberBinding extends ViewDataBinding {

  public final PhoneNumberWithFixedCountryEditText phoneInput;
  protected String hint;
  protected int errorCode;
  protected Runnable action;
  protected ObservableBoolean observable;
  protected Drawable icon;
  protected TextWatcher textWatcher;

  protected PhoneNumberBinding(Object _bindingComponent, View _root,
                               int _localFieldCount, PhoneNumberWithFixedCountryEditText phoneNumberWithFixedCountryEditText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.phoneInput = phoneNumberWithFixedCountryEditText;
  }

  public abstract void setIcon(Drawable icon);
  public abstract void setTextWatcher(TextWatcher textWatcher);
  public abstract void setObservable(ObservableBoolean observable);
  public abstract void setAction(Runnable action);
  public abstract void setHint(String hint);
  /**
   * Takes a primitive int, so unlike the other five variables it cannot be cleared to null; the
   * field stays 0 until this setter is called.
   */
  public abstract void setErrorCode(int errorCode);
}
