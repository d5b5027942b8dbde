/*
 * Asks the user, in a warning-styled AppDialog, to confirm switching from the selected vehicle to
 * another one. The target is selected in UserStore only when the positive button is pressed.
 */
package app.cars.viewmodel;

import android.content.Context;
import android.text.Html;
import android.text.Spanned;

import androidx.core.content.ContextCompat;

import app.resources.ColorResources;
import app.resources.DrawableIds;
import app.resources.ResourceIds;
import app.ui.dialog.AppDialog;

import com.ralvadex.dm.lib.features.profile.UserStore;
import com.ralvadex.dm.lib.features.profile.model.UserVehicle;

public class SwitchCarDialogHelper {
    private final Context context;
    private final UserStore userStore;

    public SwitchCarDialogHelper(Context context, UserStore userStore) {
        this.context = context;
        this.userStore = userStore;
    }

    public void showConfirmDialog(UserVehicle targetCar) {
        // Needs a currently selected vehicle. Both names are wrapped in bold tags, which
        // Html.fromHtml turns into bold spans inside the formatted description.
        String fromName = "<b>" + userStore.getSelectedVehicleState().getValue().getVehicleName() + "</b>";
        String toName = "<b>" + targetCar.getVehicleName() + "</b>";
        Spanned description = Html.fromHtml(context.getString(ResourceIds.switch_confirm_dialog_description_format, fromName, toName));
        AppDialog.AlertBuilder builder;
        builder = new AppDialog.AlertBuilder(context);
        builder.setTitle(context.getString(ResourceIds.switch_confirm_dialog_title));
        builder.setBackgroundColor(context.getResources().getColor(ColorResources.dialog_warning));
        builder.setIcon(ContextCompat.getDrawable(context, DrawableIds.ic_big_car));
        builder.setDescription(description);
        builder.setPositiveText(ResourceIds.switch_car);
        builder.setPositiveListener((dialog, which) -> userStore.selectVehicle(targetCar));
        // Cancel has no listener, so the selection stays unchanged.
        builder.setNegativeText(ResourceIds.cancel);
        builder.show();
    }
}
