/*
 * Builds ApiModule.AuthApiProvider instances for Toothpick. createInstance calls the no-arg
 * constructor, then AuthApiProviderInjector fills every field from the given scope before the
 * provider is returned. The scope passes through unchanged, and the singleton behaviour lives in
 * the ApiModule binding.
 */
package app.di.modules;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class AuthApiProviderFactory implements Factory<ApiModule.AuthApiProvider> {
    private MemberInjector<ApiModule.AuthApiProvider> targetMembersInjector = new AuthApiProviderInjector();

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
    public ApiModule.AuthApiProvider createInstance(Scope scope) {
        this.getTargetScope(scope);

        ApiModule.AuthApiProvider target = new ApiModule.AuthApiProvider();
        this.targetMembersInjector.inject(target, scope);
        return target;
    }
}
