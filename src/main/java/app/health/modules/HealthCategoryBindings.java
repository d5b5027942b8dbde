/*
 * Activity-level bindings for the health category flow. Within the scope, HealthViewModel and the
 * request-scan screen each resolve to a single shared instance.
 */
package app.health.modules;

import app.di.modules.activity.ActivityModule;
import app.health.HealthViewModel;
import health.ui.screen.HealthRequestScanScreen;

import com.ralvadex.dm.lib.commons.activities.BaseActivity;

public class HealthCategoryBindings extends ActivityModule {

    public HealthCategoryBindings(final BaseActivity activity) {
        super(activity);

        // A scope-wide singleton lets fragments in this activity share the data stored on the view
        // model.
        bind(HealthViewModel.class).singletonInScope();
        bind(HealthRequestScanScreen.class).singletonInScope();
    }
}
