package app.shop.fragments;

import m.a_2;
import m.e_2;
import m.f_2;

/**
 * Creates a new ShopFilterFragment on each call, unscoped and not a singleton, with its fields
 * injected.
 */
public final class ShopFilterFragmentProvider
    implements a_2<ShopFilterFragment> {

  private e_2<ShopFilterFragment> memberInjector = new ShopFilterFragmentInjector();

  @Override
  public ShopFilterFragment createInstance(f_2 scope) {
    scope = getTargetScope(scope);
    ShopFilterFragment target = new ShopFilterFragment();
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

  public ShopFilterFragmentProvider() {
  }
}
