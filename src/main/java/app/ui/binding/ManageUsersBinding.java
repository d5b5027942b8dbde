/*
 * Binding base for the manage-users screen that exposes its RecyclerView and a
 * VehicleUsersController view model; DataContainerBinding is one concrete form.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.cars.viewmodel.VehicleUsersController;
import app.resources.LayoutIds;

public abstract class ManageUsersBinding extends ViewDataBinding {
    protected VehicleUsersController mViewModel;
    public final RecyclerView recyclerView;

    public abstract void setViewModel(VehicleUsersController vehicleUsersController);

    protected ManageUsersBinding(Object obj, View view, int i, RecyclerView recyclerView2) {
        super(obj, view, i);
        this.recyclerView = recyclerView2;
    }

    public static ManageUsersBinding bind(View view) {
        // Delegates to the two-argument form with the app's default binding component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ManageUsersBinding bind(View view, Object obj) {
        // Binds the existing view against the manage-users layout id and casts the result to this
        // type.
        return (ManageUsersBinding) ViewDataBinding.bind(obj, view, LayoutIds.activity_manage_users);
    }
}
