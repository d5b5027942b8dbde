/*
 * Routes the credit flow's screens inside the activity's content container: the constructor
 * registers a fragment constructor under each screen key, and createFragment turns a tag and its
 * data into a fragment. Both KEY_RESULT and KEY_VIEW_REQUEST open CreditResultFragment.
 */
package credit.flow;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import app.resources.ViewIds;
import app.cars.screens.CarAttrFragment;
import app.catalog.vehicle.info.VehicleInfoFragment;
import credit.details.CreditDetailsFragment;
import credit.details.CreditResultFragment;
import app.services.ui.ServiceRequestResultFragment;
import app.ui.base.EditTextFragment;
import app.ui.base.LoadingFragment;
import app.navigation.Router;

import com.ralvadex.dm.lib.commons.activities.BaseActivity;
import com.ralvadex.dm.lib.features.dealers.screens.DealerSelectFragment;
import com.ralvadex.dm.lib.features.testdrive.ui.TestDriveFormFragment;

public class CreditFlowFragment extends Router {

   public CreditFlowFragment(BaseActivity baseActivity) {
      super(baseActivity, ViewIds.content);

      putFragmentScreen("KEY_BRAND", CarAttrFragment::new);
      putFragmentScreen("KEY_CARS", TestDriveFormFragment::new);
      putFragmentScreen("KEY_DEALER", DealerSelectFragment::new);
      putFragmentScreen("KEY_DETAILS", CreditDetailsFragment::new);
      putFragmentScreen("KEY_DETAILS_PAYMENT", EditTextFragment::new);
      putFragmentScreen("KEY_RESULT", CreditResultFragment::new);
      putFragmentScreen("KEY_VIEW_REQUEST", CreditResultFragment::new);
      putFragmentScreen("KEY_SUCCESS", ServiceRequestResultFragment::new);
      putFragmentScreen("KEY_LOADING", LoadingFragment::new);
   }

   @Override
   protected Fragment createFragment(String tag, Object data) {
      // KEY_CAR_DETAILS has no registered constructor, so it is built here, and its data must be a
      // Bundle that becomes the fragment's arguments; any other data type throws
      // ClassCastException. Every other tag falls through to the base lookup.
      if (tag.equals("KEY_CAR_DETAILS")) return new VehicleInfoFragment().withArguments((Bundle) data);

      return super.createFragment(tag, data);
   }
}
