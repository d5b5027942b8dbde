/*
 * Declares the view references and the view-model slot for a layout with a negative button, a
 * positive button, an icon and a message. A concrete ViewDataBinding subclass supplies the binding
 * logic.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.ralvadex.dm.lib.features.auth.ui.nsc.NscSelectionViewModel;

public abstract class ActionButtonsBinding2 extends ViewDataBinding {
    public final Button negativeButton;
    public final ImageView icon;
    public final TextView message;
    public final Button positiveButton;
    protected NscSelectionViewModel mViewModel;

    /**
     * The buttons come before the icon and message here, unlike the field order, so a subclass
     * must pass its views in this parameter order.
     */
    protected ActionButtonsBinding2(Object _bindingComponent, View _root, int _localFieldCount
        , Button negativeButton
        , Button positiveButton
        , ImageView icon
        , TextView message
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.negativeButton = negativeButton;
        this.positiveButton = positiveButton;
        this.icon = icon;
        this.message = message;
    }
}
