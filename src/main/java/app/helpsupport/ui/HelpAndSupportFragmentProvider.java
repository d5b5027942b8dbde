/*
 * Toothpick factory that creates the help fragment with its no-argument constructor and injects it
 * immediately, so callers receive a fragment whose view model is already set.
 */
package app.helpsupport.ui;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class HelpAndSupportFragmentProvider implements Factory<HelpAndSupportFragment> {

	private MemberInjector<HelpAndSupportFragment> injector = new HelpAndSupportFragmentInjector();

	@Override
	public Scope getTargetScope(Scope scope) {
		return scope;
	}

	@Override
	public HelpAndSupportFragment createInstance(Scope scope) {
		getTargetScope(scope);

		// Injection happens before the fragment is returned, which must be before its view is
		// created.
		HelpAndSupportFragment instance = new HelpAndSupportFragment();
		injector.inject(instance, scope);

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
}
