package app.health.check;

import m.a_2;
import m.e_2;
import m.f_2;

/**
 * Despite its name, this factory creates HealthCheckFragment, injected with
 * HealthCheckMembersInjector, in the scope it is given.
 */
public final class HealthCategoryDetailsFactory implements a_2<HealthCheckFragment> {
  private e_2<HealthCheckFragment> membersInjector = new HealthCheckMembersInjector();

  @Override
  public HealthCheckFragment createInstance(f_2 scope) {
    f_2 targetScope = getTargetScope(scope);
    HealthCheckFragment healthCheckFragment = new HealthCheckFragment();
    membersInjector.inject(healthCheckFragment, targetScope);
    return healthCheckFragment;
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
