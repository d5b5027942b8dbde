package app.health.check;

import m.a_2;
import m.e_2;
import m.f_2;

/**
 * Creates the report period fragment and injects it in the scope it is given.
 */
public final class HealthReportFactory implements a_2<HealthReportFragment> {
  private e_2<HealthReportFragment> membersInjector = new HealthReportMembersInjector();

  @Override
  public HealthReportFragment createInstance(f_2 scope) {
    f_2 targetScope = getTargetScope(scope);
    HealthReportFragment healthReportFragment = new HealthReportFragment();
    membersInjector.inject(healthReportFragment, targetScope);
    return healthReportFragment;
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
