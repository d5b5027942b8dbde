/*
 * Binds a root LinearLayout, a DataContainer and a RecyclerView to an EulaListViewModel. Dirty
 * bits in mDirtyFlags are 0x1 for the model, 0x2 for its dataState and 0x4 for a full invalidate.
 * Setters and change callbacks set them under the lock and request a rebind, and executeBindings
 * consumes them. The model is watched in observer slot 0 and its current dataState in slot 1,
 * which each pass re-points after reading the model.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.resources.BindingIds;
import app.inbox.settings.EulaListViewModel;
import app.core2.RecyclerConfig;

import com.ralvadex.dm.lib.commons.ui.DataContainer;
import com.ralvadex.dm.lib.commons.ui.DataState2;
import com.ralvadex.dm.lib.commons.ui.binding.BindingAdapters;

public class ListStateBinding extends ListBinding2  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    private final LinearLayout mboundView0;
    private final DataContainer mboundView1;
    private long mDirtyFlags = -1;

    public ListStateBinding(DataBindingComponent bindingComponent, View root) {
        // Three views are mapped: index 0 is the root LinearLayout, 1 the DataContainer and 2 the
        // RecyclerView passed to the parent.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ListStateBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observer slots, matching the cases 0 and 1 in onFieldChange.
        super(bindingComponent, root, 2
            , (RecyclerView) bindings[2]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (DataContainer) bindings[1];
        this.mboundView1.setTag(null);
        this.recyclerView.setTag(null);
        setRootTag(root);
        invalidateAll();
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
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (BindingIds.viewModelId == variableId) {
            setViewModel((EulaListViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(EulaListViewModel mViewModel) {
        updateRegistration(0, mViewModel);
        this.mViewModel = mViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1;
        }
        notifyPropertyChanged(BindingIds.viewModelId);
        super.requestRebind();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces rather than ORs the bits; 0x4 lies in both the 0x7 and 0x5 masks, so
                // the next pass rebinds the container and the recycler.
                mDirtyFlags = 0x4;
        }
        requestRebind();
    }
    
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((EulaListViewModel) object, fieldId);
            case 1 :
                // Slot 1 holds the model's dataState as registered during executeBindings, not the
                // model itself.
                return onChangeDataState((DataState2) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(EulaListViewModel ViewModel, int fieldId) {
        if (fieldId == BindingIds.all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDataState(DataState2 DataState, int fieldId) {
        if (fieldId == BindingIds.all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Taking and clearing the bits in one locked step keeps any bit set during the pass
            // for the next one.
            mDirtyFlags = 0;
        }
        EulaListViewModel mViewModel = this.mViewModel;
        DataState2 dataStateViewModelState = null;
        RecyclerConfig listBindingViewModelConfigJavaLangObject = null;
        if ((dirtyFlags & 0x7L) != 0) {

                // getListBinding is read only for model or full-invalidate changes; a
                // dataState-only change (0x2) skips it and, below, skips setupRecycler too.
                if ((dirtyFlags & 0x5L) != 0 && mViewModel != null) {
                    // read mViewModel.listBinding
                    listBindingViewModelConfigJavaLangObject = mViewModel.getListBinding();
                }

                if (mViewModel != null) {
                    // read mViewModel.dataState
                    dataStateViewModelState = mViewModel.dataState;
                }
            // Re-registering here makes later changes of the state object the model now holds
            // arrive in onChangeDataState.
            updateRegistration(1, dataStateViewModelState);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // With a null model the state is null and is still passed to setDataFromState.
            BindingAdapters.setDataFromState(this.mboundView1, dataStateViewModelState);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            BindingAdapters.setupRecycler(this.recyclerView, listBindingViewModelConfigJavaLangObject);
        }
    }
}
