package app.di.modules;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

/**
 * Builds a new TelematicsHealthApiProvider on every call. The provider is neither singleton nor
 * scoped, so it is never reused.
 */
public final class ServiceConfigFactory implements Factory<ApiModule.TelematicsHealthApiProvider> {
  private MemberInjector<ApiModule.TelematicsHealthApiProvider> injector = new ServiceConfigInjector();

  @Override
  public ApiModule.TelematicsHealthApiProvider createInstance(Scope scope) {
    getTargetScope(scope);
    ApiModule.TelematicsHealthApiProvider instance = new ApiModule.TelematicsHealthApiProvider();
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
