/*
 * Creates an AppLoggerProvider on each call and fills it through AppInjector from the scope passed
 * in. Both annotation checks return false, so Toothpick neither caches the result nor ties it to a
 * scope.
 */
package app.di.modules;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class AppFactory implements Factory<AppModule.AppLoggerProvider> {
  private MemberInjector<AppModule.AppLoggerProvider> injector = new AppInjector();

  @Override
  public AppModule.AppLoggerProvider createInstance(Scope scope) {
    // The result is discarded because getTargetScope returns its argument unchanged, so injection
    // uses the caller's scope.
    getTargetScope(scope);
    AppModule.AppLoggerProvider instance = new AppModule.AppLoggerProvider();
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
