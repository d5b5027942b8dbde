/*
 * Abstract data binding base for a phone input screen. It holds a PhoneInputViewModel, the
 * included PhoneNumberBinding toolbar and a container layout, and leaves setModel to a subclass.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import features.phonechange.PhoneInputViewModel;

public abstract class ModelBinding extends ViewDataBinding {

    // variables
    protected PhoneInputViewModel model;
    // includes
    public final PhoneNumberBinding toolbar;
    // views
    public final LinearLayout container;

    protected ModelBinding(Object bindingComponent, View root, int localFieldCount, PhoneNumberBinding toolbar,
                                 LinearLayout container) {
        super(bindingComponent, root, localFieldCount);
        this.toolbar = toolbar;
        // Links the included toolbar binding to this one, so its rebind requests go through this
        // binding.
        setContainedBinding(this.toolbar);
        this.container = container;
    }
    //setters

    public abstract void setModel(PhoneInputViewModel model);
}
