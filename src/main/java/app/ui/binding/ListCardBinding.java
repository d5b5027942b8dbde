/*
 * Abstract data binding for a card with a title, a description and an image. It holds the
 * ServicesListPresenter that ListCardBindingImpl stores, observes and binds in setModel.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.booking.select.ServicesListPresenter;

public abstract class ListCardBinding extends ViewDataBinding {
  protected ServicesListPresenter model;

  protected ListCardBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView desc, ImageView img, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setModel(ServicesListPresenter presenter);
}
