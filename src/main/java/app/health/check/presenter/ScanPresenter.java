/*
 * Backs the scan prompt screen: startScan requests a new report started by the user from
 * HealthViewModel, stores the returned id as HealthData and opens the report screen. Failures are
 * logged and pushed to errorSubject. finish() asks the health navigator to refresh instead of
 * scanning, and no analytics event is logged here.
 */
package app.health.check.presenter;

import app.ui.base2.BaseViewModel;
import app.health.HealthViewModel;
import health.ui.screen.HealthPresenter;

import com.ralvadex.dm.lib.features.health.models.HealthData;
import com.ralvadex.dm.lib.features.health.models.Source;

import io.reactivex.subjects.PublishSubject;
import io.reactivex.Observable;

public class ScanPresenter extends BaseViewModel {

  private HealthPresenter healthSource;
  private HealthViewModel healthRepository;
  private PublishSubject<Throwable> errorSubject = PublishSubject.create();

  public ScanPresenter(HealthPresenter healthSource, HealthViewModel healthRepository) {
    this.healthSource = healthSource;
    this.healthRepository = healthRepository;
  }

  private void onScanSuccess(String reportId) {
    // HealthData is set before navigation, so the report screen reads this report id when it
    // initialises.
    healthRepository.setHealthData(HealthData.createReport(reportId));
    healthSource.openReport();
  }

  public void finish() {
    healthSource.refresh();
  }

  public Observable<Throwable> getErrorSubj() {
    return errorSubject.hide();
  }

  public void startScan() {
    // The subscription is registered so it is disposed with the view model if the screen goes away
    // mid-request.
    registerDisposable(healthRepository.shareReport(null, Source.User)
            .subscribe(this::onScanSuccess, this::onScanError)
    );
  }

  private void onScanError(Throwable err) {
    timber.log.Timber.e(err, "Can't start check health");
    errorSubject.onNext(err);
  }
}
