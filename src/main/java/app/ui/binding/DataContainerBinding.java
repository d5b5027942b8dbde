/*
 * Binds a VehicleUsersController to a DataContainer root and to the RecyclerView inherited from
 * ManageUsersBinding. Setters and observed changes only set dirty bits and request a rebind.
 * executeBindings later takes and clears those bits under the lock, pushes the controller's
 * dataState into the container, and applies the controller's list config to the recycler unless
 * only the data state changed. Observer slot 0 follows the controller, and slot 1 follows its
 * current dataState.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.cars.viewmodel.VehicleUsersController;
import app.core2.RecyclerConfig;
import app.resources.BindingIds;
import com.ralvadex.dm.lib.commons.ui.DataContainer;
import com.ralvadex.dm.lib.commons.ui.DataState2;
import com.ralvadex.dm.lib.commons.ui.binding.BindingAdapters;

public class DataContainerBinding extends ManageUsersBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private final DataContainer mboundView0;
    // Pending updates: 1 view model, 2 data state, 4 full rebind
    private long mDirtyFlags;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public DataContainerBinding(DataBindingComponent dataBindingComponent, View view) {
        // The mapped array has two entries: 0 is the DataContainer root and 1 is the RecyclerView.
        this(dataBindingComponent, view, mapBindings(dataBindingComponent, view, 2, sIncludes, sViewsWithIds));
    }

    private DataContainerBinding(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        super(dataBindingComponent, view, 2, (RecyclerView) objArr[1]);
        // Every bit stays set until invalidateAll below narrows the flags to the full-rebind bit
        // and schedules the first pass.
        this.mDirtyFlags = -1;
        this.mboundView0 = (DataContainer) objArr[0];
        this.mboundView0.setTag(null);
        this.recyclerView.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    private boolean onChangeViewModel(VehicleUsersController vehicleUsersController, int i) {
        // Only whole-object notifications (allId) count; other property ids are reported as
        // unhandled.
        if (i != BindingIds.allId) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    private boolean onChangeDataState(DataState2 dataState2, int i) {
        if (i != BindingIds.allId) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        return true;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            } else {
                return false;
            }
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int i, Object obj, int i2) {
        if (i == 0) {
            return onChangeViewModel((VehicleUsersController) obj, i2);
        }
        if (i != 1) {
            return false;
        }
        return onChangeDataState((DataState2) obj, i2);
    }

    @Override
    public boolean setVariable(int i, Object obj) {
        if (BindingIds.viewModelId != i) {
            return false;
        }
        setViewModel((VehicleUsersController) obj);
        return true;
    }

    @Override
    public void setViewModel(VehicleUsersController vehicleUsersController) {
        // Moves slot 0 to the new controller before storing it, so the old controller no longer
        // marks this binding dirty.
        updateRegistration(0, vehicleUsersController);
        this.mViewModel = vehicleUsersController;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(BindingIds.viewModelId);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long j;
        RecyclerConfig recyclerConfig;
        synchronized (this) {
            j = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        VehicleUsersController vehicleUsersController = this.mViewModel;
        DataState2 dataState2 = null;
        long j2 = j & 7;
        if (j2 != 0) {
            // Example: after setViewModel, j = 1, so 5 & j is set and getListConfig is read; after
            // only a dataState change, j = 2, so recyclerConfig stays null and is not applied.
            recyclerConfig = (5 & j) == 0 ? null : (vehicleUsersController == null ? 1 : 0) == 0 ? vehicleUsersController.getListConfig() : null;
            DataState2 dataState22 = vehicleUsersController != null ? vehicleUsersController.dataState : null;
            // Runs on every pass through this branch so that slot 1 tracks whichever dataState the
            // controller now holds; a null controller gives null here and to the container.
            updateRegistration(1, dataState22);
            if ((j2 == 0 ? 1 : 0) == 0) {
                dataState2 = dataState22;
            }
        } else {
            recyclerConfig = null;
        }
        if ((j2 == 0 ? 0 : 1) != 0) {
            BindingAdapters.setDataFromState(this.mboundView0, dataState2);
        }
        // The recycler is reconfigured only for view model changes or full rebinds.
        if ((5 & j) != 0) {
            BindingAdapters.setupRecycler(this.recyclerView, recyclerConfig);
        }
    }
}
