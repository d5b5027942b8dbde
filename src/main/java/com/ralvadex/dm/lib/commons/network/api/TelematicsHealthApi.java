/*
 * Declares Retrofit endpoints for one telematics device's health data, each path keyed by
 * deviceId. They start a check session, then read reports as a full list, a date-limited list or
 * token-paged portions. They also fetch one report and the problems of one category.
 */
package com.ralvadex.dm.lib.commons.network.api;

import com.ralvadex.dm.lib.features.health.models.CategoryProblemsResponse;
import com.ralvadex.dm.lib.features.health.models.HealthCheckRequest;
import com.ralvadex.dm.lib.features.health.models.HealthCheckSession;
import com.ralvadex.dm.lib.features.health.models.HealthReport;
import com.ralvadex.dm.lib.features.health.models.HealthReportList;

import io.reactivex.Single;

import org.threeten.bp.LocalDateTime;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

@SuppressWarnings("unused")
public interface TelematicsHealthApi {

    @POST("telematics/devices/{deviceId}/health/check")
    Single<HealthCheckSession> startCheck(@Path("deviceId") String deviceId, @Body HealthCheckRequest request);

    @GET("telematics/devices/{deviceId}/health/reports")
    Single<HealthReportList> getReports(@Path("deviceId") String deviceId);

    /**
     * Overload that limits reports to a date range (zoned day bounds, sent in ISO form), and a null
     * bound is left out of the URL.
     */
    @GET("telematics/devices/{deviceId}/health/reports")
    Single<HealthReportList> getReports(@Path("deviceId") String deviceId, @Query("minDate") org.threeten.bp.ZonedDateTime minDate, @Query("maxDate") org.threeten.bp.ZonedDateTime maxDate);

    @GET("telematics/devices/{deviceId}/health/reports/{reportId}")
    Single<HealthReport> getReport(@Path("deviceId") String deviceId, @Path("reportId") String reportId);

    /**
     * Three path values bind by annotation name, with the fixed previous/category segments between
     * reportId and categoryId.
     */
    @GET("telematics/devices/{deviceId}/health/reports/{reportId}/previous/category/{categoryId}/problems")
    Single<CategoryProblemsResponse> getCategoryProblems(@Path("deviceId") String deviceId, @Path("reportId") String reportId, @Path("categoryId") String categoryId);

    /**
     * This portioned overload shares the getReports name, so the compiler picks by argument types.
     * getReports(id, null, null) binds to the date-range overload because null cannot be an int. A
     * null lastToken drops the token parameter, while take is a primitive int and is always sent.
     */
    @GET("telematics/devices/{deviceId}/health/reports/portioned")
    Single<HealthReportList> getReports(@Path("deviceId") String deviceId, @Query("token") String lastToken, @Query("take") int take);
}
