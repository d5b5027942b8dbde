/*
 * Abstract binding for a vehicle list item. It exposes an image, a badge, and price and title text
 * views inside a RelativeLayout container, plus a protected VehicleItem slot for a subclass to
 * bind.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.ralvadex.dm.lib.features.cars.ui.VehicleItem;

public abstract class CarItemBinding extends ViewDataBinding {
    public final ImageView image;
    public final RelativeLayout container;
    public final ImageView badge;
    public final TextView priceText;
    public final TextView titleText;
    /**
     * Holds the item that a subclass binds. No setter for it is declared at this level.
     */
    protected VehicleItem mViewModel;

    protected CarItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView image
        , RelativeLayout container
        , ImageView badge
        , TextView priceText
        , TextView titleText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.image = image;
        this.container = container;
        this.badge = badge;
        this.priceText = priceText;
        this.titleText = titleText;
    }
}
