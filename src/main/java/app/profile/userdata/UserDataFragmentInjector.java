/*
 * Toothpick member injector that runs the shared fragment injection first, then supplies the
 * fragment's view model from the same scope.
 */
package app.profile.userdata;

import app.ui.base.FragmentInjector;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class UserDataFragmentInjector implements MemberInjector<UserDataFragment> {

    private MemberInjector baseInjector = new FragmentInjector();

    @Override
    public void inject(UserDataFragment instance, Scope registry) {
        baseInjector.inject(instance, registry);
        instance.viewModel = registry.getInstance(UserDataViewModel.class);
    }
}
