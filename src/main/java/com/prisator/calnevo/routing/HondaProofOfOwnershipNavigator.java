/*
 * Registers this app's fragments under the proof-of-ownership flow's two screen keys, so the
 * notification and process screens are built from these classes. Each key receives a constructor
 * reference rather than a ready-made fragment.
 */
package com.prisator.calnevo.routing;

import app.calnevo.ProofOfOwnershipFlow;

import com.ralvadex.dm.lib.commons.activities.BaseActivity;
import com.prisator.calnevo.presentation.fragments.HondaProofOfOwnershipNotificationFragment;
import com.prisator.calnevo.presentation.fragments.HondaProofOfOwnershipProcessFragment;

public class HondaProofOfOwnershipNavigator extends ProofOfOwnershipFlow {

    public HondaProofOfOwnershipNavigator(BaseActivity baseActivity) {
        super(baseActivity);
        putFragmentScreen("KEY_POO_NOTIFICATION", HondaProofOfOwnershipNotificationFragment::new);
        putFragmentScreen("KEY_POO_PROCESS", HondaProofOfOwnershipProcessFragment::new);
    }

}
