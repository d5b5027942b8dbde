/*
 * Builds styled MaterialDialog alerts from an optional icon, title, description, background colour
 * and up to three buttons. AlertBuilder collects the settings, and build() passes them to the
 * private constructor, which stores them and immediately assembles the MaterialDialog, so every
 * AppDialog already holds a built dialog. Showing is a separate step through show(), called on the
 * builder or on the returned AppDialog. The custom layout is styled only once, at construction.
 */
package app.ui.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.content.res.ColorStateList;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.widget.ImageViewCompat;

import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.Theme;

import app.resources.ColorResources;
import app.resources.LayoutIds;
import app.resources.ResourceIds;
import app.resources.ViewIds;

public class AppDialog {

  private Drawable icon;
  private CharSequence title;
  private CharSequence description;
  private String positiveText;
  private String negativeText;
  private String neutralText;
  private MaterialDialog.SingleButtonCallback negativeListener;
  private MaterialDialog.SingleButtonCallback positiveListener;
  private MaterialDialog.SingleButtonCallback neutralListener;
  private boolean canceledOnTouchOutside;
  private boolean cancelable;
  private DialogInterface.OnCancelListener cancelListener;
  private int backgroundColor;
  private Context context;
  /**
   * Created once by buildDialog during construction and handed out unchanged by getDialog.
   */
  private MaterialDialog dialog;
  /**
   * For iconColor and backgroundColor, 0 means unset, so no tint or background is applied.
   */
  private int iconColor;

  private void buildDialog() {
    MaterialDialog.Builder builder = new MaterialDialog.Builder(context);
    builder.theme(Theme.LIGHT);
    builder.customView(LayoutIds.dialog_base, false);
    builder.canceledOnTouchOutside(canceledOnTouchOutside);
    builder.cancelable(cancelable);

    // A button is added when its text or its listener was set, and a missing label falls back to a
    // default string. For example, setPositiveListener alone gives a button labelled with the ok
    // resource. Each button that is added gets the brand text colour.
    if (positiveText != null || positiveListener != null) {
      builder.positiveText(positiveText == null ? context.getString(ResourceIds.ok) : positiveText);
      builder.onPositive(positiveListener);
      builder.positiveColor(ContextCompat.getColor(context, ColorResources.txt_brand));
    }

    if (negativeText != null || negativeListener != null) {
      builder.negativeText(negativeText == null ? context.getString(ResourceIds.cancel) : negativeText);
      builder.onNegative(negativeListener);
      builder.negativeColor(ContextCompat.getColor(context, ColorResources.txt_brand));
    }

    // A neutral button without text is labelled with the cancel resource, the same default the
    // negative button uses.
    if (neutralText != null || neutralListener != null) {
      builder.neutralText(neutralText == null ? context.getString(ResourceIds.cancel) : neutralText);
      builder.onNeutral(neutralListener);
      builder.neutralColor(ContextCompat.getColor(context, ColorResources.txt_brand));
    }

    if (cancelListener != null) {
      builder.cancelListener(cancelListener);
    }

    dialog = builder.build();

    // Without the custom layout's view, none of the icon, background, title or description styling
    // below can be applied, so the dialog keeps only its buttons.
    if (dialog.getCustomView() == null) {
      return;
    }

    // The tint and the drawable are applied separately, so either one can be given without the
    // other.
    if (iconColor != 0) {
      ImageViewCompat.setImageTintList((ImageView) dialog.getCustomView().findViewById(ViewIds.icon), ColorStateList.valueOf(iconColor));
    }

    if (icon != null) {
      ((ImageView) dialog.getCustomView().findViewById(ViewIds.icon)).setImageDrawable(icon);
    }

    // The background view is made visible only when a colour is given; otherwise it keeps the
    // visibility its layout defines.
    if (backgroundColor != 0) {
      dialog.getCustomView().findViewById(ViewIds.background).setBackgroundColor(backgroundColor);
      dialog.getCustomView().findViewById(ViewIds.background).setVisibility(View.VISIBLE);
    }
    // A given title is set in bold and made visible. The description only has its text set and
    // keeps the layout's visibility.
    if (title != null) {
      ((TextView) dialog.getCustomView().findViewById(ViewIds.title)).setText(title);
      ((TextView) dialog.getCustomView().findViewById(ViewIds.title)).setTypeface(null, Typeface.BOLD);
      dialog.getCustomView().findViewById(ViewIds.title).setVisibility(View.VISIBLE);
    }
    if (description != null) ((TextView) dialog.getCustomView().findViewById(ViewIds.description)).setText(description);
  }

  public MaterialDialog getDialog() {
    return dialog;
  }

  /**
   * Shows the dialog built at construction and returns this, so callers can keep the reference and
   * reach the dialog later through getDialog.
   */
  public AppDialog show() {
    dialog.show();

    return this;
  }

