/*
 * Toothpick factory that creates a HealthUnsuccessfulFragment and fills its fields with
 * HealthUnsuccessfulMembersInjector in the given scope. It reports no scope or singleton
 * annotation.
 */
package app.health.check;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class HealthUnsuccessfulFactory implements Factory<HealthUnsuccessfulFragment> {
  /**
   * One injector instance is created per factory and reused for every fragment it builds.
   */
  private MemberInjector<HealthUnsuccessfulFragment> membersInjector = new HealthUnsuccessfulMembersInjector();

  @Override
  public HealthUnsuccessfulFragment createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    HealthUnsuccessfulFragment healthErrorFragment = new HealthUnsuccessfulFragment();
    // Fields are injected before the fragment is returned, so the scan presenter is ready by
    // onViewCreated.
    membersInjector.inject(healthErrorFragment, targetScope);
    return healthErrorFragment;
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
