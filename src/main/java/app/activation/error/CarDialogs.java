/*
 * Builds and shows the vehicle dialogs: custom layouts wrapped in a light MaterialDialog for the
 * connect, disconnect and phone-change cases, and AppDialog alerts for the attention and
 * disconnected messages. Every method is static. Each one builds its own view, wires the buttons
 * to dismiss the dialog and shows it at once, so a caller needs only a Context that can host a
 * dialog. The two attention variants share showAttentionDialog and differ only in the description
 * resource they pass.
 */
package app.activation.error;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.Theme;
import app.resources.ColorResources;
import app.resources.DrawableIds;
import app.resources.LayoutIds;
import app.resources.ResourceIds;
import app.resources.ViewIds;
import app.ui.dialog.AppDialog;

import com.ralvadex.dm.lib.commons.ui.transform.CircleCropTransform;
import com.ralvadex.dm.lib.features.profile.model.UserVehicle;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

public class CarDialogs {

    /**
     * Shows a card with the vehicle's brand, model and, when available, a round thumbnail. Back
     * presses and outside touches cannot close it, so the layout's button is the only way out. The
     * vehicle, its model and the model's brand must be non-null because their names are read
     * directly.
     */
    @SuppressLint("InflateParams")
    public static void showConnectedCarDialog(Context context, UserVehicle vehicle, String description, Runnable onOkClick) {
        LayoutInflater inflater = LayoutInflater.from(context);
        // The parent is null because the view gets its parent only when the dialog attaches it as
        // its custom view; the InflateParams suppression covers this call.
        View view = inflater.inflate(LayoutIds.dialog_car_connect, null);
        // A null description hides the text view instead of leaving an empty line.
        if(description != null) {
            ((TextView) view.findViewById(ViewIds.desc)).setText(description);
        } else
            view.findViewById(ViewIds.desc).setVisibility(View.GONE);

        ((TextView) view.findViewById(ViewIds.brand)).setText(vehicle.getModel().getBrand().getName());
        ((TextView) view.findViewById(ViewIds.model)).setText(vehicle.getModel().getName());

        // Without an image URL no request is made, and the thumbnail keeps what the layout sets.
        if (vehicle.getImage() != null && vehicle.getImage().getUrl() != null) {
            RequestCreator request = Picasso.get().load(vehicle.getImage().getUrl());
            request.transform(new CircleCropTransform());
            request.into(((ImageView) view.findViewById(ViewIds.thumbnail)));
        }
        MaterialDialog.Builder builder = new MaterialDialog.Builder(context);
        builder.customView(view, false);
        builder.theme(Theme.LIGHT);
        builder.backgroundColor(ContextCompat.getColor(context, ColorResources.bg_ui));
        MaterialDialog dialog = builder.build();
        // The cancel flags are set only inside this window check, so the dialog is non-cancelable
        // only when it has a window.
        if(dialog.getWindow() != null) {
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.setCanceledOnTouchOutside(false);
            dialog.setCancelable(false);
        }

        // The callback runs before dismiss, so a callback that throws leaves the dialog open.
        view.findViewById(ViewIds.button).setOnClickListener(v -> {
            if(onOkClick != null)
                onOkClick.run();
            dialog.dismiss();
        });
        dialog.show();
    }

    @SuppressLint("InflateParams")
    public static void showAlreadyAttachedDialog(Context context) {
        showAttentionDialog(context, ResourceIds.user_already_attached_desc);
    }


    /**
     * Unlike the connect dialog, all three strings are set as given and nothing is hidden. Outside
     * touches are blocked, but setCancelable keeps its default, so the back key can still close
     * it.
     */
    @SuppressLint("InflateParams")
    public static void showDisconnectCarDialog(Context context, String description, String brand, String model) {
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(LayoutIds.dialog_car_disconnect, null);
        ((TextView) view.findViewById(ViewIds.desc)).setText(description);
        ((TextView) view.findViewById(ViewIds.brand)).setText(brand);
        ((TextView) view.findViewById(ViewIds.model)).setText(model);

        MaterialDialog.Builder builder = new MaterialDialog.Builder(context);
        builder.customView(view, false);
        builder.theme(Theme.LIGHT);
        // The builder colour and the window background are both transparent, so the inflated
        // layout draws the whole visible card.
        builder.backgroundColor(ContextCompat.getColor(context, ColorResources.transparent));
        MaterialDialog dialog = builder.build();
        if(dialog.getWindow() != null)
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        view.findViewById(ViewIds.button).setOnClickListener(v -> {
            dialog.dismiss();
        });
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    /**
     * The description is a string resource id resolved through the context. The single positive
     * button only dismisses the dialog.
     */
    @SuppressLint("InflateParams")
    public static void showAttentionDialog(Context context, int description) {
        AppDialog.AlertBuilder builder = new AppDialog.AlertBuilder(context);

        builder.setIcon(ContextCompat.getDrawable(context, DrawableIds.ic_delete_user_big));
        builder.setBackgroundColor(ContextCompat.getColor(context, ColorResources.dialog_attention));
        builder.setDescription((CharSequence) context.getString(description));
        builder.setPositiveText(context.getString(ResourceIds.user_already_exists));
        builder.setPositiveListener((dialog, i) -> dialog.dismiss());

        AppDialog appDialog = builder.build();
        appDialog.show();
    }

    @SuppressLint("InflateParams")
    public static void showAlreadyExistsDialog(Context context) {
        showAttentionDialog(context, ResourceIds.user_already_exists_desc);
    }

    /**
     * Looks the same as showAttentionDialog but takes a ready-made string instead of a resource
     * id.
     */
    public static void showDisconnectedDialog(Context context, String desc) {
        AppDialog.AlertBuilder builder = new AppDialog.AlertBuilder(context);

        builder.setIcon(ContextCompat.getDrawable(context, DrawableIds.ic_delete_user_big));
        builder.setBackgroundColor(ContextCompat.getColor(context, ColorResources.dialog_attention));
        builder.setDescription((CharSequence) desc);
        builder.setPositiveText(context.getString(ResourceIds.user_disconnected));
        builder.setPositiveListener((dialog, i) -> dialog.dismiss());

        AppDialog appDialog = builder.build();
        appDialog.show();
    }

    /**
     * OK only dismisses. The manage-users button dismisses first and then runs onManageRun, which
     * must be non-null.
     */
    public static void showChangePhoneDialog(Context context, String newPhone, String oldPhone, Runnable onManageRun) {
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(LayoutIds.dialog_guest_change_phone, null);
        ((TextView) view.findViewById(ViewIds.newPhone)).setText(newPhone);
        TextView oldPhoneView = (TextView) view.findViewById(ViewIds.oldPhone);
        oldPhoneView.setText(oldPhone);
        // OR-ing the flag keeps any paint flags the view already has and adds the strike-through.
        oldPhoneView.setPaintFlags(oldPhoneView.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

        MaterialDialog.Builder builder = new MaterialDialog.Builder(context);
        builder.customView(view, false);
        builder.theme(Theme.LIGHT);
        // No background or cancel settings are applied, so back presses and outside touches can
        // close this dialog.
        MaterialDialog dialog = builder.build();

        view.findViewById(ViewIds.button_ok).setOnClickListener(view1 -> dialog.dismiss());
        view.findViewById(ViewIds.button_manage_users).setOnClickListener(view1 -> {
            dialog.dismiss();
            onManageRun.run();
        });

        dialog.show();
    }
}
