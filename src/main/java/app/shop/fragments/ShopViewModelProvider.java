package app.shop.fragments;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

/**
 * Creates a new CitiesFragment on each call, unscoped and not a singleton, and injects its fields
 * from the scope given.
 */
public final class ShopViewModelProvider
    implements Factory<CitiesFragment> {

  private MemberInjector<CitiesFragment> memberInjector = new ShopViewModelInjector();

  @Override
  public CitiesFragment createInstance(Scope scope) {
    scope = getTargetScope(scope);
    CitiesFragment target = new CitiesFragment();
    memberInjector.inject(target, scope);
    return target;
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }

  @Override
  public boolean hasProvidesSingletonInScopeAnnotation() {
    return false;
  }

  @Override
  public boolean hasScopeAnnotation() {
    return false;
  }

  public ShopViewModelProvider() {
  }
}
