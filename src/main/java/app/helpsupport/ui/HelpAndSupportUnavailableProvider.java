/*
 * Toothpick factory that creates the closed-support fragment and injects it before returning it.
 * This means the fragment already holds the view model and navigator that its onViewCreated uses.
 */
package app.helpsupport.ui;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class HelpAndSupportUnavailableProvider implements Factory<HelpAndSupportUnavailableFragment> {

	private MemberInjector<HelpAndSupportUnavailableFragment> injector = new HelpAndSupportUnavailableInjector();

	@Override
	public Scope getTargetScope(Scope scope) {
		return scope;
	}

	@Override
	public HelpAndSupportUnavailableFragment createInstance(Scope scope) {
		getTargetScope(scope);

		// Created with the implicit no-argument constructor, and its fields are filled only by the
		// injection on the next line.
		HelpAndSupportUnavailableFragment instance = new HelpAndSupportUnavailableFragment();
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
