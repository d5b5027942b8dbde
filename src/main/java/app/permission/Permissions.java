package app.permission;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.Settings;
import android.util.Pair;

import androidx.core.content.ContextCompat;

import com.tbruyelle.rxpermissions2.RxPermissions;


/**
 * Helpers and features to deal with Android permissions(dynamic).
 **/
public class Permissions {

  /**
   * Check if all perms in {@code perms} are granted.
   *
   * @param perms Permissions to check. See constants in {@link android.Manifest.permission} and
   *              others.
   * @return true if ALL permissions are GRANTED. It still requires that permissions are declared
   * in manifest file.
   **/
  public static boolean hasPermissions(Activity activity, String... perms) {
    // An empty perms list returns true. Checking stops at the first missing permission.
    for (String perm : perms) {
      if (ContextCompat.checkSelfPermission(activity, perm) != PackageManager.PERMISSION_GRANTED) {
        return false;
      }
    }

    return true;
  }

  /**
   * Requests permissions if they are requestable. Based on manifest declared permissions
   *
   * @param perms All of the permissions must follow android manifest(s).
   * @return Observable that emits true if all of the permissions have been granted.
   **/
  public static io.reactivex.Observable<Boolean> requestPermissions(Activity activity, String... perms) {
    // Each call wraps the given activity afresh, so nothing is shared between calls.
    RxPermissions rxPermissions = new RxPermissions(activity);
    return rxPermissions.request(perms);
  }

  /**
   * Requests permission if it is requestable. Based on manifest declared permission
   *
   * @param permission Permission to request. Based on manifest declared permission. DONT SUPPORT
   *                   MULTY(greater than 1) permissions right now
   * @return Observable that emits permission result
   * See {@link PermissionResult} for detail.
   **/
  public static io.reactivex.Observable<PermissionResult> requestPermission(Activity activity, String permission) {
    RxPermissions rxPermissions = new RxPermissions(activity);

    // A permission that is already granted returns GRANTED without prompting.
    return io.reactivex.Observable.just(rxPermissions.isGranted(permission))
        .flatMap(isPermissionGranted -> {
          if (!isPermissionGranted) {
            return rxPermissions.request(permission)
                .flatMap(granted -> granted
                    ? io.reactivex.Observable.just(PermissionResult.GRANTED)
                    // A false rationale flag after the prompt means the user blocked the
                    // permission, which is reported as BLOCKED_OR_NEVER_ASKED.
                    : rxPermissions.shouldShowRequestPermissionRationale(activity, permission)
                        .map(rationale -> rationale ? PermissionResult.DENIED : PermissionResult.BLOCKED_OR_NEVER_ASKED));
          } else {
            return io.reactivex.Observable.just(PermissionResult.GRANTED);
          }
        });
  }

  /**
   * Follows the same rule as PermissionDialogFragment.newInstance: exactly three steps, or
   * IllegalArgumentException.
   */
  public static PermissionDialogFragment newPermissionDialog(String title, String description,
                                                             Pair<Integer, String>... steps) {
    return PermissionDialogFragment.newInstance(title, description, steps);
  }

  /**
   * Opens this app's details page in system settings. The data is a "package:" Uri carrying the
   * app's package name.
   */
  static Intent createAppSettingsIntent(Context context) {
    Intent intent = new Intent();
    intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
    intent.setData(Uri.fromParts("package", context.getPackageName(), null));
    return intent;
  }
}
