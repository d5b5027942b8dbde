/*
 * Lets the user enter a VIN to activate a device. In online mode submit calls the preliminary
 * device request; in offline mode it passes the VIN straight to the add-car screen. initialize
 * stores the vehicle, dealer code and offline flag and prefills the VIN from an earlier activation
 * result or from the vehicle. It also subscribes vinValid to the VIN and vinEditable.
 * createVinFilters limits what can be typed, and isValidVin checks only the length.
 */
package app.cars.viewmodel;

import android.text.InputFilter;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import app.activation.error.ActivationErrorHandler;
import app.analytics.AnalyticsTracker;
import app.analytics.ResourcePair;
import app.cars.routing.CarActivityLauncher;
import app.core.MainApplication;
import app.resources.ResourceIds;
import app.session.rx.LiveDataRx;
import app.session.rx.ProgressAwareSuccessObserver;
import app.text.util.AppUtils;

import com.ralvadex.dm.lib.commons.activities.BaseActivity;
import com.ralvadex.dm.lib.features.profile.model.UserVehicle;
import com.ralvadex.dm.lib.features.rcc.models.ActivationConflictError;
import com.ralvadex.dm.lib.features.rcc.models.DevicePreliminaryFull;

import io.reactivex.Single;

public class VinActivationViewModel extends BaseActivationViewModel {

    /**
     * Set in initialize; it decides in submit whether the server is called and is forwarded to
     * every add-car launch.
     */
    private boolean offline;
    /**
     * Only forwarded to the add-car launches, and false unless setForDealer is called.
     */
    private boolean forDealer;
    AnalyticsTracker analytics = MainApplication.getApp().getAnalytics();
    /**
     * Sent with the online VIN request; it stays null when initialize receives none.
     */
    private String dealerCode = null;

    /**
     * Shared by the length filter and isValidVin, so typing can never go past the length that
     * validation requires.
     */
    private static int vinLength = 17;

    private ObservableField<String> vin;

    private ObservableBoolean vinEditable;

    private ObservableBoolean vinValid;

    public final ObservableBoolean vinLocked = new ObservableBoolean(false);

    public VinActivationViewModel(BaseActivity baseActivity) {
        super(baseActivity);

        vin = new ObservableField<>("");
        vinEditable = new ObservableBoolean(true);
        vinValid = new ObservableBoolean(false);
    }

    /**
     * Filters run in array order, so each entry is upper-cased and length-limited before the
     * character check.
     */
    public static InputFilter[] createVinFilters() {
        return new InputFilter[]{
                new InputFilter.AllCaps(),
                new InputFilter.LengthFilter(vinLength),
                (source, start, end, dest, dstart, dend) -> {
                    if (source == null) {
                        return null;
                    }

                    // A single inserted character outside the allowed set is dropped. For example,
                    // typing o becomes O after AllCaps and is refused, while 0 is kept. Inserts
                    // longer than one character, such as pastes, are not checked.
                    if (source.length() == 1 && !"0123456789ABCDEFGHJKLMNPRSTUVWXYZ".contains(source + "")) {
                        return "";
                    }

                    return null;

                }
        };
    }


    public ObservableField<String> getVin() {
        return vin;
    }

    public ObservableBoolean getVinValid() {
        return vinValid;
    }

    public ObservableBoolean getVinEditable() {
        return vinEditable;
    }

    protected void showVinError() {
        // Logged with type Incorrect before the dialog opens; the dialog's button logs the user's
        // choice and dismisses it.
        analytics.logEvent(ResourceIds.DAF_ByVIN_ErrorMessageShown, new ResourcePair[]{new ResourcePair(ResourceIds.Type, ResourceIds.Incorrect)});

        errorHandler.showVinError((dialog, i) -> {
            analytics.logEvent(ResourceIds.DAF_ErrorMessage_UserSelection);
            dialog.dismiss();
        });
    }

    public void openVinScanner() {
        CarActivityLauncher.startAddCar(getBaseActivity(), offline, forDealer, null);
    }

