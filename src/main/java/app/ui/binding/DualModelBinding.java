/*
 * Declares a binding with no view references that carries two bindable variables, a
 * VehicleSettingsViewModel and an InboxSettingsPresenter. The constructor only forwards the
 * context, root and int to ViewDataBinding, and a subclass implements both setters, each of which
 * accepts null.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.inbox.settings.InboxSettingsPresenter;
import app.inbox.settings.VehicleSettingsViewModel;

/**
 * Inbox settings item data binding class.
 *
 */
public abstract class DualModelBinding extends ViewDataBinding {

    //region Variables
    @Bindable
    protected VehicleSettingsViewModel viewModel;
    @Bindable
    protected InboxSettingsPresenter presenter;
    //endregion

    protected DualModelBinding(Object context, View root, int within) {
        super(context, root, within);
    }

    //region Setters
    public abstract void setViewModel(@Nullable VehicleSettingsViewModel model);
    public abstract void setPresenter(@Nullable InboxSettingsPresenter container);
    //endregion
}
