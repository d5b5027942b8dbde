package app.health.check.presenter;

import app.ui.base2.BaseViewModel;
import app.health.HealthViewModel;
import health.ui.screen.HealthPresenter;

import com.ralvadex.dm.lib.features.health.models.HealthData;
import com.ralvadex.dm.lib.features.health.models.Source;

import e.a.f0.b_2;
import e.a.m_2;

/**
 * Starts a user scan and, on success, stores the new report id and opens the report screen.
 */
public class ScanPresenter extends BaseViewModel {

  private HealthPresenter healthSource;
  private HealthViewModel healthRepository;
  /**
   * Errors go out to subscribers through this subject instead of being thrown.
   */
  private b_2<Throwable> errorSubject = b_2.o();

  public ScanPresenter(HealthPresenter healthSource, HealthViewModel healthRepository) {
    this.healthSource = healthSource;
    this.healthRepository = healthRepository;
  }

  private void onScanSuccess(String reportId) {
    healthRepository.setHealthData(HealthData.createReport(reportId));
    healthSource.openReport();
  }

  public void finish() {
    healthSource.refresh();
  }

  public m_2<Throwable> getErrorSubj() {
    return errorSubject.d();
  }

  public void startScan() {
    // A null request id with Source.User starts a fresh scan rather than continuing an existing
    // request.
    registerDisposable(healthRepository.shareReport(null, Source.User)
            .a(this::onScanSuccess, this::onScanError)
    );
  }

  private void onScanError(Throwable err) {
    l.a.a_2.b(err, "Can't start check health");
    errorSubject.b(err);
  }
}
