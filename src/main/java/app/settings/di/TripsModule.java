/*
 * Activity module that binds ProfileViewModel without singletonInScope, so each lookup in its
 * scope may yield a new instance.
 */
package app.settings.di;

import app.di.modules.activity.ActivityModule;
import app.inbox.settings.ProfileViewModel;

import com.ralvadex.dm.lib.commons.activities.BaseActivity;

public class TripsModule extends ActivityModule {

    public TripsModule(BaseActivity activity) {
        super(activity);

        bind(ProfileViewModel.class);
    }
}
