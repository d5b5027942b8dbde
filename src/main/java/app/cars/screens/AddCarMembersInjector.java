package app.cars.screens;

import app.cars.viewmodel.AddCarViewModel;
import app.ui.base.FragmentInjector;

import m.e_2;
import m.f_2;

/**
 * Base fragment injection runs first, then AddCarViewModel is set.
 */
public final class AddCarMembersInjector implements e_2<AddCarFragment> {
    private e_2 injector = new FragmentInjector();

    @Override
    public void inject(AddCarFragment target, f_2 scope) {
        this.injector.inject(target, scope);
        target.viewModel = scope.a(AddCarViewModel.class);
    }
}
