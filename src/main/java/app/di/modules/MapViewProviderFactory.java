/*
 * Creates a MapViewProvider and lets MapViewMembersInjector set its xmlConfig from the requesting
 * scope. Both scope flags are false, so the providesSingletonInScope binding in AppModule controls
 * caching.
 */
package app.di.modules;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class MapViewProviderFactory implements Factory<AppModule.MapViewProvider> {
  private MemberInjector<AppModule.MapViewProvider> injector;

  public MapViewProviderFactory() {
    this.injector = new MapViewMembersInjector();
  }

  @Override
  public AppModule.MapViewProvider createInstance(Scope scope) {
    // The requesting scope is used as is.
    scope = getTargetScope(scope);
    AppModule.MapViewProvider target = new AppModule.MapViewProvider();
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
