/*
 * Implements the health repository on TelematicsHealthApi. Each method calls one endpoint, moves
 * the subscription to the io scheduler, and unwraps the response into the type the interface
 * promises. startCheck and getReport send API errors through toReportError, which turns some HTTP
 * statuses into this package's checked exceptions. getReport and getLatestReport reduce a report
 * to a fixed set of categories with filterCategories. getReports, getReportsInRange and
 * getCategoryProblems use neither helper, so their errors and category lists reach the caller
 * unchanged.
 */
package com.ralvadex.dm.lib.features.health.repositories;

import com.ralvadex.dm.lib.commons.network.api.TelematicsHealthApi;
import com.ralvadex.dm.lib.features.health.models.CategoryProblem;
import com.ralvadex.dm.lib.features.health.models.CategoryProblemsResponse;
import com.ralvadex.dm.lib.features.health.models.HealthCheckRequest;
import com.ralvadex.dm.lib.features.health.models.HealthCheckSession;
import com.ralvadex.dm.lib.features.health.models.HealthReport;
import com.ralvadex.dm.lib.features.health.models.HealthReportCategory;
import com.ralvadex.dm.lib.features.health.models.HealthReportList;
import com.ralvadex.dm.lib.features.health.models.Source;
import com.ralvadex.dm.lib.features.health.models.Visibility;

import io.reactivex.schedulers.Schedulers;
import io.reactivex.Single;

import java.util.ArrayList;
import java.util.List;

import org.threeten.bp.LocalDate;
import org.threeten.bp.ZoneId;
import org.threeten.bp.ZonedDateTime;

import retrofit2.HttpException;

public class HealthRepositoryImpl implements HealthRepository {

  private final TelematicsHealthApi api;

  public HealthRepositoryImpl(TelematicsHealthApi api) {
    this.api = api;
  }

  @Override
  public Single<String> startCheck(String vehicleId, String deviceId, Source source) {
    final HealthCheckRequest request = new HealthCheckRequest();
    request.setSource(source);
    // The device id is sent as the request id.
    request.setRequestId(deviceId);
    // Only checks started by Source.Dealer are public; every other source, null included, is
    // private.
    request.setVisibility(source == Source.Dealer ? Visibility.Public : Visibility.Private);

    // onErrorResumeNext sits before map, so only errors from the API call are translated, not
    // errors from reading the report id.
    return api.startCheck(vehicleId, request).subscribeOn(Schedulers.io()).onErrorResumeNext(this::toReportError).map(HealthCheckSession::getReportId);
  }

  @Override
  public Single<List<CategoryProblem>> getCategoryProblems(String vehicleId, String reportId, String category) {
    // Errors are not translated here, so a 404 reaches the caller as a plain HttpException rather
    // than ReportNotFoundException.
    return api.getCategoryProblems(vehicleId, reportId, category).subscribeOn(Schedulers.io()).map(CategoryProblemsResponse::getItems);
  }

  @Override
  public Single<HealthReport> getReport(String vehicleId, String reportId) {
    // Categories are filtered only on success; a 404 surfaces as ReportNotFoundException, a 409 as
    // CheckFailedException.
    return api.getReport(vehicleId, reportId).subscribeOn(Schedulers.io()).onErrorResumeNext(this::toReportError).map(this::filterCategories);
  }

  @Override
  public Single<List<HealthReport>> getReports(String vehicleId) {
    // Reports from this list keep every category, unlike those from getReport and getLatestReport.
    return api.getReports(vehicleId).subscribeOn(Schedulers.io()).map(HealthReportList::getItems);
  }

  // Maps HTTP status codes of the health API to the repository's own exceptions
  private <T> Single<T> toReportError(Throwable ex) {
    // Only HttpException is inspected; any other throwable, such as an I/O error, passes through
    // as is. Example: a 410 reply becomes ScanRequestException wrapping the original, while a 500
    // stays an HttpException.
    if (ex instanceof HttpException) {
      HttpException httpException = (HttpException) ex;

      if (httpException.code() == 404) {
        return Single.error(new ReportNotFoundException(ex));
      }

      if (httpException.code() == 409) {
        return Single.error(new CheckFailedException(ex));
      }

      if (httpException.code() == 410) {
        return Single.error(new ScanRequestException(ex));
      }
    }
    return Single.error(ex);
  }

  // Keeps only the categories the app knows how to show
  private HealthReport filterCategories(HealthReport report) {
    // The report is changed in place: its category list is replaced and the same object is
    // returned.
    List<HealthReportCategory> filteredCategoryList = new ArrayList<>();

    for (HealthReportCategory category : report.getCategories()) {
      // Names match regardless of case, so "battery" passes and "Lights" is dropped. Each category
      // name must be non-null, since equalsIgnoreCase is called on it.
      if (category.getName().equalsIgnoreCase("Battery") ||
          category.getName().equalsIgnoreCase("Tyres") ||
          category.getName().equalsIgnoreCase("BrakeFluid") ||
          category.getName().equalsIgnoreCase("Engine")
          ) {
        filteredCategoryList.add(category);
      }
    }

    report.setCategories(filteredCategoryList);
    return report;
  }

  @Override
  public Single<List<HealthReport>> getReportsInRange(String vehicleId, LocalDate start, LocalDate end) {
    // The bounds are converted with the zone from ZoneId.e() before they are sent to the API.
    ZonedDateTime startDateWithOffset = start.atStartOfDay(ZoneId.systemDefault());

    // Both bounds are midnight in the device's default zone, and the end is moved to the next
    // midnight so the range reaches the end of the last day. Example: start 5 March with end null
    // gives 5 March 00:00 to 6 March 00:00. start must not be null.
    ZonedDateTime endDateWithOffset = end == null
            ? start.plusDays(1L).atStartOfDay(ZoneId.systemDefault())
            : end.plusDays(1L).atStartOfDay(ZoneId.systemDefault());

    return api.getReports(vehicleId, startDateWithOffset, endDateWithOffset)
            .subscribeOn(Schedulers.io())
            .map(HealthReportList::getItems);
  }

  @Override
  public Single<HealthReport> getLatestReport(String vehicleId) {
    // The first item of the list returned for these arguments is taken as the latest report, so
    // the order comes from the API; errors here are not translated.
    return api.getReports(vehicleId, null, 1)
            .subscribeOn(Schedulers.io())
            .map(HealthReportList::getItems)
            .flatMap(l -> {
              // An empty list becomes ReportNotFoundException with no cause, the same type
              // getReport raises for a 404.
              if (l.isEmpty()) {
                return Single.error(new ReportNotFoundException());
              } else {
                // Only the chosen report is filtered.
                return Single.just(l.get(0)).map((report) ->  filterCategories(report));
              }
            });
  }
}
