package app.services.ui;

import m.a_2;
import m.e_2;
import m.f_2;

/**
 * Builds an unscoped RequestFragment and injects its members before handing it out.
 */
public final class RequestFragmentFactory implements a_2<RequestFragment> {
  private e_2<RequestFragment> membersInjector;

  public RequestFragmentFactory() {
    this.membersInjector = new RequestFragmentMembersInjector();
  }

  @Override
  public RequestFragment createInstance(f_2 scope) {
    this.getTargetScope(scope);
    RequestFragment instance = new RequestFragment();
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
