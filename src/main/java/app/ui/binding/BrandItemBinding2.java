/*
 * Shows one Brand as a logo image and a name label. setBrand, called directly or through
 * setVariable, stores the brand, sets dirty bit 0x1 and requests a rebind. executeBindings later
 * takes and clears the dirty bits under the lock, reads the name and image URL with null checks,
 * and pushes both into the two views. The constructor maps three views and ends with
 * invalidateAll, so the first pass runs even before any brand is set and writes nulls.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.resources.BindingIds;

import com.ralvadex.dm.lib.commons.model.ImageInfo;
import com.ralvadex.dm.lib.commons.ui.binding.BindingAdapters;
import com.ralvadex.dm.lib.features.cars.model.Brand;

public class BrandItemBinding2 extends BrandItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // 0x1: brand changed, 0x2: full rebind
    private long mDirtyFlags = -1L;

    public BrandItemBinding2(@Nullable DataBindingComponent bindingComponent, View root) {
        // mapBindings fills a three-entry array; the private constructor reads index 0 as the
        // root, 1 as the logo and 2 as the name view.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The parent is given 0 observable slots, so only setBrand or invalidateAll can mark this
        // binding dirty.
        return false;
    }
    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Copying and zeroing in one locked step means a setBrand that arrives mid-bind sets a
        // fresh bit for the next pass instead of being wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // brand
        Brand brand = this.brand;
        // brand.image
        ImageInfo brandImage = null;
        // brand.name
        String brandName = null;
        // brand.image.url
        String brandImageUrl = null;
        // brand != null
        boolean brandJavaLangObjectNull = false;
        // brand != null ? brand.image : null
        ImageInfo brandImageNullBrandNullInBrandNull = null;
        // Mask 0x3 matches both a brand change (0x1) and a full rebind (0x2). Example: right after
        // construction the flags are 0x2, and 0x2 & 0x3 is nonzero, so the views are bound.
        if ((dirtyFlags & 0x3L) != 0) {
            if (brand != null) {
                // read brand != null ? brand.image : null
                brandImageNullBrandNullInBrandNull = brand.getImage();
                // read brand.name
                brandName = brand.getName();
            }
            // read brand != null
            brandJavaLangObjectNull = (brand) != (null);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // read brand != null ? brand.image : null
            brandImage = ((brandJavaLangObjectNull) ? (brandImageNullBrandNullInBrandNull) : (null));
            if(brandJavaLangObjectNull) {
                if (brandImage != null) {
                    // read brand.image.url
                    brandImageUrl = brandImage.getUrl();
                }
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            BindingAdapters.loadImageUrl(this.logo, brandImageUrl);
            TextViewBindingAdapter.setText(this.name, brandName);
        }
    }
    // Setters
    public void setBrand(@Nullable Brand Brand) {
        this.brand = Brand;
        synchronized(this) {
            // OR keeps a pending 0x2 from invalidateAll. The views change only in the later
            // executeBindings pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BindingIds.brand);
        super.requestRebind();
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
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Any other id returns false, telling the caller this layout has no such variable.
            if (BindingIds.brand == variableId) {
                setBrand((Brand) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }
    private BrandItemBinding2(@Nullable DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            );
        this.logo.setTag(null);
        this.root.setTag(null);
        this.name.setTag(null);
        setRootTag(root);
        // Schedules the first full bind with bit 0x2.
        invalidateAll();
    }
}
