/*
 * Backs the retry screen: startScan logs an analytics event and asks HealthViewModel for a new
 * report started by the user. On success the returned id is stored as HealthData and the report
 * screen is opened. On failure the error is logged and emitted on errorSubject for the view to
 * show.
 */
package app.health.check.presenter;

import app.resources.ResourceIds;
import app.analytics.AnalyticsTracker;
import app.ui.base2.BaseViewModel;
import app.health.HealthViewModel;
import health.ui.screen.HealthPresenter;

import com.ralvadex.dm.lib.features.health.models.HealthData;
import com.ralvadex.dm.lib.features.health.models.Source;
import com.ralvadex.dm.lib.features.profile.model.UserVehicle;

import io.reactivex.subjects.PublishSubject;
import io.reactivex.Observable;
import io.reactivex.Single;

public class RetryPresenter extends BaseViewModel {

    private HealthPresenter healthSource;
    private HealthViewModel healthRepository;
    private PublishSubject<Throwable> errorSubject = PublishSubject.create();
    private AnalyticsTracker analytics;

    public RetryPresenter(HealthPresenter healthSource, HealthViewModel healthRepository, AnalyticsTracker analytics) {
        this.healthSource = healthSource;
        this.healthRepository = healthRepository;
        this.analytics = analytics;
    }

    private void onScanSuccess(String reportId) {
        // The id is stored before navigating, so the report screen's presenter, which reads
        // HealthData in its init(), finds this report.
        healthRepository.setHealthData(HealthData.createReport(reportId));
        healthSource.openReport();
    }

    public Single<UserVehicle.AccessType> getAccessType() {
        return healthRepository.getVehicleAccessType();
    }

    public Observable<Throwable> getErrorSubj() {
        // hide() exposes the subject only as an Observable, so subscribers cannot push errors into
        // it.
        return errorSubject.hide();
    }

    public void startScan() {
        analytics.logEvent(ResourceIds.HealthCheck_Main_ScanButtonPushed);
        // The subscription is registered so it is disposed with the view model. A null request id
        // and Source.User mark a scan started by the user.
        registerDisposable(healthRepository.shareReport(null, Source.User)
                .subscribe(this::onScanSuccess, this::onScanError)
        );
    }

    private void onScanError(Throwable err) {
        timber.log.Timber.e(err, "Can'Single start check health");
        errorSubject.onNext(err);
    }
}
