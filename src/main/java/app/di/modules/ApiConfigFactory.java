package app.di.modules;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

/**
 * Builds a new AppVersionApiProvider on every call. The provider is neither singleton nor
 * scoped, so it is never reused.
 */
public final class ApiConfigFactory implements Factory<ApiModule.AppVersionApiProvider> {
  private MemberInjector<ApiModule.AppVersionApiProvider> injector = new ApiConfigInjector();

  @Override
  public ApiModule.AppVersionApiProvider createInstance(Scope scope) {
    getTargetScope(scope);
    ApiModule.AppVersionApiProvider instance = new ApiModule.AppVersionApiProvider();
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
