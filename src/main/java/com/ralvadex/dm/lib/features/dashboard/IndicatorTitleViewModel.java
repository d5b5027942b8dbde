/*
 * Supplies a localized title for an indicator header, chosen by the integer indicator code passed
 * to the constructor.
 */
package com.ralvadex.dm.lib.features.dashboard;

import app.resources.ResourceIds;

import com.ralvadex.dm.lib.commons.activities.BaseActivity;

import app.ui.base2.BaseViewModel;

public class IndicatorTitleViewModel extends BaseViewModel {
  private int indicatorType;

  public IndicatorTitleViewModel(BaseActivity baseActivity, int indicatorType) {
    super(baseActivity);
    this.indicatorType = indicatorType;
  }

  public String getTitle() {
    // Codes 0 to 3 map to the weather, fuel, battery and cabin temperature strings; any other code
    // gives an empty title.
    switch (indicatorType) {
      case 0:
        return getContext().getString(ResourceIds.indicator_weather);
      case 1:
        return getContext().getString(ResourceIds.indicator_fuel);
      case 2:
        return getContext().getString(ResourceIds.indicator_battery);
      case 3:
        return getContext().getString(ResourceIds.indicator_cabin_temp);
      default:
        return "";
    }
  }

  public void init() {
  }
}
