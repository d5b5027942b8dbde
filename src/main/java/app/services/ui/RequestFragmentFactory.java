/*
 * Toothpick factory that constructs RequestFragment and then runs RequestFragmentMembersInjector
 * on it, so its screen, presenter and config are set before use; with no scope flags, each call
 * yields a new fragment.
 */
package app.services.ui;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class RequestFragmentFactory implements Factory<RequestFragment> {
  private MemberInjector<RequestFragment> membersInjector;

  public RequestFragmentFactory() {
    this.membersInjector = new RequestFragmentMembersInjector();
  }

  @Override
  public RequestFragment createInstance(Scope scope) {
    this.getTargetScope(scope);
    RequestFragment instance = new RequestFragment();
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
