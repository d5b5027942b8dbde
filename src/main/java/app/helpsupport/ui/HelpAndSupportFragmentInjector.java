/*
 * Fills a help fragment's fields from a scope. The generic FragmentInjector runs first, then the
 * view model and screen presenter are looked up.
 */
package app.helpsupport.ui;

import app.helpsupport.model.HelpAndSupportViewModel;
import app.navigation.ScreenPresenter;
import app.ui.base.FragmentInjector;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class HelpAndSupportFragmentInjector implements MemberInjector<HelpAndSupportFragment> {

	private MemberInjector injector = new FragmentInjector();

	@Override
	public void inject(HelpAndSupportFragment instance, Scope scope) {
		injector.inject(instance, scope);
		instance.viewModel = scope.getInstance(HelpAndSupportViewModel.class);
		instance.navigator = scope.getInstance(ScreenPresenter.class);
	}
}
