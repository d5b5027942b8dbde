/*
 * Drives a date-and-time picker for booking at a dealer. The constructor loads the available days
 * for the current and next month, then selects the reference date. Selecting fetches that day's
 * timeslots from TimeSlotSource, drops those already past in the dealer's offset and shows the
 * rest in a four-column grid. The calendar controller derives its disabled week days and its first
 * selectable date from the dealer's work days. Picking a date or tapping a slot calls back into
 * onDateSelected or onTimeslotClicked. A tapped slot becomes begin and end times at the dealer's
 * UTC offset and goes to the subclass's selectTimeslot.
 */
package app.booking.select;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.resources.LayoutIds;
import app.resources.ViewIds;
import app.ui.adapter.EulaListAdapter;
import app.ui.adapter.item.SingleTypeAdapter;
import app.ui.base2.BaseViewModel;
import app.core2.RecyclerConfig;
import app.text.util.AppUtils;
import app.text.util.DateTimeFormats;
import app.services.timeslot.TimeSlotSource;

import com.ralvadex.dm.lib.commons.activities.BaseActivity;
import com.ralvadex.dm.lib.commons.model.ModelAbstract;
import com.ralvadex.dm.lib.commons.ui.DataState;
import com.ralvadex.dm.lib.commons.ui.calendar.horizontal.DatePickerController;
import com.ralvadex.dm.lib.commons.ui.calendar.horizontal.HorizontalDayPickerView;
import com.ralvadex.dm.lib.commons.ui.calendar.horizontal.HorizontalDayPickerView;
import com.ralvadex.dm.lib.features.dealers.models.DealerShort;
import com.ralvadex.dm.lib.features.dealers.models.WorkDay;
import com.ralvadex.dm.lib.features.services.model.LocalTimeslot;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.threeten.bp.DayOfWeek;
import org.threeten.bp.LocalDate;
import org.threeten.bp.OffsetDateTime;
import org.threeten.bp.YearMonth;
import org.threeten.bp.ZonedDateTime;

public abstract class AbstractTimeslotScreen extends BaseViewModel {
    private ObservableBoolean loadingFlag = new ObservableBoolean(false);
    private ObservableField<String> subtitle = new ObservableField<>("");
    /**
     * Set by onDateSelected and read by onTimeslotClicked, which needs a date to attach the slot
     * times to.
     */
    private LocalDate selectedDate;
    /**
     * Cache for findFirstAvailableDate; once computed, it is returned unchanged for the life of
     * the screen.
     */
    private LocalDate firstAvailableDate;
    private EulaListAdapter adapter;
    private RecyclerConfig timeslotList;
    /**
     * Filled by addDayItems in the order the days arrive, keeping only days from the reference
     * date on.
     */
    List<DayItem> dayItems;
    private TimeSlotSource timeslotService;
    private TimeSlotSource.Mode mode;
    private DealerShort dealer;
    /**
     * True when the dealer's UTC offset in hours equals the device's; isDifferentUtcOffset reports
     * the opposite.
     */
    private Boolean sameUtcOffset = false;
    /**
     * The moment treated as now: it sets the month subtitle, the first selected date and the
     * cutoff for past slots.
     */
    private ZonedDateTime reference = null;


    public AbstractTimeslotScreen(BaseActivity context, TimeSlotSource.Mode mode, TimeSlotSource timeslotService, DealerShort dealer, ZonedDateTime reference) {
        super(context);

        this.mode = mode;
        this.timeslotService = timeslotService;
        this.dealer = dealer;
        this.sameUtcOffset = dealer.getUtcDiff() == AppUtils.getTimeZoneOffsetHours();
        this.reference = reference;
        subtitle.set(DateTimeFormats.formatMonthName(reference));
        dayItems = new ArrayList<>();

        // Days are requested from the current month through the following one; for example, a
        // screen opened in March asks for March to April.
        YearMonth minDate = YearMonth.now();
        YearMonth maxDate = minDate.plusMonths(1L);

        adapter = new EulaListAdapter();
        adapter.addDelegate(new TimeslotAdapter(
                LocalTimeslot.class,
                context,
                this));
        // Starts empty, so the grid has no rows until the first date is selected.
        adapter.setItems(new ArrayList<>());
        adapter.refresh();

        RecyclerConfig.RecyclerConfigBuilder builder = new RecyclerConfig.RecyclerConfigBuilder(adapter);
        // Four timeslots per grid row.
        builder.setLayoutManagerFactory(context1 -> new GridLayoutManager(context1, 4));
        timeslotList = builder.build(context);

        // Once the days arrive, day items are added, the reference date is selected to load its
        // slots, and the loading flag is raised.
        timeslotService.getDays(minDate, maxDate)
                .subscribe(items -> {
                    addDayItems(items);
                    onDateSelected(reference.toLocalDate());
                    loadingFlag.set(true);
                });
    }

    public abstract void onBack();

