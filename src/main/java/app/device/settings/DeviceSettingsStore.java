/*
 * Fetches, caches and changes the settings of the device currently selected in UserStore, through
 * RccApi. getSettings loads the settings, shifts the scheduled-start items by the local UTC offset
 * and keeps the result in the settings field. Each public setter builds one PatchSetting and hands
 * it to sendPatch, which serializes it with Gson and sends it. When the request completes,
 * applyPatch writes the same change into the cached object. Several setters read the cache to keep
 * the parts they do not change, so getSettings must have emitted at least once before they are
 * called.
 */
package app.device.settings;

import app.rcc.settings.TurboTimerUtils;

import com.ralvadex.dm.lib.commons.model.LatLng;
import com.ralvadex.dm.lib.features.health.models.HealthCheckSettings;
import com.ralvadex.dm.lib.features.profile.UserStore;
import com.ralvadex.dm.lib.features.rcc.api.RccApi;
import com.ralvadex.dm.lib.features.rcc.models.AutoStartSettings;
import com.ralvadex.dm.lib.features.rcc.models.Category;
import com.ralvadex.dm.lib.features.rcc.models.DeviceSettings;
import com.ralvadex.dm.lib.features.rcc.models.DoorsAutoSettings;
import com.ralvadex.dm.lib.features.rcc.models.ExteriorLightsSettings;
import com.ralvadex.dm.lib.features.rcc.models.GeoFenceSettings;
import com.ralvadex.dm.lib.features.rcc.models.MembershipSettings;
import com.ralvadex.dm.lib.features.rcc.models.PunchAlertSettings;
import com.ralvadex.dm.lib.features.rcc.models.ReportingPeriod;
import com.ralvadex.dm.lib.features.rcc.models.ServiceModeSettings;
import com.ralvadex.dm.lib.features.rcc.models.SpeedLimitSettings;
import com.ralvadex.dm.lib.features.rcc.models.StartBySchedule;
import com.ralvadex.dm.lib.features.rcc.models.StartByScheduleSettings;
import com.ralvadex.dm.lib.features.rcc.models.TowingAlertSettings;
import com.ralvadex.dm.lib.features.rcc.models.TravelModeSettings;
import com.ralvadex.dm.lib.features.rcc.models.TurboTimerSettings;
import com.ralvadex.dm.lib.features.rcc.models.ValetModeSettings;
import com.ralvadex.dm.lib.features.rcc.models.VehicleOperations;
import com.ralvadex.dm.lib.features.settings.models.PatchAutoDoorsLocking;
import com.ralvadex.dm.lib.features.settings.models.PatchAutoDoorsOpening;
import com.ralvadex.dm.lib.features.settings.models.PatchAutoStart;
import com.ralvadex.dm.lib.features.settings.models.PatchExteriorLights;
import com.ralvadex.dm.lib.features.settings.models.PatchGeofence;
import com.ralvadex.dm.lib.features.settings.models.PatchHealthCheck;
import com.ralvadex.dm.lib.features.settings.models.PatchLocationTracking;
import com.ralvadex.dm.lib.features.settings.models.PatchMembership;
import com.ralvadex.dm.lib.features.settings.models.PatchPunchAlertEnable;
import com.ralvadex.dm.lib.features.settings.models.PatchPunchAlertValue;
import com.ralvadex.dm.lib.features.settings.models.PatchScheduledStart;
import com.ralvadex.dm.lib.features.settings.models.PatchServiceMode;
import com.ralvadex.dm.lib.features.settings.models.PatchSetting;
import com.ralvadex.dm.lib.features.settings.models.PatchSpeedLimit;
import com.ralvadex.dm.lib.features.settings.models.PatchStartByTemperatureHighEnable;
import com.ralvadex.dm.lib.features.settings.models.PatchStartByTemperatureHighValue;
import com.ralvadex.dm.lib.features.settings.models.PatchStartByTemperatureLowEnable;
import com.ralvadex.dm.lib.features.settings.models.PatchStartByTemperatureLowValue;
import com.ralvadex.dm.lib.features.settings.models.PatchTowingAlert;
import com.ralvadex.dm.lib.features.settings.models.PatchTravelMode;
import com.ralvadex.dm.lib.features.settings.models.PatchTurboTimer;
import com.ralvadex.dm.lib.features.settings.models.PatchValetMode;
import com.ralvadex.dm.lib.features.settings.models.PatchVehicleOperations;
import com.google.gson.Gson;

