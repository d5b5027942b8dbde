package app.ui.binding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.inbox.settings.ProfileViewModel;

/**
 * Profile view data binder.
 *
 */
public abstract class SingleModelBinding extends ViewDataBinding {

    //region Variables
    @Bindable
    protected ProfileViewModel viewModel;
    //endregion

    //region Constructors
    protected SingleModelBinding(Object component, View root, int within) {
        super(component, root, within);
    }
    //endregion
}
