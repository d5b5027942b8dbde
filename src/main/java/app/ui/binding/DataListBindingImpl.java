/*
 * Binds a list screen to a BaseScreen model: it configures the RecyclerView from the model's list
 * config and feeds the model's dataState into a DataContainer. Changes to the model or to its
 * dataState set bits in mDirtyFlags, and executeBindings uses those bits to decide which of the
 * two adapters to run, so a dataState change alone does not reconfigure the recycler.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.core2.RecyclerConfig;
import app.ui.base2.BaseScreen;

import com.ralvadex.dm.lib.commons.ui.DataContainer;
import com.ralvadex.dm.lib.commons.ui.DataState2;

public class DataListBindingImpl extends DataContainerBaseBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Toolbar and empty view are found by id and stored at indices 3 and 4 of the five-slot
     * bindings array.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(app.resources.ViewIds.toolbar, 3);
        sViewsWithIds.put(app.resources.ViewIds.list_empty, 4);
    }
    // views
    private final RecyclerView mRecyclerView;

    public DataListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (app.resources.BindingIds.viewModelId == variableId) {
            setListViewModel((BaseScreen) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }



    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        BaseScreen listModel = ListModel;
        RecyclerConfig listModelGetListConfig = null;
        DataState2 dataState = null;

        if ((dirtyFlags & 0x7L) != 0) {
            // List config is read only when the model changed (0x1) or on invalidate (0x4); for
            // example, dirty 0x2 gives 0x2 & 0x5 = 0, so it stays null and is not used below.
            if ((dirtyFlags & 0x5L) != 0) {
                if (listModel != null) {
                    // read listModel.getListConfig()
                    listModelGetListConfig = listModel.getListConfig();
                }
            }
            if (listModel != null) {
                // read listModel.dataState
                dataState = listModel.dataState;
            }
            // Re-registered on every pass so slot 1 watches the current model's dataState; a null
            // model or state unregisters it.
            updateRegistration(1, dataState);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // Runs for any dirty bit, passing null when there is no model.
            com.ralvadex.dm.lib.commons.ui.binding.BindingAdapters.setDataFromState(this.dataContainer, dataState);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            com.ralvadex.dm.lib.commons.ui.binding.BindingAdapters.setupRecycler(this.mRecyclerView, listModelGetListConfig);
        }
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites pending bits with 0x4, which passes both masks in executeBindings, so
                // both the data and the recycler setup are redone.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    private DataListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Array positions: 0 is the root container, 1 the DataContainer, 2 the RecyclerView, 3 the
        // toolbar and 4 the empty view, the last two coming from the id map.
        super(bindingComponent, root, 2
            , (RelativeLayout) bindings[0]
            , (DataContainer) bindings[1]
            , (FrameLayout) bindings[4]
            , (View) bindings[3]
            );
        this.container.setTag(null);
        this.dataContainer.setTag(null);
        this.mRecyclerView = (RecyclerView) bindings[2];
        this.mRecyclerView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the model registered in setListViewModel, slot 1 the dataState registered in
        // executeBindings.
        switch (localFieldId) {
            case 0 :
                return onChangeListViewModel((BaseScreen) object, fieldId);
            case 1 :
                return onChangeDataState((DataState2) object, fieldId);
        }
        return false;
    }
    private boolean onChangeListViewModel(BaseScreen ListViewModel, int fieldId) {
        // Only all-property notifications mark the model dirty; other notifications return false
        // and cause no rebind.
        if (fieldId == app.resources.BindingIds.allId) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDataState(DataState2 DataState, int fieldId) {
        if (fieldId == app.resources.BindingIds.allId) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public void setListViewModel(BaseScreen ListViewModel) {
        updateRegistration(0, ListViewModel);
        this.ListModel = ListViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(app.resources.BindingIds.viewModelId);
        super.requestRebind();
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): listViewModel
        flag 1 (0x2L): dataState
        flag 2 (0x4L): null
    flag mapping end*/
}
