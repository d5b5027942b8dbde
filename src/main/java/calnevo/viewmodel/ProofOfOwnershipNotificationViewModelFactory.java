/*
 * Toothpick factory that builds the ownership prompt's view model by pulling its four dependencies
 * out of the scope it is given. Both annotation flags are false, so Toothpick keeps no instance.
 * Every injection therefore gets a fresh view model tied to the caller's activity.
 */
package calnevo.viewmodel;

import app.navigation.ScreenPresenter;
import com.ralvadex.dm.lib.commons.activities.BaseActivity;
import com.ralvadex.dm.lib.features.profile.UserStore;
import com.ralvadex.dm.lib.features.calnevo.data.repositories.ProofOfOwnershipRepository;

import toothpick.Factory;
import toothpick.Scope;

/**
 * Resolves the activity, navigator, user store and repository from the given scope on each call;
 * no instance is reused.
 */
public final class ProofOfOwnershipNotificationViewModelFactory implements Factory<ProofOfOwnershipNotificationViewModel> {
  @Override
  public ProofOfOwnershipNotificationViewModel createInstance(Scope scope) {
    // The result is dropped; getTargetScope returns its argument, so scope is already the target.
    getTargetScope(scope);
    BaseActivity activity = scope.getInstance(BaseActivity.class);
	ScreenPresenter navigator = scope.getInstance(ScreenPresenter.class);
	UserStore userStore = scope.getInstance(UserStore.class);
	ProofOfOwnershipRepository cloudRepository = scope.getInstance(ProofOfOwnershipRepository.class);
    return new ProofOfOwnershipNotificationViewModel(activity, navigator, userStore, cloudRepository);
  }

  @Override
  public boolean hasProvidesSingletonInScopeAnnotation() {
    return false;
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }

  @Override
  public boolean hasScopeAnnotation() {
    return false;
  }
}
