/*
 * Keeps a DataContainer and a RecyclerView in step with a ShopListViewModel and its observable
 * dataState. Setters and change callbacks only OR bits into mDirtyFlags under the object lock and
 * request a rebind. executeBindings later takes those bits and pushes only the values whose bits
 * are set. The model sits in observer slot 0 and its current dataState in slot 1, so slot 1 is
 * re-pointed on every pass that reads the model.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.resources.BindingIds;
import app.core2.RecyclerConfig;

import com.ralvadex.dm.lib.commons.ui.DataContainer;
import com.ralvadex.dm.lib.commons.ui.DataState2;
import com.ralvadex.dm.lib.commons.ui.binding.BindingAdapters;
import com.ralvadex.dm.lib.features.dealers.search.ShopListViewModel;

/**
 * Binds a DataContainer and a RecyclerView to a ShopListViewModel. Dirty bits: 0x1 is the
 * model, 0x2 is its dataState, and 0x4 is a full invalidate.
 */
public class DealersListBinding extends DealersShopBinding  {

    private static final SparseIntArray sViewsWithIds;
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    private final DataContainer dataContainer2;
    private final RecyclerView list;
    // dirty flag
    private  long mDirtyFlags = -1;

    public DealersListBinding(DataBindingComponent bindingComponent, View root) {
        // Asks mapBindings for two bound views; the private constructor casts index 0 to the
        // DataContainer and index 1 to the RecyclerView.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private DealersListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observer slots, matching the localFieldId cases 0 and 1 handled
        // in onFieldChange.
        super(bindingComponent, root, 2
            );
        this.dataContainer2 = (DataContainer) bindings[0];
        this.dataContainer2.setTag(null);
        this.list = (RecyclerView) bindings[1];
        this.list.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if(mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = false;
        if (BindingIds.viewModelId == variableId) {
            variableSet = true;
            setViewModel((ShopListViewModel) variable);
        }
        return variableSet;
    }
    @Override
    public void setViewModel(ShopListViewModel ViewModel) {
        // Moves observer slot 0 to the new model before storing it, so whole-object changes of
        // that model arrive in onChangeViewModel.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BindingIds.viewModelId);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((ShopListViewModel) object, fieldId);
            case 1 :
                return onChangeViewModelDataState((DataState2) object, fieldId);
        }
        return false;
    }
    /**
     * Only a BindingIds.all notification marks the model dirty; any other field id sets no bit and
     * returns false.
     */
    private boolean onChangeViewModel(ShopListViewModel ViewModel, int fieldId) {
        if (fieldId == BindingIds.all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDataState(DataState2 ViewModelDataState, int fieldId) {
        if (fieldId == BindingIds.all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock, so a bit set while this pass runs stays in
            // mDirtyFlags for a later pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        RecyclerConfig listBindingViewModelConfigJavaLangObject = null;
        DataState2 viewModelDataState = null;
        ShopListViewModel mViewModel = this.mViewModel;

        if ((dirtyFlags & 0x7L) != 0) {

            // Worked case: a dataState change alone leaves 0x2, which passes the 0x7 test but
            // fails 0x5, so the container is refreshed while the recycler config is neither read
            // nor re-applied.
            if ((dirtyFlags & 0x5L) != 0) {

                    if (mViewModel != null) {
                        // read mViewModel.getListConfig()
                        listBindingViewModelConfigJavaLangObject = mViewModel.getListConfig();
                    }
            }

                if (mViewModel != null) {
                    // read mViewModel.dataState
                    viewModelDataState = mViewModel.dataState;
                }
                // Re-registering here makes later changes of the state object the model now holds
                // reach onChangeViewModelDataState.
                updateRegistration(1, viewModelDataState);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            BindingAdapters.setDataFromState(this.dataContainer2, viewModelDataState);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            BindingAdapters.setupRecycler(this.list, listBindingViewModelConfigJavaLangObject);
        }
    }
}
