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

import e.a.e0.b_2;
import e.a.f0.a_2;
import e.a.m_2;
import e.a.t;
import e.a.v;
import e.a.y.l_2;

import java.util.List;

/**
 * Holds the selected vehicle lookups and the report queries for the health screens, plus the
 * report, category and "actual" flag shared between screens.
 */
public class HealthViewModel {

  private UserStore userStore;
  private HealthRepository healthRepository;

  /**
   * Emits the selected period to subscribers of getPeriodStream, fed by setPeriod.
   */
  private final a_2<Period> periodSubject = a_2.p();

  private HealthData healthData;
  private HealthCategoryData healthCategoryData;

  private boolean actualReport;

  public HealthViewModel(UserStore userStore, HealthRepository healthRepository) {
      this.userStore = userStore;
      this.healthRepository = healthRepository;
  }

  /**
   * The repository calls use the selected device number as their access token.
   */
  private String getAccessToken() {
    return this.userStore.getSelectedDeviceNumber();
  }

  public t<UserVehicle.AccessType> getVehicleAccessType() {
    // The first value of the selected vehicle is taken, so later selection changes do not reach
    // this result.
    return userStore.getSelectedVehicleState()
        .b(b_2.b())
        .c()
        .a((l_2<UserVehicle, v<UserVehicle>>) vehicle -> {
          // No vehicle selected yet: load the vehicles first, then read the selection again
          if (vehicle.isNull()) {
            // The vehicle list is loaded only for its side effect on the selection; the list
            // itself is ignored and the selection is read again.
            return userStore.getVehiclesHolder().d()
                  .b(b_2.b())
                  .c()
                  .a((l_2<List, v<UserVehicle>>) list -> userStore.getSelectedVehicleState()
                        .b(b_2.b())
                        .c());
          } else {
            return t.b(vehicle);
          }
        })
        .d(UserVehicle::getAccessType)
        .a(e.a.w.c.a_2.a());
  }

  public HealthCategoryData getCategoryData() {
    return healthCategoryData;
  }

  public HealthData getHealthData() {
    return healthData;
  }

  public m_2<Period> getPeriodStream() {
    return this.periodSubject.d();
  }

  public t<List<HealthReport>> getReports() {
    return this.healthRepository.getReports(getAccessToken());
  }

  public boolean isActualReport() {
    return actualReport;
  }

  public void setPeriod(org.threeten.bp.e_2 from, org.threeten.bp.e_2 to) {
    this.periodSubject.b(new Period(from, to));
  }

  public t<String> shareReport(String deviceNumber, Source source) {
    return this.healthRepository.startCheck(getAccessToken(), deviceNumber, source)
        .a(e.a.w.c.a_2.a());
  }

  public t<HealthReport> loadReport(String reportId) {
    // A null id means the latest report rather than a specific one.
    if (reportId == null) {
      return healthRepository.getLatestReport(getAccessToken())
          .a(e.a.w.c.a_2.a());
    } else {
      return healthRepository.getReport(getAccessToken(), reportId)
          .a(e.a.w.c.a_2.a());
    }
  }

  public t<List<HealthReport>> loadReportsBetween(org.threeten.bp.e_2 from, org.threeten.bp.e_2 to) {
    // Unlike the other loaders this one adds no scheduler, so the caller chooses where results
    // arrive.
    return this.healthRepository.getReportsInRange(getAccessToken(), from, to);
  }

  public t<List<CategoryProblem>> loadCategoryProblems(String reportId, String category) {
    return healthRepository.getCategoryProblems(getAccessToken(), reportId, category)
        .a(e.a.w.c.a_2.a());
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
