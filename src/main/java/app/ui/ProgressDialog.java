/*
 * A Dialog whose content is a bare spinner on a transparent, title-less window, set up entirely in
 * the constructor. It cannot be dismissed by the user. setProgressVisible is the only switch and
 * ignores repeated requests for the current state.
 */
package app.ui;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Window;
import android.widget.ProgressBar;

/**
 * Modal progress indicator of an activity: a spinner in an undecorated, non-cancelable dialog.
 * Shown and hidden by the progress-aware observers while a request runs.
 */
public class ProgressDialog extends Dialog {

    public ProgressDialog(Context context) {
        super(context);
        // The window feature must be requested before setContentView, because the platform rejects
        // feature requests once content is added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(new ProgressBar(context));
        // Neither the back key nor a tap outside closes it, so only setProgressVisible(false)
        // hides it.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        if (getWindow() != null) {
            // A transparent window background leaves only the spinner visible.
            getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
    }

    /**
     * Shows or hides the dialog; asking for the state it is already in does nothing.
     */
    public void setProgressVisible(boolean visible) {
        // Checking isShowing keeps a second show from stacking and avoids dismissing a dialog that
        // is not shown.
        if (visible && !isShowing()) {
            show();
        } else if (!visible && isShowing()) {
            dismiss();
        }
    }
}
