/*
 * Binds a StockVehicle to a card. The title shows the modification name, the year view shows the
 * production year, and two views switch visibility according to whether a price is present. The
 * vehicle is a plain variable with zero observable slots, so changes only come through setVehicle
 * or setVariable (bit 0x1), and invalidateAll uses bit 0x2.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.resources.BindingIds;
import app.resources.ViewIds;
import com.ralvadex.dm.lib.commons.ui.binding.BindingAdapters;
import com.ralvadex.dm.lib.features.shop.models.StockVehicle;

public class StockVehicleBinding extends StockVehicleBaseBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes;
    /**
     * Maps the image view id to index 5 of the mapped views.
     */
    @NonNull
    private static final SparseIntArray viewsWithIds;
    private long dirtyFlags = -1L;
    @NonNull
    private final CardView cardView;
    @NonNull
    private final TextView priceView;
    @NonNull
    private final TextView titleView;
    @NonNull
    private final TextView yearView;

    static {
        includes = null;
        (viewsWithIds = new SparseIntArray()).put(ViewIds.image, 5);
    }

    public StockVehicleBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
        // Six views: card 0, title 1, year 2, the base label 3, price 4 and the image, found by
        // id, at 5.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, StockVehicleBinding.includes, StockVehicleBinding.viewsWithIds));
    }

    @Override
    public boolean setVariable(final int variableId, @Nullable final Object variable) {
        boolean variableSet;
        if (BindingIds.viewModelId == variableId) {
            this.setVehicle((StockVehicle) variable);
            variableSet = true;
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        // Defaults to 0, so a null vehicle makes the year view show String.valueOf(0), which is
        // "0".
        int prodYear = 0;
        final long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        final StockVehicle stockVehicleValue = this.StockVehicle;
        String modification = null;
        Integer price = null;
        boolean priceMissing = false;
        boolean priceNotNull = false;
        String year = null;
        // Mask 0x3 combines bit 0x1 (vehicle set) with bit 0x2 (invalidateAll).
        final long vehicleDirty = dirtyFlags & 0x3L;
        if (vehicleDirty != 0x0L) {
            if (stockVehicleValue != null) {
                prodYear = stockVehicleValue.getProdYear();
                // The price is only tested for null here; its amount is not written to any view.
                price = stockVehicleValue.getPrice();
                modification = stockVehicleValue.getModificationName();
            }
            year = String.valueOf(prodYear);
            // The two flags are always opposite: a null vehicle gives a null price, so priceView
            // gets true and label gets false, while a vehicle with a price gives the reverse.
            priceMissing = (price == null);
            priceNotNull = price != null;
        }
        if (vehicleDirty != 0x0L) {
            TextViewBindingAdapter.setText(this.titleView, modification);
            TextViewBindingAdapter.setText(this.yearView, year);
            BindingAdapters.setVisible(this.priceView, priceMissing);
            BindingAdapters.setVisible(this.label, priceNotNull);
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
            this.dirtyFlags = 2L;
        }
        this.requestRebind();
    }

    private StockVehicleBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root, @NonNull final Object[] bindings) {
        // Zero observable slots; the base class keeps the image (index 5) and the label (index 3).
        super(bindingComponent, root, 0, (ImageView) bindings[5], (TextView) bindings[3]);
        this.cardView = (CardView) bindings[0];
        (this.cardView).setTag((Object) null);
        this.titleView = (TextView) bindings[1];
        (this.titleView).setTag((Object) null);
        this.yearView = (TextView) bindings[2];
        (this.yearView).setTag((Object) null);
        this.priceView = (TextView) bindings[4];
        (this.priceView).setTag((Object) null);
        (this.label).setTag((Object) null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    public void setVehicle(@Nullable final StockVehicle vehicle) {
        // No updateRegistration call, because the vehicle is not observed.
        this.StockVehicle = vehicle;
        synchronized (this) {
            this.dirtyFlags |= 0x1L;
        }
        this.notifyPropertyChanged(BindingIds.viewModelId);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int variableId) {
        // Always false, since no slots are registered.
        return false;
    }
}
