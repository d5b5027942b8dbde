package app.cars.injection;

import m.a_2;
import m.e_2;
import m.f_2;

/**
 * Builds TransmissionViewModelProvider for the scope it is given; it is not scoped and not a
 * singleton, so each call makes a new instance.
 */
public final class TransmissionProviderFactory implements a_2<ScreenModule.TransmissionViewModelProvider> {
    private e_2<ScreenModule.TransmissionViewModelProvider> injector = new TransmissionMembersInjector();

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
    public ScreenModule.TransmissionViewModelProvider createInstance(f_2 scope) {
        getTargetScope(scope);
        ScreenModule.TransmissionViewModelProvider instance = new ScreenModule.TransmissionViewModelProvider();
        // Fields are injected before the provider is returned, because get() dereferences them.
        this.injector.inject(instance, scope);
        return instance;
    }
}
