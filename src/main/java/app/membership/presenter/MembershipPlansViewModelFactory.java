/*
 * Toothpick factory that builds a MembershipPlansViewModel from the given scope. It fetches the
 * activity, screen presenter, membership repository, user vehicle, user store and app resources
 * and passes all six to the constructor.
 */
package app.membership.presenter;

import app.di.modules.AppResources;
import app.navigation.ScreenPresenter;

import com.ralvadex.dm.lib.commons.activities.BaseActivity;
import com.ralvadex.dm.lib.features.membership.data.repositories.MembershipRepository;
import com.ralvadex.dm.lib.features.profile.UserStore;
import com.ralvadex.dm.lib.features.profile.model.UserVehicle;

import toothpick.Factory;
import toothpick.Scope;

public final class MembershipPlansViewModelFactory implements Factory<MembershipPlansViewModel> {
  @Override
  public MembershipPlansViewModel createInstance(Scope scope) {
    // getTargetScope returns the scope unchanged, so every dependency comes from the caller's
    // scope.
    scope = getTargetScope(scope);
    BaseActivity baseActivity = scope.getInstance(BaseActivity.class);
    ScreenPresenter router = scope.getInstance(ScreenPresenter.class);
    MembershipRepository membershipRepository = scope.getInstance(MembershipRepository.class);
    // The scope must hold the UserVehicle, because the view model reads its id as soon as statuses
    // load.
    UserVehicle userVehicle = scope.getInstance(UserVehicle.class);
    UserStore userStore = scope.getInstance(UserStore.class);
    AppResources resources = scope.getInstance(AppResources.class);

    return new MembershipPlansViewModel(baseActivity, router, membershipRepository, userVehicle, userStore, resources);
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }

  @Override
  public boolean hasScopeAnnotation() {
    // Both flags are false, so the factory reports neither a scope annotation nor a
    // singleton-in-scope annotation.
    return false;
  }

  @Override
  public boolean hasProvidesSingletonInScopeAnnotation() {
    return false;
  }
}
