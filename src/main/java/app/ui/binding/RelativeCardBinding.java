/*
 * Declares the binding for a card laid out in a RelativeLayout, holding an icon and two text
 * lines, with a protected bindable VehicleUserItem field that subclasses assign. The constructor
 * forwards the component, root and int to ViewDataBinding and then keeps the four views.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.vehicle.owner.VehicleUserItem;

/**
 * XML binding class for relative card.
 *
 */
public abstract class RelativeCardBinding extends ViewDataBinding {

    //region Views
    @NonNull
    public final RelativeLayout rootLayout;
    @NonNull
    public final ImageView iconView;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView subtitleText;
    //endregion

    //region Variables
    @Bindable
    protected VehicleUserItem viewModel;
    //endregion

    //region Constructor
    protected RelativeCardBinding(Object component, View root, int within,
                                  RelativeLayout layout, ImageView image, TextView title, TextView subtitle) {
        super(component, root, within);
        // Views are stored in argument order: layout, image, title, then subtitle, each into its
        // matching field.
        rootLayout = layout;
        iconView = image;
        titleText = title;
        subtitleText = subtitle;
    }

    //endregion

}
