/*
 * Drives the travel-mode settings screen: door auto-open, door auto-lock, travel mode with a
 * weekly day and time, and the turbo timer with its duration. onDataReady copies the device
 * settings into observable fields and shows each feature only when the vehicle's capabilities
 * report it. Switch, slider and picker handlers update a field and send one change through
 * applySettings. The travel time is held as minutes since midnight. convertTravelMode adds the
 * current zone offset when loading and subtracts it when saving, moving the day of week when
 * midnight is crossed.
 */
package app.inbox.settings;

import android.app.TimePickerDialog;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import app.resources.ColorResources;
import app.resources.ResourceIds;
import app.resources.StyleIds;
import app.rcc.settings.TurboTimerUtils;
import app.device.settings.SettingsApi;
import app.text.util.DateTimeFormats;

import com.ralvadex.dm.lib.commons.activities.BaseActivity;
import com.ralvadex.dm.lib.features.profile.UserStore;
import com.ralvadex.dm.lib.features.profile.model.UserVehicle;
import com.ralvadex.dm.lib.features.rcc.models.DeviceSettings;
import com.ralvadex.dm.lib.features.rcc.models.TravelModeSettings;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.threeten.bp.DayOfWeek;
import org.threeten.bp.LocalDate;
import org.threeten.bp.LocalDateTime;
import org.threeten.bp.LocalTime;
import org.threeten.bp.Period;
import org.threeten.bp.format.TextStyle;
import org.threeten.bp.ZonedDateTime;

public class TravelModeViewModel extends DeviceSettingsViewModel {

  /**
   * Names the direction of convertTravelMode: LOCAL adds the zone offset to the given time, and
   * UTC subtracts it.
   */
  private enum TravelTimeBase {
    LOCAL,
    UTC
  }

  /**
   * Keys are the full day names in the default locale, so the day dialog's chosen text maps
   * straight back to a DayOfWeek. LinkedHashMap keeps the Monday-to-Sunday order that dayNames
   * copies.
   */
  private final Map<String, DayOfWeek> dayByName = new LinkedHashMap<String, DayOfWeek>() {{
    put(DayOfWeek.MONDAY.getDisplayName(TextStyle.FULL, Locale.getDefault()), DayOfWeek.MONDAY);
    put(DayOfWeek.TUESDAY.getDisplayName(TextStyle.FULL, Locale.getDefault()), DayOfWeek.TUESDAY);
    put(DayOfWeek.WEDNESDAY.getDisplayName(TextStyle.FULL, Locale.getDefault()), DayOfWeek.WEDNESDAY);
    put(DayOfWeek.THURSDAY.getDisplayName(TextStyle.FULL, Locale.getDefault()), DayOfWeek.THURSDAY);
    put(DayOfWeek.FRIDAY.getDisplayName(TextStyle.FULL, Locale.getDefault()), DayOfWeek.FRIDAY);
    put(DayOfWeek.SATURDAY.getDisplayName(TextStyle.FULL, Locale.getDefault()), DayOfWeek.SATURDAY);
    put(DayOfWeek.SUNDAY.getDisplayName(TextStyle.FULL, Locale.getDefault()), DayOfWeek.SUNDAY);
  }};

  private List<String> dayNames = new ArrayList<>(dayByName.keySet());

  public ObservableBoolean doorsAutoOpenState = new ObservableBoolean();
  public ObservableBoolean doorsAutoLockState = new ObservableBoolean();
  public ObservableBoolean travelModeState = new ObservableBoolean();
  public ObservableBoolean turboTimerState = new ObservableBoolean();

  public ObservableBoolean doorsAutoOpenAvailable = new ObservableBoolean(true);
  public ObservableBoolean doorsAutoLockAvailable = new ObservableBoolean(true);
  public ObservableBoolean turboTimerAvailable = new ObservableBoolean(true);
  public ObservableBoolean travelModeAvailable = new ObservableBoolean(true);

  /**
   * travelModeEnabled is sent together with the travel day and time, while travelModeState is a
   * separate switch sent on its own.
   */
  public ObservableBoolean travelModeEnabled = new ObservableBoolean();
  public ObservableField<DayOfWeek> travelDay = new ObservableField<>(DayOfWeek.MONDAY);
  /**
   * Minutes since midnight; for example, 7:45 is 465, which is split back into hour and minute
   * with /60 and %60.
   */
  public ObservableField<Integer> travelTime = new ObservableField<>(0);
  public ObservableField<Integer> turboTimerDuration = new ObservableField<>();
  public ObservableField<String> turboTimerLabel = new ObservableField<>("");

  public TravelModeViewModel(BaseActivity context, SettingsApi settingsApi, UserStore userStore) {
    super(context, settingsApi, userStore);
  }

  /**
   * Shows the number followed by the localized minutes unit; for example, 15 becomes "15 " plus
   * that unit text.
   */
  private void showDuration(int value) {
    turboTimerLabel.set(String.format(Locale.getDefault(), "%d %s",
        value,
        getContext().getString(ResourceIds.settings_running_duration_min_units)));
  }

