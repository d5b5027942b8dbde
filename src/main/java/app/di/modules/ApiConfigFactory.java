package app.di.modules;

import m.a_2;
import m.e_2;
import m.f_2;

/**
 * Builds a new NetworkGServiceProvider on every call. The provider is neither singleton nor
 * scoped, so it is never reused.
 */
public final class ApiConfigFactory implements a_2<ApiModule.NetworkGServiceProvider> {
  private e_2<ApiModule.NetworkGServiceProvider> injector = new ApiConfigInjector();

  @Override
  public ApiModule.NetworkGServiceProvider createInstance(f_2 scope) {
    getTargetScope(scope);
    ApiModule.NetworkGServiceProvider instance = new ApiModule.NetworkGServiceProvider();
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
