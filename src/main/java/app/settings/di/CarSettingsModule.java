/*
 * Activity-level Toothpick module that, after the ActivityModule constructor runs, binds
 * RccSettingsViewModel and SettingsRouter as singletons in its scope, so every injection there
 * shares one instance of each.
 */
package app.settings.di;

import app.di.modules.activity.ActivityModule;
import app.settings.nav.SettingsRouter;
import app.inbox.settings.RccSettingsViewModel;

import com.ralvadex.dm.lib.commons.activities.BaseActivity;

public class CarSettingsModule extends ActivityModule {

    public CarSettingsModule(BaseActivity activity) {
        super(activity);

        bind(RccSettingsViewModel.class).singletonInScope();
        bind(SettingsRouter.class).singletonInScope();
    }
}
