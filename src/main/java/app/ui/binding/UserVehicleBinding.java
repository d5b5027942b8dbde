/*
 * Binds a vehicle list row to a VehicleItem: the vehicle image, a badge shown only for the current
 * vehicle, the model name and the year. setVehicle stores the item and sets bit 0x1, and
 * invalidateAll sets bit 0x2; both request a rebind. executeBindings takes and clears the bits
 * under the lock and, if either is set, reads the item's UserVehicle and pushes its values into
 * the four views. Nothing is observed, so the row changes only when one of those two methods is
 * called again.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.ralvadex.dm.lib.commons.model.ImageInfo;
import com.ralvadex.dm.lib.commons.ui.binding.BindingAdapters;
import com.ralvadex.dm.lib.features.cars.model.CarModelBase;
import com.ralvadex.dm.lib.features.cars.ui.VehicleItem;
import com.ralvadex.dm.lib.features.profile.model.UserVehicle;

import app.resources.BindingIds;

public class UserVehicleBinding extends CarItemBinding {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewIds = null;
    // state
    private long dirtyFlags = -1;
    // constructor
    public UserVehicleBinding(@NonNull DataBindingComponent bindings, @NonNull View root) {
        // mapBindings gathers 5 views. Slot 0 is a RelativeLayout, slots 1 and 4 ImageViews and
        // slots 2 and 3 TextViews, all handed to the superclass.
        this(bindings, root, ViewDataBinding.mapBindings(bindings, root, 5, includes, viewIds));
    }
    @Override
    protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        // Always false, since no object is registered for observation.
        return false;
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // The VehicleItem is passed under viewModelId. Any other id returns false.
        if (BindingIds.viewModelId == variableId) {
            setVehicle((VehicleItem) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            // Snapshot and clear under the lock. Starting from -1 means the first pass does the
            // full bind.
            this.dirtyFlags = 0;
        }
        // ui variables
        String price = null;
        String url = null;
        int visibilityAsInt = 0;
        boolean current = false;
        String string = null;
        // view model
        VehicleItem vehicle = this.mViewModel;
        if ((dirtyFlags & 0x3L) != 0) {
            UserVehicle userVehicle = null;
            // A null item leaves current false and userVehicle null, so every value below falls
            // back to its default.
            if (vehicle != null) {
                current = vehicle.isCurrent();
                userVehicle = vehicle.getUserVehicle();
            }
            if (current) {
                dirtyFlags |= 0x8L;
            }
            else {
                dirtyFlags |= 0x4L;
            }
            // read vehicle.current ? View.VISIBLE : View.GONE
            visibilityAsInt = ((current) ? (View.VISIBLE) : (View.GONE));
            Integer year = null;
            CarModelBase model = null;
            ImageInfo imageInfo = null;
            if (userVehicle != null) {
                year = userVehicle.getYear();
                model = userVehicle.getModel();
                imageInfo = userVehicle.getImage();
            }
            // safeUnbox turns a null year into 0, which String.valueOf then shows as the text "0".
            // A year of 12 would show as "12".
            int yearValue = ViewDataBinding.safeUnbox(year);
            // A missing model, or a missing item or UserVehicle, leaves the title text null.
            string = (model != null) ? model.getName() : null;
            url = (imageInfo != null) ? imageInfo.getUrl() : null;
            price = String.valueOf(yearValue);
        }
        // bindings
        if ((dirtyFlags & 0x3L) != 0) {
            // No placeholder drawable is passed here.
            BindingAdapters.loadImageUrlWithPlaceholder(this.image, url, null);
            // The badge is GONE for every vehicle that is not current, so it takes no space in the
            // row.
            this.badge.setVisibility(visibilityAsInt);
            TextViewBindingAdapter.setText(this.titleText, string);
            TextViewBindingAdapter.setText(this.priceText, price);
        }
    }
    // state
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x2 falls inside the 0x3 mask tested in executeBindings, so the next pass rebinds
            // all four views.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }
    // constructor
    private UserVehicleBinding(@NonNull DataBindingComponent bindings, @NonNull View root,
            @NonNull Object[] objects) {
        // 0 observed objects, which matches onFieldChange always returning false.
        super(bindings, root, 0
                , (android.widget.ImageView) objects[1]
                , (android.widget.RelativeLayout) objects[0]
                , (android.widget.ImageView) objects[4]
                , (android.widget.TextView) objects[2]
                , (android.widget.TextView) objects[3]
        );
        this.image.setTag(null);
        this.container.setTag(null);
        this.badge.setTag(null);
        this.titleText.setTag(null);
        this.priceText.setTag(null);
        setRootTag(root);
        // The first bind runs with no vehicle: the badge is GONE, the title is null, the year text
        // is "0" and the image URL is null.
        invalidateAll();
    }
    // view model
    public void setVehicle(@Nullable VehicleItem vehicle) {
        // The vehicle is stored in the inherited mViewModel field, which executeBindings reads.
        // There is no observable registration, because nothing here is observed.
        this.mViewModel = vehicle;
        synchronized(this) {
            this.dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BindingIds.viewModelId);
        super.requestRebind();
    }
}
