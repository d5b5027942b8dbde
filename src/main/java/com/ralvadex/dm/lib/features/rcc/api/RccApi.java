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

import e.a.m_2;
import e.a.t;

import g.d0;

import io.reactivex.Completable;

import java.util.List;

import org.threeten.bp.q;

import retrofit2.Response;

/**
 * Remote calls for connected devices, covering feed, activation, configuration, commands,
 * statistics and images. Most calls take the device id first.
 */
public interface RccApi {

    m_2<HealthReport> healthReport(String deviceId);

    /**
     * Feed results come back one page at a time, limited to the time window and to the listed item
     * types and categories.
     */
    m_2<DeviceFeed> deviceFeed(String deviceId,
                                                String accountId,
                                                String vehicleId,
                                                int page,
                                                q startTime,
                                                q endTime,
                                                List<DeviceFeedItem.Type> feedItems,
                                                Category[] categories);

    /**
     * Returns the device information as of the given time rather than the current information.
     */
    m_2<DeviceInformation> deviceInformationOn(String deviceId,
                                                q time);

    Completable updateDeviceCategory(String deviceId,
                             String vehicleId,
                             Category category);

    t<DevicePreliminaryFull> preliminaryDevice(String deviceId,
                                                   String accountId);

    /**
     * Like preliminaryDevice, but also takes a vehicle id; note the account id comes last here.
     */
    t<DevicePreliminaryFull> preliminaryDeviceForVehicle(String deviceId,
                                                          String vehicleId,
                                                          String accountId);

    /**
     * Continues an activation with the chosen vehicle; activationStatus can then be polled with
     * the same device id.
     */
    t<ActivationStatus> activateDeviceContinue(String deviceId, Vehicle selectedVehicle);

    t<ActivationStatus> activationStatus(String deviceId);

    m_2<DeviceState> deviceState(String deviceId);

    t<ActivationStatus> activateDevice(String deviceId, String accountId);

    Completable resetDevice(String deviceId, String at);

    m_2<DeviceCapabilities> deviceCapabilities(String deviceId);

    Completable configureDevice(String deviceId, ConfiguredVehicle body);

    m_2<DeviceLocation> deviceLocation(String deviceId);

    m_2<DailyStatistics> dailyStatistics(String deviceId, q formattedDate);

    Completable deleteEvent(String deviceId, String eventId);

    /**
     * The limit is boxed, so callers may pass null; includeHidden decides whether hidden
     * configurations are returned too.
     */
    t<ConfigurationsList> deviceConfigurations(String deviceId,
                                                                Integer limit,
                                                                boolean includeHidden);

    t<List<DeviceFeedItem>> deviceEvents(String deviceId, String vehicleId,
                                                String[] eventTypes);

    m_2<DeviceFeedItem> deviceFeedItem(String deviceId,
                                        String eventId);

    m_2<Firmware> deviceFirmware(String deviceId);

    m_2<DeviceInformation> deviceInformation(String deviceId);

    m_2<DeviceSettings> deviceSettings(String deviceId);

    /**
     * Returns the raw response so the caller can read the image bytes and the status; width and
     * height give the requested size.
     */
    t<Response<d0>> feedItemImage(String deviceId, String eventId,
                             int width, int height);

    t<DeviceCommandInfo> getCommandStatus(String deviceId,
                                                      String commandId);

    t<DeviceConfigurationState> getDeviceConfigurationState(String deviceId);

    m_2<RoutePath> routePath(String deviceId,
                              String eventId);

    m_2<FeedStatistics> routeStatistics(String deviceId,
                                         String eventId);

    /**
     * The returned info carries the command id that getCommandStatus takes.
     */
    t<DeviceCommandInfo> sendCommand(String deviceId,
                                                  DeviceCommand command);

    /**
     * Both bounds are given as q values for the days of the range.
     */
    m_2<WeeklyStatistics> weeklyStatistics(String deviceId,
                                             q fromDay,
                                             q toDay);
}
