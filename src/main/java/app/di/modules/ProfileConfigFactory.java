package app.di.modules;

import m.a_2;
import m.e_2;
import m.f_2;

/**
 * Builds a new RrServiceProvider on every call. It is not cached and carries no scope annotation.
 */
public final class ProfileConfigFactory implements a_2<ApiModule.RrServiceProvider> {
  private e_2<ApiModule.RrServiceProvider> injector = new ProfileConfigInjector();

  @Override
  public ApiModule.RrServiceProvider createInstance(f_2 scope) {
    getTargetScope(scope);
    ApiModule.RrServiceProvider instance = new ApiModule.RrServiceProvider();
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
