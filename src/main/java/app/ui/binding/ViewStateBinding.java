/*
 * Abstract data binding that exposes one root View and holds a MileagesViewModel variable,
 * viewState, with no setter of its own.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.shop.catalog.MileagesViewModel;

public abstract class ViewStateBinding extends ViewDataBinding {
  public final View root;
  protected MileagesViewModel viewState;

  protected ViewStateBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View root) {
    super(_bindingComponent, _root, _localFieldCount);
    this.root = root;
  }
}
