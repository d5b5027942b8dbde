/*
 * Injects an AddGuestFragment: the shared FragmentInjector runs first, then the viewModel field
 * gets a PhoneViewModel from the scope.
 */
package app.cars.screens;

import app.cars.viewmodel.PhoneViewModel;
import app.ui.base.FragmentInjector;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class ProfileMembersInjector implements MemberInjector<AddGuestFragment> {
    private MemberInjector injector = new FragmentInjector();

    @Override
    public void inject(AddGuestFragment target, Scope scope) {
        this.injector.inject(target, scope);
        // ScreenModule binds PhoneViewModel with no scope option, so each injection gets a new
        // instance.
        target.viewModel = scope.getInstance(PhoneViewModel.class);
    }
}
