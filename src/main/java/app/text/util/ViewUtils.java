/*
 * Static helpers used across the screens. They convert dp and sp sizes, show and hide the soft
 * keyboard, and tint drawables and menu icons. They also draw initials avatars into bitmaps and
 * map a RequestState to its label string and colour. Finally, they send guests to the sign-in
 * screen and relaunch the app's launcher task. The methods are independent of each other, except
 * that the avatar and state-colour helpers chain into one another.
 */
package app.text.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;

import app.navigation.ScreenData;
import app.resources.ColorResources;
import app.resources.ResourceIds;

import com.ralvadex.dm.lib.commons.activities.BaseActivity;
import com.ralvadex.dm.lib.features.profile.UserStore;
import com.ralvadex.dm.lib.features.profile.model.User;
import com.ralvadex.dm.lib.features.services.model.RequestState;

/**
 * View helpers shared by the screens: sizes, keyboard, tinting, avatars with initials, texts and
 * colours of request states, the login gate and restarting the app.
 */
public final class ViewUtils {

    private ViewUtils() {
    }

    /** Density-independent pixels to pixels of the device's display. */
    public static int dpToPx(float dp) {
        // Uses the system resources rather than a context, so it works without one. Example: 16 dp
        // at density 2.0 is 32 px, and 10.3 dp at density 1.5 rounds 15.45 to 15.
        return Math.round(dp * Resources.getSystem().getDisplayMetrics().density);
    }

    public static float dpToPxFloat(Context context, float dp) {
        // Unlike dpToPx, there is no rounding, and the density comes from the given context.
        return dp * context.getResources().getDisplayMetrics().density;
    }

