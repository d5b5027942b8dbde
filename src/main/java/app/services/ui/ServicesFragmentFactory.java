/*
 * Toothpick factory that builds ServicesFragment and runs its members injector before returning,
 * so the presenter, user store and view model are set; each call returns a new, unscoped fragment.
 */
package app.services.ui;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class ServicesFragmentFactory implements Factory<ServicesFragment> {
  private MemberInjector<ServicesFragment> membersInjector;

  public ServicesFragmentFactory() {
    this.membersInjector = new ServicesFragmentMembersInjector();
  }

  @Override
  public ServicesFragment createInstance(Scope scope) {
    this.getTargetScope(scope);
    ServicesFragment instance = new ServicesFragment();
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
