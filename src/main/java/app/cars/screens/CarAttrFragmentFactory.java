/*
 * Toothpick factory that creates a CarAttrFragment and injects it at once through
 * CarAttrMembersInjector, so its list view model is set before use.
 */
package app.cars.screens;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class CarAttrFragmentFactory implements Factory<CarAttrFragment> {
    private MemberInjector<CarAttrFragment> injector = new CarAttrMembersInjector();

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
    public CarAttrFragment createInstance(Scope scope) {
        // The returned scope is not used, and injection uses the scope that was passed in.
        getTargetScope(scope);
        CarAttrFragment instance = new CarAttrFragment();
        this.injector.inject(instance, scope);
        return instance;
    }
}
