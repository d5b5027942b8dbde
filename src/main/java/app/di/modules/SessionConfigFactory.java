package app.di.modules;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

/**
 * Builds a new MainApiProvider on every call. The provider is neither singleton nor
 * scoped, so it is never reused.
 */
public final class SessionConfigFactory implements Factory<ApiModule.MainApiProvider> {
  private MemberInjector<ApiModule.MainApiProvider> injector = new SessionConfigInjector();

  @Override
  public ApiModule.MainApiProvider createInstance(Scope scope) {
    getTargetScope(scope);
    ApiModule.MainApiProvider instance = new ApiModule.MainApiProvider();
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
