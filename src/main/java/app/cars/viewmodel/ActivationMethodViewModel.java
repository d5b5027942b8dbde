/*
 * Backs a screen that offers two ways to activate a vehicle, by serial or by VIN; each button logs
 * an analytics event and then starts the matching flow for the stored vehicle.
 */
package app.cars.viewmodel;

import app.analytics.AnalyticsTracker;
import app.cars.routing.CarActivityLauncher;
import app.core.MainApplication;
import app.resources.ResourceIds;
import app.ui.base2.BaseViewModel;

import com.ralvadex.dm.lib.commons.activities.BaseActivity;
import com.ralvadex.dm.lib.features.profile.model.UserVehicle;

/**
 * VM for Activation Screen
 */

public class ActivationMethodViewModel extends BaseViewModel {
	/**
	 * Taken directly from the application object at construction rather than injected.
	 */
	AnalyticsTracker analytics = MainApplication.getApp().getAnalytics();
    /**
     * Stays null until setVehicle is called; the click handlers pass on whatever is stored, null
     * included.
     */
    private UserVehicle vehicle = null;

	public ActivationMethodViewModel(BaseActivity activity) {
		super(activity);
	}

	public void setVehicle(UserVehicle vehicle) {
		this.vehicle = vehicle;
	}

	public void close() {
		getActivity().finish();
	}

	public void onSerialButtonClick() {
		analytics.logEvent(ResourceIds.DAF_ActivationMethod_BySerialButtonPushed);
		CarActivityLauncher.startSerialConnect(getContext(), vehicle);
	}

	public void onVinButtonClick() {
		analytics.logEvent(ResourceIds.DAF_ActivationMethod_ByVINButtonPushed);
		CarActivityLauncher.startVinConnect(getContext(), vehicle);
	}

}
