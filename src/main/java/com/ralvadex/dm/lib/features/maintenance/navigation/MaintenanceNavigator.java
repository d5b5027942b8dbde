/*
 * Router for the maintenance flow. It maps screen keys to fragment suppliers shown in the content
 * container, and maps one key to an activity intent. Fragment keys are registered once in the
 * constructor. Activity keys are resolved on each call to createActivityIntent, and any key not
 * handled here falls back to the base Router.
 */
package com.ralvadex.dm.lib.features.maintenance.navigation;

import android.content.Context;
import android.content.Intent;

import app.resources.ViewIds;
import app.cars.routing.CarActivityLauncher;
import app.services.ui.RequestFragment;
import app.services.ui.ServiceRequestResultFragment;
import app.services.ui.ServiceViewFragment;
import app.ui.base.LoadingFragment;
import app.navigation.Router;

import com.ralvadex.dm.lib.commons.activities.BaseActivity;
import com.ralvadex.dm.lib.features.dealers.screens.DealerSelectFragment;
import com.ralvadex.dm.lib.features.maintenance.details.DetailsFragment;
import com.ralvadex.dm.lib.features.maintenance.details.EnrollFragment;
import com.ralvadex.dm.lib.features.maintenance.details.TypeFragment;
import com.ralvadex.dm.lib.features.testdrive.ui.SelectTimeslotFragment;

public class MaintenanceNavigator extends Router {

    public MaintenanceNavigator(BaseActivity context) {
        super(context, ViewIds.content);

        // Each supplier builds a new fragment every time it is called, so no fragment instance is
        // reused between navigations.
        putFragmentScreen("KEY_DEALER", DealerSelectFragment::new);
        putFragmentScreen("KEY_EMPLOYEE", ServiceViewFragment::new);
        putFragmentScreen("KEY_DETAILS", DetailsFragment::new);
        putFragmentScreen("KEY_VEHICLES", () -> new RequestFragment());
        putFragmentScreen("KEY_TIME", () -> new SelectTimeslotFragment());
        putFragmentScreen("KEY_TYPE", TypeFragment::new);
        // KEY_RESULT and KEY_VIEW_REQUEST both open EnrollFragment, so the result after a request
        // and viewing an existing request share one screen. The presenter's isViewOnly decides
        // which menu that screen shows.
        putFragmentScreen("KEY_RESULT", EnrollFragment::new);
        putFragmentScreen("KEY_VIEW_REQUEST", EnrollFragment::new);
        putFragmentScreen("KEY_SUCCESS", ServiceRequestResultFragment::new);
        putFragmentScreen("KEY_LOADING", LoadingFragment::new);
    }

    @Override
    protected Intent createActivityIntent(Context context, String key, Object param) {
        switch (key) {
            case "KEY_ADD_VEHICLE":
                // For this key param is ignored and the fixed true flag is passed straight to
                // startVinAdd.
                return CarActivityLauncher.startVinAdd(context, true);
            default:
                return super.createActivityIntent(context, key, param);
        }
    }
}
