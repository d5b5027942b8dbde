/*
 * Injects a CarModelListFragment: the shared FragmentInjector runs first, then carModelViewModel
 * gets the CarModelListBase of the scope.
 */
package app.cars.screens;

import app.cars.viewmodel.CarModelListBase;
import app.ui.base.FragmentInjector;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class CarModelMembersInjector implements MemberInjector<CarModelListFragment> {
    private MemberInjector injector = new FragmentInjector();

    @Override
    public void inject(CarModelListFragment target, Scope scope) {
        this.injector.inject(target, scope);
        // ScreenModule builds this through TransmissionViewModelProvider, once per scope.
        target.carModelViewModel = scope.getInstance(CarModelListBase.class);
    }
}
