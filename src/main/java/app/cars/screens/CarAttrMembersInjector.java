/*
 * Injects a CarAttrFragment: the shared FragmentInjector runs first, then carAttrsViewModel gets
 * the BrandListBase of the scope.
 */
package app.cars.screens;

import app.booking.select.BrandListBase;
import app.ui.base.FragmentInjector;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class CarAttrMembersInjector implements MemberInjector<CarAttrFragment> {
    private MemberInjector injector = new FragmentInjector();

    @Override
    public void inject(CarAttrFragment target, Scope scope) {
        this.injector.inject(target, scope);
        // ScreenModule builds this through CarsViewModelProvider, once per scope.
        target.carAttrsViewModel = scope.getInstance(BrandListBase.class);
    }
}
