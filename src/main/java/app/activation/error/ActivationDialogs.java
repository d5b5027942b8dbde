/*
 * Builds and shows the modal dialogs for activation failures on one activity. Most show methods go
 * through buildDialog, which sets the shared non-cancelable look and chooses the description. It
 * also wires an OK button and a contact-support button that composes a support email. The serial
 * number, VIN, momentary and not-editable dialogs build their own builder with their own buttons.
 * The locked and block dialogs take their text from the ActivationConflictManager singleton, so a
 * lock error must already be recorded there.
 */
package app.activation.error;

import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import com.afollestad.materialdialogs.MaterialDialog;
import app.core2.AppConfig2;
import app.resources.ColorResources;
import app.resources.DrawableIds;
import app.resources.ResourceIds;
import app.text.util.AppUtils;
import app.ui.dialog.AppDialog.AlertBuilder;

import com.ralvadex.dm.lib.commons.activities.BaseActivity;
import com.ralvadex.dm.lib.features.rcc.models.ActivationConflictError;
import com.ralvadex.dm.lib.features.rcc.models.DeviceConfigurationStatus;

public class ActivationDialogs {

    /**
     * Serves as the context for strings, drawables and colors, and as the starting point of the
     * support email.
     */
    private BaseActivity activity;

    public ActivationDialogs(BaseActivity activity) {
        this.activity = activity;
    }

    /**
     * Returns the builder unshown, so callers can replace buttons before building. A non-empty
     * message becomes the description. Otherwise, an error with a positive support code shows the
     * support-code line. Otherwise there is no description.
     */
    private AlertBuilder buildDialog(final ActivationConflictError error, int iconId, CharSequence title, CharSequence message) {
        AlertBuilder builder = new AlertBuilder(activity);
        builder.setCancelable(false);
        builder.setIcon(ContextCompat.getDrawable(activity, iconId));
        builder.setIconColor(ContextCompat.getColor(activity, ColorResources.dialog_attention));
        builder.setTitle(title);
        // TextUtils.isEmpty treats both null and "" as empty, so passing either falls back to the
        // support-code description.
        if (TextUtils.isEmpty(message)) {
            if (error != null && error.getSupportCode() > 0) {
                builder.setDescription(activity.getString(ResourceIds.error_with_support_code, error.getSupportCode()));
            }
        } else {
            builder.setDescription(message);
        }
        builder.setPositiveText(ResourceIds.ok);
        builder.setPositiveListener((dialog, which) -> dialog.dismiss());

        builder.setNegativeText(ResourceIds.contact_support);
        builder.setNegativeListener((dialog, which) -> {
                    dialog.dismiss();
                    // With an error, the email carries its message, its code and the support body
                    // with the support code. Without one, emailSupport sends only the dialog
                    // message, with no support body.
                    if (error != null) {
                        sendSupportRequest(error.getMessage() + "\n" + error.getCode(), error.getSupportCode());
                    } else {
                        emailSupport(message != null ? message.toString() : "");
                    }
                }
        );

        return builder;
    }

    /**
     * Активация не удалась
     */
    public void showActivationFailed(final ActivationConflictError error) {
        // The message is null, so the description can only be the error's support-code line.
        buildDialog(error, DrawableIds.ic_sad_white, activity.getString(ResourceIds.activation_is_not_activation), null).build().show();
    }

    /**
     * Не удалось получить серийный номер
     */
    public void showSerialNumberError(MaterialDialog.SingleButtonCallback listener) {
        // There is no title and no support button. The caller's listener is the only action on OK.
        AlertBuilder builder = new AlertBuilder(activity);
        builder.setCancelable(false);
        builder.setIcon(ContextCompat.getDrawable(activity, DrawableIds.ic_sad_white));
        builder.setIconColor(ContextCompat.getColor(activity, ColorResources.dialog_attention));
        builder.setDescription(activity.getString(ResourceIds.error_serial_number_description));
        builder.setPositiveText(ResourceIds.ok);
        builder.setPositiveListener(listener);
        builder.build().show();
    }

