/*
 * Toothpick factory that creates a fresh ShopFilterFragment on each call and injects it with
 * ShopFilterFragmentInjector in the caller's scope. It reports no scope annotation and no
 * singleton, and getTargetScope returns the scope it was given.
 */
package app.shop.fragments;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class ShopFilterFragmentProvider
    implements Factory<ShopFilterFragment> {

  private MemberInjector<ShopFilterFragment> memberInjector = new ShopFilterFragmentInjector();

  @Override
  public ShopFilterFragment createInstance(Scope scope) {
    scope = getTargetScope(scope);
    ShopFilterFragment target = new ShopFilterFragment();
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

  public ShopFilterFragmentProvider() {
  }
}
