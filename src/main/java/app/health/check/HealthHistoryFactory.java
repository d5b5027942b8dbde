/*
 * Toolbox factory that creates a HealthHistoryFragment and fills its fields with
 * HealthHistoryMembersInjector in the given scope. It reports no scope or singleton annotation.
 */
package app.health.check;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class HealthHistoryFactory implements Factory<HealthHistoryFragment> {
  /**
   * One injector instance is created per factory and reused for every fragment it builds.
   */
  private MemberInjector<HealthHistoryFragment> membersInjector = new HealthHistoryMembersInjector();

  @Override
  public HealthHistoryFragment createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    HealthHistoryFragment healthHistoryFragment = new HealthHistoryFragment();
    // Fields are injected before the fragment is returned, so its view model is ready by
    // onViewCreated.
    membersInjector.inject(healthHistoryFragment, targetScope);
    return healthHistoryFragment;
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
