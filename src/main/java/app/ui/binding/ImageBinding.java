/*
 * Abstract data binding for a layout with a single ImageView, exposed as image, and a
 * BaseViewModel variable that a concrete subclass receives through setModel.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import app.inbox.settings.BaseViewModel;

public abstract class ImageBinding extends ViewDataBinding {
  public final ImageView image;

  protected BaseViewModel model;

  protected ImageBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView imageView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.image = imageView;
  }

  public abstract void setModel(BaseViewModel baseViewModel);
}
