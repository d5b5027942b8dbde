package app.shop.fragments;

import m.a_2;
import m.e_2;
import m.f_2;

/**
 * Creates a new StockVehicleInfoFragment on each call, unscoped and not a singleton, and injects
 * its fields from the scope given.
 */
public final class StockVehicleInfoFragmentProvider
    implements a_2<StockVehicleInfoFragment> {

  private e_2<StockVehicleInfoFragment> memberInjector = new StockVehicleInfoFragmentInjector();

  @Override
  public StockVehicleInfoFragment createInstance(f_2 scope) {
    scope = getTargetScope(scope);
    StockVehicleInfoFragment target = new StockVehicleInfoFragment();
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

  public StockVehicleInfoFragmentProvider() {
  }
}
