/*
 * Builds and shows one-off alert dialogs for authentication failures: a timed lock, a permanent
 * lock, a wrong PIN and too many one-time-password attempts. Each public method reads its strings
 * from the activity, fills an AlertBuilder with an icon and the attention background colour, wires
 * the positive button to dismiss, then builds and shows the dialog; nothing is kept between calls,
 * so each call creates a new dialog.
 */
package app.auth.dialogs;

import android.content.Context;

import androidx.core.content.ContextCompat;

import app.resources.ColorResources;
import app.resources.DrawableIds;
import app.resources.ResourceIds;
import app.ui.dialog.AppDialog;

import com.ralvadex.dm.lib.commons.activities.BaseActivity;

public class AuthDialogs {

    /**
     * The remaining time is turned into a single-unit phrase by formatLockTime and substituted
     * into the locked_description format string.
     */
    public static void showLockedDialog(BaseActivity activity, int lockTime) {
        String title = activity.getString(ResourceIds.locked_title);
        String description = activity.getString(ResourceIds.locked_description,
                formatLockTime(activity, lockTime));
        AppDialog.AlertBuilder alert = new AppDialog.AlertBuilder(activity);
        alert.setIcon(ContextCompat.getDrawable(activity, DrawableIds.ic_big_clock_no));
        alert.setBackgroundColor(ContextCompat.getColor(activity, ColorResources.dialog_attention));
        alert.setTitle(title);
        alert.setDescription(description);
        // The positive button only dismisses; the caller gets no callback.
        alert.setPositiveListener((dialog, which) -> dialog.dismiss());
        alert.build().show();
    }

    /**
     * Same look as the timed lock dialog, but with a fixed message and no duration.
     */
    public static void showPermanentlyLockedDialog(BaseActivity activity) {
        String title = activity.getString(ResourceIds.locked_title);
        String description = activity.getString(ResourceIds.locked_permanent);

        AppDialog.AlertBuilder alert = new AppDialog.AlertBuilder(activity);
        alert.setIcon(ContextCompat.getDrawable(activity, DrawableIds.ic_big_clock_no));
        alert.setBackgroundColor(ContextCompat.getColor(activity, ColorResources.dialog_attention));
        alert.setTitle(title);
        alert.setDescription(description);
        alert.setPositiveListener((dialog, which) -> dialog.dismiss());
        alert.build().show();
    }


    /**
     * Uses the sad icon instead of the clock; otherwise built like the lock dialogs.
     */
    public static void showWrongPinDialog(BaseActivity activity) {
        String title = activity.getString(ResourceIds.wrong_pin);
        String description = activity.getString(ResourceIds.incorrect_pin);

        AppDialog.AlertBuilder alert = new AppDialog.AlertBuilder(activity);
        alert.setIcon(ContextCompat.getDrawable(activity, DrawableIds.ic_sad_white));
        alert.setBackgroundColor(ContextCompat.getColor(activity, ColorResources.dialog_attention));
        alert.setTitle(title);
        alert.setDescription(description);
        alert.setPositiveListener((dialog, which) -> dialog.dismiss());
        alert.build().show();

    }

    // lockTime is given in seconds
    private static String formatLockTime(Context context, int lockTime) {
        // Picks the largest unit strictly exceeded and truncates by integer division, so 90000
        // gives 1 day and 7199 gives 1 hour. Exact boundaries fall to the smaller unit: 86400
        // gives 24 hours, 3600 gives 60 minutes, 60 gives 60 seconds. Zero or negative values
        // reach the seconds branch unchanged.
        if (lockTime > 86400) {
            return context.getString(ResourceIds.lock_time_days, lockTime / 86400);
        } else if (lockTime > 3600) {
            return context.getString(ResourceIds.lock_time_hours, lockTime / 3600);
        } else if (lockTime > 60) {
            return context.getString(ResourceIds.lock_time_mins, lockTime / 60);
        } else {
            return context.getString(ResourceIds.lock_time_secs, lockTime);
        }
    }

    /**
     * Shares the sad icon with the wrong PIN dialog and is dismissed the same way.
     */
    public static void showTooManyOtpAttemptsDialog(BaseActivity activity) {
        String title = activity.getString(ResourceIds.otp_too_many_attempt_title);
        String description = activity.getString(ResourceIds.otp_too_many_attempt_description);

        AppDialog.AlertBuilder alert = new AppDialog.AlertBuilder(activity);
        alert.setIcon(ContextCompat.getDrawable(activity, DrawableIds.ic_sad_white));
        alert.setBackgroundColor(ContextCompat.getColor(activity, ColorResources.dialog_attention));
        alert.setTitle(title);
        alert.setDescription(description);
        alert.setPositiveListener((dialog, which) -> dialog.dismiss());
        alert.build().show();
    }
}
