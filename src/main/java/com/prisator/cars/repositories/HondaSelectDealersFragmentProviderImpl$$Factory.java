package com.prisator.cars.repositories;

import toothpick.Factory;
import toothpick.Scope;

public final class HondaSelectDealersFragmentProviderImpl$$Factory implements Factory<HondaSelectDealersFragmentProviderImpl> {

  @Override
  public HondaSelectDealersFragmentProviderImpl createInstance(Scope scope) {
    // No dependencies are needed, so the scope goes unused.
    return new HondaSelectDealersFragmentProviderImpl();
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    // no scope annotation found on factory, so do not restrict the scope tree navigation.
    return scope;
  }

  /**
   * Unscoped and not a singleton, so each injection gets a new provider.
   */
  @Override
  public boolean hasProvidesSingletonInScopeAnnotation() {
    return false;
  }
  @Override
  public boolean hasScopeAnnotation() {
    return false;
  }
}
