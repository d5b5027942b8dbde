/*
 * Maps each test-drive step key to the fragment that shows it inside the activity's content
 * container. Keys registered in the constructor are created by the base Router's default path.
 * createFragment catches one unregistered key, car details, and builds that fragment from its
 * argument bundle itself. Every other id goes to the base class.
 */
package com.ralvadex.dm.lib.features.testdrive.navigation;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import app.resources.ViewIds;
import app.ui.base.LoadingFragment;
import app.navigation.Router;
import app.cars.screens.CarAttrFragment;
import app.services.ui.ServiceRequestResultFragment;
import app.catalog.vehicle.info.VehicleInfoFragment;

import com.ralvadex.dm.lib.commons.activities.BaseActivity;
import com.ralvadex.dm.lib.features.dealers.screens.DealerSelectFragment;
import com.ralvadex.dm.lib.features.testdrive.ui.SelectTimeslotFragment;
import com.ralvadex.dm.lib.features.testdrive.ui.TestDriveEnrollFragment;
import com.ralvadex.dm.lib.features.testdrive.ui.TestDriveFormFragment;

public class TestDriveFlowScreen extends Router {

  public TestDriveFlowScreen(BaseActivity activity) {
    super(activity, ViewIds.content);
    // Each entry pairs a string key with a constructor reference, so a new fragment is built each
    // time that key is opened.
    putFragmentScreen("KEY_BRAND", CarAttrFragment::new);
    putFragmentScreen("KEY_CARS", TestDriveFormFragment::new);
    putFragmentScreen("KEY_DEALER", DealerSelectFragment::new);
    putFragmentScreen("KEY_TIME", SelectTimeslotFragment::new);
    putFragmentScreen("KEY_RESULT", TestDriveEnrollFragment::new);
    // KEY_RESULT and KEY_VIEW_REQUEST both open TestDriveEnrollFragment, so two different keys
    // lead to the same screen type.
    putFragmentScreen("KEY_VIEW_REQUEST", TestDriveEnrollFragment::new);
    putFragmentScreen("KEY_SUCCESS", ServiceRequestResultFragment::new);
    putFragmentScreen("KEY_LOADING", LoadingFragment::new);
  }

  @Override
  protected Fragment createFragment(String id, Object args) {
    // KEY_CAR_DETAILS is not registered above, so it is handled here; args must be a Bundle or
    // null, or the cast throws.
    if (id.equals("KEY_CAR_DETAILS")) {
      return new VehicleInfoFragment().withArguments((Bundle) args);
    } else {
      return super.createFragment(id, args);
    }
  }
}
