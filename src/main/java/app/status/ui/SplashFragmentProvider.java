/*
 * Toothpick factory that creates a new SplashFragment on each request and fills its fields before
 * returning it.
 */
package app.status.ui;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class SplashFragmentProvider implements Factory<app.status.ui.SplashFragment> {
  private MemberInjector<app.status.ui.SplashFragment> membersInjector =
      new SplashFragmentMembersInjector();

  @SuppressWarnings("unchecked")
  @Override
  public app.status.ui.SplashFragment createInstance(Scope scope) {
    scope = getTargetScope(scope);
    app.status.ui.SplashFragment target = new app.status.ui.SplashFragment();


    // The view model must be set here, since onViewCreated calls init on it right away.
    membersInjector.inject(target, scope);
    return target;
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }

  @Override
  public boolean hasProvidesSingletonInScopeAnnotation() {
    return false;
  }

  @Override
  public boolean hasScopeAnnotation() {
    return false;
  }
}
