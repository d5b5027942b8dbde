package app.membership.ui2;

import m.a_2;
import m.e_2;
import m.f_2;

/**
 * Builds the fail screen fragment and fills its fields from the given scope; it declares no scope
 * annotation, so the scope passed in is used as is.
 */
public final class MembershipPlansFailFragmentFactory
    implements a_2<MembershipPlansFailFragment> {
  private e_2<MembershipPlansFailFragment> injector = new MembershipPlansFailFragmentInjector();

  @Override
  public MembershipPlansFailFragment createInstance(f_2 scope) {
    scope = getTargetScope(scope);
    MembershipPlansFailFragment instance = new MembershipPlansFailFragment();

    // Injection runs after construction, so fields like viewModel are still null inside the
    // constructor.
    injector.inject(instance, scope);
    return instance;
  }

  @Override
  public f_2 getTargetScope(f_2 scope) {
    return scope;
  }

  @Override
  public boolean hasScopeAnnotation() {
    return false;
  }

  @Override
  public boolean hasProvidesSingletonInScopeAnnotation() {
    return false;
  }
}
