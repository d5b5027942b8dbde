/*
 * Toothpick factory that creates a CarsModificationsFragment with its no-argument constructor and
 * fills its injected members through CarsModificationsFragmentInjector, using the scope it is
 * given unchanged. It reports no scope or singleton annotation, so each createInstance call
 * returns a new fragment.
 */
package app.shop.fragments;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class NewCarsModelsFragmentFactory implements Factory<CarsModificationsFragment> {
    private MemberInjector<CarsModificationsFragment> memberInjector = new CarsModificationsFragmentInjector();

    @Override
    public CarsModificationsFragment createInstance(Scope scope) {
        final Scope targetScope = getTargetScope(scope);
        CarsModificationsFragment t = new CarsModificationsFragment();
        memberInjector.inject(t, targetScope);
        return t;
    }

    @Override
    public Scope getTargetScope(Scope scope) {
        return scope;
    }

    @Override
    public boolean hasProvidesSingletonInScopeAnnotation() {
        return false;
    }

    @Override
    public boolean hasScopeAnnotation() {
        return false;
    }
}
