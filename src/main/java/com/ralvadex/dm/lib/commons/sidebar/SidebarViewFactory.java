package com.ralvadex.dm.lib.commons.sidebar;

import com.ralvadex.dm.lib.commons.activities.BaseActivity;

import m.a_2;
import m.e_2;
import m.f_2;

/**
 * Builds a new SidebarView for each request, using the activity in the scope, then fills its
 * fields.
 */
public final class SidebarViewFactory implements a_2<SidebarView> {

	private e_2<SidebarView> membersInjector = new SidebarViewMembersInjector();

	@Override
	public SidebarView createInstance(f_2 scope) {
		// The result is discarded; the given scope is always the target.
		this.getTargetScope(scope);
		BaseActivity activity = ((BaseActivity) scope.a(BaseActivity.class));
		SidebarView sidebarView = new SidebarView(activity);
		this.membersInjector.inject(sidebarView, scope);
		return sidebarView;
	}

	@Override
	public f_2 getTargetScope(f_2 scopeInstance) {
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
