/*
 * Makes RepairDetailsFragment instances for Toothpick. It calls the no-argument constructor and
 * then RepairDetailsMembersInjector, so the fragment comes back with its base fields and the
 * shared RepairDetailsViewModel set.
 */
package com.ralvadex.dm.lib.features.repair.ui;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class RepairDetailsFactory implements Factory<RepairDetailsFragment> {
  private MemberInjector<RepairDetailsFragment> membersInjector;

  public RepairDetailsFactory() {
    membersInjector = new RepairDetailsMembersInjector();
  }

  @Override
  public RepairDetailsFragment createInstance(Scope scope) {
    // The scope returned here is discarded; getTargetScope returns its argument, so the scope
    // given to createInstance is the one used.
    getTargetScope(scope);
    RepairDetailsFragment target = new RepairDetailsFragment();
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
