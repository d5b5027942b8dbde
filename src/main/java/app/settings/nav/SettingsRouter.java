/*
 * Chooses which settings screen to put in place based on the selected vehicle, replacing the
 * current screen through ScreenPresenter with one of the keys that SettingsScreen registers.
 */
package app.settings.nav;

import android.os.Bundle;

import app.navigation.ScreenPresenter;

import com.ralvadex.dm.lib.features.membership.data.model.MembershipState;
import com.ralvadex.dm.lib.features.profile.UserStore;
import com.ralvadex.dm.lib.features.profile.model.UserVehicle;
import com.ralvadex.dm.lib.features.profile.model.UserVehicleState;

public class SettingsRouter {

	private final UserStore userStore;
	private final ScreenPresenter router;

	public SettingsRouter(UserStore userStore, ScreenPresenter router) {
		this.userStore = userStore;
		this.router = router;
	}

	/**
	 * A null bundle, or a missing or false BUNDLE_POO_SUCCESS flag, leaves the current screen in
	 * place.
	 */
	public void handlePooResult(Bundle data) {
		if (data != null && data.getBoolean("BUNDLE_POO_SUCCESS", false)) {
			router.replaceScreen("KEY_CAR_SETINGS");
		}
	}

	public void openPooNotification() {
		this.router.replaceScreen("KEY_POO_NOTIFICATION");
	}

	public void openVehicleScreen() {
		UserVehicle userVehicle = this.userStore.getSelectedVehicleState().getValue();
		UserVehicleState userVehicleState = userVehicle.getUserVehicleState();
		MembershipState membershipState = userVehicle.getMembership().getState();
		// Membership is checked before proof of ownership, so a vehicle that is both EXPIRED and
		// UNPROOVED lands on the membership notification; other membership states such as
		// PROLONGATION fall through to the next checks.
		if (membershipState == MembershipState.EXPIRED || membershipState == MembershipState.ABSENT) {
			openMembershipNotification();
		} else if (userVehicleState == UserVehicleState.UNPROOVED) {
			openPooNotification();
		} else {
			router.replaceScreen("KEY_CAR_SETINGS");
		}
	}

	public void openMembershipNotification() {
		this.router.replaceScreen("KEY_MEMBERSHIP_STATE_NOTIFICATION");
	}
}
