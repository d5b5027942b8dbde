/*
 * Binds a StockVehicleViewModel to a vehicle details layout. The base DetailsBinding holds an
 * image, a linear layout and four text views, and this class adds a root layout and an info text.
 * setItem stores the model, sets bit 0x1 and requests a rebind, and invalidateAll sets 0x2.
 * executeBindings snapshots and clears the flags, reads two flags and three strings from the
 * model, and writes them out. The info text shows only without a price, detailText only with one,
 * and nameText only when there is mileage.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.resources.BindingIds;
import app.resources.ViewIds;
import app.shop.vehicle.StockVehicleViewModel;

import com.ralvadex.dm.lib.commons.ui.binding.BindingAdapters;

public class VehicleDetailsBinding extends DetailsBinding {

    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    private static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();

    static {
        // The image and linear layout have no binding expressions, so they are found by id and
        // placed in slots 6 and 7.
        VIEWS_WITH_IDS.put(ViewIds.img, 6);
        VIEWS_WITH_IDS.put(ViewIds.linearLayout, 7);
    }

    private long mDirtyFlags = -1;
    private final ConstraintLayout rootLayout;
    private final TextView infoText;

    public VehicleDetailsBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, INCLUDES, VIEWS_WITH_IDS));
    }

    private VehicleDetailsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 6 and 7 come from the id map. Slots 5, 1, 3 and 2 are tagged text views kept by
        // the base class.
        super(bindingComponent, root, 0
                , (ImageView) bindings[6]
                , (LinearLayout) bindings[7]
                , (TextView) bindings[5]
                , (TextView) bindings[1]
                , (TextView) bindings[3]
                , (TextView) bindings[2]
        );

        rootLayout = (ConstraintLayout) bindings[0];
        rootLayout.setTag(null);

        // Slot 4 is the only text view this class keeps itself.
        infoText = (TextView) bindings[4];
        infoText.setTag(null);

        // The base's text views were found by tag, so their tags are cleared here. The image and
        // linear layout keep theirs.
        nameText.setTag(null);
        subtitleText.setTag(null);
        detailText.setTag(null);
        valueText.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (BindingIds.viewModelId == variableId) {
            // Any value that is not a StockVehicleViewModel or null makes the cast throw
            // ClassCastException.
            setItem((StockVehicleViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable is registered, so model changes reach the views only through another
        // setItem call.
        return false;
    }

    public void setItem(StockVehicleViewModel mViewModel) {
        this.mViewModel = mViewModel;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(BindingIds.viewModelId);
        // The views are not touched here. They update when executeBindings runs.
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean hasPrice = false;
        boolean hidePrice = false;
        String prodYear = null;
        String modName = null;
        String mileage = null;
        boolean hasMileage = false;
        int imgVisible = 0;

        // Bits 0x1 (model replaced) and 0x2 (full refresh) both trigger a full read.
        if ((dirtyFlags & 3) != 0) {

            StockVehicleViewModel mViewModel = this.mViewModel;
            // With a null model, hasPrice and hasMileage stay false. The info text then shows,
            // detailText hides, and nameText is GONE with null text.
            if (mViewModel != null) {
                hasPrice = mViewModel.hasPrice();
                hasMileage = mViewModel.hasMileage();
                mileage = mViewModel.getMileage();
                prodYear = mViewModel.getProdYear();
                modName = mViewModel.getModificationName();
            }

            if ((dirtyFlags & 3) != 0) {
                if (hasMileage) {
                    dirtyFlags |= 0x8;
                } else {
                    dirtyFlags |= 0x4;
                }
            }

            hidePrice = !hasPrice;
            // For example, hasMileage true gives View.VISIBLE and false gives View.GONE, so a
            // vehicle without mileage collapses nameText instead of leaving a blank gap.
            imgVisible = hasMileage ? View.VISIBLE : View.GONE;
        }

        if ((dirtyFlags & 3) != 0) {
            BindingAdapters.setVisible(infoText, hidePrice);
            // nameText's visibility is set directly from a View constant, while infoText and
            // detailText go through BindingAdapters.setVisible with booleans.
            nameText.setVisibility(imgVisible);
            TextViewBindingAdapter.setText(nameText, mileage);
            TextViewBindingAdapter.setText(subtitleText, modName);
            BindingAdapters.setVisible(detailText, hasPrice);
            TextViewBindingAdapter.setText(valueText, prodYear);
        }
    }
}
