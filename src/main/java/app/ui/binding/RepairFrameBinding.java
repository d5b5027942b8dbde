/*
 * Abstract data-binding base whose layout has a single frame container. Callers pass the
 * repair-details view model through the abstract setViewModel, and the protected field gives a
 * subclass a place to keep it.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

import com.ralvadex.dm.lib.features.repair.details.RepairDetailsViewModel;

public abstract class RepairFrameBinding extends ViewDataBinding {

  public final FrameLayout container;
  protected RepairDetailsViewModel viewModel;

  protected RepairFrameBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout container) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
  }

  public abstract void setViewModel(RepairDetailsViewModel viewModel);

}
