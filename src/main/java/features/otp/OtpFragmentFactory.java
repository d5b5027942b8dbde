/*
 * Creates an OtpFragment with its no-argument constructor, then lets the members injector fill its
 * fields from the same scope. The factory keeps no instance.
 */
package features.otp;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class OtpFragmentFactory implements Factory<OtpFragment> {
  private MemberInjector<OtpFragment> membersInjector =
      new OtpFragmentMembersInjector();
  @Override
  public OtpFragment createInstance(Scope scope) {
    scope = getTargetScope(scope);
    OtpFragment instance = new OtpFragment();
    // The fragment's dependencies are fields, not constructor parameters, so they can only be set
    // after construction.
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
