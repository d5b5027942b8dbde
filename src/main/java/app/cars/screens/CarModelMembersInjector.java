package app.cars.screens;

import app.cars.viewmodel.CarModelListBase;
import app.ui.base.FragmentInjector;

import m.e_2;
import m.f_2;

/**
 * Base fragment injection runs first, then the CarModelListBase from the module is set.
 */
public final class CarModelMembersInjector implements e_2<CarModelListFragment> {
    private e_2 injector = new FragmentInjector();

    @Override
    public void inject(CarModelListFragment target, f_2 scope) {
        this.injector.inject(target, scope);
        target.carModelViewModel = scope.a(CarModelListBase.class);
    }
}
