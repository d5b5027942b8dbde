/*
 * Registers the fragment screens of the settings flow on a Router that places them in the content
 * view, mapping each key to a fragment constructor reference. The keys have to match the strings
 * SettingsRouter passes exactly, including the KEY_CAR_SETINGS spelling.
 */
package app.settings.nav;

import app.car.ui.CarSettingsFragment;
import app.membership.ui2.MembershipStateNotificationFragment;
import app.navigation.Router;
import app.calnevo.ui.NotificationFragment;
import app.resources.ViewIds;

import com.ralvadex.dm.lib.commons.activities.BaseActivity;

public class SettingsScreen extends Router {
	protected SettingsScreen(BaseActivity activity) {
		super(activity, ViewIds.content);

		putFragmentScreen("KEY_CAR_SETINGS",
				CarSettingsFragment::new);
		putFragmentScreen("KEY_POO_NOTIFICATION",
				NotificationFragment::new);
		putFragmentScreen("KEY_MEMBERSHIP_STATE_NOTIFICATION",
				MembershipStateNotificationFragment::new);
	}
}
