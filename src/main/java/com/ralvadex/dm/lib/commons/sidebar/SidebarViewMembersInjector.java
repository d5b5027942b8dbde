/*
 * Sets SidebarView's package-visible viewModel, analytics and appConfig from the scope;
 * SidebarViewFactory calls it after the constructor, which has already wired its subscriptions
 * with the values injected by Toothpick.inject.
 */
package com.ralvadex.dm.lib.commons.sidebar;

import com.ralvadex.dm.lib.commons.config.AppConfig;
import app.analytics.AnalyticsTracker;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class SidebarViewMembersInjector implements MemberInjector<SidebarView> {
	@Override
	public void inject(SidebarView sidebarView, Scope scope) {
		sidebarView.viewModel = scope.getInstance(SidebarViewModel.class);
		sidebarView.analytics = scope.getInstance(AnalyticsTracker.class);
		sidebarView.appConfig = scope.getInstance(AppConfig.class);
	}
}
