/*
 * Router for the vehicle edit flow that shows fragments in the activity's content view. Each of
 * the three screen keys maps to a constructor that makes a new fragment.
 */
package app.vehicle.flow;

import app.navigation.Router;
import app.vehicle.edit2.BrandSelectFragment;
import app.vehicle.edit2.ModelSelectFragment;
import app.vehicle.edit2.VehicleEditFragment;
import com.ralvadex.dm.lib.commons.activities.BaseActivity;

public class VehicleEditScreen extends Router {

  /**
   * VehicleEditScreenFactory, in the same package, creates this router from the scope's activity.
   */
  protected VehicleEditScreen(BaseActivity activity) {
    super(activity, android.R.id.content);

    putFragmentScreen("SCREEN_BRAND_SELECT", BrandSelectFragment::new);
    putFragmentScreen("SCREEN_MODEL_SELECT", ModelSelectFragment::new);
    putFragmentScreen("SCREEN_VEHICLE_SAVE", VehicleEditFragment::new);
  }
}
