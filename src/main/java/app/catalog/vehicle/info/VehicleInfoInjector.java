/*
 * Toothpick member injector for VehicleInfoFragment. It runs the generic fragment injection first,
 * then sets viewModel from the scope's CatalogVehicleViewModel binding.
 */
package app.catalog.vehicle.info;

import app.catalog.vehicle.base.CatalogVehicleViewModel;
import app.ui.base.FragmentInjector;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class VehicleInfoInjector implements MemberInjector<VehicleInfoFragment> {

    private MemberInjector baseInjector = new FragmentInjector();

    @Override public void inject(VehicleInfoFragment target, Scope scope) {
        baseInjector.inject(target, scope);
        target.viewModel =
                scope.getInstance(CatalogVehicleViewModel.class);
    }
}
