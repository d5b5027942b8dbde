/*
 * Toothpick factory that resolves the activity, presenter, membership repository, user store and
 * resources from the scope and constructs a new MembershipStateViewModel with them. Neither
 * annotation flag is set, so the instance is not scope-bound and is not kept as a singleton.
 * getTargetScope returns the scope it receives.
 */
package app.membership.presenter;

import app.di.modules.AppResources;
import app.navigation.ScreenPresenter;

import com.ralvadex.dm.lib.commons.activities.BaseActivity;
import com.ralvadex.dm.lib.features.membership.data.repositories.MembershipRepository;
import com.ralvadex.dm.lib.features.profile.UserStore;

import toothpick.Scope;

/**
 * Factory for {@link MembershipStateViewModel}.
 */
@SuppressWarnings({
    "PMD.UseConcurrentHashMap", "PMD.UnusedImports", "PMD.UnusedLocalVariable", "PMD.SimplifyBooleanExpressions"
})
public final class MembershipStateViewModelFactory implements toothpick.Factory<MembershipStateViewModel> {
  @Override 
  public MembershipStateViewModel createInstance(Scope scope) {
    getTargetScope(scope);
    BaseActivity baseActivity = scope.getInstance(BaseActivity.class);
    ScreenPresenter screenPresenter = scope.getInstance(ScreenPresenter.class);
    MembershipRepository membershipRepository = scope.getInstance(MembershipRepository.class);
    UserStore userStore = scope.getInstance(UserStore.class);
    AppResources resources = scope.getInstance(AppResources.class);
    MembershipStateViewModel membershipStateViewModel = new MembershipStateViewModel(baseActivity, screenPresenter, membershipRepository, userStore, resources);
    return membershipStateViewModel;
  }

  @Override
  public boolean hasScopeAnnotation() {
    return false;
  }

  @Override
  public boolean hasProvidesSingletonInScopeAnnotation() {
    return false;
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }
}
