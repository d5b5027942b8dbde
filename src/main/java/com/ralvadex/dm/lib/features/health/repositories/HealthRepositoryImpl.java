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

import e.a.e0.b_2;
import e.a.t;

import java.util.ArrayList;
import java.util.List;

import org.threeten.bp.e_2;
import org.threeten.bp.n;
import org.threeten.bp.q;

import retrofit2.HttpException;

public class HealthRepositoryImpl implements HealthRepository {

  private final TelematicsHealthApi api;

  public HealthRepositoryImpl(TelematicsHealthApi api) {
    this.api = api;
  }

  @Override
  public t<String> startCheck(String vehicleId, String deviceId, Source source) {
    final HealthCheckRequest request = new HealthCheckRequest();
    request.setSource(source);
    request.setRequestId(deviceId);
    // Only dealer-started checks are made public; every other source stays private.
    request.setVisibility(source == Source.Dealer ? Visibility.Public : Visibility.Private);

    // The error mapping runs before the id is read, so callers see the repository exceptions
    // instead of raw HTTP errors.
    return api.startCheck(vehicleId, request).b(b_2.b()).e(this::toReportError).d(HealthCheckSession::getReportId);
  }

  @Override
  public t<List<CategoryProblem>> getCategoryProblems(String vehicleId, String reportId, String category) {
    // No error mapping here, so HTTP failures reach the caller unchanged.
    return api.getCategoryProblems(vehicleId, reportId, category).b(b_2.b()).d(CategoryProblemsResponse::getItems);
  }

  @Override
  public t<HealthReport> getReport(String vehicleId, String reportId) {
    // Categories are filtered only after a successful fetch, so error responses are never touched.
    return api.getReport(vehicleId, reportId).b(b_2.b()).e(this::toReportError).d(this::filterCategories);
  }

  @Override
  public t<List<HealthReport>> getReports(String vehicleId) {
    return api.getReports(vehicleId).b(b_2.b()).d(HealthReportList::getItems);
  }

  // Maps HTTP status codes of the health API to the repository's own exceptions
  private <T> t<T> toReportError(Throwable ex) {
    // Errors other than HTTP ones, and HTTP codes besides 404, 409 and 410, pass through as they
    // are.
    if (ex instanceof HttpException) {
      HttpException httpException = (HttpException) ex;

      if (httpException.code() == 404) {
        return t.a(new ReportNotFoundException(ex));
      }

      if (httpException.code() == 409) {
        return t.a(new CheckFailedException(ex));
      }

      if (httpException.code() == 410) {
        return t.a(new ScanRequestException(ex));
      }
    }
    return t.a(ex);
  }

  // Keeps only the categories the app knows how to show
  private HealthReport filterCategories(HealthReport report) {
    // Names are compared without case, so "battery" and "BATTERY" both pass; any other name is
    // dropped.
    List<HealthReportCategory> filteredCategoryList = new ArrayList<>();

    for (HealthReportCategory category : report.getCategories()) {
      if (category.getName().equalsIgnoreCase("Battery") ||
          category.getName().equalsIgnoreCase("Tyres") ||
          category.getName().equalsIgnoreCase("BrakeFluid") ||
          category.getName().equalsIgnoreCase("Engine")
          ) {
        filteredCategoryList.add(category);
      }
    }

    // The report is changed in place and returned, so the caller gets the same object.
    report.setCategories(filteredCategoryList);
    return report;
  }

  @Override
  public t<List<HealthReport>> getReportsInRange(String vehicleId, e_2 start, e_2 end) {
    // The bounds are converted with the zone from n.e() before they are sent to the API.
    q startDateWithOffset = start.a(n.e());

    // The upper bound is the day after the end, or after the start when end is null, so the last
    // day is fully included.
    q endDateWithOffset = end == null
            ? start.c(1L).a(n.e())
            : end.c(1L).a(n.e());

    return api.getReports(vehicleId, startDateWithOffset, endDateWithOffset)
            .b(b_2.b())
            .d(HealthReportList::getItems);
  }

  @Override
  public t<HealthReport> getLatestReport(String vehicleId) {
    // Asks the API for one report only, so the first list item is the latest one the API returns.
    return api.getReports(vehicleId, null, 1)
            .b(b_2.b())
            .d(HealthReportList::getItems)
            .a(l -> {
              // An empty list is turned into an error instead of an empty result.
              if (l.isEmpty()) {
                return t.a(new ReportNotFoundException());
              } else {
                return t.b(l.get(0)).d((report) ->  filterCategories(report));
              }
            });
  }
}
