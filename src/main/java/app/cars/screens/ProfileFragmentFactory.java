/*
 * Toothpick factory that creates an AddGuestFragment and injects it at once through
 * ProfileMembersInjector, so its viewModel is set before use.
 */
package app.cars.screens;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class ProfileFragmentFactory implements Factory<AddGuestFragment> {
    private MemberInjector<AddGuestFragment> injector = new ProfileMembersInjector();

    @Override
    public Scope getTargetScope(Scope scope) {
        return scope;
    }

    @Override
    public boolean hasProvidesSingletonInScopeAnnotation() {
        // Neither annotation flag is set, so Toothpick treats the fragment as unscoped.
        return false;
    }

    @Override
    public boolean hasScopeAnnotation() {
        return false;
    }

    @Override
    public AddGuestFragment createInstance(Scope scope) {
        // The result is discarded, and injection uses the scope that was passed in.
        getTargetScope(scope);
        AddGuestFragment instance = new AddGuestFragment();
        this.injector.inject(instance, scope);
        return instance;
    }
}
