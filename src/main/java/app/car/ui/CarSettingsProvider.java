package app.car.ui;

import m.a_2;
import m.e_2;
import m.f_2;

/**
 * Builds a new fragment on every request and injects it in the caller's scope, with no scope or
 * singleton annotation.
 */
public final class CarSettingsProvider implements a_2<CarSettingsFragment> {

	private e_2<CarSettingsFragment> injector = new CarSettingsInjector();

	@Override
	public CarSettingsFragment createInstance(f_2 scope) {
		scope = getTargetScope(scope);
		CarSettingsFragment object;
		object = new CarSettingsFragment();
		// Injection runs before the fragment is returned, so the caller always receives a fragment
		// with its view model set.
		injector.inject(object, scope);
		return object;
	}

	@Override
	public f_2 getTargetScope(f_2 scope) {
		return scope;
	}

	@Override
	public boolean hasScopeAnnotation() {
		return false;
	}

	@Override
	public boolean hasProvidesSingletonInScopeAnnotation() {
		return false;
	}
}
