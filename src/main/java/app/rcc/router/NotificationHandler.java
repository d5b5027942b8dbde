/*
 * Chooses which root screen the RCC flow shows, based on membership and vehicle state from
 * RccStore and on results returned by other screens. The constructor registers a listener for
 * result code 2, which stays active until hideNotifications removes it. Each show method replaces
 * the root screen with a keyed screen that RccRouter maps to a fragment.
 */
package app.rcc.router;

import android.os.Bundle;

import app.navigation.ScreenPresenter;
import app.rcc.RccStore;

import com.ralvadex.dm.lib.features.membership.data.model.MembershipState;
import com.ralvadex.dm.lib.features.profile.model.UserVehicleState;

public class NotificationHandler {
    private final RccStore stateStore;
    private final ScreenPresenter router;

    public NotificationHandler(RccStore stateStore, ScreenPresenter router) {
        this.stateStore = stateStore;
        this.router = router;

        // Result of the device connection screen (result code 2)
        router.setResultListener(2, o -> {
            if (o != null) {
                Bundle deviceResult = (Bundle) o;
                if (deviceResult.containsKey("bundle_device_block_success")) {
                    boolean pooResult = deviceResult.getBoolean("bundle_device_block_poo", false);
                    boolean success = deviceResult.getBoolean("bundle_device_block_success", false);
                    if (pooResult) {
                        showPooNotification();
                    } else if (success) {
                        showDashboard();
                    }
                }
            }
        });
    }

    public void hideNotifications() {
        router.removeResultListener(2);
    }

    public void showDashboard() {
        router.newRootScreen("KEY_RCC_FRAGMENT");
    }

    public void showMembershipNotification() {
        router.newRootScreen("KEY_MEMBERSHIP_STATE_NOTIFICATION");
    }

    public void showPooNotification() {
        router.newRootScreen("KEY_POO_NOTIFICATION");
    }

    /**
     * Shows the membership notification, the proof-of-ownership notification or the RCC screen
     */
    public void showRccRoute() {
        UserVehicleState vehicleState = stateStore.getUserVehicleState();
        MembershipState membershipState = stateStore.getMembershipState();
        // Membership is checked first, so an expired or absent membership shows its notice even
        // when the vehicle is also unproved.
        if (membershipState == MembershipState.EXPIRED || membershipState == MembershipState.ABSENT) {
            showMembershipNotification();
        } else if (vehicleState == UserVehicleState.UNPROOVED) {
            showPooNotification();
        } else {
            router.newRootScreen("KEY_RCC_FRAGMENT");
        }
    }

    public void onPooResult(Bundle result) {
        // A null bundle or a false or missing success flag leaves the current screen in place.
        if (result != null && result.getBoolean("BUNDLE_POO_SUCCESS", false)) {
            router.newRootScreen("KEY_RCC_FRAGMENT");
        }
    }

    public void showConnectingNotification() {
        router.newRootScreen("KEY_CONNECTING_WITH_DEVICE");
    }
}
