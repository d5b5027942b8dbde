/*
 * Router that hosts fragments in the ViewIds.content container and maps screen keys to fragment
 * constructors. "KEY_ADD_VEHICLE" opens an activity through CarActivityLauncher, and every other
 * activity key falls through to Router. Its protected constructor is reached through FlowFactory.
 */
package app.flow;

import android.content.Context;
import android.content.Intent;

import app.cars.routing.CarActivityLauncher;
import app.navigation.Router;
import app.resources.ViewIds;
import app.services.ui.RequestFragment;
import app.services.ui.ServiceRequestResultFragment;
import app.ui.base.LoadingFragment;

import com.ralvadex.dm.lib.commons.activities.BaseActivity;
import com.ralvadex.dm.lib.features.dealers.screens.DealerSelectFragment;

public class ContentFlow extends Router {
    protected ContentFlow(BaseActivity activity) {
        super(activity, ViewIds.content);

        putFragmentScreen("KEY_DEALER", DealerSelectFragment::new);
        putFragmentScreen("KEY_VEHICLES", RequestFragment::new);
        putFragmentScreen("KEY_SUCCESS", ServiceRequestResultFragment::new);
        putFragmentScreen("KEY_LOADING", LoadingFragment::new);
    }

    @Override
    protected Intent createActivityIntent(Context context, String key, Object data) {
        switch (key) {
            case "KEY_ADD_VEHICLE":
                return CarActivityLauncher.startVinAdd(context, true);
            default:
                return super.createActivityIntent(context, key, data);
        }
    }
}
