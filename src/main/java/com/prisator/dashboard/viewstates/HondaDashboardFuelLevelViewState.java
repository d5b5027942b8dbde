/*
 * View state for the fuel-level dashboard card. There are two construction paths. The
 * single-argument constructor gives a loading placeholder. The factory that takes sensors returns
 * null until fuel data is present, and otherwise builds a full state holding the percentage and
 * its display text. A static helper pushes those two values onto a ColorArcProgressBar.
 */
package com.prisator.dashboard.viewstates;

import android.content.Context;

import app.text.util.NumberFormats;

import com.ralvadex.dm.lib.commons.ui.ColorArcProgressBar;
import com.ralvadex.dm.lib.commons.ui.UiMessenger;
import com.ralvadex.dm.lib.features.dashboard.CarIndicator;
import com.ralvadex.dm.lib.features.dashboard.indicator.DashboardIndicator;
import com.ralvadex.dm.lib.features.rcc.models.DeviceSensors;
import com.ralvadex.dm.lib.features.rcc.models.FuelLevelInfo;
import com.prisator.mapbox.R;

public class HondaDashboardFuelLevelViewState extends DashboardIndicator {
    public float fuelLevel;
    public String fuelLevelText;


    public HondaDashboardFuelLevelViewState(Context context) {
        super(context);
        // A placeholder stays marked as loading because nothing sets it to false on this path.
        isLoading = true;
    }

    public static HondaDashboardFuelLevelViewState create(Context context) {
        return new HondaDashboardFuelLevelViewState(context);
    }

    /**
     * Callers must accept a null result, which means "not ready yet", and skip showing the card.
     */
    public static HondaDashboardFuelLevelViewState create(Context context, UiMessenger uiMessenger, DeviceSensors sensors, CarIndicator indicator) {
        // hide not fully initialised states
        if (sensors.getFuelLevelInfo() == null) {
            return null;
        }

        return new HondaDashboardFuelLevelViewState(context, uiMessenger, sensors, indicator);
    }

    public HondaDashboardFuelLevelViewState(Context context, UiMessenger uiMessenger, DeviceSensors sensors, CarIndicator info) {
        super(context, uiMessenger, info, sensors);

        FuelLevelInfo fuelLevelInfo = sensors.getFuelLevelInfo();
        // Defaults to 0 so the progress value is defined even when the percentage is absent.
        fuelLevel = 0;
        if (fuelLevelInfo != null && fuelLevelInfo.getPercents() != null) {
            fuelLevel = fuelLevelInfo.getPercents().floatValue();
        }


        if (fuelLevelInfo != null && fuelLevelInfo.getPercents() != null) {
           // The text is NumberFormats' rendering of fuelLevel followed by "%"; without a
           // percentage the card shows "N/A" while fuelLevel stays 0.
           fuelLevelText = NumberFormats.formatNumber(fuelLevel) + "%";
        } else {
           fuelLevelText = "N/A";
        }


        isLoading = false;
    }


    @Override
    public int getIconListRes() {
        return R.drawable.ic_voltage_list;
    }

    @Override
    public int getIconBoxRes() {
        return R.drawable.ic_voltage_box;
    }

    @Override
    public int getBoxTitleRes() {
        return R.string.indicator_battery;
    }

    @Override
    public int getListTitleRes() {
        return R.string.indicator_battery;
    }

    @Override
    public String getValue() {
        return fuelLevelText;
    }

    public boolean getIsBoxCustomIcon() {
        // The null check makes a state without indicator info report no custom box icon.
        return info != null && info.getBoxCustomIcon();
    }

    /**
     * Animates the bar toward fuelLevel and shows fuelLevelText as its hint, so both values should
     * come from the same state.
     */
    public static void setCurrentFuelLevelValue(ColorArcProgressBar progressBar, float fuelLevel, String fuelLevelText) {
        progressBar.setCurrentValuesAnimated(fuelLevel);
        progressBar.setHint(fuelLevelText);
    }
}
