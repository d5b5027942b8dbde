/*
 * Adapts the RccApi calls onto the Retrofit-declared RccService, mostly passing arguments straight
 * through to one endpoint. Several methods ask the device-information endpoint for a single
 * section through its "select" query, built by joinCommaSeparated, and then map the reply to that
 * section. deviceFirmware and deviceFeed add their own logic: firmware turns a blank serial or an
 * empty list into FirmwareUnavailableException, and the feed flattens aggregate items and their
 * nested events into one type-filtered list. Only some methods pin subscription to
 * Schedulers.io(); the rest leave scheduling to the caller.
 */
package com.ralvadex.dm.lib.features.rcc.api;

import android.text.TextUtils;

import com.ralvadex.dm.lib.features.dashboard.FirmwareUnavailableException;
import com.ralvadex.dm.lib.features.health.models.HealthReport;
import com.ralvadex.dm.lib.features.rcc.models.ActivateDevice;
import com.ralvadex.dm.lib.features.rcc.models.ActivationStatus;
import com.ralvadex.dm.lib.features.rcc.models.AggregateEventItem;
import com.ralvadex.dm.lib.features.rcc.models.BeginningOfTimeItem;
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
import com.ralvadex.dm.lib.features.telematics.models.CategoryWrapper;
import com.google.android.gms.common.util.Strings;

import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.Completable;
import io.reactivex.schedulers.Schedulers;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.threeten.bp.ZonedDateTime;

import retrofit2.Response;

public class DeviceApiImpl implements RccApi {

    /**
     * Single gateway that every method delegates to; it is set once in the constructor and not
     * reassigned afterwards.
     */
    private RccService service;

    public DeviceApiImpl(RccService service) {
        this.service = service;
    }

    @Override
    public Observable<DeviceInformation> deviceInformationOn(String deviceId, ZonedDateTime from) {
        // Only statisticsFrom is sent; Retrofit leaves out query parameters whose value is null,
        // so select, feedTill and feedTake are absent from the request.
        return service.deviceInformation(deviceId, null, null, null, from)
                .subscribeOn(Schedulers.io());
    }

    @Override
    public Single<ActivationStatus> activateDeviceContinue(String deviceId, Vehicle vehicle) {
        return service.activateDeviceContinue(deviceId, vehicle);
    }

    @Override
    public Single<ActivationStatus> activationStatus(String deviceId) {
        return service.activationStatus(deviceId);
    }

    @Override
    public Observable<DeviceState> deviceState(String deviceId) {
        // joinCommaSeparated("state") yields "state", so the server is asked for that section
        // only. In RxJava 2, Observable.just rejects null, so a reply whose getState() is null
        // ends the stream with an error rather than emitting null.
        return service.deviceInformation(deviceId, joinCommaSeparated("state"), null, null, null)
                .flatMap(deviceInformation -> Observable.just(deviceInformation.getState()));
    }

    @Override
    public Completable configureDevice(String deviceId, ConfiguredVehicle vehicle) {
        return service.configureDevice(deviceId, vehicle)
                .subscribeOn(Schedulers.io());
    }

    @Override
    public Observable<DailyStatistics> dailyStatistics(String deviceId, ZonedDateTime date) {
        return service.dailyStatistics(deviceId, date);
    }

    @Override
    public Completable deleteEvent(String deviceId, String id) {
        return service.deleteEvent(deviceId, id);
    }

    @Override
    public Single<ConfigurationsList> deviceConfigurations(String deviceId, Integer year, boolean activationController) {
        // The first argument is sent as the modelId query parameter of the dictionaries endpoint,
        // not as a path segment.
        return service.deviceConfigurations(deviceId, year, activationController);
    }

    @Override
    public Single<List<DeviceFeedItem>> deviceEvents(String deviceId, String refId, String[] strings) {
        // Unwraps the feed to its item list; a null list makes RxJava's map fail the Single with
        // an error.
        return service.deviceEvents(deviceId, refId, strings)
                .map(DeviceFeed::getItems);
    }

    @Override
    public Observable<DeviceFeedItem> deviceFeedItem(String deviceId, String refId) {
        return service.deviceFeedItem(deviceId, refId);
    }

