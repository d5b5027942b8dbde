/*
 * Injects a VehiclesListFragment: the shared FragmentInjector runs first, then viewModel gets the
 * VehicleListViewModel of the scope.
 */
package app.cars.screens;

import app.cars.viewmodel.VehicleListViewModel;
import app.ui.base.FragmentInjector;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class VehiclesListMembersInjector implements MemberInjector<VehiclesListFragment> {
    private MemberInjector injector = new FragmentInjector();

    @Override
    public void inject(VehiclesListFragment target, Scope scope) {
        this.injector.inject(target, scope);
        // The view model must be set before onCreate, which registers it.
        target.viewModel = scope.getInstance(VehicleListViewModel.class);
    }
}
