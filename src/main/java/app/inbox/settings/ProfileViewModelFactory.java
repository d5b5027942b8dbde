/*
 * Toothpick factory that builds a new ProfileViewModel on every call, pulling the activity, user
 * store, sales-company repository and navigator from the given scope. getTargetScope returns that
 * scope unchanged and both annotation flags are false, so no instance is cached or bound to a
 * particular scope.
 */
package app.inbox.settings;

import app.navigation.ScreenPresenter;

import com.ralvadex.dm.lib.commons.activities.BaseActivity;
import com.ralvadex.dm.lib.features.auth.data.NscRepository;
import com.ralvadex.dm.lib.features.profile.UserStore;

import toothpick.Factory;
import toothpick.Scope;

public final class ProfileViewModelFactory implements Factory<ProfileViewModel> {
  @Override
  public ProfileViewModel createInstance(Scope scope) {
    scope = getTargetScope(scope);
    BaseActivity baseActivity = scope.getInstance(BaseActivity.class);
    UserStore userStore = scope.getInstance(UserStore.class);
    NscRepository nscRepository = scope.getInstance(NscRepository.class);
    ScreenPresenter navigator = scope.getInstance(ScreenPresenter.class);
    return new ProfileViewModel(baseActivity, userStore, nscRepository, navigator);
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
