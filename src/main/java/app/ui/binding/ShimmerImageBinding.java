/*
 * Binds a ShimmerLayout root that holds an ImageView, but writes no data into either view.
 * executeBindings only clears the dirty flags, so the flags just record whether a rebind is still
 * pending for hasPendingBindings.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.resources.BindingIds;
import app.resources.ViewIds;
import app.shop.catalog.ModelsGridViewModel;

import com.ralvadex.dm.lib.commons.ui.ShimmerLayout;

public class ShimmerImageBinding extends ShimmerBinding
{
    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags;
    
    static {
        sIncludes = null;
        (sViewsWithIds = new SparseIntArray()).put(ViewIds.img, 1);
    }
    
    {
        // All bits set until the constructor's invalidateAll replaces them with 2, which the first
        // executeBindings then clears.
        this.mDirtyFlags = -1L;
    }
    
    public ShimmerImageBinding(final DataBindingComponent bindingComponent, final View view) {
        // mapBindings fills a two-slot array: the root ShimmerLayout at 0 and, through
        // sViewsWithIds, the view with id img at 1; the private constructor's casts depend on
        // these positions.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 2, ShimmerImageBinding.sIncludes, ShimmerImageBinding.sViewsWithIds));
    }
    
    @Override
    public boolean setVariable(final int n, final Object o) {
        boolean b = false;
        // Only the view-model id is accepted; the object must be an AvailableModel or the cast
        // throws.
        if (BindingIds.viewModelId == n) {
            this.setViewModel((ModelsGridViewModel.AvailableModel)o);
            b = true;
        }
        return b;
    }
    
    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }
    
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }
    
    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2L;
        }
        this.requestRebind();
    }
    
    private ShimmerImageBinding(final DataBindingComponent bindingComponent, final View view, final Object[] array) {
        super(bindingComponent, view, 0, (ImageView)array[1], (ShimmerLayout)array[0]);
        // Clears the tag that data binding placed on the root so the view no longer carries the
        // binding marker.
        this.shimmer.setTag((Object)null);
        this.setRootTag(view);
        this.invalidateAll();
    }
    
    @Override
    protected boolean onFieldChange(final int n, final Object o, final int n2) {
        // The super call registers no observable fields, so no field change reaches this method.
        return false;
    }
    
    public void setViewModel(final ModelsGridViewModel.AvailableModel viewState) {
    }
}