import io.reactivex.Completable;
import io.reactivex.Single;

import java.util.ArrayList;
import java.util.List;

import org.threeten.bp.ZonedDateTime;

/**
 * Nothing here subscribes to the returned Completables, so a request runs only when the caller
 * subscribes. The device number and the request body are both taken when the setter is called.
 */
public class DeviceSettingsStore implements SettingsApi {
    private RccApi rccApi;
    /**
     * Read on every call for the selected device number, so changing the selection affects only
     * later calls.
     */
    private UserStore userStore;
    private Gson gson;
    /**
     * Cached settings: null until getSettings emits. Replaced by getSettings and changed in place
     * by applyPatch after each successful patch.
     */
    private DeviceSettings settings;


    public DeviceSettingsStore(RccApi rccApi, UserStore userStore, Gson gson) {
        this.rccApi = rccApi;
        this.userStore = userStore;
        this.gson = gson;
    }

    @Override
    public DeviceSettings getDeviceSettings(){
        // Returns the cached object as is, which is null if getSettings has not yet emitted.
        return settings;
    }

    @Override
    public Completable setSpeedLimit(int speedLimit) {
        // Sends the argument as a PatchStartByTemperatureHighValue part. On completion applyPatch
        // stores it as the cached high-temperature value.
        return sendPatch(new PatchStartByTemperatureHighValue(new PatchStartByTemperatureHighValue.PatchStartByTemperatureHighPart(speedLimit)));
    }

    @Override
    public Completable setMinimumSpeed(int value) {
        // The whole AutoStartSettings built from the value replaces the cached autoStart field
        // once the request completes.
        return sendPatch(new PatchAutoStart(new AutoStartSettings(value)));
    }

    @Override
    public Completable setEnabled(boolean enabled) {
        // Sent as PatchAutoDoorsLocking. applyPatch then replaces the cached doorsAutoLock with
        // the new DoorsAutoSettings.
        return sendPatch(new PatchAutoDoorsLocking(new DoorsAutoSettings(enabled)));
    }

    @Override
    public Completable setDefaultRadius(int defaultRadius) {
        // Sent as a PatchStartByTemperatureLowValue part, so applyPatch updates only the
        // low-temperature value inside the cached startByTemperature.
        return sendPatch(new PatchStartByTemperatureLowValue(new PatchStartByTemperatureLowValue.PatchStartByTemperatureLowPart(defaultRadius)));
    }

    @Override
    public Completable setCategory(Category category) {
        // A fresh VehicleOperations carries only the category; applyPatch has no branch for
        // PatchVehicleOperations, so the cache stays as it was.
        VehicleOperations value = new VehicleOperations();
        value.setDefaultCategory(category);
        return sendPatch(new PatchVehicleOperations(value));
    }

    @Override
    public Completable setReportingPeriod(ReportingPeriod reportingPeriod) {
        // Same shape as setCategory, with only the reporting period set on the fresh
        // VehicleOperations.
        VehicleOperations value = new VehicleOperations();
        value.setReportingPeriod(reportingPeriod);
        return sendPatch(new PatchVehicleOperations(value));
    }

    @Override
    public Completable setNotifications(boolean enabled){
        // PatchLocationTracking is the only type whose applyPatch branch checks the cache for
        // null, so this setter can be used before getSettings.
        return sendPatch(new PatchLocationTracking(enabled));
    }

    @Override
    public Completable setAutoPunch(boolean enabled){
        // Sent as PatchAutoDoorsOpening, which applyPatch maps to the cached doorsAutoOpen.
        return sendPatch(new PatchAutoDoorsOpening((new DoorsAutoSettings(enabled))));
    }

    @Override
    public Completable setPunchLevel(PunchAlertSettings.PunchLevel level){
        // applyPatch sets only the level on the existing cached punchAlert and leaves its enabled
        // flag untouched.
        return sendPatch(new PatchPunchAlertValue(new PatchPunchAlertValue.PunchAlertPart(level)));
    }

    @Override
    public Completable setDriverMode(boolean enabled){
        // Sent as the low-temperature enable part, so only the low-temperature enabled flag of the
        // cached startByTemperature changes.
        return sendPatch(new PatchStartByTemperatureLowEnable(new PatchStartByTemperatureLowEnable.PatchStartByTemperatureLowPart(enabled)));
    }

