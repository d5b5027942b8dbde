/*
 * Builds ApiModule.RccApiProvider instances for Toothpick. createInstance constructs the provider,
 * then RccApiProviderInjector sets its client, endPoint and gson from the given scope, all of
 * which get needs. The scope is returned unchanged, with singleton handling left to ApiModule.
 */
package app.di.modules;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class RccApiProviderFactory implements Factory<ApiModule.RccApiProvider> {
    private MemberInjector<ApiModule.RccApiProvider> targetMembersInjector = new RccApiProviderInjector();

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
    public ApiModule.RccApiProvider createInstance(Scope scope) {
        this.getTargetScope(scope);

        ApiModule.RccApiProvider target = new ApiModule.RccApiProvider();
        this.targetMembersInjector.inject(target, scope);
        return target;
    }
}
