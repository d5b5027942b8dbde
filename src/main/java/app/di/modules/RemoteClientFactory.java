package app.di.modules;

import m.a_2;
import m.e_2;
import m.f_2;

/**
 * Builds a new AuthUsersMeApiProvider on every call. The provider is neither singleton nor scoped,
 * so fields come from whichever scope is passed in.
 */
public final class RemoteClientFactory implements a_2<ApiModule.AuthUsersMeApiProvider> {
  private e_2<ApiModule.AuthUsersMeApiProvider> injector = new RemoteClientInjector();

  @Override
  public ApiModule.AuthUsersMeApiProvider createInstance(f_2 scope) {
    // The result is ignored because the target scope is always the given one.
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
  public f_2 getTargetScope(f_2 scope) {
    return scope;
  }
}
