/*
 * Toothpick factory: creates ServiceViewFragment, then lets ServiceViewFragmentMembersInjector set
 * its fields from the scope, returning a new unscoped instance on each call.
 */
package app.services.ui;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class ServiceViewFragmentFactory implements Factory<ServiceViewFragment> {
  private MemberInjector<ServiceViewFragment> membersInjector;

  public ServiceViewFragmentFactory() {
    this.membersInjector = new ServiceViewFragmentMembersInjector();
  }

  @Override
  public ServiceViewFragment createInstance(Scope scope) {
    this.getTargetScope(scope);
    ServiceViewFragment instance = new ServiceViewFragment();
    // Injection runs before the return, so viewModel3 is set by the time the base list asks for
    // it.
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
