/*
 * Extends the spare-parts navigator so that the key KEY_DEALER maps to the dealer-selection
 * fragment, registered after the superclass constructor has run.
 */
package com.prisator.spareparts.routing;

import app.spareparts.nav.SparePartsNavigator;

import com.ralvadex.dm.lib.commons.activities.BaseActivity;
import com.prisator.dealers.fragments.HondaSelectDealerFragment;

public class HondaSparePartsNavigator extends SparePartsNavigator {

	public HondaSparePartsNavigator(BaseActivity activity) {
		super(activity);

		putFragmentScreen("KEY_DEALER", HondaSelectDealerFragment::new);
	}
}
