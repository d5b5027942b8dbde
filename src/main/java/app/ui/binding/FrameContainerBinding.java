/*
 * Abstract data-binding holder for a layout whose only exposed view is a FrameLayout container,
 * with a protected credit details view model slot and no setter declared here.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

import app.credit.dealerselect.CreditDetailsViewModel;

public abstract class FrameContainerBinding extends ViewDataBinding {

    public final FrameLayout container;
    protected CreditDetailsViewModel state;

    protected FrameContainerBinding(Object _bindingComponent, View _root, int _localFieldCount
            , FrameLayout container) {
        super(_bindingComponent, _root, _localFieldCount);

        this.container = container;
    }

}
