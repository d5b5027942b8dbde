/*
 * Consents navigator that, when constructed, binds the KEY_CONSENTS_CONTENT screen key to
 * HondaExplicitConsentFragment, so the consent content shows that fragment.
 */
package com.prisator.consents.routing;

import app.consents.activity.ConsentsActivity;

import com.ralvadex.dm.lib.commons.activities.BaseActivity;
import com.prisator.consents.fragments.HondaExplicitConsentFragment;

public class HondaConsentNavigator extends ConsentsActivity {
    public HondaConsentNavigator(BaseActivity baseActivity) {
        super(baseActivity);
        putFragmentScreen("KEY_CONSENTS_CONTENT", HondaExplicitConsentFragment::new);
    }
}
