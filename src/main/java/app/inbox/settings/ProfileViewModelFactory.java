package app.inbox.settings;

import app.navigation.ScreenPresenter;

import com.ralvadex.dm.lib.commons.activities.BaseActivity;
import com.ralvadex.dm.lib.features.auth.data.NscRepository;
import com.ralvadex.dm.lib.features.profile.UserStore;

import m.a_2;
import m.f_2;

/**
 * Builds ProfileViewModel from dependencies found in the given scope; no singleton or scope
 * annotation is applied.
 */
public final class ProfileViewModelFactory implements a_2<ProfileViewModel> {
  @Override
  public ProfileViewModel createInstance(f_2 scope) {
    // The target scope is the scope passed in, unchanged.
    scope = getTargetScope(scope);
    BaseActivity baseActivity = (BaseActivity) scope.a(BaseActivity.class);
    UserStore userStore = (UserStore) scope.a(UserStore.class);
    NscRepository nscRepository = (NscRepository) scope.a(NscRepository.class);
    ScreenPresenter navigator = (ScreenPresenter) scope.a(ScreenPresenter.class);
    return new ProfileViewModel(baseActivity, userStore, nscRepository, navigator);
  }

  @Override
  public f_2 getTargetScope(f_2 scope) {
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
