/*
 * Abstract base for a toolbar binding that holds an AddCarViewModel for subclasses. The
 * constructor accepts three toolbar views but passes only the component, root and field count on,
 * and stores none of the views. Subclasses supply setViewModel.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import app.cars.viewmodel.AddCarViewModel;

public abstract class ToolbarBinding extends ViewDataBinding {
  protected AddCarViewModel mViewModel;

  protected ToolbarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView openNavigationMenuImageView, ImageView openSearchImageView, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setViewModel(@Nullable AddCarViewModel ViewModel);
}
