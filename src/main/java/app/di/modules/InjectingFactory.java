/*
 * Toothpick factory that creates a NetworkJsonClientProvider with its no-argument constructor,
 * then fills its injected fields from the requesting scope through an EndPointInjector. Both
 * annotation flags return false, so the class is reported as neither scoped nor a singleton in its
 * scope.
 */
package app.di.modules;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

/** Creates {@link app.di.modules.ApiModule.NetworkJsonClientProvider} instances and injects their fields in the given scope. */
public final class InjectingFactory implements Factory<app.di.modules.ApiModule.NetworkJsonClientProvider> {

  private MemberInjector<app.di.modules.ApiModule.NetworkJsonClientProvider> injector = new EndPointInjector();

  @Override
  public app.di.modules.ApiModule.NetworkJsonClientProvider createInstance(Scope scope) {
    // The result is discarded, and getTargetScope returns its argument unchanged, so the injection
    // below uses the caller's own scope.
    getTargetScope(scope);
    app.di.modules.ApiModule.NetworkJsonClientProvider instance = new app.di.modules.ApiModule.NetworkJsonClientProvider();
    injector.inject(instance, scope);
    return instance;
  }

  @Override
  public boolean hasScopeAnnotation() {
    return false;
  }

  @Override
  public boolean hasProvidesSingletonInScopeAnnotation() {
    return false;
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }
}
