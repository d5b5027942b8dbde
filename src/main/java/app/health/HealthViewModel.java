/*
 * Holds the health feature's data access and shared screen state. Each report query takes the
 * selected device number from UserStore and passes it to HealthRepository as the first argument.
 * Some queries switch results to the Android main thread. A BehaviorSubject carries the chosen
 * period to listeners. Three plain fields, the health data, the category data and the
 * actual-report flag, let one screen store values that a later screen reads.
 */
package app.health;

import com.ralvadex.dm.lib.commons.model.Period;
import com.ralvadex.dm.lib.features.health.models.CategoryProblem;
import com.ralvadex.dm.lib.features.health.models.HealthCategoryData;
import com.ralvadex.dm.lib.features.health.models.HealthData;
import com.ralvadex.dm.lib.features.health.models.HealthReport;
import com.ralvadex.dm.lib.features.health.models.Source;
import com.ralvadex.dm.lib.features.health.repositories.HealthRepository;
import com.ralvadex.dm.lib.features.profile.UserStore;
import com.ralvadex.dm.lib.features.profile.model.UserVehicle;

import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.BehaviorSubject;
import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.functions.Function;

import java.util.List;

public class HealthViewModel {

  private UserStore userStore;
  private HealthRepository healthRepository;

  /**
   * A BehaviorSubject replays the latest period to each new subscriber. Before the first setPeriod
   * call, subscribers receive nothing.
   */
  private final BehaviorSubject<Period> periodSubject = BehaviorSubject.create();

  /**
   * The data fields and the flag are only stored and returned here. The fields stay null until
   * their setters run, and the flag starts false.
   */
  private HealthData healthData;
  private HealthCategoryData healthCategoryData;

  private boolean actualReport;

  public HealthViewModel(UserStore userStore, HealthRepository healthRepository) {
      this.userStore = userStore;
      this.healthRepository = healthRepository;
  }

  /**
   * The value passed as the access-token argument to every repository call is the selected device
   * number from UserStore.
   */
  private String getAccessToken() {
    return this.userStore.getSelectedDeviceNumber();
  }

  public Single<UserVehicle.AccessType> getVehicleAccessType() {
    // Takes the first selected-vehicle state and maps it to its access type, delivered on the main
    // thread. If that stream ends without a value, firstOrError makes the Single fail.
    return userStore.getSelectedVehicleState()
        .subscribeOn(Schedulers.io())
        .firstOrError()
        .flatMap((Function<UserVehicle, SingleSource<UserVehicle>>) vehicle -> {
          // No vehicle selected yet: load the vehicles first, then read the selection again
          if (vehicle.isNull()) {
            // Waits for the first emission of the vehicles list, ignoring its contents. It then
            // takes the first value of the selected-vehicle state again and returns it as is, even
            // if it is still a null vehicle.
            return userStore.getVehiclesHolder().sourceObservable()
                  .subscribeOn(Schedulers.io())
                  .firstOrError()
                  .flatMap((Function<List, SingleSource<UserVehicle>>) list -> userStore.getSelectedVehicleState()
                        .subscribeOn(Schedulers.io())
                        .firstOrError());
          } else {
            return Single.just(vehicle);
          }
        })
        .map(UserVehicle::getAccessType)
        .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
  }

  public HealthCategoryData getCategoryData() {
    return healthCategoryData;
  }

  public HealthData getHealthData() {
    return healthData;
  }

  public Observable<Period> getPeriodStream() {
    // hide() exposes the subject only as an Observable, so callers cannot push periods except
    // through setPeriod.
    return this.periodSubject.hide();
  }

  /**
   * No main-thread switch is added here or in loadReportsBetween. Results arrive on whatever
   * scheduler the repository uses.
   */
  public Single<List<HealthReport>> getReports() {
    return this.healthRepository.getReports(getAccessToken());
  }

  public boolean isActualReport() {
    return actualReport;
  }

  public void setPeriod(org.threeten.bp.LocalDate from, org.threeten.bp.LocalDate to) {
    this.periodSubject.onNext(new Period(from, to));
  }

  /**
   * Passes the device-number token, the given deviceNumber and the source to the repository's
   * startCheck, and switches the resulting string to the main thread.
   */
  public Single<String> shareReport(String deviceNumber, Source source) {
    return this.healthRepository.startCheck(getAccessToken(), deviceNumber, source)
        .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
  }

  /**
   * A null reportId means the latest report, so callers can open the current report without
   * knowing its id. Either branch delivers its result on the main thread.
   */
  public Single<HealthReport> loadReport(String reportId) {
    if (reportId == null) {
      return healthRepository.getLatestReport(getAccessToken())
          .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
    } else {
      return healthRepository.getReport(getAccessToken(), reportId)
          .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
    }
  }

  public Single<List<HealthReport>> loadReportsBetween(org.threeten.bp.LocalDate from, org.threeten.bp.LocalDate to) {
    return this.healthRepository.getReportsInRange(getAccessToken(), from, to);
  }

  public Single<List<CategoryProblem>> loadCategoryProblems(String reportId, String category) {
    return healthRepository.getCategoryProblems(getAccessToken(), reportId, category)
        .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
  }

  public void setHealthData(HealthData healthData) {
    this.healthData = healthData;
  }

  public void setCategoryData(HealthCategoryData data) {
    this.healthCategoryData = data;
  }

  public void setActualReport(boolean actualReport) {
    this.actualReport = actualReport;
  }
}
