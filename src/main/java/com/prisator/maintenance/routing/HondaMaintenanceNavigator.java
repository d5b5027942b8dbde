/*
 * Maintenance navigator whose constructor, after the parent setup, registers
 * HondaSelectDealerFragment under the dealer-selection key.
 */
package com.prisator.maintenance.routing;

import com.ralvadex.dm.lib.commons.activities.BaseActivity;
import com.ralvadex.dm.lib.features.maintenance.navigation.MaintenanceNavigator;
import com.prisator.dealers.fragments.HondaSelectDealerFragment;

public class HondaMaintenanceNavigator extends MaintenanceNavigator {
	/**
	 * Receives the activity from its Toothpick factory and hands it to the shared navigator.
	 */
	public HondaMaintenanceNavigator(BaseActivity activity) {
		super (activity);

		// Dealer selection uses the Honda-specific screen
		putFragmentScreen("KEY_DEALER", HondaSelectDealerFragment::new);
	}
}
