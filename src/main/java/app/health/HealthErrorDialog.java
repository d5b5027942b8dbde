/*
 * Shows the app's generic health-check error as a modal dialog. showErrorDialog reads the title
 * and message strings from resources and passes them, with a sad-face icon, to showDialog.
 * showDialog fills a custom error layout with them and wraps it in a light-themed MaterialDialogs
 * dialog.
 */
package app.health;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import app.resources.ColorResources;
import app.resources.DrawableIds;
import app.resources.LayoutIds;
import app.resources.ResourceIds;
import app.resources.ViewIds;

import com.afollestad.materialdialogs.Theme;

public class HealthErrorDialog {

    /**
     * Takes no error details, so every caller gets the same title, message and icon whatever went
     * wrong.
     */
    public static void showErrorDialog(Context context) {
        String title = context.getString(ResourceIds.dialog_error_health_check_title);
        String message = context.getString(ResourceIds.dialog_error_health_check_message);

        showDialog(context, title, message, DrawableIds.ic_sad_white);
    }

    private static void showDialog(
        Context ctx,
        String title,
        String message,
        int iconId
    ) {
        LayoutInflater inflater = LayoutInflater.from(ctx);

        // No parent is given, so the layout is inflated detached and its root layout params are
        // not applied; the dialog hosts it instead.
        View layout = inflater.inflate(LayoutIds.dialog_error, null);

        ImageView iconView = layout.findViewById(ViewIds.icon);
        TextView titleView = layout.findViewById(ViewIds.title);
        TextView descView = layout.findViewById(ViewIds.description);

        iconView.setImageResource(iconId);
        titleView.setText(title);
        descView.setText(message);

        com.afollestad.materialdialogs.MaterialDialog.Builder dialog = new com.afollestad.materialdialogs.MaterialDialog.Builder(ctx);
        // False keeps the custom view out of a scroll wrapper. No handler is attached to the
        // positive button, which has the OK label and brand colour.
        dialog.customView(layout, false);
        dialog.positiveText(ResourceIds.ok);
        dialog.positiveColor(ContextCompat.getColor(ctx, ColorResources.txt_brand));
        dialog.theme(Theme.LIGHT);
        dialog.show();
    }
}
