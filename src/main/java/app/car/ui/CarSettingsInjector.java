/*
 * Fills a CarSettingsFragment's dependencies: the generic FragmentInjector runs first, then the
 * fragment's viewModel is fetched from the same Toothpick scope.
 */
package app.car.ui;

import app.ui.base.FragmentInjector;
import app.inbox.settings.RccSettingsViewModel;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class CarSettingsInjector implements MemberInjector<CarSettingsFragment> {
	private MemberInjector delegateInjector = new FragmentInjector();

	@Override
	public void inject(CarSettingsFragment target, Scope scope) {
		delegateInjector.inject(target, scope);
		target.viewModel = scope.getInstance(RccSettingsViewModel.class);
	}
}
