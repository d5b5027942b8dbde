/*
 * Creates a PhoneInputFragment with its no-argument constructor, then runs the members injector to
 * fill its view model field. The scope is used as given, and the factory keeps no instance.
 */
package features.phonechange;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class PhoneInputFragmentFactory implements Factory<PhoneInputFragment> {
  private MemberInjector<PhoneInputFragment> membersInjector =
      new PhoneInputFragmentMembersInjector();

  @Override
  public PhoneInputFragment createInstance(Scope scope) {
    scope = getTargetScope(scope);
    PhoneInputFragment instance = new PhoneInputFragment();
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
