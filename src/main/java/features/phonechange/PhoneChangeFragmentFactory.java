/*
 * Creates a PhoneChangeFragment with its no-argument constructor, then runs the members injector
 * so the view model field is set before the instance is returned. The scope passes through
 * unchanged.
 */
package features.phonechange;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class PhoneChangeFragmentFactory implements Factory<PhoneChangeFragment> {
  private MemberInjector<PhoneChangeFragment> membersInjector =
      new PhoneChangeFragmentMembersInjector();

  @Override
  public PhoneChangeFragment createInstance(Scope scope) {
    scope = getTargetScope(scope);
    PhoneChangeFragment instance = new PhoneChangeFragment();
    membersInjector.inject(instance, scope);
    return instance;
  }

  @Override
  public Scope getTargetScope(Scope scope) {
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
