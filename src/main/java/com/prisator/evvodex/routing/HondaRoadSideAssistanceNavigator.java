/*
 * Registers two fragment screens with the base flow under string keys: the service list and the
 * proof-of-ownership notification.
 */
package com.prisator.evvodex.routing;

import app.base.mobile.lib.features.evvodex.navigation.EvvoDexFlow;

import com.ralvadex.dm.lib.commons.activities.BaseActivity;
import com.prisator.calnevo.presentation.fragments.HondaProofOfOwnershipNotificationFragment;
import com.prisator.evvodex.fragments.HondaListFragment;

public class HondaRoadSideAssistanceNavigator extends EvvoDexFlow {

    /**
     * Package-private, so instances come from the factory in this package.
     */
    HondaRoadSideAssistanceNavigator(BaseActivity navigator) {
        super(navigator);
        putFragmentScreen("KEY_RSA_LIST", HondaListFragment::new);
        putFragmentScreen("KEY_RSA_PROVE_OF_OWNERSHIP",
                HondaProofOfOwnershipNotificationFragment::new);
    }

}
