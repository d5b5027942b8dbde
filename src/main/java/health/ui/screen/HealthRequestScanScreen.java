/*
 * Router for the request-scan flow that places fragments in the activity's content view. Its
 * constructor registers one key, KEY_HEALTH_REQUEST_SCAN, which creates a new
 * HealthRequestFragment each time.
 */
package health.ui.screen;

import androidx.fragment.app.Fragment;

import app.resources.ViewIds;
import app.navigation.Router;
import app.health.check.HealthRequestFragment;

import com.ralvadex.dm.lib.commons.activities.BaseActivity;

public class HealthRequestScanScreen extends Router {

    public HealthRequestScanScreen (BaseActivity activity) {

        super(activity, ViewIds.content);

        putFragmentScreen("KEY_HEALTH_REQUEST_SCAN", HealthRequestFragment::new);
    }

    @Override
    protected Fragment createFragment(String name, Object data) {

        return super.createFragment(name, data);
    }
}
