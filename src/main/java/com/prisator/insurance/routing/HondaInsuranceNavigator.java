/*
 * Insurance navigator that, after its superclass is set up, registers the dealer-selection
 * fragment's constructor under the dealer screen key.
 */
package com.prisator.insurance.routing;

import app.insurance.screens.InsuranceNavigator;

import com.ralvadex.dm.lib.commons.activities.BaseActivity;
import com.prisator.dealers.fragments.HondaSelectDealerFragment;

public class HondaInsuranceNavigator extends InsuranceNavigator {

    public HondaInsuranceNavigator(BaseActivity baseActivity) {
        super(baseActivity);
        putFragmentScreen("KEY_DEALER", HondaSelectDealerFragment::new);
    }

}
