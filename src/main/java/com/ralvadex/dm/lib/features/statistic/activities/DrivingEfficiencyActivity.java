/*
 * Hosts the driving-efficiency screens in an empty layout with no toolbar. After the base onCreate
 * it registers the injected navigator, then opens either a route chain or the weekly summary as
 * root. Its fields are filled by DrivingEfficiencyActivityMembersInjector.
 */
package com.ralvadex.dm.lib.features.statistic.activities;

import android.os.Bundle;

import app.resources.LayoutIds;
import app.efficiency.screen.DrivingEfficiencyRepository;
import app.navigation.ScreenPresenter;

import com.ralvadex.dm.lib.commons.activities.BaseActivity;

import toothpick.config.Module;

public class DrivingEfficiencyActivity extends BaseActivity {

	DrivingEfficiencyRepository navigator;
	ScreenPresenter router;

	@Override
	protected Module createScopeModule() {
		return getModulesProvider().drivingEfficiencyModule(this);
	}

	@Override
	protected int getLayoutResId() {
		return LayoutIds.activity_empty;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setNavigator(navigator);

		// A route id in the intent opens that route, otherwise the weekly summary
		if (getIntent() != null && getIntent().hasExtra("KEY_DRIVING_EFFICIENCY_ROUTE_ID")) {
			// The whole extras bundle is passed on, so the route screen gets the route id from it;
			// a null intent takes the weekly branch.
			router.newScreenChain("KEY_DRIVING_EFFICIENCY_ROUTE", getIntent().getExtras());
		} else {
			router.newRootScreen("KEY_DRIVING_EFFICIENCY_WEEKLY");
		}
	}

	@Override
	protected boolean hasToolbar() {
		return false;
	}

}
