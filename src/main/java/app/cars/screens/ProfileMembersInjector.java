package app.cars.screens;

import app.cars.viewmodel.PhoneViewModel;
import app.ui.base.FragmentInjector;

import m.e_2;
import m.f_2;

public final class ProfileMembersInjector implements e_2<AddGuestFragment> {
    private e_2 injector = new FragmentInjector();

    @Override
    public void inject(AddGuestFragment target, f_2 scope) {
        this.injector.inject(target, scope);
        target.viewModel = scope.a(PhoneViewModel.class);
    }
}
