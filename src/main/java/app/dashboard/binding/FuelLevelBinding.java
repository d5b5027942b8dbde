package app.dashboard.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.prisator.dashboard.viewstates.HondaDashboardFuelLevelViewState;

/**
 * Base type for the fuel-level card binding; the generated implementation pushes viewState into
 * the card and its arc progress bar.
 */
public abstract class FuelLevelBinding extends ViewDataBinding {
  /**@param bindingComponent The binding component.
   * @param view The root view that the binding covers.
   * @param localFieldCount The number of fields that have @Bindable variables.*/
  protected FuelLevelBinding(Object bindingComponent, View view, int localFieldCount) {
    super(bindingComponent, view, localFieldCount);
  }
  protected HondaDashboardFuelLevelViewState viewState;
}
