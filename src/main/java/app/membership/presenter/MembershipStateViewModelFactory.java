package app.membership.presenter;

import app.di.modules.AppResources;
import app.navigation.ScreenPresenter;

import com.ralvadex.dm.lib.commons.activities.BaseActivity;
import com.ralvadex.dm.lib.features.membership.data.repositories.MembershipRepository;
import com.ralvadex.dm.lib.features.profile.UserStore;

import m.a_2;
import m.f_2;

/**
 * Factory for {@link MembershipStateViewModel}.
 */
@SuppressWarnings({
    "PMD.UseConcurrentHashMap", "PMD.UnusedImports", "PMD.UnusedLocalVariable", "PMD.SimplifyBooleanExpressions"
})
public final class MembershipStateViewModelFactory implements a_2<MembershipStateViewModel> {
  @Override 
  public MembershipStateViewModel createInstance(f_2 scope) {
    getTargetScope(scope);
    // A new MembershipStateViewModel is built per call from the scope's dependencies.
    BaseActivity baseActivity = scope.a(BaseActivity.class);
    ScreenPresenter screenPresenter = scope.a(ScreenPresenter.class);
    MembershipRepository membershipRepository = scope.a(MembershipRepository.class);
    UserStore userStore = scope.a(UserStore.class);
    AppResources resources = scope.a(AppResources.class);
    MembershipStateViewModel membershipStateViewModel = new MembershipStateViewModel(baseActivity, screenPresenter, membershipRepository, userStore, resources);
    return membershipStateViewModel;
  }

  @Override
  public boolean hasScopeAnnotation() {
    // No scope annotations, so the caller creates the instance in the scope it passes in.
    return false;
  }

  @Override
  public boolean hasProvidesSingletonInScopeAnnotation() {
    return false;
  }

  @Override
  public f_2 getTargetScope(f_2 scope) {
    return scope;
  }
}
