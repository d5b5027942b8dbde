package app.di.modules;

import m.a_2;
import m.e_2;
import m.f_2;

/**
 * Builds a new NetworkBServiceProvider on every call. The provider is neither singleton nor
 * scoped, so it is never reused.
 */
public final class DealerConfigFactory implements a_2<ApiModule.NetworkBServiceProvider> {
  private e_2<ApiModule.NetworkBServiceProvider> injector = new DealerConfigInjector();

  @Override
  public ApiModule.NetworkBServiceProvider createInstance(f_2 scope) {
    getTargetScope(scope);
    ApiModule.NetworkBServiceProvider instance = new ApiModule.NetworkBServiceProvider();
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
