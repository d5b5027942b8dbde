package app.cars.viewmodel;

import app.analytics.AnalyticsTracker;

import m.e_2;
import m.f_2;

public final class ActivationInjector implements e_2<WithoutTelematicsViewModel> {

	@Override
	public void inject(WithoutTelematicsViewModel instance, f_2 scope) {
		// Sets the package-visible field directly from the scope.
		instance.analytics = scope.a(AnalyticsTracker.class);
	}
}
