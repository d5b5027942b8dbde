package app.cars.screens;

import app.booking.select.BrandListBase;
import app.ui.base.FragmentInjector;

import m.e_2;
import m.f_2;

/**
 * Base fragment injection runs first, then the screen's BrandListBase is set.
 */
public final class CarAttrMembersInjector implements e_2<CarAttrFragment> {
    private e_2 injector = new FragmentInjector();

    @Override
    public void inject(CarAttrFragment target, f_2 scope) {
        this.injector.inject(target, scope);
        target.carAttrsViewModel = scope.a(BrandListBase.class);
    }
}
