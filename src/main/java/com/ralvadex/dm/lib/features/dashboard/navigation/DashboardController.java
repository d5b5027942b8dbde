/*
 * Chooses which dashboard screen the activity shows by telling a ScreenPresenter to replace the
 * current screen with a key registered in DashboardNavigator. The constructor subscribes to two
 * result codes: 10000 re-runs routeByMembership, and 2 reacts to device-block outcomes.
 * routeByMembership decides from the selected vehicle state held in UserStore. cancelPendingEvents
 * removes both listeners; DashboardActivity calls it in onDestroy.
 */
package com.ralvadex.dm.lib.features.dashboard.navigation;

import android.os.Bundle;

import app.navigation.ScreenPresenter;

import com.ralvadex.dm.lib.features.membership.data.model.MembershipState;
import com.ralvadex.dm.lib.features.profile.UserStore;
import com.ralvadex.dm.lib.features.profile.model.UserVehicleState;

public class DashboardController {
	private final UserStore userStore;
	/**
	 * Named eventBus but typed ScreenPresenter; it both delivers result callbacks and performs the
	 * screen replacement.
	 */
	private final ScreenPresenter eventBus;

	public DashboardController(UserStore userStore, ScreenPresenter eventBus) {
		this.userStore = userStore;
		this.eventBus = eventBus;

		// result code of membership state updates
		eventBus.setResultListener(10000, data -> routeByMembership());
		// result code of device block updates
		eventBus.setResultListener(2, data -> {
			// The success key gates the whole block, so a bundle holding only the poo flag is
			// ignored. If poo and success are both true, the poo notification wins. If both are
			// false, the screen does not change.
			if (data != null && ((Bundle) data).containsKey("bundle_device_block_success")) {
				boolean poo = ((Bundle) data).getBoolean("bundle_device_block_poo", false);
				boolean success = ((Bundle) data).getBoolean("bundle_device_block_success", false);
				if (poo) {
					showPooNotification();
				} else if (success) {
					showDashboard();
				}
			}
		});
	}

	public void showDashboard() {
        eventBus.replaceScreen("KEY_DASHBOARD");
	}

	public void showMembershipState() {
		eventBus.replaceScreen("KEY_MEMBERSHIP_STATE_NOTIFICATION");
	}

	public void showPooNotification() {
		eventBus.replaceScreen("KEY_POO_NOTIFICATION");
	}

	public void routeByMembership() {
		// Both lines read the current selected-vehicle value; if it or its membership is null
		// these calls throw, so the state must be loaded before routing.
		UserVehicleState userVehicleState = userStore.getSelectedVehicleState().getValue().getUserVehicleState();
		MembershipState membershipState = userStore.getSelectedVehicleState().getValue().getMembership().getState();
		// Membership is checked first. An EXPIRED vehicle that is also UNPROOVED shows the
		// membership notice. Only a vehicle with any other membership state and UNPROOVED status
		// reaches the poo notification.
		if (membershipState == MembershipState.EXPIRED || membershipState == MembershipState.ABSENT) {
			showMembershipState();
		} else if (userVehicleState == UserVehicleState.UNPROOVED) {
			showPooNotification();
		} else {
			showDashboard();
		}
	}

	public void handlePooResult(Bundle extras) {
		// A null bundle, or a BUNDLE_POO_SUCCESS that is false or missing, keeps the current
		// screen.
		if (extras != null && extras.getBoolean("BUNDLE_POO_SUCCESS", false)) {
			showDashboard();
		}
	}
	public void showConnectingWithDevice() {
		eventBus.replaceScreen("KEY_CONNECTING_WITH_DEVICE");
	}

	/**
	 * These codes must match the ones registered in the constructor, or a listener would stay in
	 * place.
	 */
	public void cancelPendingEvents() {
		eventBus.removeResultListener(10000);
		eventBus.removeResultListener(2);
	}
}
