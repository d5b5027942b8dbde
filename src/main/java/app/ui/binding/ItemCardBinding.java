/*
 * Abstract data binding for a card item. It exposes the icon, title, subtitle, two buttons, a
 * content layout and an included PhoneNumberBinding. Subclasses take a PhoneInputViewModel through
 * setItemViewModel.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import features.phonechange.PhoneInputViewModel;

public abstract class ItemCardBinding extends ViewDataBinding {


    public final ImageView imageIcon;

    public final TextView titleText;

    public final Button actionButton;

    public final PhoneNumberBinding cardLayoutBinding;

    public final LinearLayout contentLayout;

    public final Button secondButton;

    public final TextView subtitleText;

    protected PhoneInputViewModel mViewModel;

    protected ItemCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ImageView imageIcon, TextView titleText, Button actionButton, PhoneNumberBinding cardLayout,
        LinearLayout contentLabel, LinearLayout contentLayout, ImageView imageLeftIcon,
        Button secondButton, TextView subtitleText, TextView subtitleTop) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageIcon = imageIcon;
        this.titleText = titleText;
        this.actionButton = actionButton;
        this.cardLayoutBinding = cardLayout;
        // Registers the included card layout as a contained binding, so its rebind requests go
        // through this binding.
        setContainedBinding(this.cardLayoutBinding);
        this.contentLayout = contentLayout;
        this.secondButton = secondButton;
        this.subtitleText = subtitleText;
    }

    public abstract void setItemViewModel(PhoneInputViewModel viewModel);

}
