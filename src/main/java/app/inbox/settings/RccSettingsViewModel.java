/*
 * Backs a vehicle settings screen. When the base class delivers loaded DeviceSettings, onDataReady
 * derives availability and enabled flags into data-binding ObservableBooleans. It also pushes the
 * default category, reporting period and location-tracking values into subjects, which are exposed
 * as main-thread streams. User actions such as switches, the valet toggle, a category pick or the
 * tracking toggle call SettingsApi through runCompletable, and some of them revert the bound value
 * on error. Loading is gated by the selected vehicle's proof-of-ownership status: an expired
 * status fails the load, and onLoadError then opens the ownership notification through the
 * SettingsRouter.
 */
package app.inbox.settings;

import android.view.View;

import androidx.databinding.ObservableBoolean;

import app.location.AuthSession;
import app.core2.AppPreferences;
import app.device.settings.SettingsApi;
import app.settings.nav.SettingsLauncher;
import app.settings.nav.SettingsRouter;

import com.ralvadex.dm.lib.commons.activities.BaseActivity;
import com.ralvadex.dm.lib.features.profile.UserStore;
import com.ralvadex.dm.lib.features.profile.model.UserVehicle;
import com.ralvadex.dm.lib.features.calnevo.data.exceptions.ProofOfOwnershipExpiredException;
import com.ralvadex.dm.lib.features.calnevo.data.models.ProofOfOwnershipUserStatus;
import com.ralvadex.dm.lib.features.rcc.models.Category;
import com.ralvadex.dm.lib.features.rcc.models.DeviceSettings;
import com.ralvadex.dm.lib.features.rcc.models.ReportingPeriod;

import io.reactivex.subjects.BehaviorSubject;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.functions.Function;

public class RccSettingsViewModel extends DeviceSettingsViewModel
{
    /**
     * Package-private so the members injector can assign it after construction; it stays null
     * until then, and toggleValetMode(true) needs it.
     */
    AuthSession authSession;
    private final SettingsRouter ownershipHandler;
    public ObservableBoolean valetModeEnabled = new ObservableBoolean();
    public ObservableBoolean healthCheckEnabled = new ObservableBoolean();
    public ObservableBoolean rccModeAvailable = new ObservableBoolean(false);
    public ObservableBoolean serviceModeAvailable = new ObservableBoolean(true);
    public ObservableBoolean travelModeAvailable = new ObservableBoolean(false);
    public ObservableBoolean serviceModeEnabled = new ObservableBoolean();

    /**
     * BehaviorSubjects replay their latest value to new subscribers, so a view that subscribes
     * after data has loaded still sees the current state.
     */
    private final BehaviorSubject<Boolean> locationTrackingEnabled = BehaviorSubject.create();
    private BehaviorSubject<Category> defaultCategory = BehaviorSubject.create();
    private BehaviorSubject<ReportingPeriod> reportingPeriod = BehaviorSubject.create();
    /**
     * A PublishSubject delivers only events emitted after subscription, so a markReady call made
     * before readyStream is subscribed is not seen.
     */
    private final PublishSubject<Boolean> readySubject = PublishSubject.create();
    private PublishSubject<Boolean> loadedSubject = PublishSubject.create();

    public RccSettingsViewModel(BaseActivity activity, SettingsApi settingsApi, UserStore userStore, SettingsRouter ownershipHandler)
    {
        super(activity, settingsApi, userStore);

        this.ownershipHandler = ownershipHandler;
    }

    /**
     * A null payload leaves every field at its previous value. The vehicle, getVehicleOperation()
     * and getLocationTracking() are dereferenced without null checks.
     */
    @Override
    protected void onDataReady(DeviceSettings data, UserVehicle vehicle)
    {
        if (data == null)
        {
            return;
        }

        // Only master access unlocks the RCC and travel-mode rows; for example, a TELEMATICS_RCC
        // user with non-master access gets false for both.
        final boolean isMaster = (vehicle.getAccessType() == UserVehicle.AccessType.MASTER);

        rccModeAvailable.set((userStore.getUserState() == UserStore.UserState.TELEMATICS_RCC) &&
                isMaster);

        // Travel mode also needs at least one of four capabilities: travel mode, turbo timer,
        // doors auto-lock or doors auto-open.
        travelModeAvailable.set((userStore.getUserState() == UserStore.UserState.TELEMATICS_RCC) &&
                isMaster &&
                (
                        getCapabilities().isTravelModeAvailable() ||
                        getCapabilities().isTurboTimerAvailable() ||
                        getCapabilities().isDoorsAutoLockAvailable() ||
                        getCapabilities().isDoorsAutoOpenAvailable()
                )
        );

        valetModeEnabled.set((data.getValetMode() != null) && data.getValetMode().isEnabled());

        // A missing service-mode block is treated as disabled, so no value from an earlier load is
        // kept.
        if (data.getServiceMode() != null)
        {
            serviceModeEnabled.set(data.getServiceMode().isEnabled());
        }
        else
        {
            serviceModeEnabled.set(false);
        }
        serviceModeAvailable.set(this.getCapabilities().isServiceModeAvailable());

        this.healthCheckEnabled.set((data.getHealthCheck() != null) && data.getHealthCheck().isRegularCheckEnabled());
        defaultCategory.onNext(data.getVehicleOperation().getDefaultCategory());
        reportingPeriod.onNext(data.getVehicleOperation().getReportingPeriod());
        this.locationTrackingEnabled.onNext(data.getLocationTracking().isEnabled());
    }