    /**
     * Не удалось получить VIN
     */
    public void showVinError(MaterialDialog.SingleButtonCallback listener) {
        AlertBuilder builder = new AlertBuilder(activity);
        builder.setCancelable(false);
        builder.setIcon(ContextCompat.getDrawable(activity, DrawableIds.ic_sad_white));
        builder.setIconColor(ContextCompat.getColor(activity, ColorResources.dialog_attention));
        builder.setDescription(activity.getString(ResourceIds.error_vin_description));
        builder.setPositiveText(ResourceIds.ok);
        builder.setPositiveListener(listener);
        builder.build().show();
    }

    /**
     * Активация отклонена
     */
    public void showActivationRejected(ActivationConflictError error) {
        // Rejected, blocked, invalid, denied and generic activation errors all produce the same
        // dialog as showActivationFailed: sad icon, the same title, and no explicit message.
        buildDialog(error, DrawableIds.ic_sad_white, activity.getString(ResourceIds.activation_is_not_activation), null).build().show();
    }

    /**
     * Активация заблокирована
     */
    public void showActivationBlocked(final ActivationConflictError error) {
        buildDialog(error, DrawableIds.ic_sad_white, activity.getString(ResourceIds.activation_is_not_activation), null).build().show();
    }

    public void showHashCollision(final ActivationConflictError error){
        // Differs from the other error dialogs only in its hash-collision title.
        buildDialog(error, DrawableIds.ic_sad_white, activity.getString(ResourceIds.hash_collision_title), null).build().show();
    }

    /**
     * Активация недействительна
     */
    public void showActivationInvalid(final ActivationConflictError error) {
        buildDialog(error, DrawableIds.ic_sad_white, activity.getString(ResourceIds.activation_is_not_activation), null).build().show();
    }

    /**
     * Не удалось активировать в моментальном формате (попробуйте снова и включите зажигание)
     */
    public void showMomentaryError(final MaterialDialog.SingleButtonCallback listener) {
        // There is no error object here, so the support request uses the NeedConfiguration status
        // name plus the ignition hint, with support code -1 in the body.
        AlertBuilder builder = new AlertBuilder(activity);
        builder.setCancelable(false);

        builder.setIcon(ContextCompat.getDrawable(activity, DrawableIds.ic_sad_white));
        builder.setIconColor(ContextCompat.getColor(activity, ColorResources.dialog_attention));
        builder.setTitle(activity.getString(ResourceIds.activation_is_not_activation_moment));
        builder.setDescription(activity.getString(ResourceIds.turn_on_ignition_and_check));
        builder.setPositiveText(ResourceIds.try_again);
        builder.setPositiveListener(listener);
        builder.setNegativeText(ResourceIds.contact_support);
        builder.setNegativeListener((dialog, which) -> {
                    sendSupportRequest(DeviceConfigurationStatus.NeedConfiguration.toString() + "\n" + activity.getString(ResourceIds.turn_on_ignition_and_check), -1);
                }
        );

        builder.show();
    }

    /**
     * Сервер офлайн
     */
    public void showServerOffline(final ActivationConflictError error) {
        // Same as the other error dialogs, but with the offline-server icon.
        buildDialog(error, DrawableIds.ic_big_offline_server, activity.getString(ResourceIds.activation_is_not_activation), null).build().show();
    }

    /**
     * В доступе отказано
     */
    public void showActivationDenied(final ActivationConflictError error) {
        buildDialog(error, DrawableIds.ic_sad_white, activity.getString(ResourceIds.activation_is_not_activation), null).build().show();
    }

    /**
     * Не удалось активировать, заблокировано
     */
    public void showLockedDialog() {
        // Passes a null error, so contact support emails only the manager's message. The manager
        // must hold an error, because getErrorMessage reads it directly.
        buildDialog(null, DrawableIds.ic_big_clock_no, null, ActivationConflictManager.getInstance().getErrorMessage(activity)).build().show();
    }

