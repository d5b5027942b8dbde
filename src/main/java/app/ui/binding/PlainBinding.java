/*
 * Abstract data binding for a layout with no exposed views and a single InputValidationViewModel
 * variable, viewModel.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.ui.base2.InputValidationViewModel;

public abstract class PlainBinding extends ViewDataBinding {
  protected InputValidationViewModel viewModel;

  protected PlainBinding(
      Object _bindingComponent,
      View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
