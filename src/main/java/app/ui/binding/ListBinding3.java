/*
 * Binds a RecyclerView to a CountryListViewModel by passing the view model's list configuration to
 * BindingAdapters.setupRecycler. Setting the view model, or a whole-object change on it, sets bit
 * 1, and invalidateAll sets bit 2. Either bit makes executeBindings call getListConfig again. A
 * null view model hands a null config to the adapter.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.resources.BR;
import app.core2.RecyclerConfig;

import com.ralvadex.dm.lib.commons.ui.binding.BindingAdapters;
import com.ralvadex.dm.lib.features.auth.ui.nsc.CountryListViewModel;

public class ListBinding3 extends AuthListBinding {

    /**
     * With no includes and no id-only views, mapBindings needs a single slot: the RecyclerView
     * root at index 0.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

    private long mDirtyFlags = -1;

    public ListBinding3(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((CountryListViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are taken and cleared under the lock, so a change made during binding waits for
        // the next pass instead of being dropped.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        CountryListViewModel javaLangObjectNullViewModel = viewModel;
        RecyclerConfig viewModelListConfig = null;

        if ((dirtyFlags & 3) != 0) {

            // read viewModel.getListConfig()
            if (javaLangObjectNullViewModel != null) {
                // Read only on bits 1 or 2, so the config reflects the view model that is current
                // at this pass.
                viewModelListConfig = javaLangObjectNullViewModel.getListConfig();
            }
        }
        if ((dirtyFlags & 3) != 0) {
            BindingAdapters.setupRecycler(this.recyclerList, viewModelListConfig);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 2 alone passes the & 3 test, so a full rebind redoes the recycler setup.
            mDirtyFlags = 2;
        }
        requestRebind();
    }

    private ListBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local observable id, 0, for the view model. The root view is the recycler itself.
        super(bindingComponent, root, 1
                , (RecyclerView) bindings[0]);
        this.recyclerList.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setViewModel(CountryListViewModel ViewModel) {
        // Registers id 0 on the new view model so that its BR._all changes call onChangeViewModel.
        updateRegistration(0, ViewModel);
        this.viewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 1;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModel((CountryListViewModel) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModel(CountryListViewModel viewModel, int fieldId) {
        // Only a whole-object change marks the recycler for setup again. Other property ids return
        // false.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 1;
                return true;
            }
        }
        return false;
    }
}
