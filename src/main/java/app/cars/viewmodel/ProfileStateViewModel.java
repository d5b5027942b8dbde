/*
 * Routes the user by stored profile state: it restarts the app, then opens connection methods for
 * VERIFIED users or the vehicles list for COMPLETED ones, while other states get only the restart.
 */
package app.cars.viewmodel;

import app.cars.routing.CarActivityLauncher;
import app.text.util.ViewUtils;
import app.ui.base2.BaseViewModel;

import com.ralvadex.dm.lib.commons.activities.BaseActivity;
import com.ralvadex.dm.lib.features.profile.UserStore;

public class ProfileStateViewModel extends BaseViewModel {

	public void onResume() {
	}

	public ProfileStateViewModel(BaseActivity activity) {
		super(activity);
	}

	public void openByUserState() {
		// The state is read before the restart call.
		UserStore.UserState state = UserStore.getInstance().getUserState();

		ViewUtils.restartApp(getContext());

		if (state == UserStore.UserState.VERIFIED) {
			CarActivityLauncher.startConnectionMethods(getContext());
		} else if (state == UserStore.UserState.COMPLETED) {
			CarActivityLauncher.startVehiclesList(getContext());
		}

	}
}
