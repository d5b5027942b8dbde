package app.di.modules;

import m.a_2;
import m.e_2;
import m.f_2;

/**
 * Builds a new NetworkCServiceProvider on every call. The provider is neither singleton nor
 * scoped, so it is never reused.
 */
public final class ServiceConfigFactory implements a_2<ApiModule.NetworkCServiceProvider> {
  private e_2<ApiModule.NetworkCServiceProvider> injector = new ServiceConfigInjector();

  @Override
  public ApiModule.NetworkCServiceProvider createInstance(f_2 scope) {
    getTargetScope(scope);
    ApiModule.NetworkCServiceProvider instance = new ApiModule.NetworkCServiceProvider();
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
