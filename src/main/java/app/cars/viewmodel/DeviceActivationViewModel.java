/*
 * Drives the screen that links an in-car device to a user vehicle, exposing its progress through
 * observable fields for data binding. init passes the starting status to handleStatus, which shows
 * one of two engine steps and starts pollStatus. Polling repeats every 5 s until the server
 * reports ACTIVATED, or switches to activateDevice when the status says the flow can continue. On
 * ACTIVATED, handleStatus shows the connected state and subscribes to the vehicle list; the first
 * vehicle with a device number has its state read by DeviceStateCallback, which calls
 * openNextScreen. The finished flag, set by finishActivity and onDestroy, stops further polling
 * and delayed retries.
 */
package app.cars.viewmodel;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.widget.ImageView;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import app.resources.DrawableIds;
import app.resources.ResourceIds;
import app.core.MainApplication;
import app.session.rx.ErrorReportingSuccessObserver;
import app.ui.base2.BaseViewModel;
import app.activation.error.ActivationConflictManager;
import app.activation.error.ActivationDialogs;
import app.activation.error.ActivationErrorHandler;

import com.ralvadex.dm.lib.commons.activities.BaseActivity;
import com.ralvadex.dm.lib.features.profile.UserStore;
import com.ralvadex.dm.lib.features.profile.model.UserVehicle;
import com.ralvadex.dm.lib.features.rcc.api.RccApi;
import com.ralvadex.dm.lib.features.rcc.models.ActivationConflictError;
import com.ralvadex.dm.lib.features.rcc.models.ActivationStatus;
import com.ralvadex.dm.lib.features.rcc.models.Vehicle;
import com.ralvadex.dm.lib.features.rcc.ui.activities.RccActivity;
import com.ralvadex.dm.lib.features.telematics.activities.HistoryActivity;
import com.ralvadex.dm.lib.features.telematics.models.DeviceStateIntercator;

import io.reactivex.schedulers.Schedulers;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

public class DeviceActivationViewModel extends BaseViewModel {
    private DeviceStateIntercator deviceStateInteractor;
    private UserVehicle vehicle;
    private ActivationStatus initialStatus;
    private String deviceNumber;
    private RccApi apiService;
    private ActivationDialogs errorHandler;
    /**
     * The drawable id, title, subtitle and the two flags below form the view's bindable state;
     * handleStatus rewrites them for each status.
     */
    public ObservableField<Integer> iconRes = new ObservableField<>(DrawableIds.ic_key_big);
    public ObservableField<String> title = new ObservableField<>();
    public ObservableField<String> subtitle = new ObservableField<>();
    public ObservableBoolean showSpinner = new ObservableBoolean(true);
    /**
     * Starts true; the error paths and the ACTIVATED branch clear it, and checkActivation sets it
     * again.
     */
    public ObservableBoolean inProgress = new ObservableBoolean(true);
    /**
     * Set once the screen is closing; pollStatus and the delayed retry check it, so neither starts
     * a new request afterwards.
     */
    private boolean finished;
    /**
     * Counts silent retries since the last no-connection dialog; checkActivation resets it to 0
     * when it shows that dialog.
     */
    int retryCount = 0;

    public DeviceActivationViewModel(BaseActivity activity, String deviceNumber,
                                     UserVehicle vehicle, ActivationStatus status,
                                     DeviceStateIntercator deviceStateInteractor) {
        super(activity);
        this.deviceNumber = deviceNumber;
        this.vehicle = vehicle;
        this.initialStatus = status;
        this.deviceStateInteractor = deviceStateInteractor;
        // The API client comes from the application singleton, not from the caller.
        apiService = MainApplication.getApp().getApiRemoto();
        errorHandler = new ActivationDialogs(activity);
    }

    private void activateDevice() {
        // Continues activation with the vehicle's model id and its year as text, so getModel() and
        // getYear() must be non-null here.
        Single<ActivationStatus> call = apiService.activateDeviceContinue(deviceNumber, new Vehicle(vehicle.getModel().getId(), vehicle.getYear().toString()))
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .doOnSuccess(status -> {
                    // This step runs on an io thread. After activation it blocks until the
                    // vehicles source emits once, and only then moves the result to the main
                    // thread, which keeps the blocking wait off the UI thread.
                    if (status.getStatus() == ActivationStatus.Status.ACTIVATED) {
                        UserStore.getInstance().getVehiclesHolder().sourceObservable().blockingFirst();
                    }
                })
                .observeOn(AndroidSchedulers.mainThread());
        ErrorReportingSuccessObserver<ActivationStatus> observer =
                new ErrorReportingSuccessObserver<ActivationStatus>(new ActivationErrorHandler(getBaseActivity()) {
                    @Override
                    protected void handleLockError(ActivationConflictError error) {
                        super.handleLockError(error);
                        // ALREADY_ACTIVATED gets its own error dialog; every other conflict code
                        // goes through handleConflict.
                        if (error.getCode() == ActivationConflictError.Code.ALREADY_ACTIVATED)
                            errorHandler.showActivationError(error);
                        else
                            DeviceActivationViewModel.this.handleConflict(error);
                    }
                }) {
                    @Override
                    public void onSuccess(ActivationStatus status) {
                        handleStatus(status);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Progress is cleared before the base observer reports the error.
                        inProgress.set(false);
                        super.onError(e);
                    }
                };
        call.subscribeWith(observer);
        registerDisposable((Disposable) observer);
    }

