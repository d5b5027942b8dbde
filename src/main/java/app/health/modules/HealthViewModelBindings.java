/*
 * Activity-level bindings for the main health flow. HealthViewModel and HealthScreen are scope
 * singletons, ReportPresenter is bound by its own class, and requests for BaseDealerSearchFragment
 * resolve to HealthDealersListViewModel.
 */
package app.health.modules;

import app.di.modules.activity.ActivityModule;
import app.health.HealthViewModel;
import app.health.check.presenter.HealthDealersListViewModel;
import app.health.check.presenter.ReportPresenter;
import health.ui.screen.HealthScreen;

import com.ralvadex.dm.lib.commons.activities.BaseActivity;
import com.ralvadex.dm.lib.features.dealers.search.BaseDealerSearchFragment;

public class HealthViewModelBindings extends ActivityModule {

    public HealthViewModelBindings(final BaseActivity activity) {
        super(activity);

        bind(HealthViewModel.class).singletonInScope();
        bind(HealthScreen.class).singletonInScope();
        // Bound without singletonInScope here, unlike the two bindings above it.
        bind(ReportPresenter.class);
        // Any injection point asking for BaseDealerSearchFragment in this scope gets
        // HealthDealersListViewModel instead.
        bind(BaseDealerSearchFragment.class).to(HealthDealersListViewModel.class);
    }
}
