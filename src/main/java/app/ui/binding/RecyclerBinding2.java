/*
 * Connects a ServicesListViewModel to a RecyclerView inside a FrameLayout. setViewModel registers
 * the model as observable local field 0 and sets flag 0x1, and onFieldChange routes the model's
 * whole-object notifications back to that same flag. executeBindings reads the model's list config
 * and passes it to BindingAdapters.setupRecycler. The invalidate-all flag 0x2 shares the 0x3 mask,
 * so a full refresh and a model change do the same work.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.resources.BindingIds;
import app.booking.select.ServicesListViewModel;
import app.core2.RecyclerConfig;
import com.ralvadex.dm.lib.commons.ui.binding.BindingAdapters;

public class RecyclerBinding2 extends SimpleBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

    // views
    private final FrameLayout container;
    private final RecyclerView recyclerView;

    public RecyclerBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private RecyclerBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 is the number of observable local fields; index 0 is the view model registered in
        // setViewModel.
        super(bindingComponent, root, 1
        );
        this.container = (FrameLayout) bindings[0];
        this.container.setTag(null);
        this.recyclerView = (RecyclerView) bindings[1];
        this.recyclerView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x2L;
        }
        requestRebind();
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
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (BindingIds.viewModelId == variableId) {
            setViewModel((ServicesListViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(ServicesListViewModel ViewModel) {
        // Registering before storing makes this binding observe the new model in place of any
        // previous one, so its later notifications arrive in onFieldChange as local field 0.
        updateRegistration(0, ViewModel);
        this.viewModel = ViewModel;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BindingIds.viewModelId);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModel((ServicesListViewModel) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModel(ServicesListViewModel viewModel, int fieldId) {
        // Only a notification for all properties (BindingIds.allId) triggers a rebind; a change
        // reported for any single property id returns false and leaves the list untouched.
        if (fieldId == BindingIds.allId) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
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
        RecyclerConfig viewModelListConfig = null;
        ServicesListViewModel viewModel = this.viewModel;

        // With no model the config stays null, and setupRecycler below is still called with null.
        if ((0x3L & dirtyFlags) != 0 && viewModel != null) {
                // read viewModel.listConfig
                viewModelListConfig = viewModel.getListConfig();
        }
        if ((dirtyFlags & 0x3L) != 0) {
            BindingAdapters.setupRecycler(this.recyclerView, viewModelListConfig);
        }
    }
    // dirty flag
    private  long dirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): invalidate all
    flag mapping end*/
}
