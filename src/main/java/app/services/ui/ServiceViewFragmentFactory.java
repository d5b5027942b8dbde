package app.services.ui;

import m.a_2;
import m.e_2;
import m.f_2;

/**
 * Builds an unscoped ServiceViewFragment and injects its members before handing it out.
 */
public final class ServiceViewFragmentFactory implements a_2<ServiceViewFragment> {
  private e_2<ServiceViewFragment> membersInjector;

  public ServiceViewFragmentFactory() {
    this.membersInjector = new ServiceViewFragmentMembersInjector();
  }

  @Override
  public ServiceViewFragment createInstance(f_2 scope) {
    this.getTargetScope(scope);
    ServiceViewFragment instance = new ServiceViewFragment();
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
