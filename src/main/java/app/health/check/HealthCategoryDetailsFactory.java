/*
 * Toothpick factory that creates a HealthCheckFragment and fills its fields with
 * HealthCheckMembersInjector in the given scope. It reports no scope or singleton annotation.
 */
package app.health.check;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class HealthCategoryDetailsFactory implements Factory<HealthCheckFragment> {
  /**
   * One injector is created per factory and reused for every fragment this factory builds.
   */
  private MemberInjector<HealthCheckFragment> membersInjector = new HealthCheckMembersInjector();

  @Override
  public HealthCheckFragment createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    HealthCheckFragment healthCheckFragment = new HealthCheckFragment();
    // Injection runs before the fragment is returned, so the fields are set before any lifecycle
    // callback reads them.
    membersInjector.inject(healthCheckFragment, targetScope);
    return healthCheckFragment;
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
