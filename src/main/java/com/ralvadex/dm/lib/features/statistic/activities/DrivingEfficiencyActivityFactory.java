/*
 * Toothpick factory for DrivingEfficiencyActivity. createInstance builds the activity with its
 * no-arg constructor and injects it through DrivingEfficiencyActivityMembersInjector in the scope
 * it was passed, because getTargetScope returns its input. Both annotation checks return false, so
 * no instance is kept in a scope.
 */
package com.ralvadex.dm.lib.features.statistic.activities;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class DrivingEfficiencyActivityFactory implements Factory<DrivingEfficiencyActivity> {

  private MemberInjector<DrivingEfficiencyActivity> membersInjector =
      new DrivingEfficiencyActivityMembersInjector();

  @Override
  public DrivingEfficiencyActivity createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    DrivingEfficiencyActivity instance = new DrivingEfficiencyActivity();
    membersInjector.inject(instance, targetScope);
    return instance;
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
