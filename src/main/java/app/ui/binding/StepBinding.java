/*
 * Abstract data binding base that holds a TravelModeViewModel named step and an included
 * ImageBinding toolbar, and leaves setStep to a subclass.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.inbox.settings.TravelModeViewModel;

public abstract class StepBinding extends ViewDataBinding {

    // variables
    protected TravelModeViewModel step;
    // includes
    public final ImageBinding toolbar;

    protected StepBinding(Object bindingComponent, View root, int localFieldCount, ImageBinding toolbar) {
        super(bindingComponent, root, localFieldCount);
        this.toolbar = toolbar;
        // Registers the included toolbar as a contained child binding of this one.
        setContainedBinding(this.toolbar);
    }
    //setters

    public abstract void setStep(TravelModeViewModel step);
}
