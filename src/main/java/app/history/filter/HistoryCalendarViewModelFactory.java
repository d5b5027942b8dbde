/*
 * Toothpick factory that builds HistoryCalendarViewModel by pulling its four dependencies from the
 * scope it is given. It declares no scope or singleton annotation, so each call creates a new
 * instance.
 */
package app.history.filter;

import app.analytics.AnalyticsTracker;
import app.navigation.ScreenPresenter;

import com.ralvadex.dm.lib.features.telematics.models.DeviceStateIntercator;
import com.ralvadex.dm.lib.features.telematics.models.HistoryInteractor;

import toothpick.Factory;
import toothpick.Scope;

public final class HistoryCalendarViewModelFactory implements Factory<HistoryCalendarViewModel> {
    
    @Override
    public HistoryCalendarViewModel createInstance(Scope scope) {
        // The target scope is the incoming scope itself, so every dependency must be resolvable
        // from the caller's scope.
        final Scope targetScope = getTargetScope(scope);
        HistoryInteractor historyInteractor = targetScope.getInstance(HistoryInteractor.class);
        ScreenPresenter screenPresenter = targetScope.getInstance(ScreenPresenter.class);
        AnalyticsTracker analyticsTracker = targetScope.getInstance(AnalyticsTracker.class);
        DeviceStateIntercator deviceStateIntercator = targetScope.getInstance(DeviceStateIntercator.class);
        return new HistoryCalendarViewModel(historyInteractor, screenPresenter, analyticsTracker, deviceStateIntercator);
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
