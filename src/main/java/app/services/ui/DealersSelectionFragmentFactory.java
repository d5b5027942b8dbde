package app.services.ui;

import m.a_2;
import m.e_2;
import m.f_2;

/**
 * Creates a fresh fragment on every call and fills its fields through the members injector before
 * returning it.
 */
public final class DealersSelectionFragmentFactory implements a_2<DealersSelectionFragment> {
  private e_2<DealersSelectionFragment> membersInjector;

  public DealersSelectionFragmentFactory() {
    this.membersInjector = new DealersSelectionFragmentMembersInjector();
  }

  @Override
  public DealersSelectionFragment createInstance(f_2 scope) {
    this.getTargetScope(scope);
    DealersSelectionFragment instance = new DealersSelectionFragment();
    this.membersInjector.inject(instance, scope);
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
