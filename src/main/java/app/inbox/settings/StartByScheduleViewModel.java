/*
 * Edits the vehicle's list of scheduled starts. It loads the schedules from device settings, keeps
 * a sorted working list shown through a recycler adapter, and sends changes back with
 * applySettings. A new schedule goes through two dialogs, time first and then week days, and is
 * added only after the second. An existing schedule is edited in place through one dialog, and
 * then the whole list is republished. Positions reported by the adapter are used directly as
 * indexes into schedules.
 */
package app.inbox.settings;

import android.app.TimePickerDialog;

import androidx.annotation.NonNull;

import app.resources.StyleIds;
import app.rcc.settings.ScheduleDayPicker;
import app.device.settings.SettingsApi;
import app.ui.adapter.EulaListAdapter;
import app.core2.RecyclerConfig;
import app.text.util.DateTimeFormats;

import com.ralvadex.dm.lib.commons.activities.BaseActivity;
import com.ralvadex.dm.lib.commons.ui.DataState;
import com.ralvadex.dm.lib.features.profile.UserStore;
import com.ralvadex.dm.lib.features.profile.model.UserVehicle;
import com.ralvadex.dm.lib.features.rcc.models.DeviceSettings;
import com.ralvadex.dm.lib.features.rcc.models.StartBySchedule;
import com.ralvadex.dm.lib.features.settings.ui.DividerItemDecoration;
import com.ralvadex.dm.lib.features.settings.ui.scheduler.SchedulerAdapter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.threeten.bp.LocalDateTime;

public class StartByScheduleViewModel extends DeviceSettingsViewModel implements SchedulerAdapter.ItemActionListener {

  /**
   * Tells saveSchedule which dialog produced a change, which decides whether a schedule not yet in
   * the list still needs its week days.
   */
  private enum ScheduleEditMode {
    TIME,
    WEEK_DAYS
  }

  private List<StartBySchedule> schedules = new ArrayList<>();
  private EulaListAdapter scheduleAdapter = new EulaListAdapter();
  private RecyclerConfig listConfig;

  public StartByScheduleViewModel(BaseActivity context, SettingsApi settingsApi, UserStore userStore) {
    super(context, settingsApi, userStore);
    scheduleAdapter.addDelegate(new SchedulerAdapter(getContext(), this));
    final RecyclerConfig.RecyclerConfigBuilder listConfigBuilder = new RecyclerConfig.RecyclerConfigBuilder(scheduleAdapter);
    listConfigBuilder.addItemDecoration(new DividerItemDecoration(getContext()));
    listConfig = listConfigBuilder.build(getContext());
  }

  /**
   * The dialog opens on the schedule's current hour and minute. The chosen time is written into
   * the same object before saving, so a listed schedule's entry changes even before saveSchedule
   * runs.
   */
  private void showTimePicker(@NonNull final StartBySchedule schedule) {
    new TimePickerDialog(
        getContext(),
        StyleIds.DlgTheme,
        (TimePickerDialog.OnTimeSetListener) (view, hour, minute) -> {
          schedule.setHour(hour);
          schedule.setMinute(minute);
          saveSchedule(schedule, ScheduleEditMode.TIME);
        },
        schedule.getHour(),
        schedule.getMinute(),
        DateTimeFormats.is24Hour()
    ).show();
  }

  private void showWeekDaysPicker(@NonNull StartBySchedule schedule) {
    // The third argument is true only for a schedule not yet in the list, that is, one still being
    // created.
    new ScheduleDayPicker(
        getContext(),
        schedule,
        !schedules.contains(schedule),
        newSchedule -> {
          saveSchedule(newSchedule, ScheduleEditMode.WEEK_DAYS);
          return true;
        }
    ).show();
  }

  /**
   * Removes by adapter position. An emptied list switches the screen to the EMPTY state instead of
   * refreshing the adapter, and in both cases the remaining list is sent to the device.
   */
  private void removeSchedule(int index) {
    schedules.remove(index);
    if (schedules.size() == 0) {
      dataState.setState(DataState.EMPTY);
    } else {
      sortSchedules();
      scheduleAdapter.setItems(schedules);
      scheduleAdapter.notifyDataSetChanged();
    }
    publishSchedules();
  }

