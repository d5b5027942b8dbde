/*
 * Yields a new ApiUrlProvider per request, with its XmlConfig set by XmlConfigInjector. Since
 * neither annotation check returns true, Toothpick stores no instance.
 */
package app.di.modules;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class XmlConfigFactory implements Factory<ApiModule.ApiUrlProvider> {
  private MemberInjector<ApiModule.ApiUrlProvider> injector = new XmlConfigInjector();

  @Override
  public ApiModule.ApiUrlProvider createInstance(Scope scope) {
    // The result is unused; the injection below uses the scope argument directly.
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
  public Scope getTargetScope(Scope scope) {
    return scope;
  }
}
