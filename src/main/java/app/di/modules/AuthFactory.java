package app.di.modules;

import m.a_2;
import m.e_2;
import m.f_2;

/**
 * Builds a new NscIdProviderFactory on every call. It is not cached as a singleton and carries no
 * scope annotation.
 */
public final class AuthFactory implements a_2<RepositoryModule.NscIdProviderFactory> {
  private e_2<RepositoryModule.NscIdProviderFactory> injector = new AuthInjector();

  @Override
  public RepositoryModule.NscIdProviderFactory createInstance(f_2 scope) {
    getTargetScope(scope);
    RepositoryModule.NscIdProviderFactory instance = new RepositoryModule.NscIdProviderFactory();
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
