package app.membership.presenter;

import app.di.modules.AppResources;
import app.navigation.ScreenPresenter;

import com.ralvadex.dm.lib.commons.activities.BaseActivity;
import com.ralvadex.dm.lib.features.membership.data.repositories.MembershipRepository;
import com.ralvadex.dm.lib.features.profile.UserStore;
import com.ralvadex.dm.lib.features.profile.model.UserVehicle;

import m.a_2;
import m.f_2;

/**
 * Takes all six dependencies from the given scope and passes them to the constructor in its
 * parameter order. It declares no scope annotation, so each call builds a new view model.
 */
public final class MembershipPlansViewModelFactory implements a_2<MembershipPlansViewModel> {
  @Override
  public MembershipPlansViewModel createInstance(f_2 scope) {
    scope = getTargetScope(scope);
    BaseActivity baseActivity = (BaseActivity) scope.a(BaseActivity.class);
    ScreenPresenter router = (ScreenPresenter) scope.a(ScreenPresenter.class);
    MembershipRepository membershipRepository = (MembershipRepository) scope.a(MembershipRepository.class);
    UserVehicle userVehicle = (UserVehicle) scope.a(UserVehicle.class);
    UserStore userStore = (UserStore) scope.a(UserStore.class);
    // AppResources supplies the header strings that are used when the status list is built.
    AppResources resources = (AppResources) scope.a(AppResources.class);

    return new MembershipPlansViewModel(baseActivity, router, membershipRepository, userVehicle, userStore, resources);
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