    @Override
    public Single<DeviceSettings> getSettings() {
        // The shift runs before doOnNext, so the cache holds local-shifted items. singleOrError
        // fails if the source emits no item or more than one.
        return rccApi.deviceSettings(userStore.getSelectedDeviceNumber())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .map(this::shiftScheduleItems)
                .doOnNext(settings -> {this.settings = settings;})
                .singleOrError();
    }

    @Override
    public Completable setAutoStart(boolean enabled) {
        // Sent as the high-temperature enable part, which changes only the matching flag in the
        // cached startByTemperature.
        return sendPatch(new PatchStartByTemperatureHighEnable(new PatchStartByTemperatureHighEnable.PatchStartByTemperatureHighPart(enabled)));
    }

    @Override
    public Completable setHighAccuracy(boolean enabled) {
        // Only the enabled flag of the cached punchAlert changes; the level set by setPunchLevel
        // is kept.
        return sendPatch(new PatchPunchAlertEnable(new PatchPunchAlertEnable.PunchAlertPart(enabled)));
    }

    @Override
    public Completable setTimeWindow(boolean enabled, int startMinutes, int endMinutes) {
        // Precondition: settings is not null. The current timer and both bounds go to
        // clampMinutes, and its result becomes the minutes of the new timer.
        TurboTimerSettings lmsTimer = settings.getTurboTimer();
        TurboTimerSettings newValue = new TurboTimerSettings(enabled, TurboTimerUtils.clampMinutes(lmsTimer, startMinutes, endMinutes));
        return sendPatch(new PatchTurboTimer(newValue));
    }

    @Override
    public Completable setDistanceThreshold(int minutes) {
        // Keeps the cached enabled flag and replaces only the minutes, so a later setTimeWindow
        // call clamps against this new timer.
        TurboTimerSettings newValue = new TurboTimerSettings(settings.getTurboTimer().isEnabled(), minutes);
        return sendPatch(new PatchTurboTimer(newValue));
    }

    @Override
    public Completable setDurationLimit(int limitAtOneSpeed) {
        // Keeps the cached enabled flag and replaces the value; setBluetoothSync does the reverse,
        // and both send a full SpeedLimitSettings.
        SpeedLimitSettings newProps = new SpeedLimitSettings(settings.getSpeedLimit().isEnabled(), limitAtOneSpeed);
        return sendPatch(new PatchSpeedLimit(newProps));
    }

    @Override
    public Completable setAlertsEnabled(boolean enabled) {
        // The whole ExteriorLightsSettings replaces the cached exteriorLights once the request
        // completes.
        return sendPatch(new PatchExteriorLights(new ExteriorLightsSettings(enabled)));
    }

    @Override
    public Completable setSchedule(boolean enabled, org.threeten.bp.DayOfWeek time, int startMinutes, int endMinutes) {
        // The local variable shadows the field, so the cache is not read here and all four
        // arguments go into the travel-mode patch.
        TravelModeSettings settings = new TravelModeSettings(enabled, time, startMinutes, endMinutes);
        return sendPatch(new PatchTravelMode(settings));
    }

    @Override
    public Completable setGeofences(List<LatLng> geofences){
        // this.settings is needed because the local name shadows the field. The cached enabled
        // flag is kept and the geofence list is replaced.
        GeoFenceSettings settings = new GeoFenceSettings(this.settings.getGeofence().isEnabled(), geofences);
        return sendPatch(new PatchGeofence(settings));
    }

    @Override
    public Completable setTravelModeSettings(TravelModeSettings settings) {
        // Sends the caller's object unchanged; applyPatch stores that same instance in the cache.
        return sendPatch(new PatchTravelMode(settings));
    }


    @Override
    public Completable setWifiSync(boolean enabled) {
        // Counterpart of setGeofences: keeps the cached geofence items and replaces only the
        // enabled flag.
        GeoFenceSettings newProps = new GeoFenceSettings(enabled, settings.getGeofence().getItems());
        return sendPatch(new PatchGeofence(newProps));
    }

    @Override
    public Completable setStartBySchedule(StartBySchedule value){
        // Appends the value to the list returned by the cached schedule settings and sends that
        // whole list. sendPatch shifts its items before sending.
        List<StartBySchedule> duplicated =  settings.getStartBySchedule().getItems();
        duplicated.add(value);
        StartByScheduleSettings newProps = new StartByScheduleSettings(duplicated);
        return sendPatch(new PatchScheduledStart(newProps));
    }

