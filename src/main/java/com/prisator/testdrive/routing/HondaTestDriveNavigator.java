/*
 * Extends the test-drive flow screen so that the key KEY_DEALER maps to the dealer-selection
 * fragment, added after the superclass constructor has run.
 */
package com.prisator.testdrive.routing;

import com.ralvadex.dm.lib.commons.activities.BaseActivity;
import com.ralvadex.dm.lib.features.testdrive.navigation.TestDriveFlowScreen;
import com.prisator.dealers.fragments.HondaSelectDealerFragment;

public class HondaTestDriveNavigator extends TestDriveFlowScreen {

	public HondaTestDriveNavigator(BaseActivity activity) {
		super(activity);

		putFragmentScreen("KEY_DEALER", HondaSelectDealerFragment::new);
	}
}
