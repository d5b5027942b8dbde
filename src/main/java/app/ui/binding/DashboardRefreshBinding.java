/*
 * Connects a dashboard view model to a swipe-to-refresh layout and a data container. Setting the
 * presenter registers it in observed slot 0, and executeBindings then registers its isRefreshing
 * flag in slot 1 and its dataState in slot 2, so a change to any of them reaches onFieldChange,
 * which sets a dirty bit and lets the library schedule a rebind. Dirty bits are 0x1 presenter, 0x2
 * refreshing, 0x4 data state and 0x8 full invalidation. executeBindings takes and clears them
 * under the object lock, then writes only the views whose mask matches. A single RefreshListener
 * is reused so that pulling to refresh reaches the current view model.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.resources.BindingIds;
import app.resources.ViewIds;

import com.ralvadex.dm.lib.commons.ui.DataContainer;
import com.ralvadex.dm.lib.commons.ui.DataState2;
import com.ralvadex.dm.lib.commons.ui.binding.BindingAdapters;
import com.ralvadex.dm.lib.features.dashboard.DashboardViewModel;

public class DashboardRefreshBinding extends DashboardBinding3 {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the toolbar, firmware error and blocks views to binding slots 3 to 5; slots 0 to 2 hold
     * the root, the swipe layout and the data container.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(ViewIds.toolbar, 3);
        sViewsWithIds.put(ViewIds.oldFirmwareError, 4);
        sViewsWithIds.put(ViewIds.blocks, 5);
    }
    // views
    private final LinearLayout root;
    private final DataContainer dataContainer;
    // listeners
    private RefreshListener refreshListener;

    public DashboardRefreshBinding(DataBindingComponent bindingComponent, View root) {
        // Six slots are mapped in total, then the private constructor casts each to its view type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private DashboardRefreshBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three observed local fields: slot 0 presenter, slot 1 isRefreshing, slot 2 dataState.
        super(bindingComponent, root, 3
            , (LinearLayout) bindings[5]
            , (RelativeLayout) bindings[4]
            , (SwipeRefreshLayout) bindings[1]
            , (View) bindings[3]
        );
        this.root = (LinearLayout) bindings[0];
        // Tags are cleared on the views this class binds, setRootTag links the root back to this
        // binding, and invalidateAll then queues the first full bind.
        this.root.setTag(null);
        this.dataContainer = (DataContainer) bindings[2];
        this.dataContainer.setTag(null);
        this.swipeRefresh.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Starts with every bit set, but invalidateAll in the constructor body replaces it with 0x8
     * before any bind runs.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * Accepts only the view model id; any other id returns false and leaves the binding untouched.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (BindingIds.viewModelId == variableId) {
            setPresenter((DashboardViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setPresenter(DashboardViewModel Presenter) {
        // Re-registering slot 0 drops the observer on any previous presenter and watches the new
        // one; bit 0x1 then marks every view that depends on it.
        updateRegistration(0, Presenter);
        this.mDashboardPresenter = Presenter;
        synchronized (this) {
                mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BindingIds.viewModelId);
        super.requestRebind();
    }

    /**
     * Dispatches by observed slot; a change counts as handled only when the field id is
     * BindingIds.allId, otherwise no bit is set and false is returned.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeDashboard((DashboardViewModel) object, fieldId);
            case 1 :
                return onChangeIsRefreshing((ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeDataState((DataState2) object, fieldId);
        }
        return false;
    }
    private boolean onChangeDashboard(DashboardViewModel Dashboard, int fieldId) {
        if (fieldId == BindingIds.allId) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIsRefreshing(ObservableBoolean IsRefreshing, int fieldId) {
        if (fieldId == BindingIds.allId) {
            synchronized (this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDataState(DataState2 dataState, int fieldId) {
        if (fieldId == BindingIds.allId) {
            synchronized (this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Flags are copied and cleared under the lock, so a change arriving while views are being
        // written sets a fresh bit for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        DashboardViewModel dashboardViewModel = mDashboardPresenter;
        boolean isRefreshingGet = false;
        RefreshListener refreshListenerBindDashboard;
        DataState2 dataStateFromPresenter = null;

        if ((dirtyFlags & 0xfL) != 0) {

            // 0xb covers refreshing, presenter and invalidation. Example: only isRefreshing
            // changed gives 0x2; 0x2 & 0xb is nonzero but 0x2 & 0x9 and 0x2 & 0xd are zero, so
            // only setRefreshing runs.
            if ((dirtyFlags & 0xbL) != 0) {
                ObservableBoolean isRefreshing;
                if (dashboardViewModel != null) {
                    // read dashboardViewModel.isRefreshing
                    isRefreshing = dashboardViewModel.isRefreshing;
                } else {
                    isRefreshing = null;
                }
                // Registering even a null value keeps slot 1 on the current presenter's flag and
                // drops the observer on an old one; with no presenter the layout is set to not
                // refreshing.
                updateRegistration(1, isRefreshing);

                if (isRefreshing != null) {
                    // read dashboardViewModel.isRefreshing.get()
                    isRefreshingGet = isRefreshing.get();
                }
            }
            // 0x9 is the presenter or invalidation bit; with no presenter the listener is null, so
            // setOnRefreshListener receives null.
            if ((dirtyFlags & 0x9L) != 0 && dashboardViewModel != null) {
                // the refresh listener is created once and rebound to the current view model
                RefreshListener listener = refreshListener;
                if (listener == null) {
                    listener = new RefreshListener();
                    refreshListener = listener;
                }
                refreshListenerBindDashboard = listener.bindDashboard(dashboardViewModel);
            } else {
                refreshListenerBindDashboard = null;
            }
            if ((dirtyFlags & 0xdL) != 0) {

                    if (dashboardViewModel != null) {
                        // read dashboardViewModel.dataState
                        dataStateFromPresenter = dashboardViewModel.dataState;
                    }
                // Slot 2 follows the current presenter's dataState, and a null state is still
                // passed on to setDataFromState.
                updateRegistration(2, dataStateFromPresenter);
            }
        } else {
            // Nothing relevant is dirty, so no listener value is needed.
            refreshListenerBindDashboard = null;
        }
        // View writes sit outside the first block so each view is touched only when its own mask
        // matches.
        if ((dirtyFlags & 0xdL) != 0) {
            BindingAdapters.setDataFromState(this.dataContainer, dataStateFromPresenter);
        }
        if ((dirtyFlags & 0x9L) != 0) {
            this.swipeRefresh.setOnRefreshListener(refreshListenerBindDashboard);
        }
        if ((dirtyFlags & 0xbL) != 0) {
            this.swipeRefresh.setRefreshing(isRefreshingGet);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        // Any remaining bit means a rebind is still owed.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces rather than ORs, since 0x8 is part of every mask and forces all three views
            // to update.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    /**
     * Holds one view model reference; bindDashboard returns null for a null model so its result
     * can go straight to setOnRefreshListener.
     */
    public static class RefreshListener implements SwipeRefreshLayout.OnRefreshListener {
        private DashboardViewModel value;
        public DashboardRefreshBinding.RefreshListener bindDashboard(DashboardViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onRefresh() {
            // Forwards the swipe gesture to the bound view model.
            value.onRefresh();
        }
    }
}
