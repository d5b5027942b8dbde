/*
 * Abstract data-binding contract for an input layout with two bindable variables, a text string
 * and a text-changed callback. Callers supply each variable through its abstract setter.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class InputBinding extends ViewDataBinding {

  protected String text;
  protected androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged textWatcher;

  protected InputBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setTextWatcher(androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged textWatcher);

  public abstract void setText(String text);

}
