/*
 * Creates AuthUsersMeApiProvider instances for Toothpick. Each call builds one and lets
 * RemoteClientInjector set its seven fields from the caller's scope. Both annotation flags are
 * false, so the binding stays unscoped and nothing is reused.
 */
package app.di.modules;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class RemoteClientFactory implements Factory<ApiModule.AuthUsersMeApiProvider> {
  private MemberInjector<ApiModule.AuthUsersMeApiProvider> injector = new RemoteClientInjector();

  @Override
  public ApiModule.AuthUsersMeApiProvider createInstance(Scope scope) {
    getTargetScope(scope);
    ApiModule.AuthUsersMeApiProvider instance = new ApiModule.AuthUsersMeApiProvider();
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
