/*
 * Toothpick factory that builds a ServicesListPresenter with the BaseActivity from the scope, then
 * fills its fields through ServiceResultMembersInjector. It reports no scope or singleton
 * annotation, so each createInstance call makes a new presenter in the given scope.
 */
package app.booking.select;

import com.ralvadex.dm.lib.commons.activities.BaseActivity;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class ServiceResultInjectorProvider implements Factory<ServicesListPresenter> {
  private MemberInjector<ServicesListPresenter> presenter$$MembersInjector = new ServiceResultMembersInjector();

  @Override
  public ServicesListPresenter createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
      ServicesListPresenter instance = new ServicesListPresenter(targetScope.getInstance(BaseActivity.class));
    presenter$$MembersInjector.inject(instance, scope);
    return instance;
  }

  @Override
  public boolean hasProvidesSingletonInScopeAnnotation() {
    return false;
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }

  @Override
  public boolean hasScopeAnnotation() {
    return false;
  }
}
