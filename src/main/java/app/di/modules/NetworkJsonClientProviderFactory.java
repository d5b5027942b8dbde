/*
 * Creates ApiModule.NetworkJsonClientProvider instances for the dependency scope. Each
 * createInstance call builds a new provider and runs EndPointInjector on it against the given
 * scope. Both annotation checks return false, so the factory binds to whatever scope asks and
 * caches nothing.
 */
package app.di.modules;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

/**
 * Builds a NetworkJsonClientProvider and injects its end point; not scoped.
 */
public final class NetworkJsonClientProviderFactory implements Factory<ApiModule.NetworkJsonClientProvider> {
    private MemberInjector<ApiModule.NetworkJsonClientProvider> targetMembersInjector = new EndPointInjector();

    @Override
    public Scope getTargetScope(Scope scope) {
        return scope;
    }

    @Override
    public boolean hasScopeAnnotation() {
        return false;
    }

    @Override
    public boolean hasProvidesSingletonInScopeAnnotation() {
        return false;
    }

    @Override
    public ApiModule.NetworkJsonClientProvider createInstance(Scope scope) {
        this.getTargetScope(scope);

        ApiModule.NetworkJsonClientProvider target = new ApiModule.NetworkJsonClientProvider();
        // Injection has to follow construction so the provider's members are filled from the scope
        // passed to this call.
        this.targetMembersInjector.inject(target, scope);
        return target;
    }
}
