/*
 * Builds navigation ScreenData for the membership screens. Each method puts the vehicle into a new
 * Bundle under "BUNDLE_VEHICLE" and pairs it with a screen key. Only createMembershipIntent also
 * stores the check-consents flag, autoboxed as a Serializable under "BUNDLE_CHECK_CONSENTS".
 * Receiving screens must read the same keys.
 */
package app.membership.plans;

import android.os.Bundle;

import app.navigation.ScreenData;

import com.ralvadex.dm.lib.features.profile.model.UserVehicle;

public class MembershipIntentFactory {
    public ScreenData createMembershipIntent(UserVehicle vehicle, boolean checkConsents) {
        Bundle intentExtras = new Bundle();
        intentExtras.putSerializable("BUNDLE_VEHICLE", vehicle);
        intentExtras.putSerializable("BUNDLE_CHECK_CONSENTS", checkConsents);
        return new ScreenData("KEY_MEMBERSHIP", intentExtras);
    }

    public ScreenData createNotificationIntent(UserVehicle vehicle) {
        Bundle intentExtras = new Bundle();
        intentExtras.putSerializable("BUNDLE_VEHICLE", vehicle);
        return new ScreenData("KEY_MEMBERSHIP_NOTIFICATION", intentExtras);
    }

    public ScreenData createDetailsIntent(UserVehicle vehicle) {
        Bundle intentExtras = new Bundle();
        intentExtras.putSerializable("BUNDLE_VEHICLE", vehicle);
        return new ScreenData("KEY_MEMBERSHIP_DETAILS", intentExtras);
    }
}
