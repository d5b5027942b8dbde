package app.shop.fragments;

import m.a_2;
import m.e_2;
import m.f_2;

/**
 * Creates a new ShopViewModel on each call, unscoped and not a singleton, and injects its fields
 * from the scope given.
 */
public final class ShopViewModelProvider
    implements a_2<ShopViewModel> {

  private e_2<ShopViewModel> memberInjector = new ShopViewModelInjector();

  @Override
  public ShopViewModel createInstance(f_2 scope) {
    scope = getTargetScope(scope);
    ShopViewModel target = new ShopViewModel();
    memberInjector.inject(target, scope);
    return target;
  }

  @Override
  public f_2 getTargetScope(f_2 scope) {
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