    @Override
    public Observable<Firmware> deviceFirmware(String serial) {
        // A null, empty or whitespace-only serial fails at once, without any network call.
        if (Strings.isEmptyOrWhitespace(serial)) {
            return Observable.error(new FirmwareUnavailableException());
        }

        return service.deviceFirmware(serial)
                .flatMap(response -> {
                    List<Firmware> firmwares = response.getItems();

                    // A null or empty firmware list is reported with the same exception as a blank
                    // serial, so callers handle both cases with one error path.
                    if (firmwares == null || firmwares.isEmpty()) {
                        return Observable.error(new FirmwareUnavailableException());
                    }

                    // Only the first firmware entry is emitted; any further entries are dropped.
                    return Observable.just(firmwares.get(0));
                });
    }

    @Override
    public Observable<DeviceInformation> deviceInformation(String device) {
        return service.deviceInformation(device);
    }

    @Override
    public Observable<DeviceSettings> deviceSettings(String device) {
        return service.deviceSettings(device);
    }

    @Override
    public Single<Response<ResponseBody>> feedItemImage(String deviceNumber, String uniqueId, int width, int height) {
        // Returns the raw Retrofit Response, so the caller sees the status code and reads the
        // image bytes from the body itself.
        return service.feedItemImage(deviceNumber, uniqueId, width, height);
    }

    @Override
    public Single<DeviceCommandInfo> getCommandStatus(String deviceId, String commandId) {
        return service.getCommandStatus(deviceId, commandId);
    }

    @Override
    public Single<DeviceConfigurationState> getDeviceConfigurationState(String deviceId) {
        return service.getDeviceConfigurationState(deviceId)
                .subscribeOn(Schedulers.io());
    }

    @Override
    public Observable<RoutePath> routePath(String deviceId, String routeId) {
        return service.routePath(deviceId, routeId);
    }

    @Override
    public Observable<FeedStatistics> routeStatistics(String deviceId, String routeId) {
        return service.routeStatistics(deviceId, routeId);
    }

    @Override
    public Single<DeviceCommandInfo> sendCommand(String deviceId, DeviceCommand command) {
        return service.sendCommand(deviceId, command);
    }

    @Override
    public Observable<WeeklyStatistics> weeklyStatistics(String deviceId, ZonedDateTime startDate, ZonedDateTime endDate) {
        return service.weeklyStatistics(deviceId, startDate, endDate)
                .subscribeOn(Schedulers.io())
                .flatMap(weeklyStatistics -> Observable.just(weeklyStatistics));
    }

    @Override
    public Observable<DeviceCapabilities> deviceCapabilities(String device) {
        // Same select-then-extract pattern as deviceState, here requesting only the "capabilities"
        // section.
        return service.deviceInformation(device, joinCommaSeparated("capabilities"), null, null, null)
                .flatMap(deviceInformation -> Observable.just(deviceInformation.getCapabilities()));
    }

    @Override
    public Observable<DeviceLocation> deviceLocation(String device) {
        return service.deviceInformation(device, joinCommaSeparated("location"), null, null, null)
                .flatMap(deviceInformation -> Observable.just(deviceInformation.getLocation()));
    }

    @Override
    public Observable<HealthReport> healthReport(String device) {
        // The "health" section is read back through getLastHealthCheck(); a null value errors the
        // stream as in deviceState.
        return service.deviceInformation(device, joinCommaSeparated("health"), null, null, null)
                .flatMap(deviceInformation -> Observable.just(deviceInformation.getLastHealthCheck()));
    }

    @Override
    public Single<ActivationStatus> activateDevice(String deviceNumber, String code) {
        // The activation code travels in an ActivateDevice JSON body rather than in the URL.
        return service.activateDevice(deviceNumber, new ActivateDevice(code)).subscribeOn(Schedulers.io());
    }

