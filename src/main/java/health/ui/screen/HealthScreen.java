/*
 * Router for the main health flow inside the activity's content container. The constructor maps
 * screen keys to fragment constructors, and createFragment intercepts two keys that show a system
 * message instead of producing a fragment. applyCommand handles Forward commands for five keys
 * itself: it adds the fragment to the container, names any back-stack entry after the key, and
 * records the key in localStackCopy. Every other command goes to Router's own applyCommand.
 */
package health.ui.screen;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import app.resources.ViewIds;
import app.navigation.Router;
import app.ui.base.LoadingFragment;
import app.health.check.HealthCategoryDetailsFragment;
import app.health.check.HealthCheckFragment;
import app.health.check.HealthHistoryFragment;
import app.health.check.HealthUnsuccessfulFragment;
import app.health.check.HealthCheckFragment2;
import app.health.check.HealthReportFragment;
import app.calnevo.ui.NotificationFragment;

import com.ralvadex.dm.lib.commons.activities.BaseActivity;
import com.ralvadex.dm.lib.features.dealers.models.DealerShort;
import com.ralvadex.dm.lib.features.dealers.screens.DealerSelectFragment;

import ru.terrakok.cicerone.commands.Command;
import ru.terrakok.cicerone.commands.Forward;

public class HealthScreen extends Router {

  public HealthScreen (BaseActivity activity) {

    super(activity, ViewIds.content);

    putFragmentScreen("KEY_HEALTH_FIRST_START", HealthCheckFragment2::new);
    putFragmentScreen("KEY_HEALTH_REPORT", HealthCheckFragment::new);
    putFragmentScreen("KEY_HEALTH_UNSUCCESSFULL", HealthUnsuccessfulFragment::new);
    putFragmentScreen("KEY_HEALTH_HISTORY", HealthHistoryFragment::new);
    putFragmentScreen("KEY_HEALTH_CATEGORY_PROBLEM", HealthCategoryDetailsFragment::new);
    putFragmentScreen("KEY_HEALTH_DEALER", DealerSelectFragment::new);
    putFragmentScreen("KEY_CHOOSE_PERIOD", HealthReportFragment::new);
    putFragmentScreen("KEY_POO_NOTIFICATION", NotificationFragment::new);
    putFragmentScreen("KEY_LOADING", LoadingFragment::new);
  }

  @Override
  protected Fragment createFragment(String name, Object data) {
    // These two keys show a system message and return null, so no fragment is created for them.
    if (name.equals("KEY_HEALTH_HELP")) {
      showSystemMessage("TODO");
      return null;
    }

    if (name.equals("KEY_HEALTH_DEALER_TODO")) {
      // The transition data has to be a Bundle carrying a DealerShort under DEALER_SHORT. Any
      // other object fails the cast, and a missing entry makes getName throw a
      // NullPointerException.
      Bundle bundle = (Bundle) data;
      DealerShort dealer = (DealerShort) bundle.getSerializable("DEALER_SHORT");
      showSystemMessage("DEALER: " + dealer.getName());
      return null;
    }
    return super.createFragment(name, data);
  }

  @Override
  protected void applyCommand(Command navigation) {
    if (navigation instanceof Forward) {
      // Only Forward commands for the five keys listed next take this path; any other Forward
      // falls through to super.applyCommand.
      Forward forward = (Forward) navigation;
      // These screens are stacked in this container; the first one is not put on the back stack
      if (forward.getScreenKey().equals("KEY_HEALTH_REPORT")
        || forward.getScreenKey().equals("KEY_HEALTH_HISTORY")
        || forward.getScreenKey().equals("KEY_HEALTH_CATEGORY_PROBLEM")
        || forward.getScreenKey().equals("KEY_HEALTH_DEALER")
        || forward.getScreenKey().equals("KEY_CHOOSE_PERIOD")
      ) {
        // This goes through the createFragment override above, so the constructors registered in
        // this class supply the fragment; if it returns null, the command goes to unknownScreen
        // and nothing is committed.
        Fragment fragment = createFragment(forward.getScreenKey(), forward.getTransitionData());
        if (fragment == null) {
          unknownScreen(navigation);
          return;
        }

        FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
        transaction.add(ViewIds.content, fragment);
        // getFragments counts every fragment in the activity's support fragment manager, not only
        // those in the content container. A fragment held elsewhere in the activity therefore
        // already puts the first stacked screen on the back stack.
        if (getActivity().getSupportFragmentManager().getFragments().size() >= 1) {
          transaction.addToBackStack(forward.getScreenKey());
        }
        transaction.commit();
        // Keeps localStackCopy in step with the fragment just added, since the return below skips
        // super.applyCommand.
        localStackCopy.add(forward.getScreenKey());
        return;
      }
    }

    super.applyCommand(navigation);
  }
}
