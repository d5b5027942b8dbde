package app.cars.viewmodel;

import com.ralvadex.dm.lib.commons.activities.BaseActivity;

import m.a_2;
import m.e_2;
import m.f_2;

/**
 * Despite its name, this factory builds a VehicleUsersController from the activity in scope.
 */
public final class ActivationInfoPresenterFactory implements a_2<VehicleUsersController> {
  private e_2<VehicleUsersController> membersInjector =  new ActivationInfoMembersInjector();

  public ActivationInfoPresenterFactory() {
  }

  public VehicleUsersController createInstance(f_2 scope) {
    scope = getTargetScope(scope);
    VehicleUsersController instance = new VehicleUsersController(
       scope.a(BaseActivity.class));
    // Sets analytics and both stores after construction.
    membersInjector.inject(instance, scope);
    return instance;
  }

  public f_2 getTargetScope(f_2 scope) {
    return scope;
  }

  public boolean hasScopeAnnotation() {
    return false;
  }

  public boolean hasProvidesSingletonInScopeAnnotation() {
    return false;
  }
}
