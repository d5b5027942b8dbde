package app.services.ui;

import m.a_2;
import m.e_2;
import m.f_2;

/**
 * Builds an unscoped ServicesFragment and injects its members before returning it.
 */
public final class ServicesFragmentFactory implements a_2<ServicesFragment> {
  private e_2<ServicesFragment> membersInjector;

  public ServicesFragmentFactory() {
    this.membersInjector = new ServicesFragmentMembersInjector();
  }

  @Override
  public ServicesFragment createInstance(f_2 scope) {
    this.getTargetScope(scope);
    ServicesFragment instance = new ServicesFragment();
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
