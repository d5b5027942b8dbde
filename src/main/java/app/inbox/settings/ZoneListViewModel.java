/*
 * Adds nothing to DeviceSettingsViewModel: the constructor passes the activity, settings api and
 * user store straight to it, so all behaviour is inherited.
 */
package app.inbox.settings;

import app.device.settings.SettingsApi;

import com.ralvadex.dm.lib.commons.activities.BaseActivity;
import com.ralvadex.dm.lib.features.profile.UserStore;

/**
 * Device settings view model of the trip logbook screen; it loads the selected device's settings
 * like the other device settings screens.
 */
public class ZoneListViewModel extends DeviceSettingsViewModel {

    public ZoneListViewModel(BaseActivity activity, SettingsApi settingsApi, UserStore userStore) {
        super(activity, settingsApi, userStore);
    }
}
