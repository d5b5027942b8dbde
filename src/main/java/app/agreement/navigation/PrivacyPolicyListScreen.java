/*
 * Router that places PrivacyPolicyListFragment into the activity's content container, registered
 * under KEY_PRIVACY_POLICIES_LIST and supplied as a constructor reference.
 */
package app.agreement.navigation;

import app.resources.ViewIds;
import app.agreement.privacy.list.PrivacyPolicyListFragment;
import app.navigation.Router;

import com.ralvadex.dm.lib.commons.activities.BaseActivity;

public class PrivacyPolicyListScreen extends Router {

    protected PrivacyPolicyListScreen(BaseActivity activity) {
		super(activity, ViewIds.content);
        putFragmentScreen("KEY_PRIVACY_POLICIES_LIST", PrivacyPolicyListFragment::new);
    }
}
