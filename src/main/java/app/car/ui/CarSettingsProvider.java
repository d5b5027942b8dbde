/*
 * Toothpick factory that builds a CarSettingsFragment with its no-argument constructor and injects
 * it through CarSettingsInjector in the caller's scope, used unchanged. Both annotation checks
 * return false, so the result is neither tied to a scope nor cached as a singleton.
 */
package app.car.ui;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class CarSettingsProvider implements Factory<CarSettingsFragment> {

	private MemberInjector<CarSettingsFragment> injector = new CarSettingsInjector();

	@Override
	public CarSettingsFragment createInstance(Scope scope) {
		scope = getTargetScope(scope);
		CarSettingsFragment object;
		object = new CarSettingsFragment();
		injector.inject(object, scope);
		return object;
	}

	@Override
	public Scope getTargetScope(Scope scope) {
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
