/*
 * Receives the device state of the vehicle chosen after activation. It saves that car in
 * AppPreferences with its rcc flag, selects it in UserStore and asks DeviceActivationViewModel to
 * open the next screen.
 */
package app.cars.viewmodel;

import app.core2.AppPreferences;
import devicestate.ui.AuthAwareHandler;

import com.ralvadex.dm.lib.commons.activities.BaseActivity;
import com.ralvadex.dm.lib.features.profile.UserStore;
import com.ralvadex.dm.lib.features.profile.model.UserVehicle;
import com.ralvadex.dm.lib.features.rcc.models.DeviceState;

class DeviceStateCallback extends AuthAwareHandler<DeviceState> {
    final DeviceActivationViewModel viewModel;
    final UserVehicle vehicle;

    DeviceStateCallback(DeviceActivationViewModel viewModel, BaseActivity activity,
                        UserVehicle vehicle) {
        super(activity);
        this.viewModel = viewModel;
        this.vehicle = vehicle;
    }

    @Override
    public void onNext(DeviceState deviceState) {
        // Each emitted state repeats the save, select and navigation.
        AppPreferences.saveTelematicsCar(viewModel.getBaseActivity(), vehicle.getId(),
                vehicle.getDeviceNumber(), deviceState.isRccAvaliable());
        UserStore.getInstance().selectVehicle(vehicle);
        viewModel.openNextScreen(deviceState.isRccAvaliable());
    }

    @Override
    public void onError(Throwable e) {
        // A failed state read still finishes the flow; the car is saved with the flag false, so
        // openNextScreen goes to HistoryActivity.
        AppPreferences.saveTelematicsCar(viewModel.getBaseActivity(), vehicle.getId(),
                vehicle.getDeviceNumber(), false);
        UserStore.getInstance().selectVehicle(vehicle);
        viewModel.openNextScreen(false);
    }
}
