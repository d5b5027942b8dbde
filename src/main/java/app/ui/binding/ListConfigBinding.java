/*
 * Keeps one RecyclerView configured from a CountrySearchPresenter's list config. Changes mark bits
 * in mDirtyFlags under the lock and request a rebind. executeBindings takes and clears them and,
 * when any bit in 0x3 is set, re-reads getListConfig and applies it with setupRecycler. The
 * presenter is observed through slot 0 only.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.resources.BindingIds;
import app.auth.countries.search.CountrySearchPresenter;
import app.core2.RecyclerConfig;

import com.ralvadex.dm.lib.commons.ui.binding.BindingAdapters;

/**
 * Binds one RecyclerView to a CountrySearchPresenter's recyclerView config. Dirty bits: 0x1 is the
 * presenter and 0x2 is a full invalidate.
 */
public class ListConfigBinding extends ExpandableListBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * All bits are set at construction, so hasPendingBindings is true until the constructor's
     * invalidateAll and the first pass have run.
     */
    private long mDirtyFlags = -1;

    public ListConfigBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private ListConfigBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observer slot, for the presenter; the RecyclerView at index 0 of the mapped bindings
        // is handed to the parent.
        super(bindingComponent, root, 1
            , (RecyclerView) bindings[0]
            );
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
        // Only BindingIds.viewModelId is accepted; a value of another type throws
        // ClassCastException at the cast, and any other id returns false without touching state.
        boolean variableSet = true;
        if (BindingIds.viewModelId == variableId) {
            setViewModel((CountrySearchPresenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(CountrySearchPresenter mViewModel) {
        // Slot 0 is moved to the new presenter first, so its whole-object notifications reach
        // onChangeViewModel and set bit 0x1.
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
                // Both 0x1 and 0x2 fall in mask 0x3, so a full invalidate reconfigures the recyclerView.
                mDirtyFlags = 0x2;
        }
        requestRebind();
    }
    
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((CountrySearchPresenter) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(CountrySearchPresenter ViewModel, int fieldId) {
        // Field-specific notifications are ignored: only BindingIds.all marks the presenter dirty.
        if (fieldId == BindingIds.all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the bits in one locked step keeps any bit set during the pass
            // for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        CountrySearchPresenter mViewModel = this.mViewModel;
        RecyclerConfig listConfigViewModelJavaLangObject = null;
        if ((dirtyFlags & 0x3L) != 0) {

                // With a null presenter the config stays null and setupRecycler is still called
                // with null.
                if (mViewModel != null) {
                    // read mViewModel.listConfig
                    listConfigViewModelJavaLangObject = mViewModel.getListConfig();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            BindingAdapters.setupRecycler(this.recyclerView, listConfigViewModelJavaLangObject);
        }
    }
}