    /** Scale-independent pixels (text sizes) to pixels of the device's display. */
    public static float spToPxFloat(Context context, float sp) {
        // scaledDensity includes the user's font scale. Example: 14 sp at density 2.0 with a font
        // scale of 1.15 gives about 32.2 px.
        return sp * context.getResources().getDisplayMetrics().scaledDensity;
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int generateViewId() {
        return View.generateViewId();
    }

    public static void showKeyboard(View view) {
        // Focus is requested first so the input method has a focused view to attach to when
        // showSoftInput runs.
        view.requestFocus();
        InputMethodManager manager = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (manager != null) {
            manager.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    public static void hideKeyboard(View view) {
        // Uses the view's own context to reach the input method service.
        hideKeyboardForView(view.getContext(), view);
    }

    /** Hides the keyboard that the view (may be null: nothing to do) has open. */
    public static void hideKeyboardForView(Context context, View view) {
        if (view == null) {
            return;
        }
        InputMethodManager manager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (manager != null) {
            // The keyboard is hidden by the window token of the view, so any view in the same
            // window can close it.
            manager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    public static void tintDrawable(Drawable drawable, int color) {
        if (drawable != null) {
            // Wrapping makes the drawable tintable on all API levels. mutate gives it its own
            // state, so other drawables loaded from the same resource keep their colour.
            DrawableCompat.setTint(DrawableCompat.wrap(drawable).mutate(), color);
        }
    }

    public static void tintMenuIcon(MenuItem item, int color) {
        if (item != null && item.getIcon() != null) {
            Drawable icon = DrawableCompat.wrap(item.getIcon()).mutate();
            DrawableCompat.setTint(icon, color);
            // The wrapped copy is set back because wrap may return a different object than the
            // item's original icon.
            item.setIcon(icon);
        }
    }

    /** The string resource with the colour filled in as "#RRGGBB", read as HTML. */
    public static CharSequence fromHtmlWithColor(Context context, int textRes, int color) {
        // The mask drops the alpha byte. Example: 0xFF336699 becomes "#336699". The string
        // resource must hold a format placeholder that receives this text.
        String hex = String.format("#%06X", 0xFFFFFF & color);
        return Html.fromHtml(context.getString(textRes, hex), Html.FROM_HTML_MODE_LEGACY);
    }

    /** A round picture with the user's initials, text size from the dimension resource. */
    public static Drawable createUserAvatar(Context context, int textSizeRes, User user) {
        // Initials are at most two letters: the first non-blank character of the first name, then
        // of the last name. A null user or missing names gives an empty string and a plain circle.
        String initials = "";
        if (user != null) {
            if (AppUtils.hasValue(user.getName())) {
                initials += user.getName().trim().substring(0, 1);
            }
            if (AppUtils.hasValue(user.getLastName())) {
                initials += user.getLastName().trim().substring(0, 1);
            }
        }
        return createAvatar(context, initials, textSizeRes);
    }

    public static Drawable createAvatar(Context context, String initials, int textSizeRes) {
        Resources resources = context.getResources();
        float textSize = resources.getDimension(textSizeRes);
        // The square side is three times the text size, and never less than 1 px. Example: a 14 px
        // text size gives a 42 px bitmap.
        int size = Math.max(1, Math.round(textSize * 3));
        Bitmap bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        Paint circle = new Paint(Paint.ANTI_ALIAS_FLAG);
        circle.setColor(ContextCompat.getColor(context, ColorResources.bg_avatar));
        // The circle fills the whole square, so the corners stay transparent.
        canvas.drawCircle(size / 2f, size / 2f, size / 2f, circle);
        Paint text = new Paint(Paint.ANTI_ALIAS_FLAG);
        text.setColor(ContextCompat.getColor(context, ColorResources.light));
        text.setTextSize(textSize);
        text.setTextAlign(Paint.Align.CENTER);
        // Upper-casing uses the default locale.
        String letters = initials == null ? "" : initials.toUpperCase();
        // Centres the text vertically. The ascent is negative and the descent positive. Example:
        // ascent -11 and descent 3 average to -4, so the baseline sits 4 px below the centre.
        float baseline = size / 2f - (text.descent() + text.ascent()) / 2f;
        canvas.drawText(letters, size / 2f, baseline, text);
        return new BitmapDrawable(resources, bitmap);
    }

    /** The text of a request state. */
    public static String getStateLabel(Context context, RequestState state) {
        if (state == null) {
            return "";
        }
        switch (state) {
            // PENDING and NEW share the pending label.
            case PENDING:
            case NEW:
                return context.getString(ResourceIds.service_status_pending);
            case ACCEPTED:
                return context.getString(ResourceIds.service_status_accept);
            case ACCEPTED_WITH_CHANGES:
                return context.getString(ResourceIds.service_status_accept_with_changes);
            case DONE:
                return context.getString(ResourceIds.service_status_done);
            case CANCELLED:
                return context.getString(ResourceIds.service_status_canceled);
            // Any other state gets an empty label.
            default:
                return "";
        }
    }

    /** The colour resource that a request state is shown in. */
    public static int getStateColorRes(RequestState state) {
        if (state == null) {
            // Null and unlisted states both use the secondary text colour.
            return ColorResources.txt_secondary;
        }
        switch (state) {
            // Done and accepted states are green-success, anything still waiting or changed is a
            // warning, and cancelled is an alert.
            case ACCEPTED:
            case DONE:
                return ColorResources.txt_success;
            case PENDING:
            case NEW:
            case ACCEPTED_WITH_CHANGES:
                return ColorResources.txt_warning;
            case CANCELLED:
                return ColorResources.txt_alert;
            default:
                return ColorResources.txt_secondary;
        }
    }

    public static int getStateTextColor(Context context, RequestState state) {
        // Resolves the colour resource chosen by getStateColorRes into an ARGB value for the
        // context's theme.
        return ContextCompat.getColor(context, getStateColorRes(state));
    }

    /** True for a signed-in user; a guest is sent to the sign-in flow instead and false returned. */
    public static boolean ensureLoggedIn(Activity activity) {
        if (UserStore.getInstance().isAuthenticated()) {
            return true;
        }
        // Only a BaseActivity has a router. For any other activity the guest is not redirected,
        // but false is still returned.
        if (activity instanceof BaseActivity) {
            ((BaseActivity) activity).getActivityRouter().navigateToScreen(new ScreenData("KEY_AUTH_FLOW"));
        }
        return false;
    }

    /** Starts the app again from its launcher screen, dropping the current task. */
    public static void restartApp(Context context) {
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // There is no launch intent when the package has no launcher activity. The restart is then
        // skipped.
        if (intent == null) {
            return;
        }
        // NEW_TASK allows starting from a non-activity context. CLEAR_TASK finishes the activities
        // of the existing task, so the launcher screen becomes the only one.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(intent);
    }
}
