package app.di.modules;

import m.a_2;
import m.e_2;
import m.f_2;

/**
 * Builds a new ApiUrlProvider on every call. The provider is never cached and is injected from the
 * given scope.
 */
public final class XmlConfigFactory implements a_2<ApiModule.ApiUrlProvider> {
  private e_2<ApiModule.ApiUrlProvider> injector = new XmlConfigInjector();

  @Override
  public ApiModule.ApiUrlProvider createInstance(f_2 scope) {
    getTargetScope(scope);
    ApiModule.ApiUrlProvider instance = new ApiModule.ApiUrlProvider();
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
