/*
 * Declares the RxJava-typed operations on a remote device, each keyed by a deviceId string. They
 * cover the feed and single feed items, device state, location, information, settings, firmware
 * and capabilities, activation and configuration, commands, statistics and images. Completable is
 * used where no result value comes back, Single where exactly one value or an error is expected,
 * and Observable elsewhere. Times are passed as threetenbp ZonedDateTime values.
 */
package com.ralvadex.dm.lib.features.rcc.api;

import com.ralvadex.dm.lib.features.health.models.HealthReport;
import com.ralvadex.dm.lib.features.rcc.models.ActivationStatus;
import com.ralvadex.dm.lib.features.rcc.models.Category;
import com.ralvadex.dm.lib.features.rcc.models.ConfigurationsList;
import com.ralvadex.dm.lib.features.rcc.models.ConfiguredVehicle;
import com.ralvadex.dm.lib.features.rcc.models.DailyStatistics;
import com.ralvadex.dm.lib.features.rcc.models.DeviceCapabilities;
import com.ralvadex.dm.lib.features.rcc.models.DeviceCommand;
import com.ralvadex.dm.lib.features.rcc.models.DeviceCommandInfo;
import com.ralvadex.dm.lib.features.rcc.models.DeviceConfigurationState;
import com.ralvadex.dm.lib.features.rcc.models.DeviceFeed;
import com.ralvadex.dm.lib.features.rcc.models.DeviceFeedItem;
import com.ralvadex.dm.lib.features.rcc.models.DeviceInformation;
import com.ralvadex.dm.lib.features.rcc.models.DeviceLocation;
import com.ralvadex.dm.lib.features.rcc.models.DevicePreliminaryFull;
import com.ralvadex.dm.lib.features.rcc.models.DeviceSettings;
import com.ralvadex.dm.lib.features.rcc.models.DeviceState;
import com.ralvadex.dm.lib.features.rcc.models.FeedStatistics;
import com.ralvadex.dm.lib.features.rcc.models.Firmware;
import com.ralvadex.dm.lib.features.rcc.models.RoutePath;
import com.ralvadex.dm.lib.features.rcc.models.Vehicle;
import com.ralvadex.dm.lib.features.rcc.models.WeeklyStatistics;

import io.reactivex.Observable;
import io.reactivex.Single;

import okhttp3.ResponseBody;

import io.reactivex.Completable;

import java.util.List;

import org.threeten.bp.ZonedDateTime;

import retrofit2.Response;

public interface RccApi {

    Observable<HealthReport> healthReport(String deviceId);

    /**
     * Paging is a plain int page number. Filtering uses both a time range and two filters of
     * different shapes: a List of DeviceFeedItem.Type and a Category array.
     */
    Observable<DeviceFeed> deviceFeed(String deviceId,
                                                String accountId,
                                                String vehicleId,
                                                int page,
                                                ZonedDateTime startTime,
                                                ZonedDateTime endTime,
                                                List<DeviceFeedItem.Type> feedItems,
                                                Category[] categories);

    /**
     * Returns the same type as deviceInformation but adds a ZonedDateTime argument.
     */
    Observable<DeviceInformation> deviceInformationOn(String deviceId,
                                                ZonedDateTime time);

    Completable updateDeviceCategory(String deviceId,
                             String vehicleId,
                             Category category);

    /**
     * The two preliminary-device calls differ in parameter order. Here accountId follows deviceId,
     * while the vehicle variant puts vehicleId before accountId, and callers must pass strings in
     * that order.
     */
    Single<DevicePreliminaryFull> preliminaryDevice(String deviceId,
                                                   String accountId);

    Single<DevicePreliminaryFull> preliminaryDeviceForVehicle(String deviceId,
                                                          String vehicleId,
                                                          String accountId);

    /**
     * Takes a whole Vehicle object, while activateDevice takes an accountId string. Both yield the
     * same ActivationStatus type that activationStatus returns.
     */
    Single<ActivationStatus> activateDeviceContinue(String deviceId, Vehicle selectedVehicle);

    Single<ActivationStatus> activationStatus(String deviceId);

    Observable<DeviceState> deviceState(String deviceId);

    Single<ActivationStatus> activateDevice(String deviceId, String accountId);

    /**
     * The second parameter is a plain string named at, not a ZonedDateTime like the other time
     * values here.
     */
    Completable resetDevice(String deviceId, String at);

    Observable<DeviceCapabilities> deviceCapabilities(String deviceId);

    Completable configureDevice(String deviceId, ConfiguredVehicle body);

    Observable<DeviceLocation> deviceLocation(String deviceId);

    /**
     * Despite its name, formattedDate is a ZonedDateTime, not a preformatted string.
     */
    Observable<DailyStatistics> dailyStatistics(String deviceId, ZonedDateTime formattedDate);

    Completable deleteEvent(String deviceId, String eventId);

    /**
     * limit is a boxed Integer, so a caller may pass null, while includeHidden is a primitive and
     * must always be given.
     */
    Single<ConfigurationsList> deviceConfigurations(String deviceId,
                                                                Integer limit,
                                                                boolean includeHidden);

    /**
     * The matching events arrive together as one List in a Single, unlike deviceFeedItem, which
     * returns a single item by eventId as an Observable.
     */
    Single<List<DeviceFeedItem>> deviceEvents(String deviceId, String vehicleId,
                                                String[] eventTypes);

    Observable<DeviceFeedItem> deviceFeedItem(String deviceId,
                                        String eventId);

    Observable<Firmware> deviceFirmware(String deviceId);

    Observable<DeviceInformation> deviceInformation(String deviceId);

    Observable<DeviceSettings> deviceSettings(String deviceId);

    /**
     * Returns the raw Response, so the caller sees the HTTP status and must read and close the
     * OkHttp ResponseBody itself.
     */
    Single<Response<ResponseBody>> feedItemImage(String deviceId, String eventId,
                             int width, int height);

    /**
     * Returns the same DeviceCommandInfo type as sendCommand, looked up by a separate commandId
     * string.
     */
    Single<DeviceCommandInfo> getCommandStatus(String deviceId,
                                                      String commandId);

    Single<DeviceConfigurationState> getDeviceConfigurationState(String deviceId);

    Observable<RoutePath> routePath(String deviceId,
                              String eventId);

    Observable<FeedStatistics> routeStatistics(String deviceId,
                                         String eventId);

    Single<DeviceCommandInfo> sendCommand(String deviceId,
                                                  DeviceCommand command);

    /**
     * Both bounds are given as ZonedDateTime values for the days of the range.
     */
    Observable<WeeklyStatistics> weeklyStatistics(String deviceId,
                                             ZonedDateTime fromDay,
                                             ZonedDateTime toDay);
}
