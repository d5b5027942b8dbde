/*
 * Builds EmailTripLogbookActivity for Toothpick: createInstance calls the no-argument constructor,
 * then EmailTripLogbookActivityInjector fills its fields from the same scope before the activity
 * is returned.
 */
package com.ralvadex.dm.lib.features.settings.activities;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class EmailTripLogbookActivityFactory implements Factory<EmailTripLogbookActivity> {
	private MemberInjector<EmailTripLogbookActivity> membersInjector = new EmailTripLogbookActivityInjector();

	@Override
	public EmailTripLogbookActivity createInstance(Scope scope) {
		scope = getTargetScope(scope);
		EmailTripLogbookActivity instance = new EmailTripLogbookActivity();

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
		// Returns the scope unchanged, so injection uses whatever scope the caller passed.
		return scope;
	}

}
