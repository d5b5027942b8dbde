package calnevo.viewmodel;

import app.navigation.ScreenPresenter;
import com.ralvadex.dm.lib.commons.activities.BaseActivity;
import com.ralvadex.dm.lib.features.profile.UserStore;
import com.ralvadex.dm.lib.features.calnevo.data.repositories.ProofOfOwnershipRepository;

import m.a_2;
import m.f_2;

/**
 * Resolves the activity, navigator, user store and repository from the given scope on each call;
 * no instance is reused.
 */
public final class ProofOfOwnershipViewModelFactory implements a_2<ProofOfOwnershipViewModel> {
  @Override
  public ProofOfOwnershipViewModel createInstance(f_2 scope) {
    getTargetScope(scope);
    BaseActivity activity = scope.a(BaseActivity.class);
	ScreenPresenter navigator = scope.a(ScreenPresenter.class);
	UserStore userStore = scope.a(UserStore.class);
	ProofOfOwnershipRepository cloudRepository = scope.a(ProofOfOwnershipRepository.class);
    return new ProofOfOwnershipViewModel(activity, navigator, userStore, cloudRepository);
  }

  @Override
  public boolean hasProvidesSingletonInScopeAnnotation() {
    return false;
  }

  @Override
  public f_2 getTargetScope(f_2 scope) {
    return scope;
  }

  @Override
  public boolean hasScopeAnnotation() {
    return false;
  }
}
