/*
 * Toothpick factory for RequestSentActivity: createInstance constructs the activity and runs
 * RequestSentActivityInjector on it with the caller's scope, which getTargetScope returns as is.
 * It declares no scope annotation and no singleton-in-scope rule, so both annotation checks report
 * false.
 */
package com.ralvadex.dm.lib.features.evvodex.activities;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

/** Provider for {@link RequestSentActivity}. */
public final class RequestSentActivityProvider implements Factory<RequestSentActivity> {

	private MemberInjector<RequestSentActivity> injector;

	public RequestSentActivityProvider() {
		injector = new RequestSentActivityInjector();
	}

	@Override
	public RequestSentActivity createInstance(Scope targetScope) {
		targetScope = getTargetScope(targetScope);
		RequestSentActivity target = new RequestSentActivity();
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
