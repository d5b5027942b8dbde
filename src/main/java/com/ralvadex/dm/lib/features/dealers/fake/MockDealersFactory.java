package com.ralvadex.dm.lib.features.dealers.fake;

import toothpick.Factory;
import toothpick.Scope;

public final class MockDealersFactory implements Factory<FakeDealersRepository> {
  @Override
  public FakeDealersRepository createInstance(Scope scope) {
    // Each call returns a new fake repository with no dependencies taken from the scope.
    return new FakeDealersRepository();
  }

  @Override
  public Scope getTargetScope(Scope scope) {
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
