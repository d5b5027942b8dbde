/*
 * Turns car state into what the My Car screen shows: formatted readings, door and trunk drawables,
 * the status banner, and configurations for the lock, engine and trunk toggles. Strings come from
 * the application resources obtained at construction. Numbers go through the UiMessenger
 * formatter, which MyCarPresenterInjector sets after the constructor runs, so the format methods
 * need injection done first. Every method that takes a state object also accepts null and maps it
 * to a closed, not-available or offline result.
 */
package com.ralvadex.dm.lib.features.rcc.ui.mycar;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.StyleSpan;
import android.view.View;

import app.resources.DrawableIds;
import app.resources.ResourceIds;

import com.ralvadex.dm.lib.commons.ui.UiMessenger;
import com.ralvadex.dm.lib.features.rcc.models.DeviceState;
import com.ralvadex.dm.lib.features.rcc.models.Doors;
import com.ralvadex.dm.lib.features.rcc.ui.StatusDisplay;
import com.ralvadex.dm.lib.features.rcc.ui.ToggleButton;

public class MyCarPresenter {
  private final Resources resources;

    /* package */ UiMessenger formatter;

  public MyCarPresenter(Context context) {
    // Uses the application context, so the presenter holds no reference to an activity's context.
    resources = context.getApplicationContext().getResources();
  }

  public String formatPrimaryValue(Number value) {
    // null maps to the not-available text instead of reaching the formatter; the secondary and
    // tertiary variants below follow the same rule.
    return (value != null)
            ? formatter.formatPrimary(value)
            : resources.getString(ResourceIds.rcc_indication_not_available);
  }

  public String formatSecondaryValue(Number value) {
    return (value != null)
            ? formatter.formatSecondary(value)
            : resources.getString(ResourceIds.rcc_indication_not_available);
  }

  public String formatTertiaryValue(Number value) {
    return (value != null)
            ? formatter.formatTertiary(value)
            : resources.getString(ResourceIds.rcc_indication_not_available);
  }

  public int getLeftDoorStringRes(Doors doors) {
    // The driver door adds 1 and the left rear adds 16, so the sum is 0, 1, 16 or 17; for example,
    // both open gives 17 and the first-and-second-open drawable.
    int doorFlags = 0;

    if (doors != null) {
      if (doors.isDriver()) {
        doorFlags += 1;
      }
      if (doors.isLeftRear()) {
        doorFlags += 16;
      }
    }

    switch (doorFlags) {
      // Shares the closed result with 0, although no other sum can arise here.
      default:
      case 0:
        return DrawableIds.mycar_car_left_close;
      case 1:
        return DrawableIds.mycar_car_left_first_open;
      case 16:
        return DrawableIds.mycar_car_left_second_open;
      case 17:
        return DrawableIds.mycar_car_left_first_second_open;
    }
  }

  public int getRightDoorStringRes(Doors doors) {
    // Same encoding for the right side: passenger 1, right rear 16.
    int doorFlags = 0;

    if (doors != null) {
      if (doors.isPassenger()) {
        doorFlags += 1;
      }
      if (doors.isRightRear()) {
        doorFlags += 16;
      }
    }

    switch (doorFlags) {
      default:
      case 0:
        return DrawableIds.mycar_car_right_close;
      case 1:
        return DrawableIds.mycar_car_right_first_open;
      case 16:
        return DrawableIds.mycar_car_right_second_open;
      case 17:
        return DrawableIds.mycar_car_right_first_second_open;
    }
  }

  public int getTrunkStringRes(Doors doors) {
    // A null doors object and a closed trunk both give the closed drawable.
    if (doors != null && doors.isTrunk()) {
      return DrawableIds.mycar_car_trunk_open;
    } else {
      return DrawableIds.mycar_car_trunk_close;
    }
  }