    /**
     * Keeps the base error handling. For the expired proof-of-ownership failure raised by
     * loadSettingsWithCapabilities, it also opens the ownership notification.
     */
    @Override
    protected void onLoadError(Throwable throwable)
    {
        super.onLoadError(throwable);
        if (throwable instanceof ProofOfOwnershipExpiredException)
        {
            this.ownershipHandler.openPooNotification();
        }
    }

    /**
     * Clears the hidden flag for the location-tracking message, then sends the new value. The
     * stream receives enabled on success and its inverse on failure, both on the main thread.
     */
    public void updateLocationTracking(final boolean enabled)
    {
        AppPreferences.setLocationTrackingMessageHidden(getContext(), false);

        this.runCompletable(this.settingsApi.setNotifications(enabled)
                                            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                                            .doOnComplete(() -> this.locationTrackingEnabled.onNext(enabled))
                                            .doOnError(e -> this.locationTrackingEnabled.onNext(!enabled)));
    }

    /**
     * The bound switch changes before any request is made, whichever branch runs.
     */
    public void toggleValetMode(boolean enabled)
    {
        this.valetModeEnabled.set(enabled);
        if (enabled)
        {
            // uses the first location reported as the home location
            this.runCompletable(this.authSession.observeLocation()
                                                .take(1L)
                                                .flatMapCompletable(location -> this.settingsApi.setHomeLocation(true, location.getLatLng())));
        }
        else
        {
            // Disabling sends false with a null coordinate in place of a home location.
            this.runCompletable(this.settingsApi.setHomeLocation(false, null));
        }
    }

    /**
     * Reads the first selected-vehicle state and, through flatMap, returns either an error or the
     * base single. The base single is subscribed only when the status is not Expired, and
     * firstOrError fails if the vehicle stream completes without emitting.
     */
    @Override
    protected Single<DeviceSettings> loadSettingsWithCapabilities()
    {
        Single<DeviceSettings> baseSettings = super.loadSettingsWithCapabilities();

        // an expired proof of ownership fails the load instead of returning settings
        return userStore.getSelectedVehicleState().firstOrError().flatMap((Function<UserVehicle, SingleSource<? extends DeviceSettings>>) vehicle ->
            (vehicle.getProofOfOwnershipStatus() == ProofOfOwnershipUserStatus.Expired) ?
                Single.error(new ProofOfOwnershipExpiredException()) : baseSettings
        );
    }

    /**
     * hide() keeps callers from casting back to the subject and pushing values into it.
     */
    public Observable<ReportingPeriod> reportingPeriodStream()
    {
        return reportingPeriod.hide().observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
    }

    public Observable<Boolean> locationTrackingStream()
    {
        return locationTrackingEnabled.observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
    }

    /**
     * Both subscription and delivery happen on the main thread, and the only value ever emitted is
     * true, from markReady.
     */
    public Observable<Boolean> readyStream()
    {
        return this.readySubject.subscribeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
    }

    public Observable<Category> defaultCategoryStream()
    {
        return this.defaultCategory.observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
    }

    /**
     * Emits the switch value each time setting 0 is toggled; unlike the other streams, it is not
     * moved to the main thread.
     */
    public Observable<Boolean> loadedStream()
    {
        return this.loadedSubject.hide();
    }

    public void openRccHelp()
    {
        SettingsLauncher.openCarCare(this.getContext());
    }

    public void markReady()
    {
        this.readySubject.onNext(true);
    }

    public void openServiceHelp()
    {
        SettingsLauncher.openDriverComfort(this.getContext());
    }

    public void openValetHelp()
    {
        SettingsLauncher.openEmailTripLogbook(this.getContext());
    }

    /**
     * The category stream is updated only after the request completes; a failed request leaves the
     * previous category in place.
     */
    public void selectDefaultCategory(Category category)
    {
        this.runCompletable(this.settingsApi.setCategory(category)
                                            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                                            .doOnComplete(() -> this.defaultCategory.onNext(category)));
    }

    /**
     * Does nothing while settingsApi has no settings. Id 0 only publishes to loadedStream. Id 1
     * updates service mode through setTracking and restores the inverse on error. Id 14 updates
     * health check through setPrivacyMode with no rollback. Any other id is ignored.
     */
    public void onSwitchChanged(int settingId, View view, final boolean enabled)
    {
        if (this.settingsApi.getSettings() != null)
        {
            switch (settingId)
            {
                case 0:
                    loadedSubject.onNext(enabled);
                    break;
                case 1:

                    this.serviceModeEnabled.set(enabled);
                    this.runCompletable(
                            this.settingsApi.setTracking(enabled)
                                            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                                            .doOnError((Throwable e) -> this.serviceModeEnabled.set(!enabled))
                                            .doOnComplete(() -> this.serviceModeEnabled.set(enabled))
                    );
                    break;
                case 14:
                    this.healthCheckEnabled.set(enabled);
                    this.runCompletable(this.settingsApi.setPrivacyMode(enabled));
                    break;
            }
        }
    }

    /**
     * Always true for this screen; onDataReady reads getCapabilities() for the availability flags.
     */
    @Override
    protected boolean needCapabilities()
    {
        return true;
    }
}
