/*
 * Extends the credit flow so the "KEY_DEALER" screen opens the dealer-selection fragment,
 * registered as a constructor reference once the base class is set up.
 */
package com.prisator.credit.routing;

import credit.flow.CreditFlowFragment;

import com.ralvadex.dm.lib.commons.activities.BaseActivity;
import com.prisator.dealers.fragments.HondaSelectDealerFragment;

public class HondaCreditNavigator extends CreditFlowFragment {
    public HondaCreditNavigator(BaseActivity activity) {
        super(activity);
	    putFragmentScreen("KEY_DEALER", HondaSelectDealerFragment::new);
	}
}
