/*
 * Builds ScreenData navigation requests for the proof-of-ownership screen and its notification
 * screen, putting the vehicle and flags into a Bundle under fixed string keys. The shorter methods
 * only fix some boolean flags and then call one of the two general builders, so each screen's
 * bundle keys are written in a single place.
 */
package app.calnevo;

import android.os.Bundle;

import app.navigation.ScreenData;

import com.ralvadex.dm.lib.features.profile.model.UserVehicle;

public class ProofOfOwnershipNavigator {


    /**
     * Both booleans go in through putSerializable and so are boxed as Boolean.
     * isAuthenticationRequired is stored under the consent-check key, and hasVehicleInGarage under
     * the car-connection key.
     */
    public ScreenData createProofOfOwnershipScreen(UserVehicle vehicle, boolean isAuthenticationRequired, boolean hasVehicleInGarage) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("BUNDLE_VEHICLE", vehicle);
        bundle.putSerializable("BUNDLE_CHECK_CONSENTS", isAuthenticationRequired);
        bundle.putSerializable("BUNDLE_FROM_CAR_CONNECTION", hasVehicleInGarage);
        return new ScreenData("KEY_PROOF_OF_OWNERSHIP", bundle);
    }

    /**
     * The proof screen without the consent check, not opened from the car connection.
     */
    public ScreenData createScreen(UserVehicle vehicle) {
        return createProofOfOwnershipScreen(vehicle, false, false);
    }

    /**
     * Always asks for the consent check; only the car-connection flag is left to the caller.
     */
    public ScreenData createProofOfOwnershipScreenWithConsents(UserVehicle vehicle, boolean hasVehicleInGarage) {
        return createProofOfOwnershipScreen(vehicle, true, hasVehicleInGarage);
    }

    public ScreenData createNotificationScreen(UserVehicle vehicle) {
        return createNotificationScreen(vehicle, false);
    }

    /**
     * Unlike the proof screen, this flag is stored with putBoolean.
     */
    public ScreenData createNotificationScreen(UserVehicle vehicle, boolean isFromMainScreen) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("BUNDLE_VEHICLE", vehicle);
        bundle.putBoolean("BUNDLE_FROM_MAIN_SCREEN", isFromMainScreen);
        return new ScreenData("KEY_PROOF_OF_OWNERSHIP_NOTIFICATION", bundle);
    }
}
