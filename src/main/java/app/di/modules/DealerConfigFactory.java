package app.di.modules;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

/**
 * Builds a new DealerApiProvider on every call. The provider is neither singleton nor
 * scoped, so it is never reused.
 */
public final class DealerConfigFactory implements Factory<ApiModule.DealerApiProvider> {
  private MemberInjector<ApiModule.DealerApiProvider> injector = new DealerConfigInjector();

  @Override
  public ApiModule.DealerApiProvider createInstance(Scope scope) {
    getTargetScope(scope);
    ApiModule.DealerApiProvider instance = new ApiModule.DealerApiProvider();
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