    @SuppressLint("CheckResult")
    private void subscribeToDeviceState() {
        // Each vehicle list emitted starts a device-state subscription for the first vehicle that
        // has a device number. The loop variable shadows the vehicle field, so the callback gets
        // the listed vehicle.
        registerDisposable(UserStore.getInstance().getVehiclesHolder().sourceObservable()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(vehicles -> {
                    for (UserVehicle vehicle : vehicles) {
                        if (vehicle.getDeviceNumber() != null) {
                            // setDeviceNumber returns the interactor whose state source is
                            // subscribed to below.
                            DeviceStateIntercator interactor = deviceStateInteractor.setDeviceNumber(vehicle.getDeviceNumber());
                            registerDisposable(interactor.getDeviceStateSource()
                                    .sourceObservable()
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .subscribeWith(new DeviceStateCallback(this, getBaseActivity(), vehicle)));
                            break;
                        }
                    }
                }));
    }

    private void markFinished() {
        this.finished = true;
    }

    private void checkActivation() {
        // Shows progress again for the repeated activation request.
        inProgress.set(true);
        // Unlike activateDevice, this call identifies the vehicle by its id and sets no subscribe
        // scheduler.
        Single<ActivationStatus> call = apiService.activateDevice(deviceNumber, vehicle.getId())
                .observeOn(AndroidSchedulers.mainThread());
        ErrorReportingSuccessObserver<ActivationStatus> observer =
                new ErrorReportingSuccessObserver<ActivationStatus>(new ActivationErrorHandler(getBaseActivity()) {
                    @Override
                    protected void handleLockError(ActivationConflictError error) {
                        super.handleLockError(error);
                        if (error.getCode() == ActivationConflictError.Code.TOO_MANY_ATTEMPT) {
                            // The block dialog here gets no button callback, whereas
                            // handleConflict closes the screen from the same dialog.
                            errorHandler.showBlockDialog((com.afollestad.materialdialogs.MaterialDialog.SingleButtonCallback) null);
                        } else if (error.getCode() == ActivationConflictError.Code.DEVICE_OFFLINE) {
                            errorHandler.showServerOffline(error);
                        }
                        else if (error.getCode() == ActivationConflictError.Code.RETRY_ACTIVATION_ATTEMPT) {
                            // retry silently up to three times, then ask the user
                            if (retryCount < 3) {
                                // Example: three RETRY_ACTIVATION_ATTEMPT errors in a row raise
                                // retryCount to 1, 2 and 3, with a new request 7 s after each; the
                                // fourth error resets it to 0 and shows the dialog.
                                retryCount++;
                                // The delayed retry does nothing once the screen has finished.
                                new Handler().postDelayed(() -> {
                                    if (!finished)
                                        checkActivation();
                                }, 7000L);
                            } else {
                                retryCount = 0;
                                // Confirming dismisses the dialog and starts a new round of up to
                                // three silent retries.
                                errorHandler.showNoConnectionDialog(error, (dialog, which) -> {
                                    dialog.dismiss();
                                    checkActivation();
                                });
                            }
                        }
                        else if (error.getCode() == ActivationConflictError.Code.DEVICE_ALREADY_ACTIVATED) {
                            errorHandler.showActivationDenied(error);
                        } else if (error.getCode() == ActivationConflictError.Code.USER_ALREADY_HAS_DEVICE) {
                            errorHandler.showActivationInvalid(error);
                        }else {
                            errorHandler.showActivationFailed(error);
                        }
                    }
                }) {
                    @Override
                    public void onSuccess(ActivationStatus status) {
                        super.onSuccess(status);
                        // inProgress stays true until handleStatus reaches ACTIVATED or an error
                        // clears it.
                        inProgress.set(true);
                        handleStatus(status);
                    }

                    @Override
                    public void onError(Throwable e) {
                        inProgress.set(false);
                        super.onError(e);
                    }
                };
        call.subscribeWith(observer);
        registerDisposable((Disposable) observer);
    }

    /**
     * Marks the model finished before reporting cancellation, so pending polls and retries stop.
     */
    public void finishActivity() {
        markFinished();
        getActivity().setResult(Activity.RESULT_CANCELED);
        getActivity().finish();
    }

