/*
 * Sends a remote command to the user's selected device and polls its status until the device or
 * server has finished with it. Each step is passed through toResult, so any fail or rejected state
 * becomes an error that ends the stream. The caller gets a single final DeviceCommandInfo on the
 * Android main thread.
 */
package app.rcc;

import app.rcc.api.RccApi;

import com.ralvadex.dm.lib.features.profile.UserStore;
import com.ralvadex.dm.lib.features.rcc.models.DeviceCommand;
import com.ralvadex.dm.lib.features.rcc.models.DeviceCommandInfo;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;

import java.util.concurrent.TimeUnit;

import timber.log.Timber;

public class DeviceCommandSender {

    private final RccApi api;
    private final UserStore store;

    public DeviceCommandSender(RccApi api, UserStore store) {
        this.api = api;
        this.store = store;
    }

    public Single<DeviceCommandInfo> sendCommandAndAwait(DeviceCommand.Type type) {


        // The device number is read from the store once for the send and again on every poll.
        // interval(0, 1s) fires its first poll right away. concatMap keeps status requests in
        // order and one at a time. firstOrError takes the first result that is no longer
        // processing and disposes the interval, which stops the polling.
        return api.sendCommand(store.getSelectedDeviceNumber(), new DeviceCommand(type))
                .flatMap((Function<DeviceCommandInfo, Single<DeviceCommandInfo>>) deviceCommandInfo -> toResult(deviceCommandInfo))

                // poll the command status every second until it is no longer processing
                .flatMap((Function<DeviceCommandInfo, SingleSource<DeviceCommandInfo>>) deviceCommandInfo -> Observable.interval(0L, 1L, TimeUnit.SECONDS)
                        .concatMap((Function<Long, ObservableSource<DeviceCommandInfo>>) aLong -> api.getCommandStatus(store.getSelectedDeviceNumber(), deviceCommandInfo.getId()).toObservable())
                        .flatMapSingle(result -> this.toResult(result))
                        .doOnError((Consumer<Throwable>) Timber::d)
                        .filter((Predicate<DeviceCommandInfo>) result -> isNotProcessing(result))
                        .firstOrError())
                .observeOn(AndroidSchedulers.mainThread());

    }

    /**
     * True for every state except SERVER_PROCESSING and DEVICE_PROCESSING, so the success states
     * and any others also end the polling.
     */
    @SuppressWarnings("RedundantIfStatement")
    private boolean isNotProcessing(DeviceCommandInfo result) {

        DeviceCommandInfo.DeviceCommandState state = result.getState();
        if (state == DeviceCommandInfo.DeviceCommandState.SERVER_PROCESSING
                || state == DeviceCommandInfo.DeviceCommandState.DEVICE_PROCESSING) {
            return false;
        }

        return true;
    }


    /**
     * DEVICE_FAIL, SERVER_FAIL and REJECTED_BY_SERVER become an error whose message is the fail
     * reason. Every other state passes through unchanged.
     */
    private Single<DeviceCommandInfo> toResult(DeviceCommandInfo it) {
        switch (it.getState()) {
            case DEVICE_FAIL:
            case SERVER_FAIL:
            case REJECTED_BY_SERVER:

                return Single.error(new Exception(it.getFailReason()));
            default:
                return Single.just(it);
        }
    }

}
