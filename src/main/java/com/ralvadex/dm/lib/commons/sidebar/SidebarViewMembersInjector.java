package com.ralvadex.dm.lib.commons.sidebar;

import com.ralvadex.dm.lib.commons.config.AppConfig;
import app.analytics.AnalyticsTracker;

import m.e_2;
import m.f_2;

/**
 * Fills the package-private fields of SidebarView from the scope.
 */
public final class SidebarViewMembersInjector implements e_2<SidebarView> {
	@Override
	public void inject(SidebarView sidebarView, f_2 scope) {
		sidebarView.viewModel = (SidebarViewModel) scope.a(SidebarViewModel.class);
		sidebarView.analytics = (AnalyticsTracker) scope.a(AnalyticsTracker.class);
		sidebarView.appConfig = (AppConfig) scope.a(AppConfig.class);
	}
}
