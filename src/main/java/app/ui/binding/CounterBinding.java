/*
 * Abstract data binding for a layout with no exposed views; its only variable is a nullable
 * Integer count, set through setCount.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class CounterBinding extends ViewDataBinding {
  protected Integer count;

  protected CounterBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setCount(Integer count);
}
