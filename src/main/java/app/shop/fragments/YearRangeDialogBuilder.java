/*
 * Builds a dialog for picking a production year range, with one NumberPicker for the lower bound
 * and one for the upper bound. Callers set the range, then the start values and an optional
 * listener, and then call build. OK passes both picker values to the listener, and Cancel
 * dismisses the dialog. The pickers are created once in the constructor and shared by every dialog
 * this builder makes.
 */
package app.shop.fragments;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.NumberPicker;

import com.afollestad.materialdialogs.MaterialDialog;
import app.resources.LayoutIds;
import app.resources.ResourceIds;
import app.resources.ViewIds;

public class YearRangeDialogBuilder
{
  private final Context context;
  private final View view;
  private final NumberPicker minYearPicker;
  private final NumberPicker maxYearPicker;

  private OnYearSelectedListener listener;

  public YearRangeDialogBuilder(Context context)
  {
    this.context = context;

    LayoutInflater inflater = LayoutInflater.from(context);
    // Inflated with a null parent because build hands the view to the dialog as its custom view.
    view = inflater.inflate(LayoutIds.dialog_production_year, null, false);
    minYearPicker = view.findViewById(ViewIds.minYear);
    maxYearPicker = view.findViewById(ViewIds.maxYear);
    // With wrapping off, scrolling past the last year stops there instead of jumping back to the
    // first.
    minYearPicker.setWrapSelectorWheel(false);
    maxYearPicker.setWrapSelectorWheel(false);
  }

  public YearRangeDialogBuilder setYearRange(int minYear, int maxYear)
  {
    minYearPicker.setMaxValue(maxYear);
    minYearPicker.setMinValue(minYear);
    maxYearPicker.setMaxValue(maxYear);
    maxYearPicker.setMinValue(minYear);
    // keep the two pickers from crossing each other
    minYearPicker.setOnValueChangedListener((picker, oldVal, newVal) -> maxYearPicker.setMinValue(newVal));
    // For example, with a range of 2000 to 2020, moving the lower picker to 2010 raises the upper
    // picker's minimum to 2010. Moving the upper picker to 2015 then lowers the lower picker's
    // maximum to 2015.
    maxYearPicker.setOnValueChangedListener((picker, oldVal, newVal) -> minYearPicker.setMaxValue(newVal));
    return this;
  }

  /**
   * Call this after setYearRange, because with wrapping off, values outside the current range are
   * clamped. setValue does not fire the change listeners, so the other picker's limit is not
   * narrowed until the user moves a picker.
   */
  public YearRangeDialogBuilder setYearValues(int minYear, int maxYear)
  {
    minYearPicker.setValue(minYear);
    maxYearPicker.setValue(maxYear);
    return this;
  }

  public YearRangeDialogBuilder setListener(OnYearSelectedListener listener)
  {
    this.listener = listener;
    return this;
  }

  /**
   * Each call creates a new MaterialDialog.Builder around the same view, and the caller still has
   * to build and show the dialog.
   */
  public MaterialDialog.Builder build()
  {
    MaterialDialog.Builder dialog = new MaterialDialog.Builder(context);
    dialog.customView(view, false);
    dialog.title(ResourceIds.shop_prod_year);
    dialog.positiveText(ResourceIds.ok);
    // With no listener set, pressing OK reports nothing.
    dialog.onPositive((dialog1, which) ->
    { if (listener != null) listener.onYearSelected(minYearPicker.getValue(), maxYearPicker.getValue()); });

    dialog.negativeText(ResourceIds.cancel);
    dialog.onNegative((dialog1, which) -> dialog1.dismiss());
    return dialog;
  }

  /**
   * Receives the lower and upper years shown on the two pickers at the moment OK is pressed.
   */
  public interface OnYearSelectedListener
  {
    void onYearSelected(int minYear, int maxYear);
  }
}
