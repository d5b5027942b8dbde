package calnevo.viewmodel;

import app.di.modules.AppResources;
import app.features.calnevo.ProofOfOwnershipManager;
import app.navigation.ScreenPresenter;
import com.ralvadex.dm.lib.commons.activities.BaseActivity;
import com.ralvadex.dm.lib.features.profile.UserStore;

import m.a_2;
import m.f_2;

/**
 * Resolves the activity, manager, user store, navigator, resources and the named Boolean
 * "fromCarConnection" from the scope.
 */
public final class ProofOfOwnershipConfirmedViewModelFactory implements a_2<ProofOfOwnershipConfirmedViewModel> {
  @Override
  public ProofOfOwnershipConfirmedViewModel createInstance(f_2 scope) {
    getTargetScope(scope);
    BaseActivity activity = scope.a(BaseActivity.class);
	ProofOfOwnershipManager proofOfOwnership = scope.a(ProofOfOwnershipManager.class);
	UserStore userStore = scope.a(UserStore.class);
	ScreenPresenter navigator = scope.a(ScreenPresenter.class);
	// Looked up by name because a bare Boolean type alone would not tell the bindings apart.
	Boolean fromCarConnection = scope.a(Boolean.class, "fromCarConnection");
	AppResources resources = scope.a(AppResources.class);
    return new ProofOfOwnershipConfirmedViewModel(activity, proofOfOwnership, userStore, navigator, fromCarConnection, resources);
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
