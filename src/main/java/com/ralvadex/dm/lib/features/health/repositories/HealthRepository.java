package com.ralvadex.dm.lib.features.health.repositories;

import com.ralvadex.dm.lib.features.health.models.CategoryProblem;
import com.ralvadex.dm.lib.features.health.models.HealthReport;
import com.ralvadex.dm.lib.features.health.models.Source;

import e.a.t;

import java.util.List;

import org.threeten.bp.e_2;

/**
 * Health-check data for one vehicle; every call is asynchronous and yields a single result or an
 * error.
 */
public interface HealthRepository {

    /**
     * Emits the id of the report the started check will produce.
     */
    t<String> startCheck(String vin, String deviceId, Source source);

    t<HealthReport> getReport(String vin, String reportId);

    t<HealthReport> getLatestReport(String vin);

    t<List<HealthReport>> getReports(String vin);

    /**
     * A null end means the range covers only the start day.
     */
    t<List<HealthReport>> getReportsInRange(String vin, e_2 start, e_2 end);

    t<List<CategoryProblem>> getCategoryProblems(String vin, String reportId, String categoryId);

}
