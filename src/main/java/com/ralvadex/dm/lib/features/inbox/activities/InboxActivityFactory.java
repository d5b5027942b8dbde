/*
 * Toothpick factory that constructs an InboxActivity and fills its fields through
 * InboxActivityInjector, using the given scope directly. One injector instance is reused for every
 * activity.
 */
package com.ralvadex.dm.lib.features.inbox.activities;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

final public class InboxActivityFactory implements Factory<InboxActivity> {

	@Override
	public Scope getTargetScope(Scope openScopes) {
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

	private MemberInjector<InboxActivity> injector = new InboxActivityInjector();

	@Override
	public InboxActivity createInstance(Scope scope) {
		Scope targetScope = getTargetScope(scope);
		InboxActivity target = new InboxActivity();
		injector.inject(target, targetScope);

		return target;
	}
}
