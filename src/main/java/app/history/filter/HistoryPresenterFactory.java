package app.history.filter;

import com.app.android.core.common.analytics.AnalyticsTracker;
import app.ui.geo.Geocoder;
import app.device.settings.SettingsApi;
import app.telematics.feed.FeedDataSource;
import app.telematics.history.HistoryRouter;

import com.ralvadex.dm.lib.commons.activities.BaseActivity;
import com.ralvadex.dm.lib.commons.ui.UiMessenger;
import com.ralvadex.dm.lib.features.rcc.api.RccApi;
import com.ralvadex.dm.lib.features.telematics.models.HistoryInteractor;

import m.a_2;
import m.f_2;

/**
 * Builds a HistoryPresenter by pulling each of its nine constructor dependencies from the given
 * scope by class.
 */
public final class HistoryPresenterFactory implements a_2<HistoryPresenter> {

    @Override public HistoryPresenter createInstance(f_2 scope) {
        // The scope is passed through unchanged, so every dependency is resolved from the caller's
        // own scope.
        scope = getTargetScope(scope);
        HistoryPresenter target = new HistoryPresenter(
        (BaseActivity) scope.a(BaseActivity.class),
        (FeedDataSource) scope.a(FeedDataSource.class),
        (Geocoder) scope.a(Geocoder.class),
        (UiMessenger) scope.a(UiMessenger.class),
        (HistoryRouter) scope.a(HistoryRouter.class),
        (HistoryInteractor) scope.a(HistoryInteractor.class),
        (AnalyticsTracker) scope.a(AnalyticsTracker.class),
        (RccApi) scope.a(RccApi.class),
        (SettingsApi) scope.a(SettingsApi.class)
        );
        return target;
    }

    @Override public f_2 getTargetScope(f_2 scope) {
        return scope;
    }

    /**
     * Both flags are false, so a new presenter is built on every request and none is cached in the
     * scope.
     */
    @Override public boolean hasScopeAnnotation() {
        return false;
    }

    @Override public boolean hasProvidesSingletonInScopeAnnotation() {
        return false;
    }
}
