/*
 * Abstract data binding for a phone-number entry screen with an avatar, a title, primary and
 * secondary buttons, a button row, an icon and an included PhoneNumberBinding for the number
 * field. It also holds a PhoneInputViewModel variable named handler.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import features.phonechange.PhoneInputViewModel;

public abstract class PhoneInputBinding extends ViewDataBinding {
  public final ImageView avatar;
  public final TextView title;
  public final Button primaryButton;
  public final PhoneNumberBinding phoneInput;
  public final LinearLayout container;
  public final Button secondaryButton;

  protected PhoneInputViewModel handler;

  protected PhoneInputBinding(Object _bindingComponent,
      View _root,
      int _localFieldCount,
      ImageView avatar,
      TextView title,
      Button primaryButton,
      PhoneNumberBinding phoneInput,
      LinearLayout buttonRow,
      LinearLayout container,
      ImageView icon,
      Button secondaryButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatar = avatar;
    this.title = title;
    this.primaryButton = primaryButton;
    this.phoneInput = phoneInput;
    // Registers the included binding as a child of this one, so the data binding library handles
    // its rebinds through this binding.
    setContainedBinding(this.phoneInput);
    this.container = container;
    this.secondaryButton = secondaryButton;
  }
}
