package app.cars.injection;

import m.a_2;
import m.e_2;
import m.f_2;

/**
 * Builds CarsViewModelProvider for the scope it is given; it is neither scoped nor a singleton, so
 * each call makes a new instance.
 */
public final class CarsProviderFactory implements a_2<ScreenModule.CarsViewModelProvider> {
    private e_2<ScreenModule.CarsViewModelProvider> injector = new CarsMembersInjector();

    @Override
    public f_2 getTargetScope(f_2 scope) {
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

    @Override
    public ScreenModule.CarsViewModelProvider createInstance(f_2 scope) {
        // The scope passed in is the target scope, so this call changes nothing.
        getTargetScope(scope);
        ScreenModule.CarsViewModelProvider instance = new ScreenModule.CarsViewModelProvider();
        // Fields must be injected before the provider is returned, because get() reads them.
        this.injector.inject(instance, scope);
        return instance;
    }
}
