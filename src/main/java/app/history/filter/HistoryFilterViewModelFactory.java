/*
 * Toothpick factory that creates a HistoryFilterViewModel from the activity, router, history
 * interactor and analytics tracker found in the given scope. Because it reports no scope or
 * singleton annotation, each call returns a new view model.
 */
package app.history.filter;

import app.analytics.AnalyticsTracker;
import app.navigation.ScreenPresenter;

import com.ralvadex.dm.lib.commons.activities.BaseActivity;
import com.ralvadex.dm.lib.features.telematics.models.HistoryInteractor;

import toothpick.Factory;
import toothpick.Scope;

public final class HistoryFilterViewModelFactory implements Factory<HistoryFilterViewModel> {
    @Override
    public HistoryFilterViewModel createInstance(Scope scope) {
        // The scope passed in is used directly, so all four dependencies must be bound in it or in
        // a scope it can reach.
        Scope targetScope = getTargetScope(scope);
        BaseActivity baseActivity = targetScope.getInstance(BaseActivity.class);
        ScreenPresenter screenPresenter = targetScope.getInstance(ScreenPresenter.class);
        HistoryInteractor historyInteractor = targetScope.getInstance(HistoryInteractor.class);
        AnalyticsTracker analyticsTracker = targetScope.getInstance(AnalyticsTracker.class);
        return new HistoryFilterViewModel(baseActivity, screenPresenter, historyInteractor, analyticsTracker);
    }
    
    @Override
    public Scope getTargetScope(Scope scope) {
        return scope;
    }
    
    @Override
    public boolean hasProvidesSingletonInScopeAnnotation() {
        return false;
    }
    
    @Override
    public boolean hasScopeAnnotation() {
        return false;
    }
}
