/*
 * Toothpick factory that creates DealersSelectionFragment with its no-arg constructor and fills
 * its injectable fields from the given scope.
 */
package app.services.ui;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class DealersSelectionFragmentFactory implements Factory<DealersSelectionFragment> {
  private MemberInjector<DealersSelectionFragment> membersInjector;

  public DealersSelectionFragmentFactory() {
    this.membersInjector = new DealersSelectionFragmentMembersInjector();
  }

  @Override
  public DealersSelectionFragment createInstance(Scope scope) {
    this.getTargetScope(scope);
    DealersSelectionFragment instance = new DealersSelectionFragment();
    // Injection must happen before the fragment reaches onViewCreated, which reads mapSettings and
    // dealersController; with no scope flags, every call returns a new fragment.
    this.membersInjector.inject(instance, scope);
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
