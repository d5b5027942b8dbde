package app.di.modules;

import m.a_2;
import m.e_2;
import m.f_2;

/**
 * Builds a new AppLoggerProvider on every call. It is never cached and injects its fields from the
 * given scope.
 */
public final class AppFactory implements a_2<AppModule.AppLoggerProvider> {
  private e_2<AppModule.AppLoggerProvider> injector = new AppInjector();

  @Override
  public AppModule.AppLoggerProvider createInstance(f_2 scope) {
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
  public f_2 getTargetScope(f_2 scope) {
    return scope;
  }
}
