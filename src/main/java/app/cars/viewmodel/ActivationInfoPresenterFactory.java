/*
 * Toothpick factory for VehicleUsersController that builds the controller from the scope's
 * BaseActivity and then runs ActivationInfoMembersInjector on it. The injected fields are
 * therefore present only once createInstance returns.
 */
package app.cars.viewmodel;

import com.ralvadex.dm.lib.commons.activities.BaseActivity;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class ActivationInfoPresenterFactory implements Factory<VehicleUsersController> {
  private MemberInjector<VehicleUsersController> membersInjector =  new ActivationInfoMembersInjector();

  public ActivationInfoPresenterFactory() {
  }

  public VehicleUsersController createInstance(Scope scope) {
    scope = getTargetScope(scope);
    VehicleUsersController instance = new VehicleUsersController(
       scope.getInstance(BaseActivity.class));
    membersInjector.inject(instance, scope);
    return instance;
  }

  /**
   * Returns the caller's scope unchanged, and both annotation flags are false, so nothing is
   * cached and each call builds a new controller.
   */
  public Scope getTargetScope(Scope scope) {
    return scope;
  }

  public boolean hasScopeAnnotation() {
    return false;
  }

  public boolean hasProvidesSingletonInScopeAnnotation() {
    return false;
  }
}
