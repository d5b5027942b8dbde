/*
 * Creates EnrollHondaFragment instances for Toothpick. It calls the no-argument constructor and
 * then EnrollHondaMembersInjector, which fills the base fragment's members and the shared
 * RepairDetailsViewModel before the fragment is returned.
 */
package com.ralvadex.dm.lib.features.repair.ui;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class EnrollHondaFactory implements Factory<EnrollHondaFragment> {
  private MemberInjector<EnrollHondaFragment> membersInjector;

  public EnrollHondaFactory() {
    membersInjector = new EnrollHondaMembersInjector();
  }

  @Override
  public EnrollHondaFragment createInstance(Scope scope) {
    // Ignored result: getTargetScope returns the scope passed in, so that same scope is used for
    // injection.
    getTargetScope(scope);
    EnrollHondaFragment target = new EnrollHondaFragment();
    membersInjector.inject(target, scope);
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
}
