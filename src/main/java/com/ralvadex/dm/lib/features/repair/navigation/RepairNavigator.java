/*
 * Maps the repair flow's screen keys to fragment constructors shown in the activity's content
 * container, and maps one activity action to the vehicle-add launcher. Any other action falls
 * through to the base router.
 */
package com.ralvadex.dm.lib.features.repair.navigation;

import android.content.Context;
import android.content.Intent;

import app.cars.routing.CarActivityLauncher;
import app.navigation.Router;
import app.resources.ViewIds;
import app.services.ui.RequestFragment;
import app.services.ui.ServiceRequestResultFragment;
import app.services.ui.ServiceViewFragment;
import app.ui.base.LoadingFragment;

import com.ralvadex.dm.lib.commons.activities.BaseActivity;
import com.ralvadex.dm.lib.features.dealers.screens.DealerSelectFragment;
import com.ralvadex.dm.lib.features.repair.ui.RepairDetailsFragment;
import com.ralvadex.dm.lib.features.repair.ui.EnrollHondaFragment;
import com.ralvadex.dm.lib.features.testdrive.ui.SelectTimeslotFragment;

public class RepairNavigator extends Router {

  public RepairNavigator(BaseActivity activity) {
    super(activity, ViewIds.content);

    putFragmentScreen("KEY_DEALER", DealerSelectFragment::new);
    putFragmentScreen("KEY_EMPLOYEE", ServiceViewFragment::new);
    putFragmentScreen("KEY_DETAILS", RepairDetailsFragment::new);
    putFragmentScreen("KEY_VEHICLES", RequestFragment::new);
    putFragmentScreen("KEY_TIME", SelectTimeslotFragment::new);
    // The result and view-request keys register the same fragment constructor, so both routes show
    // one screen type.
    putFragmentScreen("KEY_RESULT", EnrollHondaFragment::new);
    putFragmentScreen("KEY_VIEW_REQUEST", EnrollHondaFragment::new);
    putFragmentScreen("KEY_SUCCESS", ServiceRequestResultFragment::new);

    putFragmentScreen("KEY_LOADING", LoadingFragment::new);
  }

  @Override protected Intent createActivityIntent(Context context, String action, Object data) {
    // Only the add-vehicle action is handled here. Its data argument is ignored, and the launcher
    // receives the context and true.
    switch (action) {
      case "KEY_ADD_VEHICLE":
        return CarActivityLauncher.startVinAdd(context, true);
      default:
        return super.createActivityIntent(context, action, data);
    }
  }
}
