/*
 * Fills one dealer row from a DealerItem: up to three brand icons, each shown or hidden by its
 * position, a dealer image with a placeholder and rounded corners, the name, the distance and an
 * action label. setDealer stores the item, sets bit 0x1 in dirtyFlags and requests a rebind, while
 * invalidateAll sets bit 0x2. executeBindings then takes and clears the flags under the lock, and
 * if either bit was set it pushes every value into the views. The private constructor reads the
 * views from the ten-slot array built by mapBindings and triggers the first full bind.
 */
package app.ui.binding;

import android.text.SpannableString;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.resources.BindingIds;
import app.resources.DimenRes;
import app.resources.DrawableIds;
import app.resources.ViewIds;

import com.ralvadex.dm.lib.commons.model.ImageInfo;
import com.ralvadex.dm.lib.commons.ui.binding.BindingAdapters;
import com.ralvadex.dm.lib.features.dealers.items.DealerItem;

/** Binding for dealer list rows (icons, name, distance and action text). */
public class DealerItemBinding4 extends DealerActionsBinding {
    private static final ViewDataBinding.IncludedLayouts includes;
    /**
     * Extra views found by id rather than by binding tag, mapped to their slots in the array given
     * to the private constructor: img_time goes to slot 8 and divider to slot 9.
     */
    private static final SparseIntArray viewIds;
    /**
     * Bit 0x1 means a new dealer was set and bit 0x2 means a full invalidation. Every read and
     * write holds the instance lock, so the take-and-clear in executeBindings cannot lose a bit
     * set at the same time.
     */
    private long dirtyFlags;
    private final ConstraintLayout rootLayout;

    static {
        includes = null;
        final SparseIntArray params = new SparseIntArray();
        viewIds = params;
        params.put(ViewIds.img_time, 8);
        viewIds.put(ViewIds.divider, 9);
    }

    public DealerItemBinding4(final DataBindingComponent bindingComponent, final View view) {
        // Ten is the number of views in the layout; the private constructor reads the returned
        // array by these slot indexes.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 10, DealerItemBinding4.includes, DealerItemBinding4.viewIds));
    }

    @Override
    public boolean setVariable(final int n, final Object o) {
        boolean b;
        if (BindingIds.viewModelId == n) {
            this.setDealer((DealerItem)o);
            b = true;
        }
        else {
            b = false;
        }
        return b;
    }

    @Override
    protected void executeBindings() {
        final long e;
        synchronized (this) {
            // Copying and resetting in one locked step means flags raised after this point
            // schedule a fresh bind instead of being wiped.
            e = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        final DealerItem viewModel = this.viewModel;
        final long n = e & 0x3L;
        SpannableString dealerActionText = null;
        ImageInfo imageInfo = null;
        ImageInfo imageInfo2 = null;
        ImageInfo imageInfo3 = null;
        ImageInfo imageInfo4 = null;
        boolean b = false;
        boolean b2 = false;
        boolean b3 = false;
        String distance = null;
        String name = null;
        // With no dealer set, every value keeps its default: all three brand icons are hidden,
        // every image gets null and the texts are cleared.
        if (n != 0L && viewModel != null) {
            dealerActionText = viewModel.getStatusText();
            imageInfo4 = viewModel.getBrandImage(2);
            b3 = viewModel.hasBrandAt(2);
            imageInfo3 = viewModel.getImage();
            imageInfo = viewModel.getBrandImage(0);
            distance = viewModel.getDistance();
            b = viewModel.hasBrandAt(0);
            name = viewModel.getName();
            imageInfo2 = viewModel.getBrandImage(1);
            b2 = viewModel.hasBrandAt(1);
        }
        if (n != 0L) {
            // Brand positions map in order: position 0 to icon1, 1 to icon2 and 2 to icon3, and
            // each icon's visibility follows hasBrandAt for the same position.
            BindingAdapters.setVisible(this.icon1, b);
            BindingAdapters.loadImageInfo(this.icon1, imageInfo, null, null, null);
            BindingAdapters.setVisible(this.icon2, b2);
            BindingAdapters.loadImageInfo(this.icon2, imageInfo2, null, null, null);
            BindingAdapters.setVisible(this.icon3, b3);
            BindingAdapters.loadImageInfo(this.icon3, imageInfo4, null, null, null);
            // The dealer image goes to icon4 with the dealer_placeholder drawable, using a corner
            // radius read from dimension resources at bind time.
            BindingAdapters.loadImageInfo(this.icon4, imageInfo3, ViewDataBinding.getDrawableFromResource(this.icon4, DrawableIds.dealer_placeholder), null, this.icon4.getResources().getDimension(DimenRes.dealer_icon_corner_radius));
            TextViewBindingAdapter.setText(this.subtitleText, distance);
            TextViewBindingAdapter.setText(this.titleText, name);
            TextViewBindingAdapter.setText(this.actionButton, dealerActionText);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Any pending bits are replaced with 0x2; because executeBindings only checks whether
            // either low bit is set, a full rebind follows either way.
            this.dirtyFlags = 2L;
        }
        this.requestRebind();
    }

    @Override
    protected boolean onFieldChange(final int n, final Object o, final int n2) {
        // No observable fields are tracked, so field change callbacks never cause a rebind.
        return false;
    }

    private DealerItemBinding4(final DataBindingComponent bindingComponent, final View view, final Object[] array) {
        super(bindingComponent, view, 0, (View)array[9], (ImageView)array[2], (ImageView)array[3], (ImageView)array[4], (ImageView)array[1], (ImageView)array[8], (Button)array[5], (TextView)array[6], (TextView)array[7]);
        // The row starts with every bit set; the invalidateAll call at the end of the constructor
        // replaces this with 0x2 and requests the first bind.
        this.dirtyFlags = -1L;
        // The tag on each bound view is cleared after mapping, so the layout's binding tags do not
        // stay on the views.
        this.icon1.setTag(null);
        this.icon2.setTag(null);
        this.icon3.setTag(null);
        this.icon4.setTag(null);
        this.rootLayout = (ConstraintLayout)array[0];
        this.rootLayout.setTag(null);
        this.subtitleText.setTag(null);
        this.titleText.setTag(null);
        this.actionButton.setTag(null);
        this.setRootTag(view);
        this.invalidateAll();
    }

    public void setDealer(final DealerItem viewModel) {
        // The field is assigned before the flag is raised, so any bind that the flag triggers sees
        // the new dealer.
        this.viewModel = viewModel;
        synchronized (this) {
            this.dirtyFlags |= 0x1L;
        }
        this.notifyPropertyChanged(BindingIds.viewModelId);
        super.requestRebind();
    }
}