    /**
     * Returns the date of the work day numbered getSelectedDayIndex, counting from today, where 0
     * is the first work day on or after today. An index of -1 gives null, and a dealer with no
     * work days gives today. Only a value computed by the walk is cached.
     */
    private LocalDate findFirstAvailableDate() {
        if (firstAvailableDate != null) {
            return firstAvailableDate;
        }

        List<DayOfWeek> daysOfWeek = getWorkDaysOfWeek();

        if (getSelectedDayIndex() == -1) {
            return null;
        } else if (daysOfWeek.isEmpty()) {
            return LocalDate.now();
        }

        DayOfWeek currentDay = LocalDate.now().getDayOfWeek();

        int index = getSelectedDayIndex();
        int offset = 0;
        int nfinded = 0;
        boolean found = false;
        int lastDOW = -1;

        // walk the sorted work days week by week, counting days from today, until the index is used up
        while (index >= 0) {
            nfinded++;
            for (DayOfWeek dow : daysOfWeek) {
                // In the first week, work days earlier than today's weekday are skipped, so
                // counting starts at today.
                if (nfinded == 1) {
                    if (!found && dow.getValue() < currentDay.getValue()) {
                        continue;
                    }
                }

                if (lastDOW == -1) {
                    // First step: days from today forward to that weekday, 0 if it is today; for
                    // example, Wednesday (3) to Friday (5) is 2.
                    offset += (dow.getValue() + 7 - currentDay.getValue()) % 7;
                } else {
                    // Later steps: days from the previous work day to this one, between 1 and 7.
                    // For example, Friday (5) to Monday (1) is (1+6-5)%7+1 = 3, and with one work
                    // day a week each step adds 7.
                    offset += (dow.getValue() + 6 - lastDOW) % 7 + 1;
                }
                lastDOW = dow.getValue();
                index--;
                found = true;

                if (index < 0) {
                    break;
                }
            }
        }

        // Trace: today Wednesday, work days Mon, Wed, Fri, index 2. Wed adds 0, Fri adds 2, and
        // next week's Mon adds 3, so the result is today plus 5, the next Monday.
        firstAvailableDate = LocalDate.now().plusDays(offset);
        return firstAvailableDate;
    }

    /**
     * Service work days are used unless the mode is TD or the dealer has none; otherwise the
     * general work days are used. Sorting puts them in Monday-first order, which the walk in
     * findFirstAvailableDate relies on.
     */
    private List<DayOfWeek> getWorkDaysOfWeek() {
        List<DayOfWeek> workDays = new ArrayList<>();
        List<WorkDay> workDayList;
        if (mode != TimeSlotSource.Mode.TD &&
                dealer.getServiceWorkDays() != null &&
                !dealer.getServiceWorkDays().isEmpty()) {
            workDayList = dealer.getServiceWorkDays();
        } else {
            workDayList = dealer.getWorkDays();
        }

        for (WorkDay workDay : workDayList) {
            workDays.add(workDay.dayOfWeek);
        }
        Collections.sort(workDays);

        return workDays;
    }

    /**
     * A new controller is made on each call. Its minimum and selected dates are both the first
     * available date, and it sets no maximum date.
     */
    public DatePickerController getCalendarController() {
        return new DatePickerController() {
            @Override
            public void setSelectedDay(LocalDate selectedDay) {
                // Picking a day in the calendar reloads the slot grid for that day.
                onDateSelected(selectedDay);
            }

            @Override
            public LocalDate getMinDate() {
                return findFirstAvailableDate();
            }

            @Override
            public LocalDate getSelectedDay() {
                return findFirstAvailableDate();
            }

            @Override
            public List<DayOfWeek> getDisabledDaysOfWeek() {
                // Days off are the week days that are not work days; with no work days known,
                // every day stays open.
                List<DayOfWeek> workDays = getWorkDaysOfWeek();
                List<DayOfWeek> daysOff = new ArrayList<>();
                if (!workDays.isEmpty()) {
                    for (DayOfWeek day : DayOfWeek.values()) {
                        if (!workDays.contains(day)) {
                            daysOff.add(day);
                        }
                    }
                }
                return daysOff;
            }

            @Override
            public LocalDate getMaxDate() {
                return null;
            }
        };
    }

    /**
     * Hands the calendar controller to the day picker of the timeslot layout.
     */
    public static void bindController(HorizontalDayPickerView dayPicker, DatePickerController controller) {
        // A null controller is ignored, and the picker keeps whatever controller it already had.
        if (controller != null) {
            dayPicker.setController(controller);
        }
    }

    public ObservableBoolean getLoadingFlag() {
        return loadingFlag;
    }

    public RecyclerConfig getTimeslotList() {
        return timeslotList;
    }

    public abstract void selectTimeslot(OffsetDateTime begin, OffsetDateTime end);

    /**
     * Whether the dealer's UTC offset differs from the device's.
     */
    public boolean isDifferentUtcOffset() {
        return !sameUtcOffset;
    }

    /**
     * City name
     */
    public String getCityName() {
        // Reads through dealer.getCity(), so the dealer must have a city set.
        return dealer.getCity().getName();
    }

    /**
     * Get selected day index (from the today)
     */
    public abstract int getSelectedDayIndex();

