/*
 * Fills a stock vehicle info card from a StockVehicleViewModel. The mileage, modification name and
 * production year go into text views, and three views get visibility values derived from hasPrice
 * and hasMileage. The binding has no observable slots and setVehicle registers nothing, so the
 * card refreshes only through setVehicle or invalidateAll. Bit 0x1 marks a new vehicle and 0x2 a
 * full rebind, and either bit makes executeBindings re-read every value.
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

public class VehicleInfoBinding extends ItemInfoBinding {

    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;

    private static final SparseIntArray VIEWS_WITH_IDS;

    static {
        VIEWS_WITH_IDS = new SparseIntArray();
        VIEWS_WITH_IDS.put(ViewIds.img, 6);
        VIEWS_WITH_IDS.put(ViewIds.linearLayout, 7);
    }

    private long dirtyFlags = -1;


    public VehicleInfoBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, INCLUDES, VIEWS_WITH_IDS));
    }

    private VehicleInfoBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No observable slots are used. The image and linear layout come from VIEWS_WITH_IDS at
        // indices 6 and 7, and the four text views come from indices 1, 2, 3 and 5.
        super(bindingComponent, root, 0
                , (ImageView) bindings[6], (LinearLayout) bindings[7]
                , (TextView) bindings[5], (TextView) bindings[1]
                , (TextView) bindings[3], (TextView) bindings[2]
        );
        rootLayout = (ConstraintLayout) bindings[0];
        rootLayout.setTag(null);
        mileageText = (TextView) bindings[4];
        mileageText.setTag(null);
        title.setTag(null);
        subtitle.setTag(null);
        date.setTag(null);
        status.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (BindingIds.viewModelId == variableId) {
            setVehicle((StockVehicleViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setVehicle(StockVehicleViewModel vehicle) {
        this.info = vehicle;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BindingIds.viewModelId);
        super.requestRebind();
    }


    private final ConstraintLayout rootLayout;
    private final TextView mileageText;

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int variableId, Object variable, int fieldId) {
        boolean variableSet = true;
        // With no observable slots, every callback falls to the default case and returns false.
        switch (variableId) {
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }


    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String infoMileage = null;
        boolean androidDatabindingVie2 = false;
        StockVehicleViewModel info = this.info;
        String infoProdYear = null;
        String infoModificationName = null;
        boolean infoHasPrice = false;
        boolean androidDatabindingVie = false;
        int androidDatabindingVie3 = 0;

        if ((dirtyFlags & 0x3L) != 0) {

            // A null vehicle leaves both flags false and every text null, so title becomes GONE,
            // mileageText receives true and date receives false.
            if (info != null) {
                // read info.hasPrice()
                infoHasPrice = info.hasPrice();
                // read info.hasMileage()
                androidDatabindingVie = info.hasMileage();
                // read info.mileage
                infoMileage = info.getMileage();
                // read info.prodYear
                infoProdYear = info.getProdYear();
                // read info.modificationName
                infoModificationName = info.getModificationName();
            }
            if ((dirtyFlags & 0x3L) != 0) {
                if (androidDatabindingVie) {
                    dirtyFlags |= 0x8L;
                } else {
                    dirtyFlags |= 0x4L;
                }
            }


            // read !info.hasPrice()
            androidDatabindingVie2 = !infoHasPrice;

            // read info.hasMileage() ? View.VISIBLE : View.GONE
            androidDatabindingVie3 = androidDatabindingVie ? View.VISIBLE : View.GONE;
        }
        // mileageText receives the inverse of hasPrice and date receives hasPrice itself. title
        // holds the mileage text and is GONE without mileage, subtitle gets the modification name
        // and status gets the production year. For example, hasPrice true with hasMileage false
        // gives mileageText false, date true and title GONE.
        if ((dirtyFlags & 0x3L) != 0) {

            BindingAdapters.setVisible(this.mileageText, androidDatabindingVie2);
            TextViewBindingAdapter.setText(this.title, infoMileage);
            this.title.setVisibility(androidDatabindingVie3);
            TextViewBindingAdapter.setText(this.subtitle, infoModificationName);
            BindingAdapters.setVisible(this.date, infoHasPrice);
            TextViewBindingAdapter.setText(this.status, infoProdYear);
        }
    }
}
