package app.services.ui;

import m.a_2;
import m.e_2;
import m.f_2;

/**
 * Builds a new ServiceRequestResultFragment for each call and injects its members before returning
 * it.
 */
public final class ServiceRequestResultFragmentFactory implements a_2<ServiceRequestResultFragment> {
  private e_2<ServiceRequestResultFragment> membersInjector;

  public ServiceRequestResultFragmentFactory() {
    this.membersInjector = new ServiceRequestResultFragmentMembersInjector();
  }

  @Override
  public ServiceRequestResultFragment createInstance(f_2 scope) {
    this.getTargetScope(scope);
    ServiceRequestResultFragment instance = new ServiceRequestResultFragment();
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
