/*
 * Data-binding class for a fuel-level dashboard card that holds a DashboardCard root and a
 * ColorArcProgressBar, with a long bit mask recording what changed. Setters mark bits and request
 * a rebind. executeBindings later takes and clears the mask under the lock, reads the view state
 * once and pushes loading, visibility and fuel values into the views through static binding
 * adapters.
 */
package app.dashboard.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ralvadex.dm.lib.commons.ui.ColorArcProgressBar;
import com.ralvadex.dm.lib.features.dashboard.ui.DashboardCard;
import com.prisator.dashboard.viewstates.HondaDashboardFuelLevelViewState;

public class FuelLevelBindingImpl extends FuelLevelBinding  {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  private static final SparseIntArray sViewsWithIds = null;
  /**
   * All bits are set until the constructor's invalidateAll narrows the mask to 0x2, so
   * hasPendingBindings is true from the start.
   */
  private long dirtyFlags = -1L;
  private final DashboardCard card;
  private final ColorArcProgressBar progressBar;
  public FuelLevelBindingImpl(DataBindingComponent bindingComponent, View view) {
      // Maps exactly two tagged views, with no included layouts or id-only views.
      this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 2, sIncludes, sViewsWithIds));
    }
  private FuelLevelBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
      // Zero observable local fields, which is why onFieldChange always returns false.
      super(bindingComponent, view,0
      );
    this.card = (DashboardCard) bindings[0];
    this.card.setTag(null);
    this.progressBar = (ColorArcProgressBar) bindings[1];
    this.progressBar.setTag(null);
    setRootTag(view);
    // Forces the first bind even before any view state is set.
    invalidateAll();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      return dirtyFlags != 0;
    }
  }
  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x2 is the catch-all bit and 0x1 is set by setViewState; either bit triggers the full
        // rebind in executeBindings.
        dirtyFlags = 0x2L;
    }
    requestRebind();
  }
  @Override
  public boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
    // Only the view model variable is handled here (ModelBinder sets each row's model under it);
    // id 30 is used as viewState's property id when notifying listeners.
    if (app.resources.BindingIds.viewModelId == variableId) {

      // A value of another type throws ClassCastException here.
      setViewState((HondaDashboardFuelLevelViewState) variable);
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }

  public void setViewState(HondaDashboardFuelLevelViewState viewState) {
    this.viewState = viewState;
    synchronized(this) {
      dirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(30);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Snapshot and clear inside the lock, so a setter running during binding sets fresh bits and
      // schedules another pass.
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    float viewStateFuelLevel = 0f;
    java.lang.String viewStateFuelLevelText = null;
    boolean viewStateIsBoxCustomIcon = false;
    boolean viewStateIsLoading = false;
    boolean viewStateIsBoxCustomIconViewGoneViewVisible = false;
    com.prisator.dashboard.viewstates.HondaDashboardFuelLevelViewState viewState = this.viewState;

    if ((dirtyFlags & 0x3L) != 0) {



        // With no view state the defaults apply: level 0, text null, not loading and no custom
        // icon, so the progress bar ends up visible.
        if (viewState != null) {
          // read viewState.fuelLevel
          viewStateFuelLevel = viewState.fuelLevel;
          // read viewState.fuelLevelText
          viewStateFuelLevelText = viewState.fuelLevelText;
          // read viewState.isLoading
          viewStateIsLoading = viewState.isLoading;
          // read viewState.getIsBoxCustomIcon()
          viewStateIsBoxCustomIcon = viewState.getIsBoxCustomIcon();
        }


        // read !viewState.getIsBoxCustomIcon()
        viewStateIsBoxCustomIconViewGoneViewVisible = !viewStateIsBoxCustomIcon;
    }
    // Example: from a clean state setViewState leaves 0x1, and 0x1 & 0x3 = 1, so all three
    // adapters run; with no bits set, none run.
    if ((dirtyFlags & 0x3L) != 0) {

      com.ralvadex.dm.lib.commons.ui.binding.BindingAdapters.setDashboardCardEnabled(this.card, viewStateIsLoading);
      com.ralvadex.dm.lib.commons.ui.binding.BindingAdapters.setVisible(this.progressBar, viewStateIsBoxCustomIconViewGoneViewVisible);
      com.prisator.dashboard.viewstates.HondaDashboardFuelLevelViewState.setCurrentFuelLevelValue(this.progressBar, viewStateFuelLevel, viewStateFuelLevelText);
    }
  }

  /* flag mapping
      flag 0 (0x1L): viewState
      flag 1 (0x2L): null
    flag mapping end*/
}
