/*
 * Lets the user pick the weekdays of a StartBySchedule in a MaterialDialog multi-choice list and
 * passes the updated schedule to the listener. Dialog positions are shifted by firstDay:
 * loadDayNames rotates the locale's names so Monday sits at index firstDay, selectedWeekdays uses
 * the same offsets to preselect days, and applyDays converts positions back. The schedule object
 * is changed in place before accept is called.
 */
package app.rcc.settings;

import android.content.Context;

import app.resources.ResourceIds;
import app.text.util.AppUtils;

import com.afollestad.materialdialogs.MaterialDialog;

import com.ralvadex.dm.lib.features.rcc.models.StartBySchedule;

import java.text.DateFormatSymbols;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

public class ScheduleDayPicker {

    private Context context;
    private StartBySchedule schedule;
    private boolean chooseMode;
    private ScheduleSaveListener callback;
    private int firstDay;
    private String[] dayNames;

    public ScheduleDayPicker(Context context, StartBySchedule schedule, boolean chooseMode, ScheduleSaveListener callback) {
        this.context = context;
        this.schedule = schedule;
        this.chooseMode = chooseMode;
        this.callback = callback;
        firstDay = AppUtils.getDaysUntilNextWeekStart();
        dayNames = loadDayNames();
    }

    /**
     * In choose mode nothing is preselected (null). Otherwise each enabled day adds its dialog
     * position; e.g. firstDay 3 puts Monday at 3 and Sunday at (3+6)%7 = 2.
     */
    private Integer[] selectedWeekdays() {
        Integer[] selection = null;
        if (!chooseMode) {
            List<Integer> days = new ArrayList<Integer>();
            if (schedule.isMonday())
                days.add(firstDay);
            if (schedule.isTuesday())
                days.add(firstDay + 1);
            if (schedule.isWednesday())
                days.add(firstDay + 2);
            if (schedule.isThursday())
                days.add(firstDay + 3);
            if (schedule.isFriday())
                days.add(firstDay + 4);
            if (schedule.isSaturday())
                days.add((firstDay + 5) % 7);
            if (schedule.isSunday())
                days.add((firstDay + 6) % 7);
            selection = days.toArray(new Integer[days.size()]);
        }
        return selection;
    }

    private String[] loadDayNames() {
        // getWeekdays leaves index 0 empty and holds Sunday to Saturday at 1 to 7. After the
        // removal Monday sits at index 1, and rotating by firstDay-1 moves it to index firstDay.
        List<String> dayNames = new ArrayList<String>(Arrays.asList(new DateFormatSymbols(Locale.getDefault()).getWeekdays()));
        dayNames.remove(0); // array starts from 1
        Collections.rotate(dayNames, firstDay - 1);
        return dayNames.toArray(new String[dayNames.size()]);
    }

    public void show() {
        MaterialDialog.Builder builder = new MaterialDialog.Builder(context);
        builder.title(getTitle());
        builder.items(dayNames);
        // The listener's boolean result becomes the dialog callback's return value.
        builder.itemsCallbackMultiChoice(selectedWeekdays(), (dialog, which, text) -> applyDays(which));
        builder.negativeText(ResourceIds.cancel);
        builder.positiveText(ResourceIds.ok);
        builder.show();
    }

    private boolean applyDays(Integer[] selectedDays) {
        // Every day is cleared first, so days left unticked end up false.
        schedule.resetDays();

        if (selectedDays.length == 0) // set everything
            selectedDays = new Integer[]{0, 1, 2, 3, 4, 5, 6};

        for (Integer integer : selectedDays) {
            // Converts a dialog position back to a day offset from Monday; with firstDay 3,
            // position 2 gives (7+2-3)%7 = 6, which is Sunday. Adding 7 keeps the operand
            // non-negative when the position is below firstDay.
            switch ((7 + integer - firstDay) % 7) {
                case 0:
                    schedule.setMonday(true);
                    break;
                case 1:
                    schedule.setTuesday(true);
                    break;
                case 2:
                    schedule.setWednesday(true);
                    break;
                case 3:
                    schedule.setThursday(true);
                    break;
                case 4:
                    schedule.setFriday(true);
                    break;
                case 5:
                    schedule.setSaturday(true);
                    break;
                case 6:
                    schedule.setSunday(true);
                    break;
            }
        }
        return callback.accept(schedule);
    }

    protected String getTitle() {
        // Choose mode shows the "choose day" title; otherwise the "change day" title is shown.
        int titleId = chooseMode ? ResourceIds.settings_scheduled_start_choose_day : ResourceIds.settings_scheduled_start_change_day;
        return context.getString(titleId);
    }

    public interface ScheduleSaveListener {
        boolean accept(StartBySchedule startByScheduleSettings);
    }
}
