/*
 * Toothpick factory that builds a HistoryPresenter by fetching each of its nine constructor
 * dependencies from the given scope. It uses the passed scope as its target scope, and
 * createInstance builds a new presenter on every call.
 */
package app.history.filter;

import app.analytics.AnalyticsTracker;
import app.ui.geo.Geocoder;
import app.device.settings.SettingsApi;
import app.telematics.feed.FeedDataSource;
import app.telematics.history.HistoryRouter;

import com.ralvadex.dm.lib.commons.activities.BaseActivity;
import com.ralvadex.dm.lib.commons.ui.UiMessenger;
import com.ralvadex.dm.lib.features.rcc.api.RccApi;
import com.ralvadex.dm.lib.features.telematics.models.HistoryInteractor;

import toothpick.Factory;
import toothpick.Scope;

public final class HistoryPresenterFactory implements Factory<HistoryPresenter> {

    /**
     * Dependencies are requested in constructor order, and the scope must be able to supply each
     * of the nine types.
     */
    @Override public HistoryPresenter createInstance(Scope scope) {
        scope = getTargetScope(scope);
        HistoryPresenter target = new HistoryPresenter(
        scope.getInstance(BaseActivity.class),
        scope.getInstance(FeedDataSource.class),
        scope.getInstance(Geocoder.class),
        scope.getInstance(UiMessenger.class),
        scope.getInstance(HistoryRouter.class),
        scope.getInstance(HistoryInteractor.class),
        scope.getInstance(AnalyticsTracker.class),
        scope.getInstance(RccApi.class),
        scope.getInstance(SettingsApi.class)
        );
        return target;
    }

    @Override public Scope getTargetScope(Scope scope) {
        return scope;
    }

    /**
     * Both flags are false, so this factory declares no scope binding and no singleton caching.
     */
    @Override public boolean hasScopeAnnotation() {
        return false;
    }

    @Override public boolean hasProvidesSingletonInScopeAnnotation() {
        return false;
    }
}
