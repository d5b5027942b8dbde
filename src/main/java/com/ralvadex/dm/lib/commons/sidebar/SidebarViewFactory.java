/*
 * Toothpick factory that builds SidebarView from the scope's BaseActivity. The constructor injects
 * from the activity's current scope and wires the drawer at once. SidebarViewMembersInjector then
 * sets viewModel, analytics and appConfig from the scope passed here.
 */
package com.ralvadex.dm.lib.commons.sidebar;

import com.ralvadex.dm.lib.commons.activities.BaseActivity;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class SidebarViewFactory implements Factory<SidebarView> {

	private MemberInjector<SidebarView> membersInjector = new SidebarViewMembersInjector();

	@Override
	public SidebarView createInstance(Scope scope) {
		this.getTargetScope(scope);
		BaseActivity activity = scope.getInstance(BaseActivity.class);
		SidebarView sidebarView = new SidebarView(activity);
		this.membersInjector.inject(sidebarView, scope);
		return sidebarView;
	}

	@Override
	public Scope getTargetScope(Scope scopeInstance) {
		return scopeInstance;
	}

	@Override
	public boolean hasProvidesSingletonInScopeAnnotation() {
		return false;
	}

	@Override
	public boolean hasScopeAnnotation() {
		return false;
	}
}
