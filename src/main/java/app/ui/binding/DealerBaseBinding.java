/*
 * Abstract binding base for a dealer list item. It exposes the item's layout, logo, icon, badge,
 * title, subtitle and action button. It also holds a DealerItem, which subclasses store through
 * setDealerModel.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.ralvadex.dm.lib.features.dealers.items.DealerItem;

public abstract class DealerBaseBinding extends ViewDataBinding {
    // views
    @NonNull
    public final ConstraintLayout root;
    @NonNull
    public final ImageView logo;
    @NonNull
    public final ImageView icon;
    @NonNull
    public final ImageView badge;
    @NonNull
    public final TextView title;
    @NonNull
    public final Button actionButton;
    @NonNull
    public final TextView subtitle;
    // variables
    public abstract void setDealerModel(@Nullable DealerItem DealerModel);
    @Nullable
    protected DealerItem DealerModel;

    /**
     * The public root field is the ConstraintLayout given as root2, not the View root passed to
     * ViewDataBinding. icon holds the ImageView given in the pickupLayout position. Several
     * arguments share the ImageView type, so only their position decides which view each field
     * refers to.
     */
    protected DealerBaseBinding(Object bindingComponent, View root, int localFieldCount
        , ImageView aiDealerLocatorThumb, ConstraintLayout root2, ImageView logo, ImageView select
        , ImageView pickupLayout, ImageView badge, ImageView distanceLayout, LinearLayout actionLayout
        , TextView title, Button actionButton, TextView subtitle) {
        super(bindingComponent, root, localFieldCount);
        this.root = root2;
        this.logo = logo;
        this.icon = pickupLayout;
        this.badge = badge;
        this.title = title;
        this.actionButton = actionButton;
        this.subtitle = subtitle;
    }
}
