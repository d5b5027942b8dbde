/*
 * Creates a new success view model on each call and resolves every constructor argument from the
 * given scope. The scope must provide a Boolean bound under the name "fromCarConnection",
 * alongside the activity, the shared proof-of-ownership model, the user store, the navigator and
 * the resources. Neither a scope nor a singleton annotation is reported.
 */
package calnevo.viewmodel;

import app.di.modules.AppResources;
import app.navigation.ScreenPresenter;
import com.ralvadex.dm.lib.commons.activities.BaseActivity;
import com.ralvadex.dm.lib.features.profile.UserStore;

import toothpick.Factory;
import toothpick.Scope;

public final class ProofOfOwnershipConfirmedViewModelFactory implements Factory<ProofOfOwnershipConfirmedViewModel> {
  @Override
  public ProofOfOwnershipConfirmedViewModel createInstance(Scope scope) {
    getTargetScope(scope);
    BaseActivity activity = scope.getInstance(BaseActivity.class);
	app.calnevo.viewmodel.ProofOfOwnershipViewModel proofOfOwnership = scope.getInstance(app.calnevo.viewmodel.ProofOfOwnershipViewModel.class);
	UserStore userStore = scope.getInstance(UserStore.class);
	ScreenPresenter navigator = scope.getInstance(ScreenPresenter.class);
	// The name picks out this flag among any Boolean bindings. Without it, an unnamed Boolean
	// binding would be requested.
	Boolean fromCarConnection = scope.getInstance(Boolean.class, "fromCarConnection");
	AppResources resources = scope.getInstance(AppResources.class);
    return new ProofOfOwnershipConfirmedViewModel(activity, proofOfOwnership, userStore, navigator, fromCarConnection, resources);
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
