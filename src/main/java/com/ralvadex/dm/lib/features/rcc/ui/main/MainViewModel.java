/*
 * Feeds the remote control panel's bindable fields from the RccStore device information stream and
 * turns taps into device commands. The constructor subscribes at once, and each answer goes
 * through onDeviceInformation, which copies state, sensors and fuel into the fields. The toggle
 * methods choose a command from the last stored values and pass it to sendCommand, which allows
 * one command at a time and resubscribes after a success. The router is set by the members
 * injector only after construction.
 */
package com.ralvadex.dm.lib.features.rcc.ui.main;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import app.navigation.ScreenData;
import app.navigation.ScreenPresenter;
import app.rcc.RccStore;
import app.ui.base2.BaseViewModel;

import com.ralvadex.dm.lib.commons.activities.BaseActivity;
import com.ralvadex.dm.lib.features.rcc.models.DeviceCommand;
import com.ralvadex.dm.lib.features.rcc.models.DeviceInformation;
import com.ralvadex.dm.lib.features.rcc.models.DeviceSensors;
import com.ralvadex.dm.lib.features.rcc.models.DeviceState;
import com.ralvadex.dm.lib.features.rcc.models.Doors;
import com.ralvadex.dm.lib.features.rcc.models.FuelLevelInfo;
import com.ralvadex.dm.lib.features.telematics.models.VoltageInfo;

import devicestate.ui.DeviceFormatter;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.subjects.PublishSubject;

import timber.log.Timber;

/**
 * State of the selected car for the remote control panel, and the remote commands sent from it.
 * The fields follow the device information that RccStore polls; a command shows progress through
 * loading, its failure reason through toastMessage, and on success the device information is
 * fetched again so the panel shows the state the car reports.
 */
public class MainViewModel extends BaseViewModel {

    /**
     * Each field starts as null and is set only by onDeviceInformation; the sensor-derived ones
     * keep their previous value when an answer has no sensors.
     */
    public final ObservableField<DeviceState> deviceState = new ObservableField<>();
    public final ObservableField<Doors> doors = new ObservableField<>();
    public final ObservableField<Boolean> engineRunning = new ObservableField<>();
    public final ObservableField<Integer> speed = new ObservableField<>();
    public final ObservableField<Integer> temperature = new ObservableField<>();
    public final ObservableField<Float> fuelLevel = new ObservableField<>();
    public final ObservableField<Float> fuelCapacity = new ObservableField<>();
    public final ObservableField<VoltageInfo> voltage = new ObservableField<>();
    public final ObservableField<String> statusText = new ObservableField<>();
    public final ObservableBoolean resetVisible = new ObservableBoolean(false);

    /**
     * PublishSubject emits only to current subscribers, so a screen that subscribes after an
     * event, such as a failure of the first load, never receives it.
     */
    private final PublishSubject<Boolean> loadingSubject = PublishSubject.create();
    private final PublishSubject<String> toastSubject = PublishSubject.create();

    /** Busy indication while a command is being sent and processed. */
    public final Observable<Boolean> loading = loadingSubject;
    /** Failure reasons of commands and of loading the device information. */
    public final Observable<String> toastMessage = toastSubject;

    private final RccStore store;
    /* package */ ScreenPresenter router;

    private Disposable deviceSubscription;
    private boolean commandInProgress;

    public MainViewModel(BaseActivity activity, RccStore store) {
        super(activity);
        this.store = store;
        // Runs during construction, before the injector sets router, so nothing reached from here
        // may use router.
        loadDeviceInformation();
    }

    /**
     * (Re)subscribes to the periodic device information, so the first answer comes at once.
     */
    protected void loadDeviceInformation() {
        if (deviceSubscription != null) {
            deviceSubscription.dispose();
        }
        deviceSubscription = store.getDeviceInformation()
                .subscribe(this::onDeviceInformation, error -> {
                    Timber.e(error);
                    // String.valueOf turns a null message into the text null.
                    toastSubject.onNext(String.valueOf(error.getMessage()));
                });
        registerDisposable(deviceSubscription);
    }

    protected void onDeviceInformation(DeviceInformation information) {
        DeviceState state = information.getState();
        deviceState.set(state);
        // State and its summary may both be absent; the status text is then cleared to null
        // instead of keeping the old message.
        statusText.set(state != null && state.getSummary() != null ? state.getSummary().getMessage() : null);
        // the map button (openMap) is offered once the device reports where the car is
        resetVisible.set(information.getLocation() != null);

        DeviceSensors sensors = information.getSensors();
        // An answer without sensors updates only the state fields above; doors, speed, fuel and
        // the rest keep the values of the last answer that had sensors.
        if (sensors == null) {
            return;
        }
        doors.set(sensors.getDoors());
        engineRunning.set(sensors.getEngineOn());
        speed.set(sensors.getSpeed());
        temperature.set(sensors.getOutsideTemperature());
        voltage.set(DeviceFormatter.buildVoltageInfo(sensors));

        FuelLevelInfo fuel = sensors.getFuelLevelInfo();
        // Detailed fuel info takes priority. Without it the plain fuel level is used and the
        // capacity is cleared, so a level of 42 becomes 42.0f with a capacity of null.
        if (fuel != null) {
            fuelLevel.set(fuel.getLiters());
            fuelCapacity.set(fuel.getTankVolume());
        } else {
            fuelLevel.set(sensors.getFuelLevel() != null ? sensors.getFuelLevel().floatValue() : null);
            fuelCapacity.set(null);
        }
    }

    public void toggleEngine() {
        // An unknown engine state (null) counts as stopped, so the tap sends START_ENGINE.
        sendCommand(Boolean.TRUE.equals(engineRunning.get())
                ? DeviceCommand.Type.STOP_ENGINE
                : DeviceCommand.Type.START_ENGINE);
    }

    public void toggleLock() {
        Doors current = doors.get();
        // Missing door data or a false central lock flag sends LOCK; only a reported true sends
        // UNLOCK.
        sendCommand(current != null && current.isCentralLock()
                ? DeviceCommand.Type.UNLOCK
                : DeviceCommand.Type.LOCK);
    }

    public void toggleTrunk() {
        Doors current = doors.get();
        // A true trunk flag sends TRUNK_LOCK; false or missing door data sends TRUNK_UNLOCK.
        sendCommand(current != null && current.isTrunk()
                ? DeviceCommand.Type.TRUNK_LOCK
                : DeviceCommand.Type.TRUNK_UNLOCK);
    }

    public void blink() {
        sendCommand(DeviceCommand.Type.BLINK);
    }

    /**
     * Opens the map with the car's location.
     */
    public void openMap() {
        router.navigateToScreen(new ScreenData("KEY_MAP"));
    }

    /**
     * One command at a time: a toggle while another command is processed is ignored.
     */
    protected void sendCommand(DeviceCommand.Type type) {
        if (commandInProgress) {
            return;
        }
        // The flag is set before subscribing, so a tap that arrives while the send is pending
        // returns at the check above.
        commandInProgress = true;
        loadingSubject.onNext(true);
        registerDisposable(store.getCommandSender().sendCommandAndAwait(type)
                .subscribe(result -> {
                    commandInProgress = false;
                    loadingSubject.onNext(false);
                    loadDeviceInformation();
                }, error -> {
                    commandInProgress = false;
                    loadingSubject.onNext(false);
                    // A failure reloads nothing, so the fields keep the state from before the
                    // command.
                    toastSubject.onNext(String.valueOf(error.getMessage()));
                }));
    }
}
