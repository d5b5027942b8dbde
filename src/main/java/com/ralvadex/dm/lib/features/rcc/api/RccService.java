/*
 * Declares the telematics HTTP endpoints as a Retrofit interface covering device information,
 * feed, statistics, settings, activation, configuration, commands and proof of ownership. Retrofit
 * builds the implementation, and each relative path is resolved against the base URL of the
 * Retrofit instance that creates it. The Observable, Single and Completable return types require
 * an RxJava 2 call adapter. Non-String parameters such as ZonedDateTime and Category are turned
 * into text by the instance's string converter, or by toString() when none applies. Bodies are
 * serialized, and replies deserialized, by its configured converters.
 */
package com.ralvadex.dm.lib.features.rcc.api;

import com.ralvadex.dm.lib.features.calnevo.data.models.ProofOfOwnershipDeviceReadinessInfo;
import com.ralvadex.dm.lib.features.calnevo.data.models.ProofOfOwnershipInfo;
import com.ralvadex.dm.lib.features.calnevo.data.models.ProofOfOwnershipUpdateParams;
import com.ralvadex.dm.lib.features.rcc.models.ActivateDevice;
import com.ralvadex.dm.lib.features.rcc.models.ActivationStatus;
import com.ralvadex.dm.lib.features.rcc.models.Category;
import com.ralvadex.dm.lib.features.rcc.models.ConfigurationsList;
import com.ralvadex.dm.lib.features.rcc.models.ConfiguredVehicle;
import com.ralvadex.dm.lib.features.rcc.models.DailyStatistics;
import com.ralvadex.dm.lib.features.rcc.models.DeviceCommand;
import com.ralvadex.dm.lib.features.rcc.models.DeviceCommandInfo;
import com.ralvadex.dm.lib.features.rcc.models.DeviceConfigurationState;
import com.ralvadex.dm.lib.features.rcc.models.DeviceFeed;
import com.ralvadex.dm.lib.features.rcc.models.DeviceFeedItem;
import com.ralvadex.dm.lib.features.rcc.models.DeviceInformation;
import com.ralvadex.dm.lib.features.rcc.models.DevicePreliminaryFull;
import com.ralvadex.dm.lib.features.rcc.models.DeviceSettings;
import com.ralvadex.dm.lib.features.rcc.models.FeedStatistics;
import com.ralvadex.dm.lib.features.rcc.models.FirmwareResponse;
import com.ralvadex.dm.lib.features.rcc.models.RoutePath;
import com.ralvadex.dm.lib.features.rcc.models.Vehicle;
import com.ralvadex.dm.lib.features.rcc.models.WeeklyStatistics;
import com.ralvadex.dm.lib.features.telematics.models.CategoryWrapper;

import io.reactivex.Single;
import io.reactivex.Completable;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import java.util.Map;

import org.threeten.bp.ZonedDateTime;

import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;
import retrofit2.http.PATCH;
import retrofit2.http.POST;

public interface RccService {

    /**
     * Same path as the overload below, but without query parameters, so the server chooses which
     * sections to return.
     */
    @GET("telematics/devices/{device-number}")
    io.reactivex.Observable<DeviceInformation> deviceInformation(@Path("device-number") String deviceNumber);

    @GET("telematics/configuration/{device-number}")
    Single<DeviceConfigurationState> getDeviceConfigurationState(@Path("device-number") String deviceNumber);

    /**
     * Every query value here is optional; Retrofit omits a parameter whose value is null, so
     * callers pass null for anything they do not need.
     */
    @GET("telematics/devices/{device-number}")
    io.reactivex.Observable<DeviceInformation> deviceInformation(@Path("device-number") String deviceNumber,
                                             @Query("select") String select,
                                             @Query("feedTill") String feedTill,
                                             @Query("feedTake") Integer feedTake,
                                             @Query("statisticsFrom") ZonedDateTime statisticsFrom);


    @GET("telematics/devices/{device-number}/feed/{ref-id}")
    io.reactivex.Observable<DeviceFeedItem> deviceFeedItem(@Path("device-number") String deviceNumber, @Path("ref-id") String refId);

    @GET("telematics/devices/{device-number}/firmware")
    io.reactivex.Observable<FirmwareResponse> deviceFirmware(@Path("device-number") String deviceNumber);

    /**
     * Reads settings from the v1 path, while updateSettings below writes to the path without the
     * v1 prefix.
     */
    @GET("telematics/v1/devices/{device-number}/settings")
    io.reactivex.Observable<DeviceSettings> deviceSettings(@Path("device-number") String deviceNumber);

    /**
     * A Completable from the RxJava 2 adapter completes on a 2xx reply and errors with an
     * HttpException otherwise, since the body is ignored.
     */
    @PATCH("telematics/devices/{device-number}/settings")
    Completable updateSettings(@Path("device-number") String deviceNumber, @Body RequestBody body);

    /**
     * Each map entry becomes one query parameter; a null value in the map makes Retrofit fail the
     * request with an IllegalArgumentException.
     */
    @GET("telematics/v1/preliminary")
    Single<DevicePreliminaryFull> getDevicePreliminaryInfo(@QueryMap Map<String, String> params);

    /**
     * Both dates fill a single path segment, joined by a literal hyphen between the two converted
     * values.
     */
    @GET("telematics/devices/{device-number}/statistics/daily/{start-date}-{end-date}")
    io.reactivex.Observable<WeeklyStatistics> weeklyStatistics(@Path("device-number") String deviceNumber,
                                           @Path("start-date") ZonedDateTime startDate,
                                           @Path("end-date") ZonedDateTime endDate);

