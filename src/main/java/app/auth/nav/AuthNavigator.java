/*
 * Static helpers that start auth-related activities, and pick among them from the state held in
 * UserStore.
 */
package app.auth.nav;

import android.app.Activity;
import android.content.Intent;

import com.ralvadex.dm.lib.commons.activities.BaseActivity;
import com.ralvadex.dm.lib.features.auth.ui.activities.DeleteUserActivity;
import com.ralvadex.dm.lib.features.auth.ui.activities.PinCheckActivity;
import com.ralvadex.dm.lib.features.profile.UserStore;
import com.ralvadex.dm.lib.features.splash.activities.SplashActivity;

public class AuthNavigator {

  public static void openDeleteUser(Activity activity) {
    Intent intent = new Intent(activity, DeleteUserActivity.class);
    activity.startActivity(intent);
  }

  public static void openSplash(Activity activity) {
    Intent intent = new Intent(activity, SplashActivity.class);
    // NEW_TASK together with CLEAR_TASK empties the current task, so the splash screen becomes its
    // only activity and back does not return to the caller.
    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
    activity.startActivity(intent);
  }

  public static void openPinCheck(Activity activity) {
    Intent intent = new Intent(activity, PinCheckActivity.class);
    // The caller receives the outcome in onActivityResult under REQUEST_AUTH.
    activity.startActivityForResult(intent, BaseActivity.REQUEST_AUTH);
  }

  /**
   * An authenticated user is sent to the PIN check, whose result comes back to the caller. Anyone
   * else goes to the splash screen.
   */
  public static void routeAfterLogin(UserStore userStore, Activity activity) {
    if (userStore.isAuthenticated()) {
      openPinCheck(activity);
    } else {
      openSplash(activity);
    }
  }

  /**
   * Returns true when it started a screen and false when navigation is left to the caller. An
   * expired session is checked first, so if it and the RCC check are both true, the user lands on
   * splash rather than the PIN check.
   */
  public static boolean routeIfStored(UserStore userStore, Activity activity) {
    if (userStore.isSessionExpired()) {
      openSplash(activity);
      return true;
    }
    if (userStore.isRccAvailable()) {
      openPinCheck(activity);
      return true;
    }
    return false;
  }
}
