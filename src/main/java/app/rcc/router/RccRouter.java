/*
 * A router that shows its screens in the ViewIds.content container and maps four screen keys to
 * fragment constructors. NotificationHandler passes these same keys to newRootScreen, so renaming
 * a key here requires the same change there.
 */
package app.rcc.router;

import app.resources.ViewIds;
import app.navigation.Router;
import app.history.ui.RsaConnectingFragment;
import app.membership.ui2.MembershipStateNotificationFragment;
import app.calnevo.ui.NotificationFragment;

import com.ralvadex.dm.lib.commons.activities.BaseActivity;
import com.ralvadex.dm.lib.features.rcc.ui.mycar.MyCarFragment;

public class RccRouter extends Router {
    public RccRouter(BaseActivity activity) {
        super(activity, ViewIds.content);
        putFragmentScreen("KEY_RCC_FRAGMENT", MyCarFragment::new);
        putFragmentScreen("KEY_POO_NOTIFICATION", NotificationFragment::new);
        putFragmentScreen("KEY_MEMBERSHIP_STATE_NOTIFICATION", MembershipStateNotificationFragment::new);
        putFragmentScreen("KEY_CONNECTING_WITH_DEVICE", RsaConnectingFragment::new);
    }
}
