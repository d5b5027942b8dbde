package app.cars.screens;

import app.cars.viewmodel.AddCarViewModel;
import app.ui.base.FragmentInjector;

import m.e_2;
import m.f_2;

/**
 * Runs the base fragment injection first, then sets the presenter.
 */
public final class AddMileageMembersInjector implements e_2<AddMileageFragment> {
    private e_2 injector = new FragmentInjector();

    @Override
    public void inject(AddMileageFragment target, f_2 scope) {
        this.injector.inject(target, scope);
        // The presenter must be set before onViewCreated, which reads it at once.
        target.presenter = scope.a(AddCarViewModel.class);
    }
}
