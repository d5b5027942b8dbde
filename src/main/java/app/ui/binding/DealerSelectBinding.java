/*
 * Binds a SelectableDealerShort to one list row. The view model has dirty bit 0x1, and
 * invalidateAll sets 0x2. executeBindings reads the dealer's brands, image, schedule and name, and
 * uses the brand count to decide which of the three brand image slots are visible. It looks up
 * images only for the visible slots. Bits 0x4 through 0x80 are never stored in the field; they are
 * set only on the local copy during one pass to gate the per-slot lookups.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.resources.BindingIds;
import app.resources.ViewIds;

import com.ralvadex.dm.lib.commons.model.ImageInfo;
import com.ralvadex.dm.lib.commons.ui.binding.BindingAdapters;
import com.ralvadex.dm.lib.features.cars.model.Brand;
import com.ralvadex.dm.lib.features.dealers.models.DealerShort;
import com.ralvadex.dm.lib.features.shop.models.SelectableDealerShort;

import java.util.List;

/**
 * Binds one selectable dealer row: radio state, name, working schedule, dealer chevron and up to
 * three brand logos.
 */
public class DealerSelectBinding extends SelectableDealerItemBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * The two views that have ids but no expressions go in slots 8 and 9, which is why mapBindings
     * is asked for 10 slots.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.img_time, 8);
        sViewsWithIds.put(ViewIds.divider, 9);
    }
    @NonNull
    private final RadioButton mboundView5;
    @NonNull
    private final ConstraintLayout mboundView0;

    private long mDirtyFlags = -1L;

    public DealerSelectBinding(@NonNull DataBindingComponent DataBindingComponent, @NonNull View root) {
        this(DataBindingComponent, root, mapBindings(DataBindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private DealerSelectBinding(DataBindingComponent DataBindingComponent, View root, Object[] bindings) {
        // The parent gets slots 9, 2, 3, 4, 1, 8, 6 and 7 in its own parameter order. Slot 0 (the
        // root) and slot 5 (the radio button) are kept here.
        super(DataBindingComponent, root, 0
            , (android.view.View) bindings[9]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            );
        this.logo.setTag(null);
        this.star.setTag(null);
        this.arrow.setTag(null);
        this.chevron.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView5 = (android.widget.RadioButton) bindings[5];
        this.mboundView5.setTag(null);
        this.name.setTag(null);
        this.address.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Full-refresh bit. Together with the view model bit 0x1 it forms the 0x3 mask
                // that executeBindings checks.
                mDirtyFlags = 0x2L;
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the viewModel id is accepted, and the value must be a SelectableDealerShort or the
        // cast throws.
        if (BindingIds.viewModel == variableId) {
            setSelectableDealerShort((SelectableDealerShort) variable);
        } else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setSelectableDealerShort(@Nullable SelectableDealerShort ViewModel) {
        // Stored in the parent field dealer, which executeBindings reads back.
        this.dealer = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BindingIds.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        SelectableDealerShort ViewModel = dealer;
        List<Brand> brands = null;
        boolean showThirdBrand = false;
        boolean selected = false;
        java.lang.String imageUrl = null;
        boolean showFirstBrand = false;
        java.lang.String name = null;
        java.lang.String workingSchedule = null;
        boolean showSecondBrand = false;
        // 0x3 is the view model bit or the full-refresh bit. When neither is set, every local
        // keeps its default and no view is touched.
        if ((dirtyFlags & 0x3L) != 0) {
            DealerShort dealerShort = null;
            // A null view model leaves selected false and every text and image null, so a reused
            // row is cleared rather than left stale.
            if (ViewModel != null) {
                dealerShort = ViewModel.getDealerShort();
                selected = ViewModel.isSelected();
            }

            ImageInfo imageInfo = null;
            if (dealerShort != null) {
                brands = dealerShort.getBrands();
                imageInfo = dealerShort.getImage();
                // Read straight from a field, while the other values come from getters.
                workingSchedule = dealerShort.workingShedule;
                name = dealerShort.getName();
            }

            // Example: two brands give count 2, so the first and second slots show and the third
            // hides. A null or empty list gives count 0 and hides all three.
            int count = brands != null ? brands.size() : 0;
            imageUrl = imageInfo != null ? imageInfo.getUrl() : null;
            showSecondBrand = count > 0x1;
            showFirstBrand = count > 0x0;
            showThirdBrand = count > 0x2;
            // This check always passes inside this block. Each slot sets exactly one local bit: a
            // shown bit (0x80, 0x20, 0x8) or a hidden bit (0x40, 0x10, 0x4).
            if((dirtyFlags & 0x3L) != 0) {
                if(showSecondBrand) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(showFirstBrand) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(showThirdBrand) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
        }
        ImageInfo secondBrandImage = null;
        // Index 1 is read only when 0x80 is set, which means count > 1, so get stays in bounds. A
        // null element leaves the image null.
        if ((dirtyFlags & 0x80L) != 0) {
            Brand secondBrand = null;
            if (brands != null) {
                secondBrand = brands.get(0x1);
            }
            if (secondBrand != null) {
                secondBrandImage = secondBrand.getBrandImage();
            }
        }
        ImageInfo thirdBrandImage = null;
        // Index 2 is read only when 0x8 is set, which means count > 2.
        if ((dirtyFlags & 0x8L) != 0) {
            Brand thirdBrand = null;
            if (brands != null) {
                thirdBrand = brands.get(0x2);
            }
            if (thirdBrand != null) {
                thirdBrandImage = thirdBrand.getBrandImage();
            }
        }
        ImageInfo firstBrandImage = null;
        // Index 0 is read only when 0x20 is set, which means count > 0.
        if ((dirtyFlags & 0x20L) != 0) {
            Brand firstBrand = null;
            if (brands != null) {
                firstBrand = brands.get(0x0);
            }
            if (firstBrand != null) {
                firstBrandImage = firstBrand.getBrandImage();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // only brands that are shown get an chevron
            thirdBrandImage = showThirdBrand ? thirdBrandImage : null;
            firstBrandImage = showFirstBrand ? firstBrandImage : null;
            secondBrandImage = showSecondBrand ? secondBrandImage : null;
        }
        else {
            // Reached only when nothing is dirty. These nulls are never used, because the view
            // updates below check the same mask.
            thirdBrandImage = null;
            secondBrandImage = null;
            firstBrandImage = null;
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Example: with brands [A, B], logo is visible with A's image, star is visible with
            // B's, and arrow is hidden and given null.
            BindingAdapters.setVisible(this.logo, showFirstBrand);
            // A hidden logo is given a null chevron, which keeps a reused row from showing a stale
            // logo.
            BindingAdapters.loadImageInfo(this.logo, firstBrandImage, null, null, null);
            BindingAdapters.setVisible(this.star, showSecondBrand);
            BindingAdapters.loadImageInfo(this.star, secondBrandImage, null, null, null);
            BindingAdapters.setVisible(this.arrow, showThirdBrand);
            BindingAdapters.loadImageInfo(this.arrow, thirdBrandImage, null, null, null);
            // The dealer's own image is loaded by URL. The URL is null when the dealer has no
            // image info.
            BindingAdapters.loadImageUrl(this.chevron, imageUrl);
            // selected is false when the view model is null, so the radio button is unchecked.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.mboundView5, selected);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.name, name);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.address, workingSchedule);
        }
    }
}
