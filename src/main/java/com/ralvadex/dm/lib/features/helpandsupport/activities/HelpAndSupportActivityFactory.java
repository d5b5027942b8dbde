/*
 * Toothpick factory that constructs a HelpAndSupportActivity and fills its fields through
 * HelpAndSupportActivityInjector, using the given scope directly. Each factory holds one injector
 * and reuses it for every activity it creates.
 */
package com.ralvadex.dm.lib.features.helpandsupport.activities;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

final public class HelpAndSupportActivityFactory implements Factory<HelpAndSupportActivity> {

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

	private MemberInjector<HelpAndSupportActivity> injector = new HelpAndSupportActivityInjector();

	@Override
	public HelpAndSupportActivity createInstance(Scope scope) {
		Scope targetScope = getTargetScope(scope);
		HelpAndSupportActivity target = new HelpAndSupportActivity();
		injector.inject(target, targetScope);

		return target;
	}
}
