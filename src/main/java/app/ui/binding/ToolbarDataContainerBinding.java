/*
 * Binds a DeviceItemViewModel to a DataContainer and to an empty-state icon under an app bar.
 * setState and the change callbacks only set dirty bits and request a rebind. executeBindings then
 * pushes state.dataState into the container and gives the icon a Runnable that calls
 * state.retry(). The view model is observed in slot 0 and its current dataState in slot 1, so an
 * _all change on either one triggers a rebind.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.resources.BR;
import app.resources.ViewIds;
import app.history.filter.DeviceItemViewModel;

import com.ralvadex.dm.lib.commons.ui.DataContainer;
import com.ralvadex.dm.lib.commons.ui.DataState2;
import com.ralvadex.dm.lib.commons.ui.binding.BindingAdapters;
import com.google.android.material.appbar.AppBarLayout;

/**
 * Binds a DeviceItemViewModel to a data container whose state is observed separately. Dirty
 * bits: 0x1 state changed, 0x2 its dataState changed, 0x4 full rebind.
 */
public class ToolbarDataContainerBinding extends BaseDataContainerBinding {
  private static final ViewDataBinding.IncludedLayouts includes = null;
  /**
   * Ids for the toolbar, the error layout and the container, placed at indices 4 to 6 after the
   * four bound views.
   */
  private static final SparseIntArray viewIdMap = new SparseIntArray();

  static {
    viewIdMap.put(ViewIds.toolbar, 4);
    viewIdMap.put(ViewIds.errorLayout, 5);
    viewIdMap.put(ViewIds.container, 6);
  }
  private final LinearLayout toolbarContainer;
  private final AppBarLayout appBar;
  private final DataContainer dataContainer;
  private final ImageView emptyIcon;
  private RetryRunnable retryAction;
  private long dirtyFlags = -1;

  public ToolbarDataContainerBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, includes, viewIdMap));
  }

  private ToolbarDataContainerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slots 6, 5 and 4 go to the base class as container, errorLayout and toolbar; a local field
    // count of 2 covers the view model and its dataState.
    super(bindingComponent, root, 2
        , (FrameLayout) bindings[6], (RelativeLayout) bindings[5]
        , (View) bindings[4]);
    this.toolbarContainer = (LinearLayout) bindings[0];
    this.toolbarContainer.setTag(null);
    this.appBar = (AppBarLayout) bindings[1];
    this.appBar.setTag(null);
    this.dataContainer = (DataContainer) bindings[2];
    this.dataContainer.setTag(null);
    this.emptyIcon = (ImageView) bindings[3];
    this.emptyIcon.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Only the full-rebind bit is set, and it passes both the 0x7 and 0x5 masks, so the first
      // pass binds both the container and the icon.
      dirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    // The view model is bound under the variable id BR.model and routed to setState; any other id
    // is reported as not set.
    if (BR.model == variableId) {
      setState((DeviceItemViewModel) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setState(DeviceItemViewModel state) {
    updateRegistration(0, state);
    this.state = state;
    synchronized(this) {
      dirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.model);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int dataStateBaseFieldId) {
    switch (localFieldId) {
      case 0 :
        return onStateChanged((DeviceItemViewModel) object, dataStateBaseFieldId);
      case 1 :
        return onDataStateChanged((DataState2) object, dataStateBaseFieldId);
    }
    return false;
  }
  private boolean onStateChanged(DeviceItemViewModel object, int fieldId) {
    // Only an _all notification counts; a change reported for a single property id is ignored here
    // and in onDataStateChanged.
    switch (fieldId) {
      case BR._all: {
        synchronized (this) {
          dirtyFlags |= 0x1L;
        }
        return true;
      }
    }
    return false;
  }
  private boolean onDataStateChanged(DataState2 object, int fieldId) {
    switch (fieldId) {
      case BR._all: {
        synchronized (this) {
          dirtyFlags |= 0x2L;
        }
        return true;
      }
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized (this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    DeviceItemViewModel state = this.state;
    DataState2 stateDataState = null;
    RetryRunnable stateRetry = null;

    if ((dirtyFlags & 0x7L) != 0) {
      // 0x5 limits the retry Runnable to a new view model or a full rebind, while dataState is
      // re-read for any bit. For example, a dataState change alone leaves 0x2: the container is
      // refreshed, but the icon's click Runnable is left as it was.
      if ((dirtyFlags & 0x5L) != 0) {
        // read state::retry
        if (state != null) {
          if (retryAction == null) {
            retryAction = new RetryRunnable();
          }
          stateRetry = retryAction.withState(state);
        }
      }
      // read state.dataState
      if (state != null) {
        stateDataState = state.dataState;
      }
      // Re-registering slot 1 moves the listener to whichever DataState2 the field now holds, or
      // drops it when there is none.
      updateRegistration(1, stateDataState);
    }

    if ((dirtyFlags & 0x7L) != 0) {
      // Runs for any dirty bit, passing null when there is no view model.
      BindingAdapters.setDataFromState(this.dataContainer, stateDataState);
    }
    if ((dirtyFlags & 0x5L) != 0) {
      BindingAdapters.setOnClickRunnable(this.emptyIcon, stateRetry);
    }
  }
  /**
   * Reused click target that forwards run() to retry() on the view model last passed to withState;
   * withState returns null for a null view model.
   */
  public static class RetryRunnable implements Runnable {
    private DeviceItemViewModel state;

    public RetryRunnable withState(DeviceItemViewModel state) {
      this.state = state;
      return state == null ? null : this;
    }

    @Override
    public void run() {
      state.retry();
    }
  }
}
