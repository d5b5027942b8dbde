/*
 * Maps three string keys to factories for the status fragments, and all three are shown in the
 * activity's content container.
 */
package app.status.router;

import app.navigation.Router;
import app.resources.ViewIds;
import app.status.ui.ExpiredApiVersionFragment;
import app.status.ui.SplashFragment;
import app.status.ui.UnsupportedCustomerFragment;

import com.ralvadex.dm.lib.commons.activities.BaseActivity;

public class StatusRouter extends Router {
    public StatusRouter(BaseActivity activity) {
        super(activity, ViewIds.content);
        putFragmentScreen("KEY_SPLASH", SplashFragment::new);
        // The unsupported and expired keys must match the strings StatusViewModel passes to
        // navigateByKey, or those screens cannot be reached.
        putFragmentScreen("KEY_UNSUPPORTED_CUSTOMER", UnsupportedCustomerFragment::new);
        putFragmentScreen("KEY_EXPIRED_API_VERSION", ExpiredApiVersionFragment::new);
    }
}
