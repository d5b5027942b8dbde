/*
 * Registers the dashboard screens with the shared navigator. After the base constructor runs, each
 * string key is mapped to a fragment constructor reference, so a new fragment is built each time
 * that key is opened.
 */
package com.prisator.dashboard.routing;

import com.ralvadex.dm.lib.commons.activities.BaseActivity;
import com.ralvadex.dm.lib.features.dashboard.navigation.DashboardNavigator;
import com.prisator.dashboard.fragments.HondaDashboardFragment;
import com.prisator.calnevo.presentation.fragments.HondaProofOfOwnershipNotificationFragment;

public class HondaDashboardNavigator extends DashboardNavigator {

    public HondaDashboardNavigator(
            BaseActivity activity
    ) {
        super(activity);

        putFragmentScreen("KEY_DASHBOARD", HondaDashboardFragment::new);
        putFragmentScreen("KEY_POO_NOTIFICATION", HondaProofOfOwnershipNotificationFragment::new);
    }
}
