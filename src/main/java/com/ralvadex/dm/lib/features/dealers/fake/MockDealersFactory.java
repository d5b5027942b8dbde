package com.ralvadex.dm.lib.features.dealers.fake;

import m.a_2;
import m.f_2;

public final class MockDealersFactory implements a_2<DealersModule> {
  @Override
  public DealersModule createInstance(f_2 scope) {
    // Each call returns a new module with no dependencies taken from the scope.
    return new DealersModule();
  }

  @Override
  public f_2 getTargetScope(f_2 scope) {
    return scope;
  }

  @Override
  public boolean hasScopeAnnotation() {
    return false;
  }

  @Override
  public boolean hasProvidesSingletonInScopeAnnotation() {
    return false;
  }
}
