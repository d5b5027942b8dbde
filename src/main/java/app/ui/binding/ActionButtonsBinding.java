/*
 * Abstract data binding for a layout with two action buttons. It keeps references to the primary
 * and secondary Button views. Subclasses supply the binding logic through setViewModel, which
 * takes a WithoutTelematicsViewModel.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.cars.viewmodel.WithoutTelematicsViewModel;

public abstract class ActionButtonsBinding extends ViewDataBinding {


    public final Button primaryButton;

    public final Button secondaryButton;

    /**
     * Holds the view model for subclasses to read when binding. It stays null until a subclass
     * assigns it.
     */
    protected WithoutTelematicsViewModel mViewModel;

    protected ActionButtonsBinding(Object _bindingComponent, View _root, int _localFieldCount,
        RelativeLayout actionButtons, Button primaryButton, View primaryShadow,
        ImageView secondaryButtonArrow, TextView secondaryButtonText,
        TextView secondaryButtonTitle, Button secondaryButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
    }

    public abstract void setViewModel(WithoutTelematicsViewModel viewModel);

}
