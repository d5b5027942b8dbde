package app.health.check;

import m.a_2;
import m.e_2;
import m.f_2;

/**
 * Creates the failed scan fragment and injects it in the scope it is given.
 */
public final class HealthUnsuccessfulFactory implements a_2<HealthUnsuccessfulFragment> {
  private e_2<HealthUnsuccessfulFragment> membersInjector = new HealthUnsuccessfulMembersInjector();

  @Override
  public HealthUnsuccessfulFragment createInstance(f_2 scope) {
    f_2 targetScope = getTargetScope(scope);
    HealthUnsuccessfulFragment healthErrorFragment = new HealthUnsuccessfulFragment();
    membersInjector.inject(healthErrorFragment, targetScope);
    return healthErrorFragment;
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
