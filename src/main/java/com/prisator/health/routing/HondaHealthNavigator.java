/*
 * Registers Honda fragments for four health screen keys in the HealthScreen base: first start,
 * report, dealer choice and proof-of-ownership notification.
 */
package com.prisator.health.routing;

import health.ui.screen.HealthScreen;

import com.ralvadex.dm.lib.commons.activities.BaseActivity;
import com.prisator.dealers.fragments.HondaSelectDealerFragment;
import com.prisator.health.fragments.HondaHealthFragment;
import com.prisator.health.fragments.HondaHealthWaitingFirstScanFragment;
import com.prisator.calnevo.presentation.fragments.HondaProofOfOwnershipNotificationFragment;

public class HondaHealthNavigator extends HealthScreen {

  public HondaHealthNavigator(BaseActivity activity) {
    super(activity);
    // Constructor references are stored rather than instances, so a fragment is only created when
    // the base asks for one.
    putFragmentScreen("KEY_HEALTH_FIRST_START", HondaHealthWaitingFirstScanFragment::new);
    putFragmentScreen("KEY_HEALTH_REPORT", HondaHealthFragment::new);
    putFragmentScreen("KEY_HEALTH_DEALER", HondaSelectDealerFragment::new);
    putFragmentScreen("KEY_POO_NOTIFICATION", HondaProofOfOwnershipNotificationFragment::new);
  }
}
