/*
 * Backs the vehicle-level settings screen. init loads settings only for telematics-only users; for
 * everyone else it marks the data unavailable and clears proof-of-ownership consent, and retry
 * repeats the same choice. When data arrives, onDataReady fills the bound switches and values at
 * once, and also starts an asynchronous device-information request. The result of that request
 * sets the moving, membership and consent flags and feeds BehaviorSubjects exposed as read-only
 * streams. Switch and option handlers update the bound value and send the change through
 * SettingsApi. refreshStream emits after each completed load and after reloadAfterError.
 */
package app.inbox.settings;

import android.view.View;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import app.resources.AttrIds;
import app.core2.AppPreferences;
import app.rcc.settings.PunchLevelConverter;
import app.device.settings.SettingsApi;
import app.settings.nav.SettingsLauncher;

import com.ralvadex.dm.lib.commons.activities.BaseActivity;
import com.ralvadex.dm.lib.commons.ui.DataState;
import com.ralvadex.dm.lib.commons.ui.UiMessenger;
import com.ralvadex.dm.lib.features.membership.data.model.Membership;
import com.ralvadex.dm.lib.features.membership.data.model.MembershipState;
import com.ralvadex.dm.lib.features.profile.UserStore;
import com.ralvadex.dm.lib.features.profile.model.UserVehicle;
import com.ralvadex.dm.lib.features.calnevo.data.exceptions.ProofOfOwnershipExpiredException;
import com.ralvadex.dm.lib.features.rcc.api.RccApi;
import com.ralvadex.dm.lib.features.rcc.models.DeviceInformation;
import com.ralvadex.dm.lib.features.rcc.models.DeviceSettings;
import com.ralvadex.dm.lib.features.rcc.models.DeviceState;
import com.ralvadex.dm.lib.features.rcc.models.PunchAlertSettings;

import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.BehaviorSubject;
import io.reactivex.Observable;
import io.reactivex.Single;

public class VehicleSettingsViewModel extends DeviceSettingsViewModel
{
    /**
     * Starts true and is cleared on an expired proof of ownership or for users who are not
     * telematics-only; vehicleAdminConsent requires it.
     */
    public ObservableBoolean proofOfOwnershipConsent = new ObservableBoolean(true);
    private final RccApi deviceApi;

    public ObservableBoolean locationTrackingConsent = new ObservableBoolean();
    public ObservableBoolean towingAlertEnabled = new ObservableBoolean();
    public ObservableBoolean speedLimitEnabled = new ObservableBoolean();
    public ObservableBoolean punchAlertEnabled = new ObservableBoolean();
    public ObservableBoolean geofenceEnabled = new ObservableBoolean();
    public ObservableBoolean movingStateEnabled = new ObservableBoolean(false);
    public ObservableBoolean vehicleAdminConsent  = new ObservableBoolean(false);
    public ObservableBoolean membershipConsent  = new ObservableBoolean(false);

    public ObservableField<Integer> speedLimitValue = new ObservableField<>();
    /**
     * Not assigned by the constructor; announceSpeedLimit calls it, so it must be set before any
     * data arrives.
     */
    UiMessenger speedFormatter;
    public ObservableField<String> speedLimitText = new ObservableField<>("");

    public ObservableField<Integer> punchAlertLevel = new ObservableField<>();
    public ObservableField<String> punchAlertText = new ObservableField<>("");

    /**
     * Carries no data: each emission only signals a refresh, and a late subscriber gets the last
     * one replayed.
     */
    private BehaviorSubject<Object> refreshSubject = BehaviorSubject.create();

    private BehaviorSubject<Boolean> locationTrackingEnabled = BehaviorSubject.create();
    private BehaviorSubject<Boolean> masterAccessEnabled = BehaviorSubject.create();

