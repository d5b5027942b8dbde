package app.history.filter;

import app.analytics.AnalyticsTracker;
import app.navigation.ScreenPresenter;

import com.ralvadex.dm.lib.features.telematics.models.DeviceStateIntercator;
import com.ralvadex.dm.lib.features.telematics.models.HistoryInteractor;

import m.a_2;
import m.f_2;

/**
 * Builds HistoryCalendarViewModel from dependencies looked up in the given scope.
 */
public final class HistoryCalendarViewModelFactory implements a_2<HistoryCalendarViewModel> {
    
    @Override
    public HistoryCalendarViewModel createInstance(f_2 scope) {
        final f_2 targetScope = getTargetScope(scope);
        HistoryInteractor historyInteractor = ((HistoryInteractor) (targetScope.a(HistoryInteractor.class)));
        ScreenPresenter screenPresenter = ((ScreenPresenter) (targetScope.a(ScreenPresenter.class)));
        AnalyticsTracker analyticsTracker = ((AnalyticsTracker) (targetScope.a(AnalyticsTracker.class)));
        DeviceStateIntercator deviceStateIntercator = ((DeviceStateIntercator) (targetScope.a(DeviceStateIntercator.class)));
        return new HistoryCalendarViewModel(historyInteractor, screenPresenter, analyticsTracker, deviceStateIntercator);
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
