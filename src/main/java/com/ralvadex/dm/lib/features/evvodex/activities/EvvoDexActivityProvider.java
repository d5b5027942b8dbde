/*
 * Toothpick factory that creates an EvvoDexActivity with a plain constructor and fills it through
 * EvvoDexActivityInjector from the scope it is given. Both annotation checks return false, so it
 * reports neither a scope binding nor a singleton-in-scope rule.
 */
package com.ralvadex.dm.lib.features.evvodex.activities;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

/** Provider for {@link EvvoDexActivity}. */
public final class EvvoDexActivityProvider implements Factory<EvvoDexActivity> {

	private MemberInjector<EvvoDexActivity> injector;

	public EvvoDexActivityProvider() {
		injector = new EvvoDexActivityInjector();
	}

	@Override
	public EvvoDexActivity createInstance(Scope targetScope) {
		targetScope = getTargetScope(targetScope);
		EvvoDexActivity target = new EvvoDexActivity();
		injector.inject(target, targetScope);
		return target;
	}

	@Override
	public boolean hasScopeAnnotation() {
		return false;
	}

	@Override
	public boolean hasProvidesSingletonInScopeAnnotation() {
		return false;
	}

	@Override
	public Scope getTargetScope(Scope scope) {
		return scope;
	}
}
