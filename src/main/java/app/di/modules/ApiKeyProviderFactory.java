/*
 * Builds ApiModule.ApiKeyProvider instances for Toothpick. createInstance calls the provider's
 * no-arg constructor, then has ApiKeyProviderInjector copy XmlConfig from the same scope into it
 * before returning it. The scope is returned unchanged and no scope annotation is reported, so
 * singleton behaviour comes from the ApiModule binding and not from this factory.
 */
package app.di.modules;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class ApiKeyProviderFactory implements Factory<ApiModule.ApiKeyProvider> {
    private MemberInjector<ApiModule.ApiKeyProvider> targetMembersInjector = new ApiKeyProviderInjector();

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
    public ApiModule.ApiKeyProvider createInstance(Scope scope) {
        this.getTargetScope(scope);

        ApiModule.ApiKeyProvider target = new ApiModule.ApiKeyProvider();
        this.targetMembersInjector.inject(target, scope);
        return target;
    }
}
