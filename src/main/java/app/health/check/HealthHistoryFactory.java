package app.health.check;

import m.a_2;
import m.e_2;
import m.f_2;

/**
 * Creates the report history fragment and injects it in the scope it is given.
 */
public final class HealthHistoryFactory implements a_2<HealthHistoryFragment> {
  private e_2<HealthHistoryFragment> membersInjector = new HealthHistoryMembersInjector();

  @Override
  public HealthHistoryFragment createInstance(f_2 scope) {
    f_2 targetScope = getTargetScope(scope);
    HealthHistoryFragment healthHistoryFragment = new HealthHistoryFragment();
    membersInjector.inject(healthHistoryFragment, targetScope);
    return healthHistoryFragment;
  }

  @Override
  public f_2 getTargetScope(f_2 scope) {
    return scope;
  }

  @Override
  public boolean hasScopeAnnotation() {
    return (false);
  }

  @Override
  public boolean hasProvidesSingletonInScopeAnnotation() {
    return (false);
  }
}
