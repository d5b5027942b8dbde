package app.history.filter;

import app.analytics.AnalyticsTracker;
import app.navigation.ScreenPresenter;

import com.ralvadex.dm.lib.commons.activities.BaseActivity;
import com.ralvadex.dm.lib.features.telematics.models.HistoryInteractor;

import m.a_2;
import m.f_2;

/**
 * Builds HistoryFilterViewModel from dependencies looked up in the given scope.
 */
public final class HistoryFilterViewModelFactory implements a_2<HistoryFilterViewModel> {
    @Override
    public HistoryFilterViewModel createInstance(f_2 scope) {
        f_2 targetScope = getTargetScope(scope);
        BaseActivity baseActivity = ((BaseActivity) (targetScope.a(BaseActivity.class)));
        ScreenPresenter screenPresenter = ((ScreenPresenter) (targetScope.a(ScreenPresenter.class)));
        HistoryInteractor historyInteractor = ((HistoryInteractor) (targetScope.a(HistoryInteractor.class)));
        AnalyticsTracker analyticsTracker = ((AnalyticsTracker) (targetScope.a(AnalyticsTracker.class)));
        return new HistoryFilterViewModel(baseActivity, screenPresenter, historyInteractor, analyticsTracker);
    }
    
    @Override
    public f_2 getTargetScope(f_2 scope) {
        // Resolves from the scope it is given, with no parent lookup.
        return scope;
    }
    
    @Override
    public boolean hasProvidesSingletonInScopeAnnotation() {
        // Both flags false: each call creates a new, unscoped instance.
        return false;
    }
    
    @Override
    public boolean hasScopeAnnotation() {
        return false;
    }
}
