/*
 * Abstract data binding base for a one-title text item: it keeps the title view and a protected
 * VehicleSettingsViewModel, and leaves setItem to a subclass that binds the item into the view.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.inbox.settings.VehicleSettingsViewModel;

public abstract class ItemTextBinding extends ViewDataBinding {

    // variables
    protected VehicleSettingsViewModel item;
    // ids
    public final TextView title;

    protected ItemTextBinding(Object bindingComponent, View root, int localFieldCount, TextView title, TextView subtitle) {
        super(bindingComponent, root, localFieldCount);
        this.title = title;
    }
    //setters

    public abstract void setItem(VehicleSettingsViewModel item);
}
