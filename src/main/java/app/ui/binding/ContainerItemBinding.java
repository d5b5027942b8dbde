/*
 * Binds a layout made only of a ConstraintLayout root, with no bound child views. It accepts a
 * StatusViewModel under the viewModel id through setContainerViewModel, which neither stores nor
 * registers it. The superclass keeps one observable slot, and onFieldChange sends slot 0 changes
 * to onChangeContainerViewModel, which sets bit 0x1. executeBindings only clears the flags, so the
 * dirty bits feed hasPendingBindings and nothing else.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.resources.BindingIds;
import app.status.viewmodel.StatusViewModel;

public class ContainerItemBinding  extends PlainBindingBase  {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    // views
    @NonNull
    private final ConstraintLayout mboundView0;
    static {
        sIncludes = null;
        // With no includes and no id-mapped views, mapBindings only places the root in slot 0,
        // hence the array size of 1.
        sViewsWithIds = null;
    };
    public ContainerItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private ContainerItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observable slots the superclass keeps listeners for;
        // onFieldChange handles the single slot, id 0.
        super(bindingComponent, root, 1);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces any pending 0x1 bit with the invalidate-all bit 0x2, which is all that
                // hasPendingBindings needs to see as nonzero.
                mDirtyFlags = 0x2l;
        }
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (BindingIds.viewModel == variableId) {
            setContainerViewModel((StatusViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }
    public void setContainerViewModel(@Nullable StatusViewModel ContainerViewModel) {
        // the layout binds nothing from this variable
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeContainerViewModel((StatusViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeContainerViewModel(StatusViewModel ContainerViewModel, int fieldId) {
        // Only a whole-object change (_all) marks the binding dirty; a change reported for a
        // single property id returns false and leaves the flags alone.
        if (fieldId == BindingIds._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1l;
            }
            return true;
        }
        return false;
    }
    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Cleared under the same lock the change handler uses, so a bit set after this point
            // survives until the next pass.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffl;
    /* flag mapping
        flag 0 (0x1l): containerViewModel
        flag 1 (0x2l): null
    flag mapping end*/
}
