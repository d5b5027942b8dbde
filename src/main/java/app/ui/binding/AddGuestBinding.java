/*
 * Binding type for the add-guest fragment layout. It carries a PhoneViewModel variable and offers
 * static helpers that attach a binding to a view tree that already exists.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.resources.LayoutIds;
import app.cars.viewmodel.PhoneViewModel;

public abstract class AddGuestBinding extends ViewDataBinding {

    // variables
    protected PhoneViewModel viewModel;

    /**
     * extraText is received but not stored, so this binding exposes no view of the layout as a
     * field.
     */
    protected AddGuestBinding(Object component, View root, int bindingCount, TextView extraText) {
        super(component, root, bindingCount);
    }

    @Deprecated
    public static AddGuestBinding inflate(View root, Object component) {
        return (AddGuestBinding) ViewDataBinding.bind(component, root, LayoutIds.fragment_add_guest);
    }

    /**
     * Uses the default DataBindingComponent and delegates to inflate, which calls
     * ViewDataBinding.bind with the fragment_add_guest layout id and casts the result.
     */
    public static AddGuestBinding bind(View root) {
        return inflate(root, DataBindingUtil.getDefaultComponent());
    }

    public abstract void setViewModel(PhoneViewModel presenter);
}
