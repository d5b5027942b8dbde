/*
 * Supplies Toothpick with MembershipApiProvider objects. createInstance constructs one and hands
 * it to ProfileConfigInjector, which fills the client, end point and Gson from the scope.
 */
package app.di.modules;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

/**
 * Builds a new MembershipApiProvider on every call. It is not cached and carries no scope annotation.
 */
public final class ProfileConfigFactory implements Factory<ApiModule.MembershipApiProvider> {
  private MemberInjector<ApiModule.MembershipApiProvider> injector = new ProfileConfigInjector();

  @Override
  public ApiModule.MembershipApiProvider createInstance(Scope scope) {
    // The return value is ignored, and injection uses the scope passed in.
    getTargetScope(scope);
    ApiModule.MembershipApiProvider instance = new ApiModule.MembershipApiProvider();
          // Injection runs before the return, so a caller only receives a provider whose fields
          // have already been set.
          injector.inject(instance, scope);
      return instance;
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
  public Scope getTargetScope(Scope scope) {
    return scope;
  }
}