  /**
   * Every setting is copied into a field before buildDialog runs, because buildDialog reads all of
   * them. Calling it earlier would build from default values.
   */
  private AppDialog(Context context, Drawable icon, int iconColor, int backgroundColor, CharSequence title, CharSequence description, String positiveText, String negativeText,
      String neuralText, MaterialDialog.SingleButtonCallback positiveListener, MaterialDialog.SingleButtonCallback negativeListener, MaterialDialog.SingleButtonCallback neuralListener, boolean cancelable,
      boolean canceledOnTouchOutside, DialogInterface.OnCancelListener cancelListener) {

    this.context = context;
    this.icon = icon;
    this.iconColor = iconColor;
    this.backgroundColor = backgroundColor;
    this.title = title;
    this.description = description;
    this.positiveText = positiveText;
    this.negativeText = negativeText;
    this.neutralText = neuralText;
    this.positiveListener = positiveListener;
    this.negativeListener = negativeListener;
    this.neutralListener = neuralListener;
    this.canceledOnTouchOutside = canceledOnTouchOutside;
    this.cancelable = cancelable;
    this.cancelListener = cancelListener;

    buildDialog();
  }

  /**
   * Fluent holder for AppDialog settings; each setter stores one value and returns the builder.
   * Unless changed, the dialog is cancelable and closes on an outside touch, and colours left at 0
   * are ignored.
   */
  public static class AlertBuilder {

    private Context context;
    private Drawable icon;
    private CharSequence title;
    private CharSequence description;
    private String positiveText;
    private String negativeText;
    private String neutralText;
    private MaterialDialog.SingleButtonCallback positiveListener;
    private MaterialDialog.SingleButtonCallback negativeListener;
    private MaterialDialog.SingleButtonCallback neutralListener;
    private DialogInterface.OnCancelListener cancelListener;
    private boolean canceledOnTouchOutside = true;
    private boolean cancelable = true;
    private int backgroundColor;
    private int iconColor;

    public AlertBuilder(Context context) {
      this.context = context;
    }

    public AlertBuilder setIcon(Drawable icon) {
      this.icon = icon;
      return this;
    }

    public AlertBuilder setIconColor(int iconColor) {
      this.iconColor = iconColor;
      return this;
    }

    /**
     * The setters that take an int resolve the string through the context right away, so the
     * stored value is already text when build runs.
     */
    public AlertBuilder setNegativeText(int negativeTextId) {
      this.negativeText = context.getString(negativeTextId);
      return this;
    }

    public AlertBuilder setNeutralText(int neutralTextId) {
      this.neutralText = context.getString(neutralTextId);
      return this;
    }

    public AlertBuilder setPositiveText(int positiveId) {
      this.positiveText = context.getString(positiveId);
      return this;
    }

    public AlertBuilder setBackgroundColor(int backgroundColor) {
      this.backgroundColor = backgroundColor;
      return this;
    }

    public AlertBuilder setTitle(CharSequence title) {
      this.title = title;
      return this;
    }

    public AlertBuilder setDescription(CharSequence description) {
      this.description = description;
      return this;
    }

    public AlertBuilder setPositiveListener(MaterialDialog.SingleButtonCallback positiveListener) {
      this.positiveListener = positiveListener;
      return this;
    }

    public AlertBuilder setPositiveText(String positiveText) {
      this.positiveText = positiveText;
      return this;
    }

    public AlertBuilder setCancelable(boolean cancelable) {
      this.cancelable = cancelable;
      return this;
    }

    public AlertBuilder setNegativeListener(MaterialDialog.SingleButtonCallback negativeListener) {
      this.negativeListener = negativeListener;
      return this;
    }

    public AlertBuilder setCanceledOnTouchOutside(boolean canceledOnTouchOutside) {
      this.canceledOnTouchOutside = canceledOnTouchOutside;
      return this;
    }

    public AlertBuilder setCancelListener(DialogInterface.OnCancelListener cancelListener) {
      this.cancelListener = cancelListener;
      return this;
    }

    /**
     * Builds and shows a new AppDialog at once; each call creates a separate MaterialDialog.
     */
    public AppDialog show() {
      AppDialog dialog = build();
      dialog.show();
      return dialog;
    }

    /**
     * The arguments follow the private constructor's order, where texts and listeners each run
     * positive, negative, neutral.
     */
    public AppDialog build() {
      return new AppDialog(context,
          icon,
          iconColor,
          backgroundColor,
          title,
          description,
          positiveText,
          negativeText,
          neutralText,
          positiveListener,
          negativeListener,
          neutralListener,
          cancelable,
          canceledOnTouchOutside,
          cancelListener);
    }
  }
}
