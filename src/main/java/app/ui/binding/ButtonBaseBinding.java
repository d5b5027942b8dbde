/*
 * Abstract binding base for a layout with a single Button. It exposes that button directly and
 * keeps a StartByScheduleViewModel, which subclasses store through setButtonModel before
 * rebinding.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.inbox.settings.StartByScheduleViewModel;

public abstract class ButtonBaseBinding extends ViewDataBinding {
    // views
    @NonNull
    public final Button button;
    // variables
    public abstract void setButtonModel(@Nullable StartByScheduleViewModel ButtonModel);
    @Nullable
    protected StartByScheduleViewModel ButtonModel;

    /**
     * Hands the binding component, root view and observed-field count to ViewDataBinding, then
     * keeps the Button supplied by the subclass.
     */
    protected ButtonBaseBinding(Object bindingComponent, View root, int localFieldCount
        , Button button) {
        super(bindingComponent, root, localFieldCount);
        this.button = button;
    }
}
