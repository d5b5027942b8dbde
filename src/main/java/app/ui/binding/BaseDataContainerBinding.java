/*
 * Abstract data binding for a layout with a data container, an error layout and a toolbar. It
 * exposes the toolbar view and holds the DeviceItemViewModel that a subclass binds through
 * setState.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

import app.history.filter.DeviceItemViewModel;

public abstract class BaseDataContainerBinding extends ViewDataBinding {
  public final View toolbar;
  protected DeviceItemViewModel state;

  protected BaseDataContainerBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout container, RelativeLayout errorLayout, View toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbar = toolbar;
  }

  public abstract void setState(DeviceItemViewModel viewModel);
}