    @Override
     public Completable setStartBySchedules(List<StartBySchedule> value){
        // Sends the given list as the complete schedule. applyPatch then stores those unshifted
        // items in the cached startBySchedule.
        StartByScheduleSettings newProps = new StartByScheduleSettings(value);
        return sendPatch(new PatchScheduledStart(newProps));
    }

    @Override
    public Completable setHomeLocation(boolean enabled, LatLng location) {
        // Both the flag and the location come from the arguments; the result replaces the cached
        // valetMode.
        ValetModeSettings newProps = new ValetModeSettings(enabled, location);
        return sendPatch(new PatchValetMode(newProps));
    }

    @Override
    public Completable setTracking(boolean enabled) {
        // applyPatch has no branch for PatchServiceMode, so the cache keeps its previous
        // service-mode value.
        ServiceModeSettings setting = new ServiceModeSettings(enabled);
        return sendPatch(new PatchServiceMode(setting));
    }

    @Override
    public Completable setBluetoothSync(boolean enabled) {
        // The local name shadows the field. The cached speed-limit value is kept and only the
        // enabled flag comes from the argument.
        SpeedLimitSettings settings = this.settings.getSpeedLimit();
        SpeedLimitSettings newProps = new SpeedLimitSettings(enabled, settings.getValue());
        return sendPatch(new PatchSpeedLimit(newProps));
    }

    @Override
    public Completable setPrivacyMode(boolean enabled) {
        // The new HealthCheckSettings replaces the cached healthCheck after the request completes.
        HealthCheckSettings newProps = new HealthCheckSettings(enabled);
        return sendPatch(new PatchHealthCheck(newProps));
    }

    @Override
    public Completable setBackgroundTracking(boolean enabled) {
        // The new TowingAlertSettings replaces the cached towingAlert after the request completes.
        TowingAlertSettings newProps = new TowingAlertSettings(enabled);
        return sendPatch(new PatchTowingAlert(newProps));
    }

     @Override
    public Completable setSharedLocation(boolean enabled){
        // applyPatch has no branch for PatchMembership, so the cache is left as it was.
        MembershipSettings newProps = new MembershipSettings(enabled);
        return sendPatch(new PatchMembership(newProps));
    }

    //region private methods

    private Completable sendPatch(PatchSetting setting){
        // The body comes from the shifted copy, but doOnComplete applies the original patch, so
        // the cache keeps local-shifted items. On error, doOnComplete does not run and the cache
        // is untouched.
        return rccApi.resetDevice(userStore.getSelectedDeviceNumber(), shiftScheduledStart(setting).getBody(gson))
                .doOnComplete(() -> applyPatch(setting))
                .subscribeOn(io.reactivex.schedulers.Schedulers.io());
    }

