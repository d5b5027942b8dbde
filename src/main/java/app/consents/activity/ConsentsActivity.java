/*
 * Registers the explicit-consent fragment as the screen for one key in a router that places
 * fragments into the activity's content view.
 */
package app.consents.activity;

import app.resources.ViewIds;
import app.navigation.Router;
import app.consents.explicit.ExplicitConsentFragment;

import com.ralvadex.dm.lib.commons.activities.BaseActivity;

public class ConsentsActivity extends Router {

    public ConsentsActivity(BaseActivity baseActivity) {
        super(baseActivity, ViewIds.content);

        putFragmentScreen(
                "KEY_CONSENTS_CONTENT",
                ExplicitConsentFragment::new
        );
    }
}
