/*
 * Handles the two buttons of the health check reminder. Both log an analytics event, and only
 * start diagnostics also navigates, to a health check screen for the request id and source of the
 * current health data.
 */
package app.health.check.presenter;

import app.resources.ResourceIds;
import app.analytics.AnalyticsTracker;
import app.navigation.ScreenPresenter;
import app.navigation.ServiceLocator;
import app.ui.base2.BaseViewModel;
import app.health.HealthViewModel;

import com.ralvadex.dm.lib.features.health.models.HealthData;

public class HealthReminderViewModel extends BaseViewModel {
    private ScreenPresenter navigator;
    private HealthViewModel repository;
    private AnalyticsTracker analytics;

    public HealthReminderViewModel(ScreenPresenter navigator, HealthViewModel repository, AnalyticsTracker analytics) {
        this.navigator = navigator;
        this.repository = repository;
        this.analytics = analytics;
    }

    /**
     * Only records the event. There is no navigation and no state change here.
     */
    public void onLaterClicked() {
        analytics.logEvent(ResourceIds.HealthCheck_Reminder_LaterButtonPushed);
    }

    public void onStartDiagnosticsClicked() {
        analytics.logEvent(ResourceIds.HealthCheck_Reminder_StartDiagnosticsButtonPushed);
        // The repository must already hold health data. Its request id and source are read at
        // click time, not when the view model is created.
        HealthData healthData = repository.getHealthData();
        navigator.navigateToScreen(ServiceLocator.healthFeature.healthCheckForRequest(healthData.getRequestID(),
                healthData.getSource()));
    }
}