    /**
     * Retrofit repeats the actionType parameter once per array element, for example
     * actionType=a&actionType=b.
     */
    @GET("telematics/devices/{device-number}/feed/{ref-id}/events")
    Single<DeviceFeed> deviceEvents(@Path("device-number") String deviceNumber,
                               @Path("ref-id") String refId,
                               @Query("actionType") String[] types);

    @GET("telematics/devices/{device-number}/statistics/hourly/{date}")
    io.reactivex.Observable<DailyStatistics> dailyStatistics(@Path("device-number") String deviceNumber,
                                         @Path("date") ZonedDateTime date);

    @GET("telematics/devices/{device-number}/feed/aggregate")
    io.reactivex.Observable<DeviceFeed> deviceAggregateFeed(@Path("device-number") String deviceNumber,
                                        @Query("from") String till,
                                        @Query("till") String fromUuid,
                                        @Query("take") int length,
                                        @Query("dateFrom") ZonedDateTime dateFrom,
                                        @Query("dateTill") ZonedDateTime dateTill,
                                        @Query("category") Category[] category);

    /**
     * Completes on success with no body; a non-2xx reply arrives as an error.
     */
    @DELETE("telematics/devices/{device-number}/feed/{ref-id}")
    Completable deleteEvent(@Path("device-number") String device,
                                @Path("ref-id") String refId);

    /**
     * Targets the same feed-item URL as deleteEvent, but with PATCH and a CategoryWrapper JSON
     * body.
     */
    @PATCH("telematics/devices/{device-number}/feed/{ref-id}")
    Completable changeCategory(@Path("device-number") String deviceNumber,
                                @Path("ref-id") String refId, @Body CategoryWrapper category);

    /**
     * Has no device path segment; everything is passed as query parameters.
     */
    @GET("telematics/dictionaries/configurations")
    Single<ConfigurationsList> deviceConfigurations(@Query("modelId") String modelId,
                                               @Query("productionYear") Integer year,
                                               @Query("enabledForSelfConfiguration") boolean forSelfConfiguration);

    /**
     * Width and height form one segment, for example 320x240. Because the result is wrapped in
     * Response, non-2xx replies are emitted rather than raised as errors, and the caller must
     * close the ResponseBody.
     */
    @GET("telematics/devices/{device-number}/feed/{ref-id}/image/{width}x{height}")
    Single<Response<ResponseBody>> feedItemImage(@Path("device-number") String deviceNumber,
                                       @Path("ref-id") String refId,
                                       @Path("width") int width,
                                       @Path("height") int height);

    @GET("telematics/activation/{device-number}")
    Single<ActivationStatus> activationStatus(@Path("device-number") String deviceNumber);

    /**
     * Continues an activation by posting the Vehicle as the body to the unversioned activation
     * path.
     */
    @POST("telematics/activation/{device-number}/continue")
    Single<ActivationStatus> activateDeviceContinue(@Path("device-number") String id, @Body Vehicle vehicle);

    /**
     * Starts activation on the v1 path, which is distinct from the status and continue endpoints
     * above.
     */
    @POST("telematics/v1/activation/{device-number}")
    Single<ActivationStatus> activateDevice(@Path("device-number") String deviceNumber,
                                       @Body ActivateDevice activateDevice);

    @POST("telematics/v1/configuration/{device-number}")
    Completable configureDevice(@Path("device-number") String deviceNumber, @Body ConfiguredVehicle configuredVehicle);

    /**
     * Posts the command and returns the server's DeviceCommandInfo for it.
     */
    @POST("telematics/devices/{device-number}/commands")
    Single<DeviceCommandInfo> sendCommand(@Path("device-number") String deviceId, @Body DeviceCommand command);

    /**
     * Looks up a single command by its id under the same device.
     */
    @GET("telematics/devices/{device-number}/commands/{commandId}")
    Single<DeviceCommandInfo> getCommandStatus(@Path("device-number") String deviceId, @Path("commandId") String commandId);

    @GET("telematics/devices/{device-number}/feed/{route-id}/path")
    io.reactivex.Observable<RoutePath> routePath(@Path("device-number") String deviceId, @Path("route-id") String routeId);

    @GET("telematics/devices/{device-number}/feed/{ref-id}/statistics")
    io.reactivex.Observable<FeedStatistics> routeStatistics(@Path("device-number") String deviceId, @Path("ref-id") String routeId);

    /**
     * Starts the proof-of-ownership process; its path variable is named deviceNumber, unlike the
     * device-number used elsewhere.
     */
    @POST("telematics/proofs/{deviceNumber}")
    Completable startProofOfOwnershipProcess(@Path("deviceNumber") String deviceId,
                                           @Body ProofOfOwnershipUpdateParams params);

    @GET("telematics/proofs/{deviceNumber}")
    Single<ProofOfOwnershipInfo> getProofOfOwnershipProcessInfo(@Path("deviceNumber") String deviceId);

    /**
     * Reads readiness from a sub-path of the same proof resource used by the two endpoints above.
     */
    @GET("telematics/proofs/{deviceNumber}/readiness")
    Single<ProofOfOwnershipDeviceReadinessInfo> getProofOfOwnershipReadinessInfo(@Path("deviceNumber") String deviceId);
}
