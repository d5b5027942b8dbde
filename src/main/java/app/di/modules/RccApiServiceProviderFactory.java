/*
 * Builds ApiModule.RccApiServiceProvider instances for Toothpick. createInstance constructs the
 * provider, then RccApiServiceProviderInjector fills client, endPoint and gson from the given
 * scope before returning it, so get never sees null fields. The scope passes through unchanged,
 * and singleton handling sits in ApiModule.
 */
package app.di.modules;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class RccApiServiceProviderFactory implements Factory<ApiModule.RccApiServiceProvider> {
    private MemberInjector<ApiModule.RccApiServiceProvider> targetMembersInjector = new RccApiServiceProviderInjector();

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
    public ApiModule.RccApiServiceProvider createInstance(Scope scope) {
        this.getTargetScope(scope);

        ApiModule.RccApiServiceProvider target = new ApiModule.RccApiServiceProvider();
        this.targetMembersInjector.inject(target, scope);
        return target;
    }
}
