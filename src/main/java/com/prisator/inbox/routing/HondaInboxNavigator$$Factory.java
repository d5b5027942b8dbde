/*
 * Toothpick factory for the inbox navigator. It resolves the BaseActivity from the scope it is
 * given and passes it to the navigator's constructor. It reports no scope or singleton annotation,
 * so Toothpick does not tie the instance to any scope.
 */
package com.prisator.inbox.routing;

import com.ralvadex.dm.lib.commons.activities.BaseActivity;

import toothpick.Factory;
import toothpick.Scope;

public final class HondaInboxNavigator$$Factory implements Factory<HondaInboxNavigator> {
	public HondaInboxNavigator$$Factory() {
		super();
	}

	@Override
	public HondaInboxNavigator createInstance(Scope scope) {
		BaseActivity baseActivity = getTargetScope(scope).getInstance(com.ralvadex.dm.lib.commons.activities.BaseActivity.class);
		return new HondaInboxNavigator(baseActivity);
	}

	@Override
	public Scope getTargetScope(Scope scope) {
		return scope;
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
