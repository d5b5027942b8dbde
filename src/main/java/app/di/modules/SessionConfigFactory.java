package app.di.modules;

import m.a_2;
import m.e_2;
import m.f_2;

/**
 * Builds a new NetworkAServiceProvider on every call. The provider is neither singleton nor
 * scoped, so it is never reused.
 */
public final class SessionConfigFactory implements a_2<ApiModule.NetworkAServiceProvider> {
  private e_2<ApiModule.NetworkAServiceProvider> injector = new SessionConfigInjector();

  @Override
  public ApiModule.NetworkAServiceProvider createInstance(f_2 scope) {
    getTargetScope(scope);
    ApiModule.NetworkAServiceProvider instance = new ApiModule.NetworkAServiceProvider();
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
