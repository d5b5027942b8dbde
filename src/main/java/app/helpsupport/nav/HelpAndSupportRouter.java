/*
 * Maps the main and unavailable screen keys to fragment constructors, which show in the activity's
 * content view.
 */
package app.helpsupport.nav;

import app.resources.ViewIds;
import app.helpsupport.ui.HelpAndSupportFragment;
import app.helpsupport.ui.HelpAndSupportUnavailableFragment;
import app.navigation.Router;

import com.ralvadex.dm.lib.commons.activities.BaseActivity;

public class HelpAndSupportRouter extends Router {

	protected HelpAndSupportRouter(BaseActivity activity) {
		super(activity, ViewIds.content);

		putFragmentScreen("KEY_HELP_AND_SUPPORT_MAIN", HelpAndSupportFragment::new);
		// Matches the key built by unavailableScreen in HelpAndSupportScreens, which is how
		// navigation to the closed-support screen reaches this fragment.
		putFragmentScreen("KEY_HELP_AND_SUPPORT_UNAVAILABLE", HelpAndSupportUnavailableFragment::new);
	}
}
