/*
 * Fills a RequestSentActivity in two steps: the shared ActivityInjector first injects the base
 * activity's members, then navigator is set to the scope's EvvoDexFlow.
 */
package com.ralvadex.dm.lib.features.evvodex.activities;

import app.base.mobile.lib.features.evvodex.navigation.EvvoDexFlow;

import toothpick.MemberInjector;
import toothpick.Scope;

/** Injector for {@link RequestSentActivity}. */
public final class RequestSentActivityInjector implements MemberInjector<RequestSentActivity> {

	private MemberInjector baseInjector;

	public RequestSentActivityInjector() {
		baseInjector = new com.ralvadex.dm.lib.commons.activities.ActivityInjector();
	}

	@Override
	public void inject(RequestSentActivity target, Scope scope) {
		baseInjector.inject(target, scope);
		// The field is assigned directly, which the shared package allows; onCreate reads it.
		target.navigator = scope.getInstance(EvvoDexFlow.class);
	}
}
