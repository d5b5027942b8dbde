/*
 * Binds the history screen's interactor, router, presenter and filter view model into the
 * activity's Toothpick scope as one shared instance each per scope, after the ActivityModule
 * constructor has set up its own bindings for the activity.
 */
package app.history.module;

import app.history.filter.HistoryFilterViewModel;
import app.history.filter.HistoryPresenter;
import app.telematics.history.HistoryRouter;
import app.di.modules.activity.ActivityModule;

import com.ralvadex.dm.lib.commons.activities.BaseActivity;
import com.ralvadex.dm.lib.features.telematics.models.HistoryInteractor;

public class HistoryModule extends ActivityModule {

    public HistoryModule(BaseActivity activity) {
        super(activity);
        bind(HistoryInteractor.class).singletonInScope();
        bind(HistoryRouter.class).singletonInScope();
        // Because these bindings are singletons in scope, HistoryFragment and
        // HistoryFilterFragment receive the same presenter and filter view model instance when
        // injected from this scope.
        bind(HistoryPresenter.class).singletonInScope();
        bind(HistoryFilterViewModel.class).singletonInScope();
    }

}
