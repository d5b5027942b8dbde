/*
 * Maps four screen keys to fragment constructors and shows the chosen fragment in the activity's
 * container view. The keys are the strings DashboardController passes to replaceScreen, so
 * changing a key in one place requires the same change in the other.
 */
package com.ralvadex.dm.lib.features.dashboard.navigation;

import app.resources.ViewIds;
import app.navigation.Router;
import app.history.ui.RsaConnectingFragment;
import app.membership.ui2.MembershipStateNotificationFragment;
import app.calnevo.ui.NotificationFragment;

import com.ralvadex.dm.lib.commons.activities.BaseActivity;
import com.ralvadex.dm.lib.features.dashboard.fragments.DashboardFragment;

public class DashboardNavigator extends Router {

	public DashboardNavigator(BaseActivity activity) {
		super(activity, ViewIds.container);
		putFragmentScreen("KEY_DASHBOARD", DashboardFragment::new);
		putFragmentScreen("KEY_CONNECTING_WITH_DEVICE", RsaConnectingFragment::new);
		putFragmentScreen("KEY_POO_NOTIFICATION", NotificationFragment::new);
		putFragmentScreen("KEY_MEMBERSHIP_STATE_NOTIFICATION", MembershipStateNotificationFragment::new);
	}


}
