/*
 * Toothpick factory for the vehicle users view model. createInstance resolves only the activity
 * from the scope and constructs the model. It then runs an ActivationInfoMembersInjector, typed
 * for the VehicleUsersController base, on it against the same scope before returning it. The
 * injector object is created once per factory and reused on every call.
 */
package com.prisator.cars.viewmodels;

import app.cars.viewmodel.ActivationInfoMembersInjector;
import app.cars.viewmodel.VehicleUsersController;

import com.ralvadex.dm.lib.commons.activities.BaseActivity;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class HondaManageUsersViewModel$$Factory implements Factory<HondaManageUsersViewModel> {

  private MemberInjector<VehicleUsersController>
  injector = new ActivationInfoMembersInjector();

  @Override
  public HondaManageUsersViewModel createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    BaseActivity activity = targetScope.getInstance(BaseActivity.class);
    HondaManageUsersViewModel member = new HondaManageUsersViewModel(activity);
    this.injector.inject(member, targetScope);
    return member;
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    // no scope annotation found on factory, so do not restrict the scope tree navigation.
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
