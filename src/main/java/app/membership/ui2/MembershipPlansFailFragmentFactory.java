/*
 * Toothpick factory that creates a MembershipPlansFailFragment with its no-argument constructor
 * and injects its fields through MembershipPlansFailFragmentInjector before returning it.
 */
package app.membership.ui2;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class MembershipPlansFailFragmentFactory
    implements Factory<MembershipPlansFailFragment> {
  /**
   * One injector is created per factory and reused for every fragment it builds.
   */
  private MemberInjector<MembershipPlansFailFragment> injector = new MembershipPlansFailFragmentInjector();

  @Override
  public MembershipPlansFailFragment createInstance(Scope scope) {
    scope = getTargetScope(scope);
    MembershipPlansFailFragment instance = new MembershipPlansFailFragment();

    injector.inject(instance, scope);
    return instance;
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }

  @Override
  public boolean hasScopeAnnotation() {
    // Both flags are false, so the factory reports neither a scope annotation nor a
    // singleton-in-scope annotation.
    return false;
  }

  @Override
  public boolean hasProvidesSingletonInScopeAnnotation() {
    return false;
  }
}
