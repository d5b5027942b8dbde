/*
 * Binds one DealerItem to a dealer row. The row has two brand images, a main image and three text
 * views. The brand images are shown only when hasBrandAt reports a brand at position 0 or 2.
 * setDealerModel or setVariable stores the model, marks it dirty under the object lock and
 * requests a rebind. executeBindings later takes and clears the flags and pushes every value at
 * once. Nothing inside the model is observed, so changes to an unchanged model appear only when it
 * is set again or everything is invalidated.
 */
package app.ui.binding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.resources.BR;
import app.resources.DimenRes;
import app.resources.DrawableIds;
import app.resources.ViewIds;

import com.ralvadex.dm.lib.commons.model.ImageInfo;
import com.ralvadex.dm.lib.commons.ui.binding.BindingAdapters;
import com.ralvadex.dm.lib.features.dealers.items.DealerItem;

public class DealerItemBinding3 extends DealerBaseBinding {

    /**
     * No included layouts, so mapBindings creates no child bindings for this row.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;

    /**
     * Maps the ids of four views that carry no binding expressions to their slots 7 to 10 in the
     * bindings array; filled in the static block.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    /**
     * Bit 0x1 marks a new model and 0x2 a full invalidation; the constructor replaces the initial
     * -1 with 2 through invalidateAll.
     */
    private long dirtyFlags = -1;

    public DealerItemBinding3(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
        // Resolves the 11 views of the inflated root into an array indexed by binding slot, with
        // slot 0 being the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    private DealerItemBinding3(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        // The superclass takes the views in its own parameter order (slots 8, 0, 2, 7, 3, 1, 10,
        // 9, 5, 6, 4), so a layout change must keep this list and the slot numbers in step.
        super(bindingComponent, root, 0, (ImageView) bindings[8], (ConstraintLayout) bindings[0], (ImageView) bindings[2], (ImageView) bindings[7], (ImageView) bindings[3], (ImageView) bindings[1], (ImageView) bindings[10], (LinearLayout) bindings[9], (TextView) bindings[5], (Button) bindings[6], (TextView) bindings[4]);
        // Clears the tags on the root and the six bound views, which mapBindings used to locate
        // them.
        this.root.setTag(null);
        logo.setTag(null);
        icon.setTag(null);
        badge.setTag(null);
        title.setTag(null);
        actionButton.setTag(null);
        subtitle.setTag(null);
        setRootTag(root);
        // Forces the first pass to bind every view, even before any model is set.
        invalidateAll();
    }

    @Override
    public void setDealerModel(@Nullable final DealerItem DealerModel) {
        this.DealerModel = DealerModel;
        // The flag is written under the lock because executeBindings reads and clears it under the
        // same lock.
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(final int n, final Object o, final int n2) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Snapshots and clears the flags in one locked step, so a setter running during this pass
        // marks the next pass instead of being lost.
        long dirtyFlags = 0L;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        final DealerItem DealerModel = this.DealerModel;
        boolean hasBrand = false;
        ImageInfo brandImage2;
        boolean hasBrand2;
        ImageInfo image;
        ImageInfo brandImage;
        String distance;
        String address;
        String name;
        // With a null model every value stays null or false, so both brand images are hidden and
        // all three texts are cleared.
        if ((dirtyFlags & 0x3L) != 0x0L && DealerModel != null) {
            brandImage2 = DealerModel.getBrandImage(2);
            hasBrand2 = DealerModel.hasBrandAt(2);
            image = DealerModel.getImage();
            brandImage = DealerModel.getBrandImage(0);
            distance = DealerModel.getDistance();
            hasBrand = DealerModel.hasBrandAt(0);
            address = DealerModel.getAddress();
            name = DealerModel.getName();
        }
        else {
            brandImage2 = null;
            image = null;
            brandImage = null;
            name = null;
            distance = null;
            address = null;
            hasBrand2 = false;
        }
        // Mask 0x3 matches a new model or a full invalidation; every view is rebound together
        // because all values come from the one model.
        if ((dirtyFlags & 0x3L) != 0x0L) {
            BindingAdapters.setVisible(logo, hasBrand);
            BindingAdapters.loadImageInfo(logo, brandImage, null, null, null);
            BindingAdapters.setVisible(icon, hasBrand2);
            BindingAdapters.loadImageInfo(icon, brandImage2, null, null, null);
            final ImageView badge = this.badge;
            // Only the main image gets a placeholder and a corner radius from resources; the brand
            // images load with neither.
            final Drawable placeholder = ViewDataBinding.getDrawableFromResource(badge, DrawableIds.dealer_placeholder);
            final float dimension = this.badge.getResources().getDimension(DimenRes.dealer_icon_corner_radius);
            BindingAdapters.loadImageInfo(badge, image, placeholder, null, dimension);
            // The title shows the address, the action button the distance and the subtitle the
            // name.
            TextViewBindingAdapter.setText(title, address);
            TextViewBindingAdapter.setText(actionButton, distance);
            TextViewBindingAdapter.setText(this.subtitle, name);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs, so a pending 0x1 is folded into the full pass.
            this.dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(final int n, final Object DealerModel) {
        // Only the viewModel id is accepted; a value of another type fails the cast with
        // ClassCastException.
        if (BR.viewModel != n) {
            return false;
        }
        setDealerModel((DealerItem) DealerModel);
        return true;
    }

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        DealerItemBinding3.sViewsWithIds.put(ViewIds.img_brand_2, 7);
        DealerItemBinding3.sViewsWithIds.put(ViewIds.favorite_icon, 8);
        DealerItemBinding3.sViewsWithIds.put(ViewIds.place_view, 9);
        DealerItemBinding3.sViewsWithIds.put(ViewIds.img_place, 10);
    }
}