    /**
     * These start at false, so subscribers get a value before the device-information result
     * arrives.
     */
    private BehaviorSubject<Boolean> membershipActive = BehaviorSubject.createDefault(false);
    private BehaviorSubject<Boolean> movingDetailsEnabled = BehaviorSubject.createDefault(false);
    private BehaviorSubject<Boolean> membershipVisible = BehaviorSubject.createDefault(false);
    private BehaviorSubject<Boolean> movingTrackingEnabled = BehaviorSubject.createDefault(false);
    private BehaviorSubject<Boolean> towingAlertActive = BehaviorSubject.createDefault(false);
    private BehaviorSubject<Boolean> geofenceActive = BehaviorSubject.createDefault(false);
    private BehaviorSubject<Boolean> movingStateActive = BehaviorSubject.createDefault(false);

    public VehicleSettingsViewModel(BaseActivity activity, SettingsApi settingsApi, UserStore userStore, RccApi deviceApi)
    {
        super(activity, settingsApi, userStore);
        this.deviceApi = deviceApi;
    }

    /**
     * Looks up the label by index in the punch_alert array; a value outside that array's bounds
     * throws ArrayIndexOutOfBoundsException.
     */
    private void announcePunchAlert(int value)
    {
        timber.log.Timber.d("PUNCH %s", value + " -> " + getContext().getResources().getStringArray(AttrIds.punch_alert)[value]);
        punchAlertText.set(getContext().getResources().getStringArray(AttrIds.punch_alert)[value]);
    }

    private void announceSpeedLimit(int value)
    {
        speedLimitText.set(speedFormatter.formatSpeed(value));
    }

