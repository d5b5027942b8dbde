/*
 * Toothpick factory that builds a SelectNationalFragment in the scope it is asked for, then runs
 * NscInjector on it to fill its fields. Both scope flags are false, so each request builds a new
 * instance instead of reusing one.
 */
package com.ralvadex.dm.lib.features.auth.ui.nsc;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class NscFactory implements Factory<SelectNationalFragment> {

	private MemberInjector<SelectNationalFragment> injector = new NscInjector();

	@Override
	public Scope getTargetScope(Scope scope) {
		return scope;
	}

	@Override public boolean hasScopeAnnotation() {
		return false;
	}

	@Override
	public SelectNationalFragment createInstance(Scope scope) {
		scope = getTargetScope(scope);
		SelectNationalFragment instance = new SelectNationalFragment();
		injector.inject(instance, scope);
		return instance;
	}

	@Override
	public boolean hasProvidesSingletonInScopeAnnotation() {
		return false;
	}

}
