/*
 * Toothpick factory for the insurance navigator. It resolves the BaseActivity from the scope it is
 * given, without changing that scope, and builds the navigator with it. Because it reports neither
 * a scope nor a singleton annotation, the navigator is not bound to any scope.
 */
package com.prisator.insurance.routing;

import com.ralvadex.dm.lib.commons.activities.BaseActivity;

import toothpick.Factory;
import toothpick.Scope;

public final class HondaInsuranceNavigator$$Factory implements Factory<HondaInsuranceNavigator> {
	public HondaInsuranceNavigator$$Factory() {
		super();
	}

	@Override
	public HondaInsuranceNavigator createInstance(Scope scope) {
		BaseActivity baseActivity = getTargetScope(scope).getInstance(com.ralvadex.dm.lib.commons.activities.BaseActivity.class);
		return new HondaInsuranceNavigator(baseActivity);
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
