/*
 * Supplies the remote car control screens with the selected vehicle's state, its membership state,
 * a command sender and a stream of device information.
 */
package app.rcc;

import com.ralvadex.dm.lib.features.membership.data.model.MembershipState;
import com.ralvadex.dm.lib.features.profile.model.UserVehicleState;
import com.ralvadex.dm.lib.features.rcc.models.DeviceInformation;

import io.reactivex.Observable;

public interface RccStore {


    UserVehicleState getUserVehicleState();

    DeviceCommandSender getCommandSender();

    MembershipState getMembershipState();

    Observable<DeviceInformation> getDeviceInformation();

}
