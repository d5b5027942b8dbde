/*
 * Produces a new RepositoryModule.NscIdProviderFactory for each request and injects its
 * NscRepository through AuthInjector before returning it.
 */
package app.di.modules;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class AuthFactory implements Factory<RepositoryModule.NscIdProviderFactory> {
  private MemberInjector<RepositoryModule.NscIdProviderFactory> injector = new AuthInjector();

  @Override
  public RepositoryModule.NscIdProviderFactory createInstance(Scope scope) {
    // getTargetScope returns its argument and the result is ignored, so injection always uses the
    // caller's scope.
    getTargetScope(scope);
    RepositoryModule.NscIdProviderFactory instance = new RepositoryModule.NscIdProviderFactory();
          injector.inject(instance, scope);
      return instance;
  }

  /**
   * Returning false here and in hasScopeAnnotation means Toothpick keeps no instance, so each
   * injection gets a new object.
   */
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
