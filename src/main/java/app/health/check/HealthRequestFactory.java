package app.health.check;

import m.a_2;
import m.e_2;
import m.f_2;

/**
 * Creates the health request fragment and injects it in the scope it is given.
 */
public final class HealthRequestFactory implements a_2<HealthRequestFragment> {
  private e_2<HealthRequestFragment> membersInjector = new HealthRequestMembersInjector();

  @Override
  public HealthRequestFragment createInstance(f_2 scope) {
    f_2 targetScope = getTargetScope(scope);
    HealthRequestFragment healthRequestFragment = new HealthRequestFragment();
    membersInjector.inject(healthRequestFragment, targetScope);
    return healthRequestFragment;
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
