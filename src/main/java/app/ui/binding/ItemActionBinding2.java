/*
 * Abstract binding for a result item with a title, a subtitle, an icon, an action button and a
 * close button. The item is bound to an AbstractServiceResultScreen supplied through setViewModel.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.booking.select.AbstractServiceResultScreen;

public abstract class ItemActionBinding2 extends ViewDataBinding {
    public final Button actionButton;
    public final ImageView iconView;
    public final TextView subtitleText;
    public final Button closeButton;
    public final TextView titleText;
    protected AbstractServiceResultScreen mViewModel;

    /**
     * The views arrive in an order unlike the field order, so a subclass must pass them in exactly
     * this parameter sequence.
     */
    protected ItemActionBinding2(Object _bindingComponent, View _root, int _localFieldCount
        , Button actionButton
        , View divider
        , TextView titleText
        , Button closeButton
        , ImageView iconView
        , TextView subtitleText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.closeButton = closeButton;
        this.titleText = titleText;
        this.actionButton = actionButton;
        this.iconView = iconView;
        this.subtitleText = subtitleText;
    }
    public abstract void setViewModel(AbstractServiceResultScreen viewModel);
}
