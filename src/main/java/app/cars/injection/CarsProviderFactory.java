/*
 * Toothpick factory that builds a new CarsViewModelProvider for each call and fills its fields
 * through CarsMembersInjector.
 */
package app.cars.injection;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class CarsProviderFactory implements Factory<ScreenModule.CarsViewModelProvider> {
    private MemberInjector<ScreenModule.CarsViewModelProvider> injector = new CarsMembersInjector();

    @Override
    public Scope getTargetScope(Scope scope) {
        return scope;
    }

    @Override
    public boolean hasProvidesSingletonInScopeAnnotation() {
        // No annotation-based caching here. Any reuse of the provider's result comes from the
        // providesSingletonInScope binding in ScreenModule.
        return false;
    }

    @Override
    public boolean hasScopeAnnotation() {
        return false;
    }

    @Override
    public ScreenModule.CarsViewModelProvider createInstance(Scope scope) {
        // The returned scope is not used, so the instance is injected from the scope passed in.
        getTargetScope(scope);
        ScreenModule.CarsViewModelProvider instance = new ScreenModule.CarsViewModelProvider();
        this.injector.inject(instance, scope);
        return instance;
    }
}
