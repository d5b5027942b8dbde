/*
 * Wraps each settings change as a deferred call: every static factory captures its arguments in a
 * lambda, and no setter runs until sendTo is given a SettingsApi, whose Completable it returns.
 * Because there is one abstract method, every kind of change can be passed around and sent in the
 * same way.
 */
package app.inbox.settings;

import app.device.settings.SettingsApi;

import com.ralvadex.dm.lib.features.rcc.models.StartBySchedule;
import com.ralvadex.dm.lib.features.rcc.models.TravelModeSettings;

import io.reactivex.Completable;

import java.util.List;

import org.threeten.bp.DayOfWeek;

/**
 * One change of the device settings made on a settings screen (travel mode, doors, turbo timer,
 * scheduled start); {@link DeviceSettingsViewModel#applySettings} sends it through the
 * {@link SettingsApi} setter that patches that setting.
 */
public interface ScreenData {

  Completable sendTo(SettingsApi settingsApi);

  /**
   * The settings object is captured by reference, so any changes made to it before sendTo are what
   * gets sent.
   */
  static ScreenData travelMode(TravelModeSettings travelMode) {
    return api -> api.setTravelModeSettings(travelMode);
  }

  /** Travel mode switched on or off with its day and local start hour and minute. */
  static ScreenData travelModeEnabled(boolean enabled, DayOfWeek day, int hour, int minute) {
    return api -> api.setSchedule(enabled, day, hour, minute);
  }

  /** The third switch of the screen: the exterior lights patch (the one SettingsApi sends as setAlertsEnabled). */
  static ScreenData travelModeState(boolean enabled) {
    return api -> api.setAlertsEnabled(enabled);
  }

  static ScreenData doorsAutoOpen(boolean enabled) {
    return api -> api.setAutoPunch(enabled);
  }

  static ScreenData doorsAutoLock(boolean enabled) {
    return api -> api.setEnabled(enabled);
  }

  /** Turbo timer switched, its duration kept within the capability's minimum and maximum. */
  static ScreenData turboTimer(boolean enabled, int minDuration, int maxDuration) {
    // The three values are passed through as given; this interface does no range check.
    return api -> api.setTimeWindow(enabled, minDuration, maxDuration);
  }

  static ScreenData turboTimerDuration(int minutes) {
    return api -> api.setDistanceThreshold(minutes);
  }

  /** The whole schedule list, after an edit or a delete. */
  static ScreenData startBySchedule(List<StartBySchedule> schedules) {
    // The list is captured, not copied, so edits made to it before sendTo change what is sent.
    return api -> api.setStartBySchedules(schedules);
  }

  /** A schedule added to the list the device holds. */
  static ScreenData newStartBySchedule(StartBySchedule schedule) {
    return api -> api.setStartBySchedule(schedule);
  }
}