  private void publishSchedules() {
    applySettings(ScreenData.startBySchedule(schedules));
  }

  private void sortSchedules() {
    // Orders schedules by isBefore, treating pairs where neither is before the other as equal.
    // Collections.sort is stable, so such ties keep their order.
    Collections.sort(schedules, (schedule1, schedule2) -> {
      if (schedule1.isBefore(schedule2)) {
        return -1;
      } else if (schedule2.isBefore(schedule1)) {
        return 1;
      }
      return 0;
    });
  }

  @Override
  protected void onDataReady(DeviceSettings deviceSettings, UserVehicle vehicle) {
    if (deviceSettings == null) {
      return;
    }
    // A missing wrapper, a null item list and an empty list all count as EMPTY.
    dataState.setState(deviceSettings.getStartBySchedule() == null ||
        deviceSettings.getStartBySchedule().getItems() == null ||
        deviceSettings.getStartBySchedule().getItems().size() == 0 ? DataState.EMPTY : DataState.CONTENT);
    if (dataState.getState() == DataState.CONTENT) {
      schedules = new ArrayList<>();
      for (StartBySchedule schedule : deviceSettings.getStartBySchedule().getItems()) {
        // Each item is cloned, so in-place edits from the dialogs touch these copies rather than
        // the objects inside deviceSettings.
        schedules.add(schedule.clone());
      }
      sortSchedules();
      scheduleAdapter.setItems(schedules);
      scheduleAdapter.notifyDataSetChanged();
    }
  }

  @Override
  protected void onSettingsLoaded(DeviceSettings deviceSettings, UserVehicle vehicle) {
    onDataReady(deviceSettings, vehicle);
  }

  public RecyclerConfig getListConfig() {
    return listConfig;
  }

  /**
   * A new schedule starts enabled at the current hour and minute. It is not in the list yet, so
   * confirming the time leads on to the week-day dialog.
   */
  public void addSchedule() {
    @NonNull StartBySchedule schedule = new StartBySchedule();
    schedule.setEnabled(true);
    LocalDateTime localTime = LocalDateTime.now();
    schedule.setHour(localTime.getHour());
    schedule.setMinute(localTime.getMinute());
    showTimePicker(schedule);
  }

  /**
   * Adds the schedule to the working list and sends only that schedule through newStartBySchedule,
   * whereas edits and removals send the full list.
   */
  private void saveNewSchedule(@NonNull StartBySchedule schedule) {
    if (dataState.getState() != DataState.CONTENT) {
      dataState.setState(DataState.CONTENT);
    }
    if (dataState.getState() == DataState.CONTENT) {
      schedules.add(schedule);
      sortSchedules();
      scheduleAdapter.setItems(schedules);
      scheduleAdapter.notifyDataSetChanged();
    }
    applySettings(ScreenData.newStartBySchedule(schedule));
  }

  @Override
  public void onChangeWeekDays(int position) {
    openEditor(position, ScheduleEditMode.WEEK_DAYS);
  }

  @Override
  public void onDelete(int position) {
    removeSchedule(position);
  }

  private void saveSchedule(@NonNull StartBySchedule schedule, @NonNull ScheduleEditMode mode) {
    // A new schedule confirmed in the time dialog (TIME, not listed) opens the week-day dialog.
    // Once confirmed there (WEEK_DAYS, not listed), it is added as new.
    if (!schedules.contains(schedule)) {
      if (mode == ScheduleEditMode.WEEK_DAYS) {
        saveNewSchedule(schedule);
      } else {
        showWeekDaysPicker(schedule);
      }
    } else {
      // A listed schedule keeps its index. For example, editing the second of three replaces index
      // 1 and refreshes only that row before the list is sent.
      final int index = schedules.indexOf(schedule);
      schedules.remove(index);
      schedules.add(index, schedule);
      scheduleAdapter.setItems(schedules);
      scheduleAdapter.notifyItemChanged(index);
      publishSchedules();
    }
  }

  private void openEditor(int position, ScheduleEditMode mode) {
    if (mode == ScheduleEditMode.TIME) {
      showTimePicker(schedules.get(position));
    } else {
      showWeekDaysPicker(schedules.get(position));
    }
  }

  @Override
  public void onTimeClick(int position) {
    openEditor(position, ScheduleEditMode.TIME);
  }

}
