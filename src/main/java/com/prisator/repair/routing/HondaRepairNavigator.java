/*
 * After the base repair navigator is built with the same activity, its KEY_DEALER screen is set to
 * the dealer-selection fragment.
 */
package com.prisator.repair.routing;

import com.ralvadex.dm.lib.commons.activities.BaseActivity;
import com.ralvadex.dm.lib.features.repair.navigation.RepairNavigator;
import com.prisator.dealers.fragments.HondaSelectDealerFragment;

public class HondaRepairNavigator extends RepairNavigator {

    public HondaRepairNavigator(BaseActivity baseActivity) {
        super(baseActivity);
        putFragmentScreen("KEY_DEALER", HondaSelectDealerFragment::new);
    }

}