  @Override
  protected boolean needCapabilities() {
    return true;
  }

  // Rotates the day names so that the list starts with the first day of the week
  private List<String> getWeekDayNames() {
    final ArrayList<String> daysByName = new ArrayList<>(dayNames);
    final DayOfWeek date = DateTimeFormats.startOfWeek();
    // With Monday as start of week the shift is (7 - 1 + 1) % 7 = 0 and the order is unchanged.
    // With Sunday it is (7 - 7 + 1) % 7 = 1, which moves Sunday from last to first. With Saturday
    // it is 2.
    Collections.rotate(daysByName, (7 - date.getValue() + 1) % 7);
    return daysByName;
  }

  @Override
  protected void onDataReady(@Nullable DeviceSettings deviceSettings, @Nullable UserVehicle userVehicle) {
    if (deviceSettings == null) {
      return;
    }
    boolean doorsAutoOpen;
    boolean doorsAutoLock;
    boolean turboTimer;
    // Each feature follows the same pattern: an unavailable one only clears its availability flag
    // and leaves its state field as it was, and a missing setting object counts as disabled.
    if (getCapabilities().isDoorsAutoOpenAvailable()) {
      doorsAutoOpenAvailable.set(true);
      doorsAutoOpen = deviceSettings.getDoorsAutoOpen() != null && deviceSettings.getDoorsAutoOpen().isEnabled();
      doorsAutoOpenState.set(doorsAutoOpen);
    } else {
      doorsAutoOpenAvailable.set(false);
    }
    if (getCapabilities().isDoorsAutoLockAvailable()){
      doorsAutoLockAvailable.set(true);
      doorsAutoLock = deviceSettings.getDoorsAutoLock() != null && deviceSettings.getDoorsAutoLock().isEnabled();
      doorsAutoLockState.set(doorsAutoLock);
    } else {
      doorsAutoLockAvailable.set(false);
    }
    if (getCapabilities().isTravelModeAvailable()) {
      travelModeAvailable.set(true);
      travelModeEnabled.set(deviceSettings.getTravelMode() != null && deviceSettings.getTravelMode().isEnabled());
      // The stored time passes through the LOCAL direction, which adds the zone offset; with no
      // travel-mode settings it starts from 00:00 Monday.
      final TravelModeSettings travelSettings = convertTravelMode(TravelTimeBase.LOCAL, deviceSettings.getTravelMode());
      // For example, 23:30 with a +02:00 offset becomes 01:30 the next day, stored here as 90
      // minutes with the day moved forward by one.
      travelTime.set(travelSettings.getHour() * 60 + travelSettings.getMinute());
      travelDay.set(travelSettings.getDayOfWeek());
    } else {
      travelModeAvailable.set(false);
    }
    if (getCapabilities().isTurboTimerAvailable()) {
      turboTimerAvailable.set(true);
      turboTimer = deviceSettings.getTurboTimer() != null && deviceSettings.getTurboTimer().isEnabled();
      turboTimerState.set(turboTimer);
      // The duration comes from TurboTimerUtils.clampMinutes with the capability's minimum and
      // maximum, and the label shows the same value.
      final int duration = TurboTimerUtils.clampMinutes(
          deviceSettings.getTurboTimer(),
          getCapabilities().getMinTurboTimerDuration(),
          getCapabilities().getMaxTurboTimerDuration()
      );
      turboTimerDuration.set(duration);
      showDuration(duration);
    } else {
      turboTimerAvailable.set(false);
    }
  }

  /**
   * Only type 4, the duration, is handled. It updates the field and label but sends nothing to the
   * device.
   */
  public void onTurboTimerSet(int type, int value) {
    switch (type) {
      case 4: // duration
        turboTimerDuration.set(value);
        showDuration(value);
        break;
    }
  }

  public void showStartDayPicker() {
    final com.afollestad.materialdialogs.MaterialDialog.Builder daysDialog = new com.afollestad.materialdialogs.MaterialDialog.Builder(getContext());
    daysDialog.title(ResourceIds.settings_scheduled_start_change_day);
    daysDialog.items(getWeekDayNames());
    daysDialog.itemsColorAttr(ColorResources.textColorAlertDialogListItem);
    // The tapped text is looked up in dayByName, which works because the dialog lists the same
    // localized names used as keys.
    daysDialog.itemsCallback((dialog, itemView, which, text) -> {
      final DayOfWeek day = dayByName.get(text);
      travelDay.set(day);
      // The day and time are converted in the UTC direction before sending. For example, Tuesday
      // 01:30 at +02:00 goes out as Monday 23:30.
      final TravelModeSettings travelMode = convertTravelMode(TravelTimeBase.UTC, new TravelModeSettings(
          travelModeEnabled.get(),
          travelDay.get(),
          travelTime.get() / 60,
          travelTime.get() % 60
      ));
      applySettings(ScreenData.travelMode(travelMode));
    });
    daysDialog.negativeText(ResourceIds.cancel);
    daysDialog.show();
  }

