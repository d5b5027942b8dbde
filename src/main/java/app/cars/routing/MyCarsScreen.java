/*
 * Router on the content view that maps the "KEY_MY_CARS_CONTENT" key to a new
 * VehiclesListFragment.
 */
package app.cars.routing;

import app.resources.ViewIds;
import app.navigation.Router;
import app.cars.screens.VehiclesListFragment;

import com.ralvadex.dm.lib.commons.activities.BaseActivity;

public class MyCarsScreen extends Router {
    public MyCarsScreen(BaseActivity baseActivity) {
        super(baseActivity, ViewIds.content);
        putFragmentScreen("KEY_MY_CARS_CONTENT", VehiclesListFragment::new);
    }
}
