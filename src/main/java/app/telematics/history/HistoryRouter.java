/*
 * Decides which history screen to show and drives a ScreenPresenter to show it. routeByMembership
 * checks membership and vehicle proof state from HistoryInteractor, handlePooResult reacts to the
 * proof-of-ownership result, and a listener for result code 2 handles device block results. The
 * listener is registered in the constructor and removed only in goBack, so leaving through goBack
 * is what unregisters it.
 */
package app.telematics.history;

import android.os.Bundle;

import app.navigation.ScreenPresenter;
import app.navigation.ServiceLocator;

import com.ralvadex.dm.lib.features.membership.data.model.MembershipState;
import com.ralvadex.dm.lib.features.profile.model.UserVehicleState;
import com.ralvadex.dm.lib.features.telematics.models.HistoryInteractor;

public class HistoryRouter{

    private final ScreenPresenter navigator;
    private final HistoryInteractor interactor;

    public HistoryRouter(HistoryInteractor interactor, ScreenPresenter navigator) {
        this.interactor = interactor;
        this.navigator = navigator;
        // A device block result opens the proof-of-ownership notice or returns to the dashboard
        navigator.setResultListener(2, result -> {
            if (result != null) {
                // The result is cast to a Bundle, and nothing happens unless the success key is
                // present; the POO flag wins, so a bundle with both flags true opens the notice,
                // not the dashboard, and one with both false does nothing.
                Bundle bundle = (Bundle)result;
                if (bundle.containsKey("bundle_device_block_success")) {
                    boolean blockByPoo = bundle.getBoolean("bundle_device_block_poo", false);
                    boolean blockedSuccess = bundle.getBoolean("bundle_device_block_success", false);
                    if (blockByPoo) {
                        openPooNotification();
                    } else if (blockedSuccess) {
                        openDashboard();
                    }
                }
            }
        });

    }

    public void goBack() {
        navigator.removeResultListener(2);
        navigator.exit();
    }

    public void openDashboard() {
        navigator.newRootScreen("KEY_DASHBOARD");
    }

    public void openMembershipNotification() {
        navigator.newRootScreen("KEY_MEMBERSHIP_STATE_NOTIFICATION");
    }

    public void openPooNotification() {
        navigator.newRootScreen("KEY_POO_NOTIFICATION");
    }

    public void openHistoryFilter() {
        navigator.navigateToScreen(ServiceLocator.historyFeature.getHistoryFilterKey());
    }

    public void routeByMembership() {
        UserVehicleState userVehicleState = interactor.getCurrentUserVehicleState();
        MembershipState membershipState = interactor.getCurrentMembershipState();
        // Membership is checked first, so an expired or absent membership shows its notice even
        // when the vehicle is also unproved.
        if (membershipState == MembershipState.EXPIRED || membershipState == MembershipState.ABSENT) {
            openMembershipNotification();
        } else {
            if (userVehicleState == UserVehicleState.UNPROOVED) {
                openPooNotification();
            } else {
                navigator.replaceWithScreen(ServiceLocator.historyFeature.getHistoryListKey());
            }
        }
    }

    public void handlePooResult(Bundle result) {
        if (result != null) {
            // A null bundle or a missing or false flag leaves the current screen as it is.
            boolean pooRequestCode = result.getBoolean("BUNDLE_POO_SUCCESS", false);
            if (pooRequestCode) {
                navigator.replaceWithScreen(ServiceLocator.historyFeature.getHistoryListKey());
            }
        }
    }

    public void openConnectingWithDevice() {
        navigator.newRootScreen("KEY_CONNECTING_WITH_DEVICE");
    }
}
