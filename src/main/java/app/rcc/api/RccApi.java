/*
 * Lists the remote car control server calls: a device information stream, a one-shot command
 * status query and sending a command, each keyed by the device number.
 */
package app.rcc.api;

import com.ralvadex.dm.lib.features.rcc.models.DeviceCommand;
import com.ralvadex.dm.lib.features.rcc.models.DeviceCommandInfo;
import com.ralvadex.dm.lib.features.rcc.models.DeviceInformation;

import io.reactivex.Observable;
import io.reactivex.Single;

public interface RccApi {
    Observable<DeviceInformation> getDeviceInformation(String deviceNumber);

    Single<DeviceCommandInfo> getCommandStatus(String deviceNumber, String commandId);

    Single<DeviceCommandInfo> sendCommand(String deviceNumber, DeviceCommand command);

}
