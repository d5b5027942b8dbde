/*
 * Sets SidebarViewModel's package-visible analytics, featureToggle and appConfig fields from the
 * scope; SidebarPresenterFactory calls it right after construction, and SidebarView reads
 * featureToggle through the view model.
 */
package com.ralvadex.dm.lib.commons.sidebar;

import com.ralvadex.dm.lib.commons.config.AppConfig;
import app.analytics.AnalyticsTracker;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class SidebarPresenterMembersInjector implements MemberInjector<SidebarViewModel> {
	@Override
	public void inject(SidebarViewModel viewModel, Scope scope) {
		viewModel.analytics = scope.getInstance(AnalyticsTracker.class);
		viewModel.featureToggle = scope.getInstance(SidebarFeatureToggle.class);
		viewModel.appConfig = scope.getInstance(AppConfig.class);
	}
}
