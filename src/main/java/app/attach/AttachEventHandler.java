/*
 * Turns AttachViewModel events into screen feedback. observeEvents subscribes to the view model's
 * event stream and branches on the event code: code 0 shows a failure dialog, and code 1 opens a
 * retry-or-delete popup for the photo carried by the event. The popup's choices call back into the
 * same view model, which may start an upload or remove the photo. The caller keeps the returned
 * Disposable and ends the subscription with it.
 */
package app.attach;

import android.app.Activity;

import androidx.core.content.ContextCompat;

import app.attach.viewmodel.AttachViewModel;
import app.ui.dialog.AppDialog;
import app.resources.ColorResources;
import app.resources.DrawableIds;
import app.resources.LayoutIds2;
import app.resources.ResourceIds;
import app.resources.ViewIds;

import com.ralvadex.dm.lib.commons.fileattach.model.AttachedPhoto;
import com.ralvadex.dm.lib.commons.ui.ItemPopupMenu;

import io.reactivex.disposables.Disposable;

public class AttachEventHandler {
    private AttachViewModel viewModel;
    private Activity activity;
    private AppDialog attachDialog;

    public AttachEventHandler(AttachViewModel viewModel, Activity activity) {
        this.viewModel = viewModel;
        this.activity = activity;
    }

    /**
     * The dialog is built on the first failure and reused after that. The isShowing check keeps a
     * burst of failures from calling show on a dialog that is already open.
     */
    private void showErrorDialog() {
        if(attachDialog == null) {
            AppDialog.AlertBuilder builder = new AppDialog.AlertBuilder(activity);
            builder.setIcon(ContextCompat.getDrawable(activity, DrawableIds.ic_sad_white));
            builder.setIconColor(ContextCompat.getColor(activity, ColorResources.dialog_attention));
            builder.setTitle(activity.getString(ResourceIds.couldnt_attach_file));
            builder.setDescription(activity.getString(ResourceIds.attach_file_try_again));
            builder.setPositiveText(ResourceIds.ok);
            attachDialog = builder.build();
        }
        if(!attachDialog.getDialog().isShowing()) {
            attachDialog.show();
        }
    }

    /**
     * Codes other than 0 and 1 are ignored here, including code 2, which the view model emits
     * after a successful upload. Code 0 also comes from the view model after a failed upload, so
     * that case shows this dialog too.
     */
    public Disposable observeEvents() {
        return viewModel.getEvents().subscribe(event -> {
            // 0 - the file could not be attached, 1 - an attached photo was selected
            switch (event.getEvent()) {
                case 0:
                    showErrorDialog();
                    break;
                case 1:
                    // A selection event that carries no photo is dropped, so no menu opens.
                    if(event.getFile() != null) {
                        showPhotoMenu(event.getFile());
                    }
                    break;
            }
        });
    }

    /**
     * Retry restarts the upload of this same photo object. Delete removes the first photo in the
     * list whose name matches.
     */
    private void showPhotoMenu(AttachedPhoto attachedPhoto) {
        ItemPopupMenu menu = new ItemPopupMenu(activity, LayoutIds2.retry_or_delete, menuItem -> {
            if (menuItem.getItemId() == ViewIds.retry) {
                viewModel.retryUpload(attachedPhoto);
            } else if (menuItem.getItemId() == ViewIds.delete) {
                viewModel.removeFile(attachedPhoto);
            }
            return false;
        });
        menu.show();
    }
}
