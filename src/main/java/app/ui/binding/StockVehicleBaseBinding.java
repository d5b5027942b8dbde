/*
 * Abstract binding base for a stock vehicle item. It exposes the item's image and label views and
 * keeps a StockVehicle model for subclasses to bind, with no setter declared here.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ralvadex.dm.lib.features.shop.models.StockVehicle;

public abstract class StockVehicleBaseBinding extends ViewDataBinding {
    // views
    @NonNull
    public final ImageView image;
    @NonNull
    public final TextView label;
    // variables
    @Nullable
    protected StockVehicle StockVehicle;

    /**
     * Stores the image and label views once ViewDataBinding has been set up.
     */
    protected StockVehicleBaseBinding(Object bindingComponent, View root, int localFieldCount
        , ImageView image, TextView label) {
        super(bindingComponent, root, localFieldCount);
        this.image = image;
        this.label = label;
    }
}
