/*
 * Stand-in for com.tbruyelle.rxpermissions2.RxPermissions (the RxPermissions library is not served
 * by Maven Central). Only the members the app calls: it answers from the permissions the activity
 * holds now; a permission not yet held is asked from the system (ActivityCompat.requestPermissions)
 * and reported as not granted for this request.
 */
package com.tbruyelle.rxpermissions2;

import android.app.Activity;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

public class RxPermissions {

    private static final int REQUEST_CODE = 42;

    private final Activity activity;
    private final Fragment fragment;

    public RxPermissions(Activity activity) {
        this.activity = activity;
        this.fragment = null;
    }

    public RxPermissions(Fragment fragment) {
        this.activity = null;
        this.fragment = fragment;
    }

    private Activity activity() {
        return activity != null ? activity : fragment.getActivity();
    }

    public boolean isGranted(String permission) {
        return ContextCompat.checkSelfPermission(activity(), permission) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Always false in this stub, unlike the library, which reports true for a permission that
     * device policy has revoked.
     */
    public boolean isRevoked(String permission) {
        return false;
    }

    /**
     * Emits once: true when every permission is held. The missing ones are asked from the system.
     */
    public Observable<Boolean> request(String... permissions) {
        return Observable.fromCallable(() -> {
            List<String> missing = new ArrayList<>();
            for (String permission : permissions) {
                if (!isGranted(permission)) {
                    missing.add(permission);
                }
            }
            if (!missing.isEmpty()) {
                ActivityCompat.requestPermissions(activity(), missing.toArray(new String[0]), REQUEST_CODE);
            }
            // Emits as soon as it is subscribed, so a request that shows the dialog always gives
            // false; the library emits only after the user answers.
            return missing.isEmpty();
        });
    }

    /**
     * Emits once: false when a permission not held would show no rationale, else true.
     */
    public Observable<Boolean> shouldShowRequestPermissionRationale(final Activity activity, final String... permissions) {
        return Observable.fromCallable(() -> {
            for (String permission : permissions) {
                if (!isGranted(permission) && !ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)) {
                    return false;
                }
            }
            return true;
        });
    }
}
