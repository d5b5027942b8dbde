/*
 * Builds ApiModule.PicassoProvider instances for Toothpick. createInstance constructs the
 * provider, then PicassoProviderInjector sets its context and client from the given scope before
 * returning it. No scope annotation is reported; the singleton comes from the module binding.
 */
package app.di.modules;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class PicassoProviderFactory implements Factory<ApiModule.PicassoProvider> {
    private MemberInjector<ApiModule.PicassoProvider> targetMembersInjector = new PicassoProviderInjector();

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
    public ApiModule.PicassoProvider createInstance(Scope scope) {
        this.getTargetScope(scope);

        ApiModule.PicassoProvider target = new ApiModule.PicassoProvider();
        this.targetMembersInjector.inject(target, scope);
        return target;
    }
}
