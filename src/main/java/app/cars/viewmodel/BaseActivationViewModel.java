/*
 * Shared base for the serial and VIN activation view models. It holds the vehicle being activated,
 * the remote API taken from the application object and an activation dialog helper built from the
 * activity.
 */
package app.cars.viewmodel;

import app.core.MainApplication;
import app.activation.error.ActivationDialogs;
import app.ui.base2.BaseViewModel;

import com.ralvadex.dm.lib.commons.activities.BaseActivity;
import com.ralvadex.dm.lib.features.profile.model.UserVehicle;
import com.ralvadex.dm.lib.features.rcc.api.RccApi;

public class BaseActivationViewModel extends BaseViewModel {

    /**
     * Optional; the subclasses send its id with their requests and send a null id when it is
     * unset.
     */
    protected UserVehicle vehicle;

    RccApi remoteApi = MainApplication.getApp().getApiRemoto();

    protected ActivationDialogs errorHandler;

    public BaseActivationViewModel(BaseActivity activity) {
        super(activity);

        errorHandler = new ActivationDialogs(activity);
    }

    public void setVehicle(UserVehicle vehicle) {
        this.vehicle = vehicle;
    }

    public void goBack() {
        getActivity().onBackPressed();
    }

}
