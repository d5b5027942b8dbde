package com.ralvadex.dm.lib.features.dashboard.navigation;

import android.os.Bundle;

import app.navigation.ScreenData;

/**
 * Builds screen descriptors for the dashboard flows; only the map flow carries an (empty) argument
 * bundle.
 */
public class DashboardFlowFactory {

	public ScreenData dashboardFlow() {
		return new ScreenData("KEY_DASHBOARD_FLOW");
	}

	public ScreenData drivingEfficiencyFlow() {
		return new ScreenData("KEY_DRIVING_EFFICIENCY");
	}

	public ScreenData mapFlow() {
		return new ScreenData("KEY_MAP", new Bundle());
	}


}
