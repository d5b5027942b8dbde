/*
 * Toothpick factory that creates a HealthReportFragment and fills its fields with
 * HealthReportMembersInjector in the given scope. It reports no scope or singleton annotation.
 */
package app.health.check;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class HealthReportFactory implements Factory<HealthReportFragment> {
  /**
   * One injector instance is created per factory and reused for every fragment it builds.
   */
  private MemberInjector<HealthReportFragment> membersInjector = new HealthReportMembersInjector();

  @Override
  public HealthReportFragment createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    HealthReportFragment healthReportFragment = new HealthReportFragment();
    // Fields are injected before the fragment is returned, so getViewModel returns a value once
    // the base class asks.
    membersInjector.inject(healthReportFragment, targetScope);
    return healthReportFragment;
  }

  @Override
  public Scope getTargetScope(Scope scope) {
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
