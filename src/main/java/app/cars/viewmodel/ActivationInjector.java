/*
 * Fills the package-visible analytics field of a WithoutTelematicsViewModel from the given
 * Toothpick scope after construction.
 */
package app.cars.viewmodel;

import app.analytics.AnalyticsTracker;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class ActivationInjector implements MemberInjector<WithoutTelematicsViewModel> {

	@Override
	public void inject(WithoutTelematicsViewModel instance, Scope scope) {
		instance.analytics = scope.getInstance(AnalyticsTracker.class);
	}
}
