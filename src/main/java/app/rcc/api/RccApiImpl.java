/*
 * Implements RccApi by passing each call to the injected library service and subscribing it on the
 * io scheduler, so the network work stays off the calling thread.
 */
package app.rcc.api;

import com.ralvadex.dm.lib.features.rcc.models.DeviceCommand;
import com.ralvadex.dm.lib.features.rcc.models.DeviceCommandInfo;
import com.ralvadex.dm.lib.features.rcc.models.DeviceInformation;

import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.schedulers.Schedulers;

public class RccApiImpl implements RccApi {

    /**
     * Package-private and not final, so RccApiInjector can set it after the object is constructed.
     */
    com.ralvadex.dm.lib.features.rcc.api.RccApi service;

    @Override
    public Observable<DeviceInformation> getDeviceInformation(String deviceNumber) {
        return service.deviceInformation(deviceNumber)
                .subscribeOn(Schedulers.io());
    }

    @Override
    public Single<DeviceCommandInfo> getCommandStatus(String deviceNumber, String commandId) {
        return service.getCommandStatus(deviceNumber, commandId)
                .subscribeOn(Schedulers.io());
    }

    @Override
    public Single<DeviceCommandInfo> sendCommand(String deviceNumber, DeviceCommand command) {
        return service.sendCommand(deviceNumber, command)
                .subscribeOn(Schedulers.io());
    }
}
