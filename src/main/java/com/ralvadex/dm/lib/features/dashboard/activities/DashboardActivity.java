/*
 * Hosts the dashboard screen in an activity with a navigation drawer and no toolbar.
 * DashboardActivityInjector fills the navigator and controller fields. onCreate hands the
 * navigator to the base class and, on a fresh start only, asks the controller to pick the first
 * screen. Results for request code 4352 go to the controller. onDestroy removes the controller's
 * result listeners.
 */
package com.ralvadex.dm.lib.features.dashboard.activities;

import android.content.Intent;
import android.os.Bundle;

import app.resources.LayoutIds;
import app.resources.ResourceIds;
import app.resources.ViewIds;

import com.ralvadex.dm.lib.commons.activities.BaseActivity;
import com.ralvadex.dm.lib.features.dashboard.navigation.DashboardController;
import com.ralvadex.dm.lib.features.dashboard.navigation.DashboardNavigator;

import toothpick.config.Module;

public class DashboardActivity extends BaseActivity {

	/**
	 * Assigned by DashboardActivityInjector, not in this class; the controller field is set the
	 * same way.
	 */
	DashboardNavigator navigator;
	DashboardController controller;

	@Override
	protected Module createScopeModule() {
		return getModulesProvider().dashboardModule(this);
	}

	@Override
	protected int getLayoutResId() {
		return LayoutIds.activity_dashboard;
	}

	@Override
	protected boolean hasToolbar() {
		return false;
	}

	@Override
	protected boolean hasDrawer() {
		return true;
	}

	@Override
	public int getNavigationDrawerItemID() {
		return ViewIds.nav_dashboard;
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// request code of the proof-of-ownership screen
		if(requestCode == 4352){
			// A cancelled or failed result does nothing, so the current screen stays.
			if(resultCode == RESULT_OK){
				controller.handlePooResult(data.getExtras());
			}
		} else {
			super.onActivityResult(requestCode, resultCode, data);
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setTitle(ResourceIds.nav_dashboard);
		setNavigator(navigator);

		// On recreation the system restores the screen already shown, so routing runs once per
		// fresh start and does not replace it again.
		if(savedInstanceState == null) {
			controller.routeByMembership();
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Removes the listeners registered in the DashboardController constructor, so they no
		// longer switch screens after the activity is gone.
		controller.cancelPendingEvents();
	}
}
