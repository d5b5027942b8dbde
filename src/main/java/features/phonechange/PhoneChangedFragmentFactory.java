package features.phonechange;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class PhoneChangedFragmentFactory implements Factory<PhoneChangedFragment> {
  private MemberInjector<PhoneChangedFragment> membersInjector =
      new PhoneChangedFragmentMembersInjector();

  @Override
  public PhoneChangedFragment createInstance(Scope scope) {
    // Builds a new fragment on every request and injects it with the members injector below.
    scope = getTargetScope(scope);
    PhoneChangedFragment instance = new PhoneChangedFragment();
    // Must run before onViewCreated reads authRepository.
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
