/*
 * Toothpick factory for HealthPresenter. It takes the ScreenPresenter from the scope for the
 * constructor, then runs HealthPresenterMembersInjector on the same scope to set the injected
 * field. createInstance builds a new presenter on each call, and both annotation flags report
 * false.
 */
package health.ui.screen;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

import app.navigation.ScreenPresenter;

public final class HealthPresenterProvider
  implements Factory<HealthPresenter> {

  private MemberInjector<HealthPresenter> membersInjector;

  {
    this.membersInjector = new HealthPresenterMembersInjector();
  }

  @Override
  public HealthPresenter createInstance (Scope scope) {

    Scope targetScope = getTargetScope(scope);

    ScreenPresenter navigator = targetScope.getInstance(ScreenPresenter.class);

    HealthPresenter result = new HealthPresenter(navigator);
    // Injection has to follow construction: until it runs, the presenter's healthRepository is
    // still null.
    membersInjector.inject(result, targetScope);
    return result;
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
