/*
 * Abstract data binding base for an info row bound to a StockVehicleViewModel named info; it
 * exposes the icon, title, subtitle, date and status views as final fields for a subclass to fill.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.shop.vehicle.StockVehicleViewModel;

public abstract class ItemInfoBinding extends ViewDataBinding {

    // variables
    protected StockVehicleViewModel info;
    // ids
    public final ImageView icon;
    public final TextView title;
    public final TextView subtitle;
    public final TextView date;
    public final TextView status;

    protected ItemInfoBinding(Object bindingComponent, View root, int localFieldCount, ImageView icon,
                              LinearLayout root2, TextView title, TextView subtitle, TextView date, TextView status) {
        // localFieldCount tells ViewDataBinding how many observed local fields a subclass may
        // register.
        super(bindingComponent, root, localFieldCount);
        this.icon = icon;
        this.title = title;
        this.subtitle = subtitle;
        this.date = date;
        this.status = status;
    }
}
