/*
 * Binds a CatalogListViewModel to a layout holding an app bar, a toolbar, a DataContainer and a
 * RecyclerView. Setting the view model observes it as slot 0, and each binding pass observes its
 * recyclerConfig field as slot 1 and its dataState as slot 2. Change callbacks from these slots
 * arrive through onFieldChange and set one dirty bit each. executeBindings takes those bits and
 * pushes only the matching parts: the data state into the container and the recycler config into
 * the list.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.core2.RecyclerConfig;
import app.resources.BindingIds;
import app.resources.ViewIds;
import app.shop.catalog.CatalogListViewModel;

import com.ralvadex.dm.lib.commons.ui.DataContainer;
import com.ralvadex.dm.lib.commons.ui.DataState2;
import com.ralvadex.dm.lib.commons.ui.binding.BindingAdapters;
import com.google.android.material.appbar.AppBarLayout;

public class AppBarDataBinding extends NewCarsModificationsBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Gives the two views with no binding expression their slots in the array that mapBindings
     * fills; slots 3 and 4 go on to the superclass as app bar and toolbar.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(ViewIds.appBar, 3);
        sViewsWithIds.put(ViewIds.toolbar, 4);
    }
    private final LinearLayout rootLayout;
    private final DataContainer dataContainer;
    /**
     * Bits: 1 view model, 2 recyclerConfig field, 4 data state, 8 full refresh. The constructor's
     * invalidateAll replaces the starting all-ones value with 8.
     */
    private long mDirtyFlags = -1L;

    public AppBarDataBinding(DataBindingComponent bindingComponent, View root) {
        // Five slots: 0 root layout, 1 data container, 2 list, 3 app bar, 4 toolbar.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (BindingIds.viewModel == variableId) {
            setViewModel((CatalogListViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and clearing the bits under the lock means a change notified during this pass
        // sets a fresh bit for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        final CatalogListViewModel viewModel = this.viewModel;
        DataState2 dataState = null;
        RecyclerConfig itemsGetValue = null;

        // 0xb is view model, items or full refresh; 0xd is view model, data state or full refresh.
        // Example: an items change alone leaves 2, so 2 & 0xb is nonzero and the list is rebuilt,
        // while 2 & 0xd is zero and the container is left alone.
        if ((dirtyFlags & 0xfL) != 0) {

            if ((dirtyFlags & 0xbL) != 0) {
                ObservableField<RecyclerConfig> items = null;
                if (viewModel != null) {
                    items = viewModel.recyclerConfig;
                }
                // Registering again on every pass keeps slot 1 on the field of the current view
                // model; with a null view model the value stays null.
                updateRegistration(1, items);
                if (items != null) {
                    itemsGetValue = items.get();
                }
            }

            if ((dirtyFlags & 0xdL) != 0) {
                if (viewModel != null) {
                    dataState = viewModel.dataState;
                }
                updateRegistration(2, dataState);
            }

        }
        if ((dirtyFlags & 0xdL) != 0) {
            BindingAdapters.setDataFromState(this.dataContainer, dataState);
        }
        if ((dirtyFlags & 0xbL) != 0) {
            BindingAdapters.setupRecycler(this.modificationsList, itemsGetValue);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs, since bit 8 alone already meets every mask in
            // executeBindings.
            mDirtyFlags = 8;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    private AppBarDataBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 3
                , (AppBarLayout) bindings[3]
                , (RecyclerView) bindings[2]
                , (Toolbar) bindings[4]
        );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.dataContainer = (DataContainer) bindings[1];
        this.dataContainer.setTag(null);
        this.modificationsList.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setViewModel(CatalogListViewModel viewModel) {
        // The view model is registered before it is stored, so its later notifications reach
        // onChangeViewModel.
        updateRegistration(0, viewModel);
        this.viewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 1;
        }
        notifyPropertyChanged(BindingIds.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers follow the updateRegistration calls; an unknown slot reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((CatalogListViewModel) object, fieldId);
            case 1 :
                return onChangeItems((ObservableField) object, fieldId);
            case 2 :
                return onChangeDataState((DataState2) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(CatalogListViewModel ViewModel, int fieldId) {
        // Only a whole-object notification counts; any other property id is ignored.
        if (fieldId == BindingIds.all) {
            synchronized(this) {
                mDirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDataState(DataState2 dataState, int fieldId) {
        if (fieldId == BindingIds.all) {
            synchronized(this) {
                mDirtyFlags |= 4;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItems(ObservableField<RecyclerConfig> items, int fieldId) {
        if (fieldId == BindingIds.all) {
            synchronized(this) {
                mDirtyFlags |= 2;
            }
            return true;
        }
        return false;
    }

}
