/*
 * Binds one catalog detail item to a row made of a root LinearLayout and two TextViews: a title
 * set from a string resource id and a content string. setItem and invalidateAll set bits in
 * dirtyFlags and request a rebind. executeBindings later takes and clears those bits under the
 * lock. It pushes values to the views only when bit 1 (new item) or bit 2 (full refresh) is
 * pending.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.resources.BindingIds;

import com.ralvadex.dm.lib.commons.ui.binding.BindingAdapters;
import com.ralvadex.dm.lib.features.shop.models.CarCatalogDetailItem;

public class CarDetailItemBinding extends CarCatalogDetailBinding {

    private final TextView titleView;
    private final TextView contentView;
    private final LinearLayout rootLayout;
    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    private static final SparseIntArray SPARSE_INT_ARRAY = null;
    /**
     * Bit 1 marks a new item and bit 2 a full refresh; the constructor's invalidateAll replaces
     * this starting value with 2 before any binding runs.
     */
    private long dirtyFlags = -1L;

    public CarDetailItemBinding(DataBindingComponent component, View v) {
        // mapBindings walks the inflated view tree and returns its 3 bound views in index order;
        // this layout has no included layouts and no id-mapped views.
        this(component, v, mapBindings(component, v, 3, INCLUDES, SPARSE_INT_ARRAY));
    }

    @Override
    public boolean setVariable(int i, Object obj) {
        // Only the viewModel variable id is handled; any other id returns false so the caller
        // knows this binding does not own it.
        if (BindingIds.viewModelId == i) {
            setItem((CarCatalogDetailItem) obj);

        } else {
            return false;
        }

        return true;
    }

    @Override
    protected void executeBindings() {
        long j;
        int titleRes = 0;
        synchronized (this) {
            // Flags are copied and cleared in one locked step, so a setter that runs during this
            // pass sets bits for the next pass instead of losing them.
            j = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        CarCatalogDetailItem car_catalog_detail_item = this.carCatalogDetail;

        String content = null;
        // Mask 3 covers both bits: after setItem the flags are 1, and 1 & 3 is nonzero, so both
        // views update.
        if ((3 & j) != 0) {
            if (car_catalog_detail_item != null) {
                // With a null item the title resource id stays 0 and the content stays null, and
                // those defaults are what the views receive.
                titleRes = car_catalog_detail_item.getTitle();
                content = car_catalog_detail_item.getContent();
            }
            if ((3 & j) != 0) {
                BindingAdapters.setTextRes(this.titleView, titleRes);
                TextViewBindingAdapter.setText(this.contentView, content);
            }
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2;
        }
        requestRebind();
    }

    private CarDetailItemBinding(DataBindingComponent component, View root, Object[] objArr) {
        super(component, root, 0);
        this.rootLayout = (LinearLayout) objArr[0];
        this.rootLayout.setTag(null);
        this.titleView = (TextView) objArr[1];
        this.titleView.setTag(null);
        this.contentView = (TextView) objArr[2];
        this.contentView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void setItem(CarCatalogDetailItem car_catalog_detail_item) {
        this.carCatalogDetail = car_catalog_detail_item;
        synchronized (this) {
            // OR-ing keeps any pending bit 2 from invalidateAll, so the next pass still treats the
            // refresh as full.
            this.dirtyFlags |= 1;

        }
        notifyPropertyChanged(BindingIds.viewModelId);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int i, Object obj, int i3) {
        // No observable fields are registered, so there are no change callbacks to route.
        return false;
    }
}
