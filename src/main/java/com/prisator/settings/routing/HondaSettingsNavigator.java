/*
 * Settings navigator that adds one fragment screen to those of SettingsScreen. After the
 * superclass constructor runs, it registers the key KEY_POO_NOTIFICATION with a constructor
 * reference to the proof-of-ownership notification fragment.
 */
package com.prisator.settings.routing;

import app.settings.nav.SettingsScreen;

import com.ralvadex.dm.lib.commons.activities.BaseActivity;
import com.prisator.calnevo.presentation.fragments.HondaProofOfOwnershipNotificationFragment;

public class HondaSettingsNavigator extends SettingsScreen {
    protected HondaSettingsNavigator(BaseActivity activity) {
        super(activity);
        putFragmentScreen(
                "KEY_POO_NOTIFICATION",
                HondaProofOfOwnershipNotificationFragment::new
        );
    }
}
