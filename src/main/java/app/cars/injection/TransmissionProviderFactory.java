/*
 * Toothpick factory that makes a new TransmissionViewModelProvider for each call and fills its
 * fields through TransmissionMembersInjector.
 */
package app.cars.injection;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class TransmissionProviderFactory implements Factory<ScreenModule.TransmissionViewModelProvider> {
    private MemberInjector<ScreenModule.TransmissionViewModelProvider> injector = new TransmissionMembersInjector();

    @Override
    public Scope getTargetScope(Scope scope) {
        return scope;
    }

    @Override
    public boolean hasProvidesSingletonInScopeAnnotation() {
        // Neither annotation flag is set. Caching of the provided CarModelListBase comes from the
        // providesSingletonInScope binding in ScreenModule.
        return false;
    }

    @Override
    public boolean hasScopeAnnotation() {
        return false;
    }

    @Override
    public ScreenModule.TransmissionViewModelProvider createInstance(Scope scope) {
        // The result is discarded, and injection uses the scope that was passed in.
        getTargetScope(scope);
        ScreenModule.TransmissionViewModelProvider instance = new ScreenModule.TransmissionViewModelProvider();
        this.injector.inject(instance, scope);
        return instance;
    }
}
