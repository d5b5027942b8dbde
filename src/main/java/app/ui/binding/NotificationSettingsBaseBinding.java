/*
 * Abstract binding base for the notification settings screen. It exposes an included error-image
 * binding and the title text that shows the retention label. It keeps three variables (data state,
 * car status and notification presenter), whose abstract setters subclasses implement to store the
 * value and schedule a rebind.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.inbox.settings.BaseViewModel;
import app.inbox.settings.InboxSettingsPresenter;
import app.inbox.settings.VehicleSettingsViewModel;

public abstract class NotificationSettingsBaseBinding extends ViewDataBinding {
    // views
    @Nullable
    public final app.ui.binding.ImageBinding settingError;
    @NonNull
    public final TextView titleText;

    /**
     * setContainedBinding registers the included ImageBinding as a child of this binding.
     * titleText comes from the fourth view argument, which is separate from the title argument
     * before it.
     */
    protected NotificationSettingsBaseBinding(Object bindingComponent, View root, int localFieldCount
        , TextView description
        , app.ui.binding.ImageBinding settingError, TextView title
        , TextView titleText
        ) {
        super(bindingComponent, root, localFieldCount);
        this.settingError = settingError;
            setContainedBinding(this.settingError);
        this.titleText = titleText;
    }
    // variables
    public abstract void setDataState(@Nullable BaseViewModel DataState);
    @Nullable
    protected BaseViewModel DataState;
    public abstract void setCarStatus(@Nullable VehicleSettingsViewModel CarStatus);
    @Nullable
    protected VehicleSettingsViewModel CarStatus;
    public abstract void setNotificationPreferences(@Nullable InboxSettingsPresenter NotificationPreferences);
    @Nullable
    protected InboxSettingsPresenter NotificationPreferences;
}
