/*
 * Builds PrivacySecuritySettingsActivity for Toothpick: createInstance calls the no-argument
 * constructor, then PrivacySecuritySettingsActivityInjector fills its field from the same scope
 * before the activity is returned.
 */
package com.ralvadex.dm.lib.features.settings.activities;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class PrivacySecuritySettingsActivityFactory implements Factory<PrivacySecuritySettingsActivity> {
	private MemberInjector<PrivacySecuritySettingsActivity> membersInjector = new PrivacySecuritySettingsActivityInjector();

	@Override
	public PrivacySecuritySettingsActivity createInstance(Scope scope) {
		scope = getTargetScope(scope);
		PrivacySecuritySettingsActivity instance = new PrivacySecuritySettingsActivity();

		membersInjector.inject(instance, scope);

		return instance;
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
		// Returns the scope unchanged, so the view model resolves from the scope the caller passed
		// in.
		return scope;
	}

}
