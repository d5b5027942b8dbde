/*
 * Binds an item layout whose root is a FrameLayout holding an image view and a name text view. The
 * two child views are found by id through sViewsWithIds and handed to the superclass. It accepts
 * one variable, under the viewModel id, which setBrand takes but writes to no view. Because
 * executeBindings only clears the dirty flags, a rebind changes no view, and hasPendingBindings
 * reports true only until that first pass has run.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.resources.BindingIds;
import app.resources.ViewIds;
import com.ralvadex.dm.lib.features.cars.model.Brand;

public class BrandItemBinding3  extends ImageTextItemBinding  {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    // views
    @NonNull
    private final FrameLayout mboundView0;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 1 and 2 go to the img and name views and slot 0 is the root, which is why
        // mapBindings is asked for an array of 3.
        sViewsWithIds.put(ViewIds.img, 1);
        sViewsWithIds.put(ViewIds.name, 2);
    };
    public BrandItemBinding3(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private BrandItemBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            , (TextView) bindings[2]
            );
        this.mboundView0 = (FrameLayout) bindings[0];
        // Clears the root's tag so the view no longer carries the marker mapBindings located it
        // by.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding fully dirty and schedules the first binding pass, so
        // hasPendingBindings is true right after construction.
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment, not OR: the exact bits never matter here because
                // executeBindings tests none of them; only nonzero versus zero reaches
                // hasPendingBindings.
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
            setBrand((Brand) variable);
        }
        else {
            // Any id other than viewModel is refused, and the false result tells the caller the
            // variable does not belong to this layout.
            variableSet = false;
        }
            return variableSet;
    }
    /**
     * Neither stores the value nor sets a dirty bit, so calling it schedules no rebind.
     */
    public void setBrand(@Nullable Brand Brand) {
        // the layout binds nothing from this variable
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable is ever registered, so no change can reach here and mark the binding
        // dirty.
        return false;
    }
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffl;
    /* flag mapping
        flag 0 (0x1l): Brand
        flag 1 (0x2l): null
    flag mapping end*/
}
