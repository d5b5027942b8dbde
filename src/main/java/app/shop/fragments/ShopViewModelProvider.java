package app.shop.fragments;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

/**
 * Creates a new ShopViewModel on each call, unscoped and not a singleton, and injects its fields
 * from the scope given.
 */
public final class ShopViewModelProvider
    implements Factory<ShopViewModel> {

  private MemberInjector<ShopViewModel> memberInjector = new ShopViewModelInjector();

  @Override
  public ShopViewModel createInstance(Scope scope) {
    scope = getTargetScope(scope);
    ShopViewModel target = new ShopViewModel();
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
