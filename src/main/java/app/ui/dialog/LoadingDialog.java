/*
 * Untitled dialog that shows a message from a string resource, by default a loading message, and
 * does not close when touched outside. setShown switches it between shown and hidden.
 */
package app.ui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import androidx.annotation.StringRes;

import app.resources.LayoutIds;
import app.resources.ResourceIds;
import app.resources.StyleIds;
import app.resources.ViewIds;

public class LoadingDialog extends Dialog {

  protected TextView messageView;

  public LoadingDialog(Activity activity) {
    this(activity, ResourceIds.message_loading);
  }

  public void setMessage(@StringRes int message) {
    messageView.setText(message);
  }

  public LoadingDialog(Activity activity, int message) {
    super(activity, StyleIds.DlgTheme);

    requestWindowFeature(Window.FEATURE_NO_TITLE);
    setCanceledOnTouchOutside(false);

    View content = LayoutInflater.from(activity).inflate(LayoutIds.dialog_loading, null);
    // The message view is looked up before setMessage runs, because setMessage writes to it.
    messageView = (TextView) content.findViewById(ViewIds.text);

    setMessage(message);

    setContentView(content);
  }

  public void setShown(boolean shown) {
    if (shown) {
      show();
    } else {
      // hide() makes the window invisible without dismissing it, so a later setShown(true) shows
      // the same dialog again.
      hide();
    }
  }
}
