/*
 * Fills the closed-support fragment's fields from a scope. The generic FragmentInjector runs
 * first, then the shared view model and screen presenter are looked up.
 */
package app.helpsupport.ui;

import app.helpsupport.model.HelpAndSupportViewModel;
import app.navigation.ScreenPresenter;
import app.ui.base.FragmentInjector;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class HelpAndSupportUnavailableInjector implements MemberInjector<HelpAndSupportUnavailableFragment> {

	private MemberInjector injector = new FragmentInjector();

	@Override
	public void inject(HelpAndSupportUnavailableFragment instance, Scope scope) {
		injector.inject(instance, scope);
		instance.viewModel = scope.getInstance(HelpAndSupportViewModel.class);
		instance.navigator = scope.getInstance(ScreenPresenter.class);
	}
}
