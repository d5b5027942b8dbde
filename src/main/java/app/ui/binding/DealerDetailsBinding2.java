/*
 * Abstract data-binding holder for a dealer details layout that exposes a background view, five
 * photo slots, an action button and two text views, with setDealerInfo declared for a subclass
 * that binds a DealerItem.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.ralvadex.dm.lib.features.dealers.items.DealerItem;

public abstract class DealerDetailsBinding2 extends ViewDataBinding {
    public final View background;
    public final ImageView photoLeft;
    public final ImageView photoCenter;
    public final ImageView photoRight;
    public final ImageView photoTop;
    public final ImageView photoBottom;

    public final Button actionButton;
    public final TextView titleText;
    public final TextView subtitleText;

    protected DealerItem dealerInfo;

    /**
     * Arguments are assigned by position, so the five photos must arrive in left, center, right,
     * top, bottom order and the texts as title then subtitle.
     */
    protected DealerDetailsBinding2(Object _bindingComponent, View _root, int _localFieldCount
            , View background, ImageView photoLeft, ImageView photoCenter, ImageView photoRight
            , ImageView photoTop, ImageView photoBottom, Button actionButton
            , TextView titleText, TextView subtitleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.background = background;
        this.photoLeft = photoLeft;
        this.photoCenter = photoCenter;
        this.photoRight = photoRight;
        this.photoTop = photoTop;
        this.photoBottom = photoBottom;

        this.actionButton = actionButton;
        this.titleText = titleText;
        this.subtitleText = subtitleText;

    }

    public abstract void setDealerInfo(DealerItem dealerInfo);

}
