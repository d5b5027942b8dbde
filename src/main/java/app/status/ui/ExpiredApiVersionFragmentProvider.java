/*
 * Toothpick factory that creates a new ExpiredApiVersionFragment on each request and fills its
 * fields through the members injector before returning it.
 */
package app.status.ui;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class ExpiredApiVersionFragmentProvider implements Factory<app.status.ui.ExpiredApiVersionFragment> {
  private MemberInjector<app.status.ui.ExpiredApiVersionFragment> membersInjector =
      new ExpiredApiVersionFragmentMembersInjector();

  @SuppressWarnings("unchecked")
  @Override
  public app.status.ui.ExpiredApiVersionFragment createInstance(Scope scope) {
    scope = getTargetScope(scope);
    app.status.ui.ExpiredApiVersionFragment target = new app.status.ui.ExpiredApiVersionFragment();


    // Injection runs before the fragment is returned, so viewModel is set before any lifecycle
    // callback reads it.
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
