/*
 * Registers the four proof-of-ownership screens with the Router base, which is given
 * ViewIds.content as the view container. Each string key is paired with a constructor reference
 * for its fragment.
 */
package app.calnevo;

import app.navigation.Router;
import app.calnevo.ui.NotificationFragment;
import app.calnevo.ui.ProcessFragment;
import app.calnevo.ui.ProofSuccessFragment;
import app.calnevo.ui.ReadinessFragment;
import app.resources.ViewIds;

import com.ralvadex.dm.lib.commons.activities.BaseActivity;

public class ProofOfOwnershipFlow extends Router {

    protected ProofOfOwnershipFlow(BaseActivity activity) {
        super(activity, ViewIds.content);

        // These keys are plain strings, so any navigation into this flow must use exactly these
        // spellings.
        putFragmentScreen("KEY_POO_READINESS", ReadinessFragment::new);
        putFragmentScreen("KEY_POO_PROCESS", ProcessFragment::new);
        putFragmentScreen("KEY_POO_SUCCESS", ProofSuccessFragment::new);
        putFragmentScreen("KEY_POO_NOTIFICATION", NotificationFragment::new);
    }
}
