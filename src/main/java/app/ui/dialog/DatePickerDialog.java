/*
 * Shows a date picker dialog as soon as it is constructed, with optional minimum and maximum dates
 * and a swapped wheel divider. When OK is pressed it reports the chosen date to a
 * DateSelectedListener. The picker view is kept in a field so the OK callback can read the year,
 * month and day the user ended on.
 */
package app.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;

import app.resources.DrawableIds;
import app.resources.LayoutIds;
import app.resources.ResourceIds;
import app.resources.StyleIds;
import app.resources.ViewIds;

import java.lang.reflect.Field;

import org.threeten.bp.LocalDate;
import org.threeten.bp.ZoneId;

public class DatePickerDialog {
  private DatePicker picker;

  public DatePickerDialog(Context context, LocalDate initDate, LocalDate minDate, LocalDate maxDate, DateSelectedListener listener) {

    // A missing initial date defaults to today's date.
    if (initDate == null) {
      initDate = LocalDate.now();
    }

    showDialog(context, initDate, minDate, maxDate, listener);
  }

  /**
   * Shows a dialog with a date picker.
   *
   * @param context Context
   * @param initDate Initial date to show in dialog
   * @param listener Receives the picked date when OK is pressed
   */
  private void showDialog(Context context, LocalDate initDate, LocalDate minDate, LocalDate maxDate, DateSelectedListener listener) {

    View dialogView = LayoutInflater.from(context).inflate(LayoutIds.dialog_date_picker, null);

    AlertDialog.Builder builder = new AlertDialog.Builder(context, StyleIds.DlgTheme);
    builder.setView(dialogView);

    // Android's DatePicker counts months from 0 and LocalDate from 1, so one is added back; picker
    // month 2 becomes March. The listener is not called when no picker view was found.
    builder.setPositiveButton(ResourceIds.ok, (listenerDialog, which) -> {
      if (picker != null) {
        LocalDate date = LocalDate.of(picker.getYear(), picker.getMonth() + 1, picker.getDayOfMonth());
        listener.onDateSelected(date);
      }
    });

    builder.setNegativeButton(ResourceIds.cancel, (dialogInterface, i) -> dialogInterface.dismiss());
    Dialog pickerDialog = builder.create();

    // If the layout has no picker view, the method returns before show, so no dialog appears.
    picker = dialogView != null ? (DatePicker) dialogView.findViewById(ViewIds.DialogDatePicker_Picker) : null;

    if (picker == null) {
      return;
    }

    // The LocalDate month is lowered by one for the picker, so March (3) becomes 2. The change
    // callback is empty, so only the OK button reads the selection.
    picker.init(initDate.getYear(), initDate.getMonth().getValue() - 1, initDate.getDayOfMonth(), (view, year, monthOfYear, dayOfMonth) -> {

    });

    applyDateLimits(minDate, maxDate);
    tintNumberPickerDividers(context);

    pickerDialog.show();
  }

  private void applyDateLimits(LocalDate minDate, LocalDate maxDate) {
    if (picker == null) {
      return;
    }

    if (maxDate != null) {
      // Each limit becomes epoch milliseconds at the start of that day in the device's default
      // time zone.
      picker.setMaxDate(maxDate.atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli());
    }

    if (minDate != null) {
      picker.setMinDate(minDate.atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli());
    }
  }

  // Swaps the private selection divider drawable of each NumberPicker via reflection.
  private void tintNumberPickerDividers(Context context) {
    // Looks two levels down, at the picker's first child and then that child's first child, for
    // NumberPicker views, and sets each one's mSelectionDivider field to the app_line drawable. A
    // failure is logged through Timber and that picker keeps its divider.
    LinearLayout llFirst = (LinearLayout) picker.getChildAt(0);
    LinearLayout llSecond = (LinearLayout) llFirst.getChildAt(0);

    for (int i = 0; i < llSecond.getChildCount(); i++) {
      if (llSecond.getChildAt(i) instanceof NumberPicker) {
        NumberPicker np = (NumberPicker) llSecond.getChildAt(i);

        for (Field field : NumberPicker.class.getDeclaredFields()) {
          if (field.getName().equals("mSelectionDivider")) {
            field.setAccessible(true);
            try {
              field.set(np, ContextCompat.getDrawable(context, DrawableIds.app_line));
            } catch (final IllegalArgumentException | Resources.NotFoundException | IllegalAccessException e) {
              timber.log.Timber.d(e);
            }
            break;
          }
        }
      }
    }
  }

  public interface DateSelectedListener {
    void onDateSelected(LocalDate dateSelected);
  }
}
