/*
 * Creates a BrandStateProvider for Toothpick. createInstance makes an empty provider, and
 * BrandStateInjector fills its presenter field from the given scope before the provider is
 * returned. Neither a scope nor a singleton annotation is declared, so each call yields a new
 * provider.
 */
package app.auth.inject;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class BrandStateFactory
  implements Factory<BrandStateModule.BrandStateProvider> {

  private MemberInjector<BrandStateModule.BrandStateProvider> injector =
    new BrandStateInjector();

  @Override public BrandStateModule.BrandStateProvider createInstance(Scope scope) {
    getTargetScope(scope);
    BrandStateModule.BrandStateProvider target =
      new BrandStateModule.BrandStateProvider();
    MemberInjector<BrandStateModule.BrandStateProvider> injector =
      this.injector;
    // The field is set before the provider is returned, so its get() already holds the presenter.
    injector.inject(target, scope);
    return target;
  }

  @Override public boolean hasScopeAnnotation() {
    return false;
  }

  @Override public boolean hasProvidesSingletonInScopeAnnotation() {
    return false;
  }

  @Override public Scope getTargetScope(Scope scope) {
    return scope;
  }
}
