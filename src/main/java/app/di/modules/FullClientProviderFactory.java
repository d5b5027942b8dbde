/*
 * Builds ApiModule.FullClientProvider instances for Toothpick. createInstance constructs the
 * provider, then FullClientProviderInjector copies base_client, the context, AuthRepo,
 * AppStatusChecker, EndpointRegistry and the api key into it, so get can build the client. The
 * scope is returned unchanged.
 */
package app.di.modules;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class FullClientProviderFactory implements Factory<ApiModule.FullClientProvider> {
    private MemberInjector<ApiModule.FullClientProvider> targetMembersInjector = new FullClientProviderInjector();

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
    public ApiModule.FullClientProvider createInstance(Scope scope) {
        this.getTargetScope(scope);

        ApiModule.FullClientProvider target = new ApiModule.FullClientProvider();
        this.targetMembersInjector.inject(target, scope);
        return target;
    }
}
