/*
 * Shows a title-only error alert built by ErrorDialogBuilder. The int constructor resolves the
 * string resource and passes it to the String constructor.
 */
package app.ui.dialog;

import android.content.Context;

import androidx.core.content.ContextCompat;

import app.resources.ColorResources;
import app.resources.DrawableIds;

public class DialogHelper {

  private AppDialog dialog;

  public DialogHelper(Context context, String title) {
    AppDialog.AlertBuilder builder = new ErrorDialogBuilder(context);
    builder.setTitle(title);

    this.dialog = builder.build();
  }

  public void show() {
    dialog.show();
  }

  public DialogHelper(Context context, int title) {
    this(context, context.getString(title));
  }

  public static class ErrorDialogBuilder extends AppDialog.AlertBuilder {

    public ErrorDialogBuilder(Context context) {
      super(context);

      setIcon(ContextCompat.getDrawable(context, DrawableIds.ic_sad_white));
      setBackgroundColor(ContextCompat.getColor(context, ColorResources.dialog_attention));
      // Setting only a listener makes AppDialog add a positive button labelled with the ok
      // resource, and here that button just dismisses the dialog.
      setPositiveListener((dialog, each) -> dialog.dismiss());
    }
  }
}
