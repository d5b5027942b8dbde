/*
 * Toothpick factory that builds ServiceRequestResultFragment with its no-arg constructor and
 * injects its result screen from the given scope before returning it. getTargetScope hands back
 * the scope it receives, and with neither scope flag set, each call creates a separate fragment.
 */
package app.services.ui;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class ServiceRequestResultFragmentFactory implements Factory<ServiceRequestResultFragment> {
  private MemberInjector<ServiceRequestResultFragment> membersInjector;

  public ServiceRequestResultFragmentFactory() {
    this.membersInjector = new ServiceRequestResultFragmentMembersInjector();
  }

  @Override
  public ServiceRequestResultFragment createInstance(Scope scope) {
    this.getTargetScope(scope);
    ServiceRequestResultFragment instance = new ServiceRequestResultFragment();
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