    /**
     * Null data leaves all state unchanged. Master access is emitted immediately, and the fields
     * after the zip are set before the device-information request returns; the zip's own results
     * arrive later on the main thread.
     */
    @Override
    protected void onDataReady(DeviceSettings data, UserVehicle vehicle)
    {
        if (data == null)
        {
            return;
        }

        masterAccessEnabled.onNext(vehicle.getAccessType() == UserVehicle.AccessType.MASTER);

        // Pairs the first device-information emission with the vehicle, running on the io
        // scheduler. firstOrError fails if that stream completes empty, and any error is only
        // logged through Timber.
        registerDisposable(Single.zip(
                deviceApi.deviceInformation(vehicle.getDeviceNumber()).firstOrError(),
                Single.just(vehicle), (device, userVehicle) -> new VehicleDeviceInfo(vehicle, device))
                .subscribeOn(Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(vehicleDeviceInfo ->
                        {
                            final Membership membership = vehicleDeviceInfo.vehicle.getMembership();

                            // An expired or absent membership deactivates and hides the membership
                            // section and deactivates geofence. A null membership counts as not
                            // expired, so both stay active and visible.
                            final boolean displayMembershipExpired = (membership != null) &&
                                    ((vehicle.getMembership().getState() == MembershipState.EXPIRED) || (vehicle.getMembership().getState() == MembershipState.ABSENT));
                            // Any moving state other than Untracked counts as moving and drives
                            // the moving switch and the three moving-related streams.
                            final boolean isMoving = (vehicleDeviceInfo.deviceInfo.getState().getMovingState() != DeviceState.MovingState.Untracked);

                            movingStateEnabled.set(isMoving);

                            membershipActive.onNext(!displayMembershipExpired);
                            movingDetailsEnabled.onNext(isMoving);
                            membershipVisible.onNext(!displayMembershipExpired);
                            movingTrackingEnabled.onNext(isMoving);
                            towingAlertActive.onNext(false);
                            geofenceActive.onNext(!displayMembershipExpired);
                            movingStateActive.onNext(isMoving);

                            locationTrackingEnabled.onNext(data.getLocationTracking().isEnabled());
                            // All four conditions must hold: ownership consent is still true,
                            // access is master, a membership exists, and its state is not
                            // DISABLED. For example, an EXPIRED membership on a master vehicle
                            // still grants it.
                            vehicleAdminConsent.set(
                                    proofOfOwnershipConsent.get() &&
                                            (vehicleDeviceInfo.vehicle.getAccessType() == UserVehicle.AccessType.MASTER) &&
                                            (vehicleDeviceInfo.vehicle.getMembership() != null) &&
                                            (vehicleDeviceInfo.vehicle.getMembership().getState() != MembershipState.DISABLED));

                            membershipConsent.set(
                                    (data.getMembershipSettings() != null) &&
                                            data.getMembershipSettings().isEnabled()
                            );

                            timber.log.Timber.d("[Consents] membershipEnabled=" + membershipConsent.get());
                        }
                        ,

                                timber.log.Timber::d
                        )
        );

        this.towingAlertEnabled.set((data.getTowingAlert() != null) && data.getTowingAlert().isEnabled());
        this.speedLimitEnabled.set((data.getSpeedLimit() != null) && data.getSpeedLimit().isEnabled());
        // A missing speed-limit block or value becomes 0 for both the stored value and its text.
        this.speedLimitValue.set((data.getSpeedLimit() != null) && data.getSpeedLimit().getValue() != null ? data.getSpeedLimit().getValue() : 0);
        this.announceSpeedLimit((data.getSpeedLimit() != null) && data.getSpeedLimit().getValue() != null ? data.getSpeedLimit().getValue() : 0);

        final PunchAlertSettings punchAlert = data.getPunchAlert();
        // Without punch-alert settings, the switch, level and label keep their previous values.
        if (punchAlert != null)
        {
            punchAlertEnabled .set(punchAlert.isEnabled());

            // The converter turns the level into the index used for punch_alert labels;
            // onOptionSelected converts it back with fromLevelValue.
            int punchLevelValue = PunchLevelConverter.toLevelValue(punchAlert.getLevel());
            this.punchAlertLevel.set(punchLevelValue);
            this.announcePunchAlert(punchLevelValue);
        }
        this.geofenceEnabled.set((data.getGeofence() != null) && data.getGeofence().isEnabled());
        this.locationTrackingConsent.set(data.getLocationTracking().isEnabled());
    }

    /**
     * Sets dataState itself instead of calling the base handler. An expired proof of ownership
     * becomes UNAVAILABLE with consent cleared; any other failure becomes an error state carrying
     * the throwable.
     */
    @Override
    protected void onLoadError(Throwable throwable)
    {
        if (throwable instanceof ProofOfOwnershipExpiredException)
        {
            proofOfOwnershipConsent.set(false);
            dataState.setState(DataState.UNAVAILABLE);
        }
        else
        {
            dataState.setState(DataState.error(throwable));
        }
    }

    /**
     * Replaces the base init, so only telematics-only users trigger loadSettings.
     */
    @Override
    public void init()
    {
        if (userStore.isTelematicsOnly())
        {
            loadSettings();
        }
        else
        {
            proofOfOwnershipConsent.set(false);
            dataState.setState(DataState.UNAVAILABLE);
        }
    }

    /**
     * Signals refreshStream once the base completion handling has run.
     */
    @Override
    protected void onDataComplete()
    {
        super.onDataComplete();
        refreshSubject.onNext(new Object());
    }

    public Observable<Object> refreshStream()
    {
        return refreshSubject.hide();
    }

    /**
     * Reports whether the vehicle has master access, delivered on the main thread.
     */
    public Observable<Boolean> masterAccessStream()
    {
        return masterAccessEnabled.hide().observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
    }

    public Observable<Boolean> locationTrackingStream()
    {
        return locationTrackingEnabled.hide().observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
    }

    public Observable<Boolean> towingAlertStream()
    {
        return towingAlertActive.hide();
    }

    public Observable<Boolean> membershipVisibleStream()
    {
        return membershipVisible.hide();
    }

    public Observable<Boolean> movingTrackingStream()
    {
        return movingTrackingEnabled.hide();
    }

    @Override
    public void retry()
    {
        init();
    }

    public Observable<Boolean> membershipActiveStream()
    {
        return membershipActive.hide();
    }

    public Observable<Boolean> movingDetailsStream()
    {
        return movingDetailsEnabled.hide();
    }

    public Observable<Boolean> geofenceStream()
    {
        return geofenceActive.hide();
    }

    public Observable<Boolean> movingStateStream()
    {
        return movingStateActive.hide();
    }

    public void openOwnershipDocuments()
    {
        SettingsLauncher.openGeofenceSettings(getContext());
    }

    protected void updateLocationTracking(final boolean enabled)
    {
        AppPreferences.setLocationTrackingMessageHidden(getContext(), false);
        // the stream follows the request result and falls back to the previous value on error
        this.runCompletable(this.settingsApi.setNotifications(enabled)
                                            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                                            .doOnComplete(() -> this.locationTrackingEnabled.onNext(enabled))
                                            .doOnError(e -> this.locationTrackingEnabled.onNext(!enabled)));
    }

    /**
     * Updates only the bound fields and text: id 2 the speed limit, id 3 the punch level. The
     * matching requests are sent by onOptionSelected.
     */
    public void onSettingChanged(int settingId, int value)
    {
        switch (settingId)
        {
            case 2:
                this.speedLimitValue.set(value);
                this.announceSpeedLimit(value);
                break;
            case 3:
                this.punchAlertLevel.set(value);
                this.announcePunchAlert(value);
                break;
        }
    }

    /**
     * Does nothing while settingsApi has no settings. Ids 1 to 4 set their bound switch and send
     * one request each, with no rollback. Id 5 routes through updateLocationTracking, whose stream
     * reverts on error.
     */
    public void onSwitchChanged(int settingId, View view, final boolean enabled)
    {
        if (this.settingsApi.getSettings() != null)
        {
            switch (settingId)
            {
                case 1:
                    this.towingAlertEnabled.set(enabled);
                    this.runCompletable(this.settingsApi.setBackgroundTracking(enabled));
                    break;
                case 2:
                    this.speedLimitEnabled.set(enabled);
                    this.runCompletable(this.settingsApi.setWifiSync(enabled));
                    break;
                case 3:
                    this.punchAlertEnabled.set(enabled);
                    this.runCompletable(this.settingsApi.setHighAccuracy(enabled));
                    break;
                case 4:
                    this.geofenceEnabled.set(enabled);
                    this.runCompletable(this.settingsApi.setBluetoothSync(enabled));
                    break;
                case 5:
                    this.locationTrackingConsent.set(enabled);
                    this.updateLocationTracking(enabled);
                    break;

                case 6:
                    // Sends a request only when the value differs, so a repeated true while
                    // consent is already true sends nothing.
                    if (enabled != membershipConsent.get()) {
                        membershipConsent.set(enabled);
                        this.runCompletable(this.settingsApi.setSharedLocation(enabled));
                    }
                    break;
            }
        }
    }

    /**
     * Id 2 is sent as a duration limit; id 3 is converted from the label index back to a punch
     * level before sending.
     */
    public void onOptionSelected(int settingId, int value)
    {
        switch (settingId)
        {
            case 2:
                this.runCompletable(this.settingsApi.setDurationLimit(value));
                break;
            case 3:
                this.runCompletable(this.settingsApi.setPunchLevel(PunchLevelConverter.fromLevelValue(value)));
                break;
        }
    }

    /**
     * Emits on refreshStream after the base reload runs, so views can redraw.
     */
    @Override
    protected void reloadAfterError(Throwable throwable)
    {
        super.reloadAfterError(throwable);
        refreshSubject.onNext(new Object());
    }

    @Override
    protected boolean needCapabilities()
    {
        return true;
    }


    /**
     * Value pair built by the zip in onDataReady, so the subscriber receives the vehicle and its
     * device information together.
     */
    static class VehicleDeviceInfo
    {
        public final UserVehicle vehicle;
        public final DeviceInformation deviceInfo;

        public VehicleDeviceInfo(UserVehicle vehicle, DeviceInformation deviceInfo)
        {
            this.vehicle = vehicle;
            this.deviceInfo = deviceInfo;
        }
    }
}
