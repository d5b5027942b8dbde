/*
 * Toothpick factory that makes a new StockVehicleInfoFragment on each createInstance call and
 * injects it with StockVehicleInfoFragmentInjector. getTargetScope hands back the given scope
 * unchanged, and both annotation checks return false, so the fragment is neither tied to a scope
 * nor reused as a singleton.
 */
package app.shop.fragments;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class StockVehicleInfoFragmentProvider
    implements Factory<StockVehicleInfoFragment> {

  private MemberInjector<StockVehicleInfoFragment> memberInjector = new StockVehicleInfoFragmentInjector();

  @Override
  public StockVehicleInfoFragment createInstance(Scope scope) {
    scope = getTargetScope(scope);
    StockVehicleInfoFragment target = new StockVehicleInfoFragment();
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

  public StockVehicleInfoFragmentProvider() {
  }
}