    /**
     * The checks are independent ifs, not else-if, so an object matching several types is applied
     * by each matching branch. Branches for partial patches change nested cached objects, which
     * must therefore be non-null.
     */
    private void applyPatch(PatchSetting setting){
        if(setting instanceof PatchHealthCheck){
            settings.setHealthCheck(((PatchHealthCheck)setting).getHealthCheck());
        }
        if(setting instanceof PatchTowingAlert){
            settings.setTowingAlert(((PatchTowingAlert)setting).getTowingAlert());
        }
        if(setting instanceof PatchSpeedLimit){
            settings.setSpeedLimit(((PatchSpeedLimit)setting).getSpeedLimit());
        }
        if(setting instanceof PatchPunchAlertEnable){
            settings.getPunchAlert().setEnabled(((PatchPunchAlertEnable)setting).getPunchAlert().isEnabled());
        }
        if(setting instanceof PatchPunchAlertValue){
            settings.getPunchAlert().setLevel(((PatchPunchAlertValue)setting).getPunchAlert().getLevel());
        }
        if(setting instanceof PatchGeofence){
            settings.setGeofence(((PatchGeofence)setting).getGeofence());
        }
        if(setting instanceof PatchValetMode){
            settings.setValetMode(((PatchValetMode)setting).getValetMode());
        }
        if(setting instanceof PatchAutoDoorsOpening){
            settings.setDoorsAutoOpen(((PatchAutoDoorsOpening)setting).getDoorsAutoOpen());
        }
        if(setting instanceof PatchAutoDoorsLocking){
            settings.setDoorsAutoLock(((PatchAutoDoorsLocking)setting).getDoorsAutoLock());
        }
        if(setting instanceof PatchTurboTimer){
            settings.setTurboTimer(((PatchTurboTimer)setting).getTurboTimer());
        }
        if(setting instanceof PatchTravelMode){
            settings.setTravelMode(((PatchTravelMode)setting).getTravelMode());
        }
        if(setting instanceof PatchExteriorLights){
            settings.setExteriorLights(((PatchExteriorLights)setting).getExteriorLights());
        }
        if (setting instanceof PatchAutoStart){
            settings.setAutoStart(((PatchAutoStart)setting).getAutoStart());
        }
        if (setting instanceof PatchStartByTemperatureHighEnable){
            settings.getStartByTemperature().setHighTemperatureEnabled(((PatchStartByTemperatureHighEnable)setting).getStartByTemperatureHighPart().isHighTemperatureEnabled());
        }
        if (setting instanceof PatchStartByTemperatureHighValue){
            settings.getStartByTemperature().setHighTemperatureValue(((PatchStartByTemperatureHighValue)setting).getStartByTemperatureHighPart().getHighTemperatureValue());
        }
        if (setting instanceof PatchStartByTemperatureLowEnable){
            settings.getStartByTemperature().setLowTemperatureEnabled(((PatchStartByTemperatureLowEnable)setting).getStartByTemperatureLowPart().isLowTemperatureEnabled());
        }
        if (setting instanceof PatchStartByTemperatureLowValue){
            settings.getStartByTemperature().setLowTemperatureValue(((PatchStartByTemperatureLowValue)setting).getStartByTemperatureLowPart().getLowTemperatureValue());
        }
        if(setting instanceof PatchScheduledStart){
            // Gets the items of the unshifted patch that applyPatch receives, matching the
            // local-shifted form that getSettings caches.
            settings.getStartBySchedule().setItems(((PatchScheduledStart) setting).getStartBySchedule().getItems());
        }
       if (setting instanceof PatchLocationTracking){
            if (settings != null){
                settings.setLocationTracking(((PatchLocationTracking)setting).getLocationTracking());
            }
        }

    }

    // Shifts scheduled start items back by the local offset before sending
    private PatchSetting shiftScheduledStart(PatchSetting setting) {
        // Returns a new PatchScheduledStart, so the caller's patch and its items keep their local
        // times for applyPatch.
        if(setting instanceof PatchScheduledStart) {
            PatchScheduledStart start = (PatchScheduledStart) setting;
            // A null or empty item list returns the input object unchanged.
            if (start.getStartBySchedule() != null &&
                    start.getStartBySchedule().getItems() != null && start.getStartBySchedule().getItems().size() != 0) {
                setting = new PatchScheduledStart(start.getStartBySchedule());
                List<StartBySchedule> data = new ArrayList<>();
                // Negated offset: at UTC-5, getTotalSeconds gives -18000, so each item is shifted
                // by 18000 seconds.
                int offset = -ZonedDateTime.now().getOffset().getTotalSeconds();
                for (StartBySchedule schedule : ((PatchScheduledStart) setting).getStartBySchedule().getItems()) {
                    data.add(schedule.shift(offset));
                }
                setting = new PatchScheduledStart(new StartByScheduleSettings(data));
            }
        }
        return setting;
    }

    // Shifts received scheduled start items by the local offset
    private DeviceSettings shiftScheduleItems(DeviceSettings settings){
        // Null or empty schedule items leave the received object unchanged.
        if (settings.getStartBySchedule() != null &&
                settings.getStartBySchedule().getItems() != null && settings.getStartBySchedule().getItems().size() != 0) {
            List<StartBySchedule> data = new ArrayList<>();
            // At UTC+2 the offset is 7200 seconds; shiftScheduledStart uses -7200 for the same
            // zone.
            int offset = ZonedDateTime.now().getOffset().getTotalSeconds();
            for (StartBySchedule schedule : settings.getStartBySchedule().getItems()) {
                data.add(schedule.shift(offset));
            }
            // Replaces the items on the received object, which getSettings then stores as the
            // cache.
            settings.getStartBySchedule().setItems(data);
        }
        return settings;
    }

    //endregion
}
