package app.profile.userdata;

import app.ui.base.FragmentInjector;

import m.e_2;
import m.f_2;

public final class UserDataFragmentInjector implements e_2<UserDataFragment> {

    private e_2 baseInjector = new FragmentInjector();

    @Override
    public void inject(UserDataFragment instance, f_2 registry) {
        // Base fragment fields are injected first, then the view model is injected.
        baseInjector.inject(instance, registry);
        instance.viewModel = registry.a(UserDataViewModel.class);
    }
}
