/*
 * Declares the dashboard activity's bindings on top of ActivityModule. The navigator, controller
 * and feature toggle are bound with singletonInScope. DashboardViewModel and
 * RsaConnectingViewModel are bound without it. The toggle comes through FeatureToggleProvider,
 * which asks AppConfig for it.
 */
package com.ralvadex.dm.lib.features.dashboard.di;

import app.di.modules.activity.ActivityModule;
import app.history.filter.RsaConnectingViewModel;

import com.ralvadex.dm.lib.commons.activities.BaseActivity;
import com.ralvadex.dm.lib.commons.config.AppConfig;
import com.ralvadex.dm.lib.features.dashboard.DashboardFeatureToggle;
import com.ralvadex.dm.lib.features.dashboard.DashboardViewModel;
import com.ralvadex.dm.lib.features.dashboard.navigation.DashboardController;
import com.ralvadex.dm.lib.features.dashboard.navigation.DashboardNavigator;

import javax.inject.Provider;

public class DashboardModule extends ActivityModule {

	public DashboardModule(BaseActivity activity) {
		super(activity);

		// One navigator per scope, so every lookup in the activity's scope returns the instance
		// the activity passes to setNavigator.
		bind(DashboardNavigator.class).singletonInScope();

		bind(DashboardViewModel.class);
		bind(DashboardController.class).singletonInScope();

		bind(RsaConnectingViewModel.class);
		bind(DashboardFeatureToggle.class).toProvider(FeatureToggleProvider.class).singletonInScope();

	}

	/**
	 * appConfig is package-visible so DashboardFeatureToggleInjector can set it before get() is
	 * called.
	 */
	static class FeatureToggleProvider implements Provider<DashboardFeatureToggle> {
		AppConfig appConfig;

		@Override
		public DashboardFeatureToggle get() {
			return appConfig.getDashboardFeatureToggle();
		}
	}
}
