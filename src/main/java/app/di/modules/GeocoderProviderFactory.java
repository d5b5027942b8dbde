/*
 * Creates a GeocoderProvider with its no-argument constructor and has GeocoderMembersInjector set
 * its context and xmlConfig from the requesting scope. Both scope flags are false, so AppModule's
 * binding decides the caching.
 */
package app.di.modules;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class GeocoderProviderFactory implements Factory<AppModule.GeocoderProvider> {
  private MemberInjector<AppModule.GeocoderProvider> injector;

  public GeocoderProviderFactory() {
    this.injector = new GeocoderMembersInjector();
  }

  @Override
  public AppModule.GeocoderProvider createInstance(Scope scope) {
    // getTargetScope returns the scope unchanged.
    scope = getTargetScope(scope);
    AppModule.GeocoderProvider target = new AppModule.GeocoderProvider();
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