  public ToggleButton.ToggleConfig buildLockToggle(boolean showLockAction) {
    final ToggleButton.ToggleConfig config = new ToggleButton.ToggleConfig();

    // true means the car is currently locked: the button shows the closed lock, the action offers
    // unlocking and the description says locked. false mirrors each choice.
    if (showLockAction) {
      config.setButtonIconId(DrawableIds.ic_lock_closed);
      config.setActionIconId(DrawableIds.ic_lock_opened);

      config.setActionTextRes(ResourceIds.action_swipe_to_unlock);

      config.setDescriptionIconId(DrawableIds.img_lock_closed);
      config.setDescriptionTextRes(ResourceIds.description_car_is_locked);
    } else {
      config.setButtonIconId(DrawableIds.ic_lock_opened);
      config.setActionIconId(DrawableIds.ic_lock_closed);

      config.setActionTextRes(ResourceIds.action_swipe_to_lock);

      config.setDescriptionIconId(DrawableIds.img_lock_opened);
      config.setDescriptionTextRes(ResourceIds.description_car_is_unlocked);
    }

    return config;
  }

  public ToggleButton.ToggleConfig buildEngineToggle(boolean enableEngineAction) {
    final ToggleButton.ToggleConfig config = new ToggleButton.ToggleConfig();

    // true means the engine is running, so the stop background and the turn-off text are used.
    if (enableEngineAction) {
      config.setBackgroundRes(DrawableIds.btn_engine_stop);

      config.setActionTextRes(ResourceIds.action_swipe_to_turn_off);
    } else {
      config.setBackgroundRes(DrawableIds.btn_engine_start);

      config.setActionTextRes(ResourceIds.action_swipe_to_turn_on);
    }

    // The label is built from the same flag, so its text matches the background chosen above.
    config.setButtonText(engineButtonLabel(enableEngineAction));

    return config;
  }

  private SpannableString engineButtonLabel(boolean enableEngineAction) {
    // Upper-cased with the default locale before the search, so the newline index refers to the
    // final text.
    String label = resources.getString(enableEngineAction ? ResourceIds.action_engine_stop : ResourceIds.action_engine_start).toUpperCase();
    int boldEnd = label.indexOf('\n');

    SpannableString spanString = new SpannableString(label);

    // Without a newline no span is set. Otherwise the text before it is bold and the rest, newline
    // included, is 11 dp; for example, a 10-character label with a newline at index 4 is bold over
    // 0–4 and 11 dp over 4–10.
    if (boldEnd >= 0) {
      spanString.setSpan(new StyleSpan(Typeface.BOLD), 0, boldEnd, 0);
      spanString.setSpan(new AbsoluteSizeSpan(11, true), boldEnd, label.length(), 0);
    }

    return spanString;
  }

  public StatusDisplay getStatusBanner(DeviceState deviceState) {
      // Three outcomes: online in service mode shows the service banner; online otherwise returns
      // GONE, with the offline resources filled in but hidden; null or OFFLINE shows the offline
      // banner.
      if (deviceState != null && deviceState.getStatus() != DeviceState.State.OFFLINE) {
        if(deviceState.isServiceMode()) {
          return new StatusDisplay(View.VISIBLE, DrawableIds.img_mycar_service_mode, ResourceIds.rcc_service_mode_title, ResourceIds.rcc_service_mode_text);
        } else {
          return new StatusDisplay(View.GONE, DrawableIds.img_mycar_offline_mode, ResourceIds.rcc_offline_mode_title, ResourceIds.rcc_offline_mode_text);
        }
      } else {
        return new StatusDisplay(View.VISIBLE, DrawableIds.img_mycar_offline_mode, ResourceIds.rcc_offline_mode_title, ResourceIds.rcc_offline_mode_text);
      }
    }

  public ToggleButton.ToggleConfig buildTrunkToggle(boolean showUnlockAction) {
    final ToggleButton.ToggleConfig config = new ToggleButton.ToggleConfig();

    // true means the trunk is open: the action offers closing and the description says open. false
    // mirrors each choice.
    if (showUnlockAction) {
      config.setButtonIconId(DrawableIds.ic_trunk_b);
      config.setActionIconId(DrawableIds.ic_trunk_closed_b);

      config.setActionTextRes(ResourceIds.action_swipe_to_close);

      config.setDescriptionIconId(DrawableIds.ic_big_trunk_open);
      config.setDescriptionTextRes(ResourceIds.description_trunk_is_open);
    } else {
      config.setButtonIconId(DrawableIds.ic_trunk_closed_b);
      config.setActionIconId(DrawableIds.ic_trunk_b);

      config.setActionTextRes(ResourceIds.action_swipe_to_open);

      config.setDescriptionIconId(DrawableIds.ic_big_trunk_closed);
      config.setDescriptionTextRes(ResourceIds.description_trunk_is_closed);
    }

    return config;
  }
}
