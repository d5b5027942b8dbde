package com.ralvadex.dm.lib.features.dashboard.navigation;

import android.os.Bundle;

import app.navigation.ScreenData;

/**
 * Builds screen descriptors for the dashboard flows; only the map flow carries an (empty) argument
 * bundle.
 */
public class DashboardFlowFactory {

	public static final String KEY_INDICATOR = "KEY_INDICATOR";
	public static final String KEY_DRIVING_EFFICIENCY = "KEY_DRIVING_EFFICIENCY";
	public static final String KEY_MAP = "KEY_MAP";

	public ScreenData dashboardFlow() {
		return new ScreenData("KEY_DASHBOARD_FLOW");
	}

	public ScreenData drivingEfficiencyFlow() {
		return new ScreenData(KEY_DRIVING_EFFICIENCY);
	}

	public ScreenData mapFlow() {
		return new ScreenData(KEY_MAP, new Bundle());
	}

	/**
	 * The moving-state indicator opens the car's map.
	 */
	public ScreenData movingScreen() {
		return mapFlow();
	}

	/**
	 * The indicator detail screen; IndicatorActivity picks its content by the INDICATOR_TYPE int.
	 */
	public ScreenData indicatorScreen(int indicatorType) {
		Bundle args = new Bundle();
		args.putInt("INDICATOR_TYPE", indicatorType);
		return new ScreenData(KEY_INDICATOR, args);
	}


}
