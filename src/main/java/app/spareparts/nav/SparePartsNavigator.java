/*
 * Maps the spare parts flow's screen keys to fragments shown in the ViewIds.content container, and
 * one key to an activity launch. Keys it does not handle fall through to Router.
 */
package app.spareparts.nav;

import android.content.Context;
import android.content.Intent;

import app.cars.routing.CarActivityLauncher;
import app.navigation.Router;
import app.resources.ViewIds;
import app.services.ui.RequestFragment;
import app.services.ui.ServiceRequestResultFragment;
import app.spareparts.details.SparePartsDetailsFragment;
import app.spareparts.details.SparePartsResultFragment;
import app.ui.base.LoadingFragment;

import com.ralvadex.dm.lib.commons.activities.BaseActivity;
import com.ralvadex.dm.lib.features.dealers.screens.DealerSelectFragment;

/**
 * Navigator for the spare parts flow.
 */
public class SparePartsNavigator extends Router {

  public SparePartsNavigator(BaseActivity activity) {
    super(activity, ViewIds.content);
    putFragmentScreen("KEY_DEALER", DealerSelectFragment::new);
    putFragmentScreen("KEY_DETAILS", SparePartsDetailsFragment::new);
    putFragmentScreen("KEY_VEHICLES", RequestFragment::new);
    // KEY_VIEW_REQUEST and KEY_RESULT both open SparePartsResultFragment.
    putFragmentScreen("KEY_VIEW_REQUEST", SparePartsResultFragment::new);
    putFragmentScreen("KEY_RESULT", SparePartsResultFragment::new);
    putFragmentScreen("KEY_SUCCESS", ServiceRequestResultFragment::new);
    putFragmentScreen("KEY_LOADING", LoadingFragment::new);
  }

  /**
   * KEY_ADD_VEHICLE returns the intent from CarActivityLauncher.startVinAdd. Every other key,
   * including unknown ones, is resolved by the Router default, which is the only place data is
   * passed on.
   */
  @Override protected Intent createActivityIntent(Context context, String key, Object data) {
    switch (key) {
      case "KEY_ADD_VEHICLE": {
        return CarActivityLauncher.startVinAdd(context, true);
      }
      default: {
        return super.createActivityIntent(context, key, data);
      }
    }
  }
}
