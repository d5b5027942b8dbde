/*
 * Toothpick factory that creates a HealthRequestFragment and fills its fields with
 * HealthRequestMembersInjector in the given scope. It reports no scope or singleton annotation.
 */
package app.health.check;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class HealthRequestFactory implements Factory<HealthRequestFragment> {
  /**
   * One injector instance is created per factory and reused for every fragment it builds.
   */
  private MemberInjector<HealthRequestFragment> membersInjector = new HealthRequestMembersInjector();

  @Override
  public HealthRequestFragment createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    HealthRequestFragment healthRequestFragment = new HealthRequestFragment();
    // Fields are injected before the fragment is returned, so the view model is present when the
    // buttons are wired.
    membersInjector.inject(healthRequestFragment, targetScope);
    return healthRequestFragment;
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
