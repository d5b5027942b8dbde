/*
 * Injects an AddCarFragment: the shared FragmentInjector runs first, then the viewModel field gets
 * the AddCarViewModel of the scope.
 */
package app.cars.screens;

import app.cars.viewmodel.AddCarViewModel;
import app.ui.base.FragmentInjector;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class AddCarMembersInjector implements MemberInjector<AddCarFragment> {
    private MemberInjector injector = new FragmentInjector();

    @Override
    public void inject(AddCarFragment target, Scope scope) {
        this.injector.inject(target, scope);
        // ScreenModule binds AddCarViewModel singletonInScope, so this is the instance other car
        // screens share when injected from that scope.
        target.viewModel = scope.getInstance(AddCarViewModel.class);
    }
}
