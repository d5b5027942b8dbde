/*
 * Handles the choice to add a vehicle without telematics: it logs an analytics event, opens the
 * VIN-add flow with the flag set to true, then finishes the current activity.
 */
package app.cars.viewmodel;

import app.analytics.AnalyticsTracker;
import app.cars.routing.CarActivityLauncher;
import app.resources.ResourceIds;
import app.ui.base2.BaseViewModel;

import com.ralvadex.dm.lib.commons.activities.BaseActivity;

public class WithoutTelematicsViewModel extends BaseViewModel {
	/**
	 * Left null by the constructor; ActivationInjector fills it.
	 */
	AnalyticsTracker analytics;

	public WithoutTelematicsViewModel(BaseActivity activity) {
		super(activity);
	}

	public void close() {
		getActivity().finish();
	}

	public void onWithoutTelematicsClick() {
		analytics.logEvent(ResourceIds.DAF_ActivationType_WithoutTelematicsButtonPushed);
		getBaseActivity().startActivity(CarActivityLauncher.startVinAdd(getBaseActivity(), true));
		close();
	}

}
