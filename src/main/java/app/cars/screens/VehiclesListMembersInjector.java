package app.cars.screens;

import app.cars.viewmodel.VehicleListViewModel;
import app.ui.base.FragmentInjector;

import m.e_2;
import m.f_2;

/**
 * Base fragment injection runs first, then the list view model is set.
 */
public final class VehiclesListMembersInjector implements e_2<VehiclesListFragment> {
    private e_2 injector = new FragmentInjector();

    @Override
    public void inject(VehiclesListFragment target, f_2 scope) {
        this.injector.inject(target, scope);
        target.viewModel = scope.a(VehicleListViewModel.class);
    }
}
