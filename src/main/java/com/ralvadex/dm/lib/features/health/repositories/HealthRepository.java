/*
 * Contract for vehicle health data, where each call returns an RxJava Single. startCheck yields a
 * report id. That id, with the vehicle id, fetches a single report or the problems in one of its
 * categories. Reports can also be listed in full, listed by date range, or fetched as the latest
 * one.
 */
package com.ralvadex.dm.lib.features.health.repositories;

import com.ralvadex.dm.lib.features.health.models.CategoryProblem;
import com.ralvadex.dm.lib.features.health.models.HealthReport;
import com.ralvadex.dm.lib.features.health.models.Source;

import io.reactivex.Single;

import java.util.List;

import org.threeten.bp.LocalDate;

public interface HealthRepository {

    Single<String> startCheck(String vin, String deviceId, Source source);

    Single<HealthReport> getReport(String vin, String reportId);

    Single<HealthReport> getLatestReport(String vin);

    Single<List<HealthReport>> getReports(String vin);

    Single<List<HealthReport>> getReportsInRange(String vin, LocalDate start, LocalDate end);

    Single<List<CategoryProblem>> getCategoryProblems(String vin, String reportId, String categoryId);

}