    public void showBlockDialog(MaterialDialog.SingleButtonCallback listener) {
        AlertBuilder builder = buildDialog(
                null, DrawableIds.ic_big_clock_no, null,
                ActivationConflictManager.getInstance().getErrorMessageFor(activity, ResourceIds.error_activation_block)
        );
        // A non-null listener replaces the default dismiss-only OK handler. Null keeps that
        // handler.
        if (listener != null) builder.setPositiveListener(listener);
        builder.build().show();
    }

    /**
     * Не удалось активировать, попробуйте повторить
     */
    public void showRetryDialog(final ActivationConflictError error,
                                final MaterialDialog.SingleButtonCallback retryListener,
                                final MaterialDialog.SingleButtonCallback cancelListener) {

        // Both buttons are replaced afterwards. The negative button becomes cancel, so this dialog
        // offers no contact-support action.
        AlertBuilder builder = buildDialog(
                error, DrawableIds.ic_big_clock_no, activity.getString(ResourceIds.activation_is_not_activation_moment), null
        );
        builder.setPositiveText(ResourceIds.try_again);
        builder.setPositiveListener(retryListener);
        builder.setNegativeText(ResourceIds.cancel);
        builder.setNegativeListener(cancelListener);
        builder.build().show();
    }

    public void showActivationMessage(String message){
        // With a null error, an empty message leaves the dialog without a description. Contact
        // support then emails an empty string.
        buildDialog(null, DrawableIds.ic_sad_white, activity.getString(ResourceIds.activation_is_not_activation), message).build().show();
    }

    /**
     * Нет соединения с сервером активации
     */
    public void showNoConnectionDialog(final ActivationConflictError error, final MaterialDialog.SingleButtonCallback retryListener) {

        // Only the positive button is replaced, so contact support stays on the negative button.
        AlertBuilder builder = buildDialog(
                error, DrawableIds.ic_big_offline_server, activity.getString(ResourceIds.no_server_connection), null
        );
        builder.setPositiveText(ResourceIds.try_again);
        builder.setPositiveListener(retryListener);
        builder.build().show();
    }

    public void showActivationError(ActivationConflictError error) {
        buildDialog(error, DrawableIds.ic_sad_white, activity.getString(ResourceIds.activation_is_not_activation), null).build().show();
    }

    /**
     * The activation failure text is used as the description, not the title. The support request
     * is built from a format that takes the serial number and the VIN.
     */
    public void showNotEditableDialog(String serialNumber, String vin){
        AlertBuilder builder = new AlertBuilder(activity);
        builder.setCancelable(false);
        builder.setIcon(ContextCompat.getDrawable(activity, DrawableIds.ic_sad_white));
        builder.setIconColor(ContextCompat.getColor(activity, ColorResources.dialog_attention));
        builder.setDescription(activity.getString(ResourceIds.activation_is_not_activation));
        builder.setPositiveText(ResourceIds.ok);
        builder.setPositiveListener((dialog, which) -> dialog.dismiss());

        builder.setNegativeText(ResourceIds.contact_support);
        builder.setNegativeListener((dialog, which) -> {
                    sendSupportRequest(activity.getString(ResourceIds.support_vehicle_not_editable, serialNumber, vin), -1);
                }
        );
        builder.build().show();
    }

    private void emailSupport(String message) {
        AppUtils.sendEmail(activity, AppConfig2.supportEmail, activity.getString(ResourceIds.support_subject),
                message);
    }

    /**
     * An empty errorMessage is left out. The support body is always appended and formatted with
     * supportCode, which callers pass as -1 when they have no code.
     */
    private void sendSupportRequest(CharSequence errorMessage, int supportCode){
        StringBuilder sb = new StringBuilder();
        if(!TextUtils.isEmpty(errorMessage)){
            sb.append(errorMessage).append("\n");
        }
        sb.append(activity.getString(ResourceIds.support_body, supportCode));
        AppUtils.sendEmail(activity, AppConfig2.supportEmail, activity.getString(ResourceIds.support_subject),
                sb.toString());
    }
}
