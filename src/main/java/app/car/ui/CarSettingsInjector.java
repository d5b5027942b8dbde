package app.car.ui;

import app.ui.base.FragmentInjector;
import app.inbox.settings.RccSettingsViewModel;

import m.e_2;
import m.f_2;

/**
 * Fills base fragment fields first, then the settings view model from the given scope.
 */
public final class CarSettingsInjector implements e_2<CarSettingsFragment> {
	private e_2 delegateInjector = new FragmentInjector();

	@Override
	public void inject(CarSettingsFragment target, f_2 scope) {
		delegateInjector.inject(target, scope);
		// Assigned directly because the field is package-private; the scope must be able to supply
		// this view model.
		target.viewModel = scope.a(RccSettingsViewModel.class);
	}
}
