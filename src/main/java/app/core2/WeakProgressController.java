/*
 * Shows or hides a ProgressDialog that is held only weakly, so the dialog is not kept alive. Once
 * the dialog has been collected, or when it was null from the start, both calls do nothing.
 */
package app.core2;

import app.ui.ProgressDialog;

import java.lang.ref.WeakReference;

public class WeakProgressController {
    protected WeakReference<ProgressDialog> dialogRef;
    public WeakProgressController(ProgressDialog dialog) {
        dialogRef = new WeakReference<>(dialog);
    }
    public void hideProgress() {
        if (dialogRef != null && dialogRef.get() != null) {
            dialogRef.get().setProgressVisible(false);
        }
    }

    public void showProgress() {
        if (dialogRef != null && dialogRef.get() != null) {
            dialogRef.get().setProgressVisible(true);
        }
    }
}