    @Override
    public Completable resetDevice(String deviceNumber, String json) {
        // The caller's string is sent unchanged as an application/json PATCH body to the settings
        // endpoint; it is not parsed or checked here.
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), json);

        return service.updateSettings(deviceNumber, body);
    }

    @Override
    public Single<DevicePreliminaryFull> preliminaryDevice(String deviceHash, String token) {
        // deviceHash is always put in the map, so it must not be null: Retrofit rejects a
        // @QueryMap entry with a null value.
        Map<String, String> params = new HashMap<>();
        params.put("deviceHash", deviceHash);

        // A null token is left out of the map instead of being sent, and it travels under the
        // "vehicleId" key.
        if (token != null) {
            params.put("vehicleId", token);
        }

        return service.getDevicePreliminaryInfo(params)
                .subscribeOn(Schedulers.io());
    }

    @Override
    public Single<DevicePreliminaryFull> preliminaryDeviceForVehicle(String vin, String deviceHash, String token) {
        // vin is always included, so it must be non-null; the token and deviceHash are added only
        // when they are non-null.
        Map<String, String> params = new HashMap<>();
        params.put("vin", vin);

        if (token != null) {
            params.put("vehicleId", token);
        }

        if (deviceHash != null) {
            params.put("deviceHash", deviceHash);
        }

        return service.getDevicePreliminaryInfo(params)
                .subscribeOn(Schedulers.io());
    }

    @Override
    public Observable<DeviceFeed> deviceFeed(String device, String till, String take, int interval, ZonedDateTime dateTill, ZonedDateTime dateFrom, List<DeviceFeedItem.Type> types, Category[] categories) {

        // categories goes to the server as a query parameter, while types is not sent at all and
        // is applied locally in the map below.
        return service.deviceAggregateFeed(device, till, take, interval, dateTill, dateFrom, categories)
                .map(deviceFeed -> {
                    List<DeviceFeedItem> allItems = new ArrayList<>();

                    // Flattens aggregated items and their nested events, filtered by the requested types
                    for (DeviceFeedItem feedItem : deviceFeed.getItems()) {

                        // A null types list means no filtering. A top-level item is kept only if
                        // its own type matches, independent of its events.
                        if (types == null || types.contains(feedItem.getItemType())) {
                            allItems.add(feedItem);
                        }

                        // Nested events are expanded only for items with a non-empty event list
                        // that are not BeginningOfTimeItem; those items keep their events
                        // unexpanded.
                        if (feedItem.getEvents() != null &&
                                feedItem.getEvents().size() > 0 &&
                                !(feedItem instanceof BeginningOfTimeItem)) {
                            for (AggregateEventItem flatten : feedItem.getEvents()) {
                                // Each event is tagged with its parent's refId and type before the
                                // filter runs, and it is placed right after its parent. For
                                // example, with types = [A], an item of type B holding events of
                                // types A and C contributes only the A event, which carries B as
                                // its parent type.
                                flatten.setParentRefId(feedItem.getRefId());
                                flatten.setParentType(feedItem.getItemType());

                                if (types == null || types.contains(flatten.getItemType())) {
                                    allItems.add(flatten);
                                }
                            }
                        }
                    }
                    // The result holds only the flattened, filtered list built above.
                    return new DeviceFeed(allItems);
                });
    }


    @Override
    public Completable updateDeviceCategory(String deviceNumber, String refId, Category category) {
        // The category is wrapped in CategoryWrapper to form the PATCH body.
        return service.changeCategory(deviceNumber, refId, new CategoryWrapper(category));
    }

    // Joins the values with commas; returns null when the result is empty
    private String joinCommaSeparated(String... params) {
        // Each value is appended with a leading comma: ("state") builds ",state", and ("a", "b")
        // builds ",a,b".
        String startEndInformation = "";

        for (String item : params) {
            startEndInformation += "," + item;
        }

        if (!TextUtils.isEmpty(startEndInformation)) {
            // replaceFirst removes only the comma added in the first iteration, so ",a,b" becomes
            // "a,b". With no arguments the string stays empty and null is returned, which makes
            // Retrofit leave the "select" parameter out.
            startEndInformation = startEndInformation.replaceFirst(",", "");
        } else {
            startEndInformation = null;
        }

        return startEndInformation;
    }

}