  public void showStartTimePicker() {
    // The dialog opens at the current travel time. The chosen time replaces it and is sent with
    // the current day and enabled flag, converted the same way as in the day picker.
    new TimePickerDialog(getContext(), StyleIds.DlgTheme, (view, hour, minute) -> {
      travelTime.set(hour * 60 + minute);
      final TravelModeSettings travelMode = convertTravelMode(TravelTimeBase.UTC, new TravelModeSettings(
          travelModeEnabled.get(),
          travelDay.get(),
          travelTime.get() / 60,
          travelTime.get() % 60
      ));
      applySettings(ScreenData.travelMode(travelMode));
    },
        travelTime.get() / 60,
        travelTime.get() % 60,
        DateTimeFormats.is24Hour()
    ).show();
  }

  private TravelModeSettings convertTravelMode(
      @NonNull TravelTimeBase srcType,
      @Nullable TravelModeSettings src) {

    // The offset is taken from the default zone at this moment, so a load and a save on either
    // side of a daylight-saving change use different offsets.
    final ZonedDateTime zone = ZonedDateTime.now();
    final int offsetSeconds = zone.getOffset().getTotalSeconds();
    final LocalTime source = LocalTime.of(src != null ? src.getHour() : 0, src != null ? src.getMinute() : 0);
    final LocalDateTime now = LocalDateTime.of(LocalDate.now(), source);
    switch (srcType) {
      case LOCAL: {
        final LocalDateTime utc = LocalDateTime.of(LocalDate.now(), source).plusSeconds(offsetSeconds);
        final TravelModeSettings local = new TravelModeSettings(travelModeEnabled.get());
        local.setHour(utc.getHour());
        local.setMinute(utc.getMinute());
        // update day
        long diff = Period.between(now.toLocalDate(), utc.toLocalDate()).getDays();
        // The LOCAL direction takes the day from src and uses Monday when src or its day is null.
        local.setDayOfWeek((src != null && src.getDayOfWeek() != null ? src.getDayOfWeek() : DayOfWeek.MONDAY).plus(diff));
        return local;
      }
      case UTC: {
        final LocalDateTime utc = LocalDateTime.of(LocalDate.now(), source).minusSeconds(offsetSeconds);
        final TravelModeSettings local = new TravelModeSettings(travelModeEnabled.get());
        local.setHour(utc.getHour());
        local.setMinute(utc.getMinute());
        // update day
        long diff = Period.between(now.toLocalDate(), utc.toLocalDate()).getDays();
        // The UTC direction takes the day from travelDay, not from src; both callers build src
        // from travelDay, so the two agree.
        local.setDayOfWeek(travelDay.get().plus(diff));
        return local;
      }
    }
    return null;
  }

  /**
   * Switch ids are 0 door auto-open, 1 door auto-lock, 2 travel-mode state, 3 travel mode enabled
   * and 4 turbo timer; any other id is ignored. Each case sets its field first and then sends one
   * change.
   */
  public void onSwitchChanged(int id, View switchView, boolean isChecked) {
    switch (id) {
      case 0:
        doorsAutoOpenState.set(isChecked);
        applySettings(ScreenData.doorsAutoOpen(isChecked));
        break;
      case 1:
        doorsAutoLockState.set(isChecked);
        applySettings(ScreenData.doorsAutoLock(isChecked));
        break;
      case 2:
        travelModeState.set(isChecked);
        applySettings(ScreenData.travelModeState(isChecked));
        break;
      case 3:
        travelModeEnabled.set(isChecked);
        // The day and time go out as held on screen, split into hour and minute; for example, 465
        // gives 7 and 45.
        applySettings(ScreenData.travelModeEnabled(isChecked, travelDay.get(), travelTime.get() / 60, travelTime.get() % 60));
        break;
      case 4:
        turboTimerState.set(isChecked);
        // The capability's minimum and maximum duration are sent along with the new on/off state.
        applySettings(ScreenData.turboTimer(
            isChecked,
            getCapabilities().getMinTurboTimerDuration(),
            getCapabilities().getMaxTurboTimerDuration()
        ));
        break;
    }
  }

  /**
   * Only id 4, the turbo-timer duration slider, sends a change, and it updates neither
   * turboTimerDuration nor the label.
   */
  public void onSliderChanged(int id, int value) {
    if (id == 4) {
      applySettings(ScreenData.turboTimerDuration(value));
    }
  }

  /**
   * Writes the full day name in the default locale; for example, FRIDAY in an English locale shows
   * "Friday".
   */
  public static void bindDay(TextView view, DayOfWeek day) {
    final String name = day.getDisplayName(TextStyle.FULL, Locale.getDefault());
    view.setText(name);
  }

  /**
   * Splits the minutes back into a LocalTime for DateTimeFormats; for example, 465 becomes 07:45.
   */
  public static void bindTime(TextView view, Integer time) {
    final String timeValue = DateTimeFormats.formatTimeOfDay(LocalTime.of(time / 60, time % 60));
    view.setText(timeValue);
  }

}
