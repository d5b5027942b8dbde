package com.ralvadex.dm.lib.features.inbox.activities;

import m.a_2;
import m.e_2;
import m.f_2;

/**
 * Creates and injects the inbox activity; it declares no scope, so every call gives a new
 * instance.
 */
final public class InboxActivityFactory implements a_2<InboxActivity> {

	@Override
	public f_2 getTargetScope(f_2 openScopes) {
		return openScopes;
	}

	@Override
	public boolean hasProvidesSingletonInScopeAnnotation() {
		return false;
	}

	@Override
	public boolean hasScopeAnnotation() {
		return false;
	}

	private e_2<InboxActivity> injector = new InboxActivityInjector();

	@Override
	public InboxActivity createInstance(f_2 scope) {
		f_2 targetScope = getTargetScope(scope);
		InboxActivity target = new InboxActivity();
		injector.inject(target, targetScope);

		return target;
	}
}
