/*
 * Creates an AppConfigProvider for Toothpick. It builds the provider with its no-argument
 * constructor, then lets AppConfigMembersInjector fill its context field from the scope that asked
 * for it, so the provider can read the raw config resource.
 */
package app.di.modules;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class AppConfigProviderFactory implements Factory<AppModule.AppConfigProvider> {
  private MemberInjector<AppModule.AppConfigProvider> injector;

  public AppConfigProviderFactory() {
    this.injector = new AppConfigMembersInjector();
  }

  @Override
  public AppModule.AppConfigProvider createInstance(Scope scope) {
    // getTargetScope returns its argument unchanged, so the context is taken from the requesting
    // scope.
    scope = getTargetScope(scope);
    AppModule.AppConfigProvider target = new AppModule.AppConfigProvider();
    injector.inject(target, scope);
    return target;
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