    /**
     * Timeslot selected callback
     */
    public void onTimeslotClicked(LocalTimeslot timeslot) {
        // Slot times are local times. They are placed on the selected date and fixed at the
        // dealer's whole-hour offset; for example, 09:00 with utcDiff 3 becomes 09:00+03:00.
        // selectedDate must already be set by onDateSelected.
        selectTimeslot(
                timeslot.getBegin().atDate(selectedDate).atOffset(org.threeten.bp.ZoneOffset.ofHours(dealer.getUtcDiff())),
                timeslot.getEnd().atDate(selectedDate).atOffset(org.threeten.bp.ZoneOffset.ofHours(dealer.getUtcDiff()))
        );
    }

    /**
     * Date selection callback
     */
    public void onDateSelected(LocalDate date) {
        selectedDate = date;
        List<LocalTimeslot> dayTimeslots = timeslotService.getTimeslots(
                this.mode,
                this.selectedDate,
                this.dealer);

        // The reference is shifted to the dealer's offset before filtering, so a slot is judged
        // past by the dealer's local clock.
        dayTimeslots = filterTimeslots(dayTimeslots, DateTimeFormats.withUtcOffset(this.reference, this.dealer.getUtcDiff()), selectedDate);

        // The old count is read before setItems so the removal notice covers the rows actually on
        // screen; an insertion notice for the new rows follows.
        int size = adapter.getItemCount();
        adapter.setItems(dayTimeslots);
        adapter.notifyItemRangeRemoved(0, size);
        adapter.notifyItemRangeInserted(0, dayTimeslots.size());
        // EMPTY is shown both when the day has no slots and when every slot was filtered out as
        // past.
        if (dayTimeslots.isEmpty()) {
            dataState.setState(DataState.EMPTY);
        } else {
            dataState.setState(DataState.CONTENT);
        }
    }

    /**
     * Skips any day before the reference date or before the last day already stored, so later
     * calls only extend the range. Each kept day costs one getTimeslots call to learn whether it
     * has any slot.
     */
    private void addDayItems(List<LocalDate> list) {
        LocalDate startDate = reference.toLocalDate();
        LocalDate endDate = startDate;

        if (!dayItems.isEmpty()) {
            endDate = dayItems.get(dayItems.size() - 1).getDate();
        }

        for (LocalDate day : list) {
            if (day.isBefore(startDate) || day.isBefore(endDate)) {
                continue;
            }

            dayItems.add(new DayItem(day, !timeslotService.getTimeslots(this.mode, day, this.dealer).isEmpty()));
        }
    }

    /**
     * A slot is kept when the selected date is after now's date, or when its begin is after now's
     * time. For example, at 14:30 on the same date, 15:00 is kept while 14:00 and 14:30 are
     * dropped.
     */
    private List<LocalTimeslot> filterTimeslots(List<LocalTimeslot> timeslots, OffsetDateTime now, LocalDate selectedDate) {
        List<LocalTimeslot> list = new ArrayList<>();
        for (LocalTimeslot timeslot : timeslots) {
            if (now.toLocalDate().isBefore(selectedDate) || timeslot.getBegin().isAfter(now.toLocalTime())) {
                list.add(timeslot);
            }
        }

        return list;
    }

    public static void bindCalendarController(HorizontalDayPickerView view, DatePickerController controller) {
        if (controller != null) {
            view.setController(controller);
        }
    }

    /**
     * Holds the single text view of an item_timeslot_new row.
     */
    class TimeslotViewHolder extends RecyclerView.ViewHolder {

        private TextView label;

        public TimeslotViewHolder(View itemView) {
            super(itemView);

            this.label = itemView.findViewById(ViewIds.text);
        }

    }

    class TimeslotAdapter extends SingleTypeAdapter<LocalTimeslot, TimeslotViewHolder> {
        private AbstractTimeslotScreen screen;

        /**
         * Create a new {@link SingleTypeAdapter}.
         */
        public TimeslotAdapter(Class<LocalTimeslot> itemClass, Context context, AbstractTimeslotScreen screen) {
            super(itemClass, context);
            this.screen = screen;
        }

        /**
         * Shows the slot's begin time and sends a tap on the row to the screen with that slot.
         */
        @Override
        public void onBindView(LocalTimeslot item, TimeslotViewHolder view) {
            view.label.setText(DateTimeFormats.formatTimeOfDay(item.getBegin()));
            view.itemView.setOnClickListener(v -> this.screen.onTimeslotClicked(item));
        }

        @Override
        public TimeslotViewHolder createViewHolder(ViewGroup parent) {
            return new TimeslotViewHolder(LayoutInflater.from(getContext())
                    .inflate(LayoutIds.item_timeslot_new, parent, false));
        }
    }

    /**
     * Day entry kept in dayItems; addDayItems reads the last one's date to know where the stored
     * range ends.
     */
    class DayItem extends ModelAbstract {
        private LocalDate date;

        public DayItem(LocalDate date, boolean hasTimeslots) {
            this.date = date;
        }

        public LocalDate getDate() {
            return date;
        }
    }
}
