/*
 * Checks runtime permissions for an activity and, when any is missing, asks the system for all of
 * them at once.
 */
package app.core2;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.core.content.ContextCompat;

/**
 * Утилитный класс для работы с правами приложения
 */

public class PermissionUtils {

    public static boolean checkPermissions(Activity activity, String... permissions) {
        // 565 is passed only as the default request code; the outcome arrives in the activity's
        // onRequestPermissionsResult under that code.
        return checkPermissions(activity, 565, permissions);

    }

    public static boolean checkPermissions(Activity activity, int requestCode, String... permissions) {
        Boolean hasAllPermissions = true;
        // The result stays true only if every permission is granted; an empty list leaves it true
        // and requests nothing.
        for (String p : permissions)
            hasAllPermissions &= (ContextCompat.checkSelfPermission(activity, p) == PackageManager.PERMISSION_GRANTED);
        if (!hasAllPermissions)
            androidx.core.app.ActivityCompat.requestPermissions(activity, permissions, requestCode);
        return hasAllPermissions;
    }

    public static boolean checkRequiredPermissions(Activity activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN)
            return PermissionUtils.checkPermissions(activity, Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE);
        else
            return true;
    }
}
