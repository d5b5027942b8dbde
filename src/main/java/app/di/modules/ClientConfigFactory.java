package app.di.modules;

import m.a_2;
import m.e_2;
import m.f_2;

/**
 * Builds a new QzServiceProvider on every call, never cached, and injects its fields from the
 * given scope.
 */
public final class ClientConfigFactory implements a_2<ApiModule.QzServiceProvider> {
  private e_2<ApiModule.QzServiceProvider> injector = new ClientConfigInjector();

  @Override
  public ApiModule.QzServiceProvider createInstance(f_2 scope) {
    getTargetScope(scope);
    ApiModule.QzServiceProvider instance = new ApiModule.QzServiceProvider();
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
