/*
 * Dashboard indicator for battery voltage built from DeviceSensors. The sensor-backed constructor
 * turns the sensors into a VoltageInfo through DeviceFormatter and copies the raw value, the range
 * and a formatted display string. The context-only constructor yields a loading placeholder, and
 * the static create methods choose between the two. The resource getters supply the list and box
 * icons and titles.
 */
package com.ralvadex.dm.lib.features.dashboard.indicator;

import android.content.Context;

import app.resources.DrawableIds;
import app.resources.ResourceIds;
import devicestate.ui.DeviceFormatter;

import com.ralvadex.dm.lib.commons.ui.UiMessenger;
import com.ralvadex.dm.lib.features.dashboard.CarIndicator;
import com.ralvadex.dm.lib.features.rcc.models.DeviceSensors;
import com.ralvadex.dm.lib.features.telematics.models.VoltageInfo;

public class VoltageIndicator extends DashboardIndicator {
  public float value;
  public float maxValue;
  public float minValue;
  public String displayValue;

  @Override
  public int getIconListRes() {
    return DrawableIds.ic_voltage_list;
  }

  public VoltageIndicator(Context context, UiMessenger messenger, DeviceSensors sensors, CarIndicator info) {
    super(context, messenger, info, sensors);
    VoltageInfo voltageInfo = DeviceFormatter.buildVoltageInfo(sensors);
    // A missing voltage value becomes -1, while displayValue is formatted from the same value,
    // which may be null.
    this.value = voltageInfo.getValue() != null ? voltageInfo.getValue().floatValue() : -1;
    this.maxValue = voltageInfo.getMax();
    this.minValue = voltageInfo.getMin();
    this.displayValue = messenger.formatVoltage(voltageInfo.getValue());
    this.isLoading = false;
  }

  public VoltageIndicator(Context context) {
    super(context);
    this.isLoading = true;
  }

  public static VoltageIndicator create(Context context, UiMessenger messenger, DeviceSensors sensors, CarIndicator info){
    // Returns null when the sensors carry neither voltage level info nor a raw voltage, so callers
    // must handle a missing indicator; a null sensors argument throws NullPointerException here.
    if (sensors.getVoltageLevelInfo() == null && sensors.getVoltage() == null){
      return null;
    }
    return new VoltageIndicator(context, messenger, sensors, info);
  }

  public static VoltageIndicator create(Context context){
    return new VoltageIndicator(context);
  }

  @Override
  public int getBoxTitleRes() {
    return ResourceIds.indicator_battery;
  }

  @Override
  public String getValue() {
    return displayValue;
  }

  @Override
  public int getIconBoxRes() {
    return DrawableIds.ic_voltage_box;
  }

  public boolean getIsBoxCustomIcon() {
    // False when info is null; otherwise it reports the CarIndicator's own flag.
    return info != null && info.getBoxCustomIcon();
  }

  @Override
  public int getListTitleRes() {
    return ResourceIds.indicator_battery;
  }
}
