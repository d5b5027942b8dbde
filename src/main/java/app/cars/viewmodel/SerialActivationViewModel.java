/*
 * Lets the user activate a device by serial number, either typed or filled in from the QR scanner.
 * Every change of serialInput is run through isValidSerial and the result is written to okEnabled.
 * submit sends the serial to the preliminary device request, adding the vehicle id when a vehicle
 * is set. It turns server errors into activation dialogs and, on success, opens the VIN connect
 * screen with the returned device data.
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

import com.ralvadex.dm.lib.commons.activities.BaseActivity;
import com.ralvadex.dm.lib.features.rcc.models.ActivationConflictError;
import com.ralvadex.dm.lib.features.rcc.models.DevicePreliminaryFull;

import io.reactivex.Single;

public class SerialActivationViewModel extends BaseActivationViewModel {


    /**
     * Taken from the application object at construction; every analytics event on this screen goes
     * through it.
     */
    AnalyticsTracker analytics = MainApplication.getApp().getAnalytics();

    /**
     * The last value passed to setSerial, or null until then; submit compares it with the current
     * input.
     */
    private String serial;

    private ObservableField<String> serialInput;

    private ObservableBoolean okEnabled;

    public SerialActivationViewModel(BaseActivity baseActivity) {
        super(baseActivity);

        serialInput = new ObservableField<>("");
        okEnabled = new ObservableBoolean(false);

        // okEnabled starts false and is recomputed on every change of serialInput, including the
        // change made by setSerial. The subscription is kept through registerDisposable.
        registerDisposable(LiveDataRx.fromObservableField(serialInput)
                .map((io.reactivex.functions.Function<String, Boolean>) this::isValidSerial)
                .subscribe(okEnabled::set)
        );

    }

    /**
     * Upper-cases letters as they are entered; it is static, so it needs no view model instance.
     */
    public static InputFilter[] createAllCapsFilters() {
        return new InputFilter[]{new InputFilter.AllCaps()};
    }

    /**
     * Logs that the serial error was shown, then opens the dialog; the dialog's button logs the
     * user's choice and dismisses it.
     */
    private void showErrorDialog() {
        analytics.logEvent(ResourceIds.DAF_BySerial_ErrorMessageShown);

        errorHandler.showSerialNumberError((dialog, i) -> {
            analytics.logEvent(ResourceIds.DAF_ErrorMessage_UserSelection);
            dialog.dismiss();
        });

    }

    /**
     * Setting serialInput also recomputes okEnabled through the constructor's subscription.
     */
    public void setSerial(String serial) {
        this.serial = serial;
        this.serialInput.set(serial);
    }

    public ObservableBoolean getOkEnabled() {
        return okEnabled;
    }

    public ObservableField<String> getSerialInput() {
        return serialInput;
    }

    public int getMaxSerialLength() {
        return 100;
    }



    public void openScanner() {
        CarActivityLauncher.showQrScanner(getActivity());
    }

    public void submit() {
        String serialNumber = serialInput.get();
        String vehicleId = null;

        // Invalid input stops here, before any analytics event or request.
        if (!isValidSerial(serialNumber)) {
            return;
        }

        // the same String instance as set by setSerial means the value came from the QR scanner
        analytics.logEvent(ResourceIds.DAF_BySerial_OKButtonPushed,
                new ResourcePair[]{new ResourcePair(ResourceIds.Type, serial == serialInput.get() ? ResourceIds.QR_Code : ResourceIds.Manual)});
        // Without a vehicle, the request goes out with a null vehicle id.
        if (this.vehicle != null) {
            vehicleId = vehicle.getId();
        }
        // Results are delivered on the scheduler returned by io.reactivex.android.schedulers.AndroidSchedulers.a() before the observer
        // reacts to them.
        Single<DevicePreliminaryFull> op = remoteApi.preliminaryDevice(serialNumber, vehicleId)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());

        // Bad-request and not-found responses both show the serial error dialog; conflict errors
        // go through handleLockError below.
        ProgressAwareSuccessObserver<DevicePreliminaryFull> observer = new ProgressAwareSuccessObserver<DevicePreliminaryFull>(getBaseActivity(), new ActivationErrorHandler(getBaseActivity()) {

            @Override
            protected void handleBadRequest(retrofit2.Response response) {
                showErrorDialog();
            }

            @Override
            protected void handleNotFound(retrofit2.Response response) {
                showErrorDialog();

            }

            @Override
            protected void handleLockError(ActivationConflictError error) {
                // The base handling runs first, then a dialog is chosen by code. Too many attempts
                // shows the locked dialog, already activated shows denial and the three duplicate
                // codes show rejection. Hash collision has its own dialog, and every other code,
                // including vehicle not found, shows activation failed.
                super.handleLockError(error);

                if (error.getCode() == ActivationConflictError.Code.TOO_MANY_ATTEMPT) {
                    errorHandler.showLockedDialog();
                } else if (error.getCode() == ActivationConflictError.Code.DEVICE_ALREADY_ACTIVATED) {
                    errorHandler.showActivationDenied(error);
                } else if (error.getCode() == ActivationConflictError.Code.DUPLICATE_DEVICE
                        || error.getCode() == ActivationConflictError.Code.DUPLICATE_DEVICE_BY_VIN
                        || error.getCode() == ActivationConflictError.Code.DUPLICATE_DEVICE_ACTIVATE_INACTIVATE) {

                    errorHandler.showActivationRejected(error);
                } else if (error.getCode() == ActivationConflictError.Code.HASH_COLLISION) {
                    errorHandler.showHashCollision(error);
                } else if (error.getCode() == ActivationConflictError.Code.VEHICLE_NOT_FOUND) {
                    errorHandler.showActivationFailed(error);
                } else {
                    errorHandler.showActivationFailed(error);
                }
            }
        }) {
            @Override
            public void onSuccess(DevicePreliminaryFull devicePreliminaryFull) {
                // Passes the serial read when submit was called, even if the input has changed
                // since, together with the vehicle, which may be null.
                super.onSuccess(devicePreliminaryFull);

                CarActivityLauncher.startVinConnectWithDevice(SerialActivationViewModel.this.getContext(), devicePreliminaryFull, vehicle, serialNumber);
            }
        };

        op.subscribeWith(observer);
        registerDisposable((io.reactivex.disposables.Disposable) observer);

    }

    public void onUseVinClicked() {
        analytics.logEvent(ResourceIds.DAF_BySerial_UseVinButtonPushed);
        // Opens VIN connect with no device data and skips the serial request.
        CarActivityLauncher.startVinConnect(getContext(), null);

    }


    /**
     * Only emptiness is checked, so a single space passes.
     */
    protected boolean isValidSerial(String input) {
        return !input.isEmpty();
    }


}