    public void submit() {
        // Logged before validation, so invalid presses are counted too; for example, a
        // 16-character VIN is logged and then returns with no request or dialog.
        analytics.logEvent(ResourceIds.DAF_ByVIN_OKButtonPushed);

        String vinData = vin.get();

        if (!isValidVin(vinData)) {
            return;
        }

        String vehicleId = null;

        if (this.vehicle != null) {
            vehicleId = vehicle.getId();
        }

        // Online mode asks the server about this VIN, dealer code and optional vehicle, while
        // offline mode goes to the else branch.
        if (!offline) {
            Single<DevicePreliminaryFull> op = remoteApi.preliminaryDeviceForVehicle(vinData, dealerCode, vehicleId).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());

            // Bad-request and not-found responses both show the VIN error dialog; conflicts are
            // sorted by code in handleLockError.
            ProgressAwareSuccessObserver<DevicePreliminaryFull> observer = new ProgressAwareSuccessObserver<DevicePreliminaryFull>(getBaseActivity(), new ActivationErrorHandler(getBaseActivity()) {

                @Override
                protected void handleBadRequest(retrofit2.Response response) {
                    showVinError();
                }

                @Override
                protected void handleNotFound(retrofit2.Response response) {
                    showVinError();

                }

                @Override
                protected void handleLockError(ActivationConflictError error) {
                    super.handleLockError(error);

                    // Unlike the serial screen there is no hash collision case, so that code ends
                    // in the activation failed dialog along with all other unlisted codes.
                    if (error.getCode() == ActivationConflictError.Code.TOO_MANY_ATTEMPT) {
                        errorHandler.showLockedDialog();

                    } else if (error.getCode() == ActivationConflictError.Code.DEVICE_ALREADY_ACTIVATED) {

                        errorHandler.showActivationDenied(error);

                    } else if (error.getCode() == ActivationConflictError.Code.DUPLICATE_DEVICE
                            || error.getCode() == ActivationConflictError.Code.DUPLICATE_DEVICE_BY_VIN
                            || error.getCode() == ActivationConflictError.Code.DUPLICATE_DEVICE_ACTIVATE_INACTIVATE) {

                        errorHandler.showActivationRejected(error);
                    } else if (error.getCode() == ActivationConflictError.Code.VEHICLE_NOT_FOUND) {

                        errorHandler.showActivationFailed(error);
                    } else {
                        errorHandler.showActivationFailed(error);
                    }
                }
            }) {
                @Override
                public void onSuccess(DevicePreliminaryFull devicePreliminaryFull) {
                    super.onSuccess(devicePreliminaryFull);

                    // The flow stops only when the vehicle data is not editable and activation for
                    // a configured device is unavailable. If either holds, the add-car screen
                    // opens with the device data.
                    if (!devicePreliminaryFull.isVehicleDataEditable() && !devicePreliminaryFull.isActivationForConfiguredDeviceAvailable()) {
                        errorHandler.showNotEditableDialog(devicePreliminaryFull.getDeviceNumber(),devicePreliminaryFull.getVin());
                    } else {

                        CarActivityLauncher.startAddCarWithDevice(VinActivationViewModel.this.getBaseActivity(), devicePreliminaryFull, vehicle, offline, forDealer);
                    }

                }
            };

            op.subscribeWith(observer);
            registerDisposable((io.reactivex.disposables.Disposable) observer);
        } else {
            // Offline mode makes no request, and the typed VIN goes straight to the add-car
            // screen.
            CarActivityLauncher.startAddCar(getBaseActivity(), offline, forDealer, vinData);
        }
    }


    public void initialize(UserVehicle vehicle, DevicePreliminaryFull vinActivation, String dealerCode, boolean offline) {
        setVehicle(vehicle);
        this.dealerCode = dealerCode;
        this.offline = offline;
        vinLocked.set(offline);

        // An earlier activation result takes priority over the vehicle. Only that path changes
        // vinEditable; otherwise it keeps its current value, which starts as true.
        if (vinActivation != null) {
            analytics.logEvent(ResourceIds.DAF_ByVIN_Input, new ResourcePair[]{new ResourcePair(ResourceIds.Type, ResourceIds.Auto)});
            setVin(AppUtils.nullToEmpty(vinActivation.getVin()));
            vinEditable.set(vinActivation.isVinEditable());
        } else if (vehicle != null) {
            analytics.logEvent(ResourceIds.DAF_ByVIN_Input, new ResourcePair[]{new ResourcePair(ResourceIds.Type, ResourceIds.Manual)});
            setVin(AppUtils.nullToEmpty(vehicle.getVin()));
        }

        // a VIN that cannot be edited counts as valid
        registerDisposable(io.reactivex.Flowable.combineLatest(LiveDataRx.fromObservableField(vin).map((io.reactivex.functions.Function<String, Boolean>) this::isValidVin), LiveDataRx.fromObservableBoolean(vinEditable), (v, e) -> (v || !e))
                .subscribe(v -> {
                    // Runs only after combineLatest has values from both sources; for example, a
                    // 10-character VIN gives false when editable and true when not.
                    vinValid.set(v);
                }));

    }

    public void setVin(String vin) {
        this.vin.set(vin);
    }

    /**
     * Only the length is checked here; the character rules live in the input filter.
     */
    protected boolean isValidVin(String input) {
        return input.length() == vinLength;
    }

    public void setForDealer(boolean forDealer) {
        this.forDealer = forDealer;
    }
}