    /**
     * Acts on the status given to the constructor; a null status does nothing.
     */
    public void init() {
        handleStatus(initialStatus);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        markFinished();
    }

    /**
     * Asks the server for the current status; skipped once the screen is finished.
     */
    private void pollStatus(ActivationStatus status) {
        if (finished)
            return;
        Single<ActivationStatus> call = apiService.activationStatus(deviceNumber)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
        ErrorReportingSuccessObserver<ActivationStatus> observer =
                new ErrorReportingSuccessObserver<ActivationStatus>(new ActivationErrorHandler(getBaseActivity()) {
                    @Override
                    protected void handleLockError(ActivationConflictError error) {
                        super.handleLockError(error);
                        // Every conflict during polling goes to handleConflict, with no
                        // ALREADY_ACTIVATED special case.
                        DeviceActivationViewModel.this.handleConflict(error);
                    }
                }) {
                    @Override
                    public void onSuccess(ActivationStatus status) {
                        // ACTIVATED ends polling through handleStatus, and a continuable status
                        // switches to activateDevice. Any other status checks again 5 s later; for
                        // example, a status that stays neither activated nor continuable is
                        // checked at 5, 10, 15 s and so on.
                        if (status.getStatus() == ActivationStatus.Status.ACTIVATED) {
                            handleStatus(status);
                        } else {
                            if (status.isCanBeContinued()) {
                                activateDevice();
                            } else {
                                new Handler().postDelayed(() -> pollStatus(status), 5000);
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        inProgress.set(false);
                        super.onError(e);
                    }
                };
        call.subscribeWith(observer);
        registerDisposable((Disposable) observer);
    }

    /**
     * Statuses other than the three handled here leave the screen unchanged.
     */
    private void handleStatus(ActivationStatus status) {
        if (status == null)
            return;
        if (status.getStatus() == ActivationStatus.Status.ENGINE_SHOULD_BE_ON) {
            iconRes.set(DrawableIds.ic_key_big);
            showSpinner.set(true);
            // Passes (2, 2) here and (1, 2) for ENGINE_SHOULD_BE_OFF into the connect_step format.
            title.set(String.format(getContext().getString(ResourceIds.connect_step), 2, 2));
            subtitle.set(getContext().getString(ResourceIds.start_engine_to_find_car));
            pollStatus(status);
        } else if (status.getStatus() == ActivationStatus.Status.ENGINE_SHOULD_BE_OFF) {
            iconRes.set(DrawableIds.ic_car_speed_big);
            showSpinner.set(true);
            title.set(String.format(getContext().getString(ResourceIds.connect_step), 1, 2));
            subtitle.set(getContext().getString(ResourceIds.stop_engine_if_needed));
            pollStatus(status);
        } else if (status.getStatus() == ActivationStatus.Status.ACTIVATED) {
            // Clears the singleton conflict state once activation has succeeded.
            ActivationConflictManager.getInstance().reset();

            inProgress.set(false);
            iconRes.set(DrawableIds.ic_connected_big);
            showSpinner.set(false);
            title.set("");
            subtitle.set(getContext().getString(ResourceIds.car_is_connected));
            // From here the flow leaves this class through DeviceStateCallback and openNextScreen.
            subscribeToDeviceState();
        }
    }

    /**
     * Package-private so DeviceStateCallback can call it. After a 3 s delay it opens RccActivity
     * when rccAvailable is true, else HistoryActivity, clearing the task so the back stack is
     * dropped.
     */
    void openNextScreen(boolean rccAvailable) {
        new Handler().postDelayed(() -> {
            Intent intent = new Intent(getActivity(), rccAvailable ? RccActivity.class : HistoryActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            getContext().startActivity(intent);
        }, 3000);
    }

    /**
     * TOO_MANY_ATTEMPT closes the screen from the block dialog. ACTIVATION_TIMEOUT lets the user
     * either retry through checkActivation or close the screen. Any other code shows the generic
     * failure dialog.
     */
    private void handleConflict(ActivationConflictError error) {
        if (error.getCode() == ActivationConflictError.Code.TOO_MANY_ATTEMPT) {
            errorHandler.showBlockDialog((dialog, which) -> finishActivity());
        } else if (error.getCode() == ActivationConflictError.Code.ACTIVATION_TIMEOUT) {
            errorHandler.showRetryDialog(error, (dialog, which) -> {
                dialog.dismiss();
                checkActivation();
            }, (dialog, which) -> {
                dialog.dismiss();
                finishActivity();
            });
        } else {
            errorHandler.showActivationFailed(error);
        }
    }

    /**
     * Static setter that takes a drawable id, such as the one iconRes holds, and puts it on an
     * ImageView.
     */
    public static void setIconResource(ImageView view, int drawableId) {
        view.setImageResource(drawableId);
    }
}
