package com.ralvadex.dm.lib.commons.sidebar;

import com.ralvadex.dm.lib.commons.config.AppConfig;
import app.analytics.AnalyticsTracker;

import m.e_2;
import m.f_2;

/**
 * Sets fields that are not passed to the constructor; they are only available after injection.
 */
public final class SidebarPresenterMembersInjector implements e_2<SidebarViewModel> {
	@Override
	public void inject(SidebarViewModel viewModel, f_2 scope) {
		viewModel.analytics = (AnalyticsTracker) scope.a(AnalyticsTracker.class);
		viewModel.featureToggle = (SidebarFeatureToggle) scope.a(SidebarFeatureToggle.class);
		viewModel.appConfig = (AppConfig) scope.a(AppConfig.class);
	}
}
