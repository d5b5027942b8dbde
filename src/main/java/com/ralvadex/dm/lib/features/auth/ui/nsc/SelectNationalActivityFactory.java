/*
 * Toothpick factory that creates a SelectNationalActivity with its no-argument constructor and
 * then runs SelectNationalActivityInjector on it in the same scope. Both scope flags are false, so
 * each request makes a new activity object.
 */
package com.ralvadex.dm.lib.features.auth.ui.nsc;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class SelectNationalActivityFactory implements Factory<SelectNationalActivity> {

	private MemberInjector<SelectNationalActivity> injector = new SelectNationalActivityInjector();

	@Override
	public Scope getTargetScope(Scope scope) {
		return scope;
	}

	@Override public boolean hasScopeAnnotation() {
		return false;
	}

	@Override
	public SelectNationalActivity createInstance(Scope scope) {
		scope = getTargetScope(scope);
		SelectNationalActivity instance = new SelectNationalActivity();
		injector.inject(instance, scope);
		return instance;
	}

	@Override
	public boolean hasProvidesSingletonInScopeAnnotation() {
		return false;
	}

}
