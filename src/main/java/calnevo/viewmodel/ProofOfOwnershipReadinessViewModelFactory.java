package calnevo.viewmodel;

import app.navigation.ScreenPresenter;
import com.ralvadex.dm.lib.commons.activities.BaseActivity;

import toothpick.Factory;
import toothpick.Scope;

/**
 * Creates a new readiness view model on each call, resolving the activity, the shared
 * proof-of-ownership model and the navigator from the given scope. It reports neither a scope nor
 * a singleton annotation, so it resolves in whatever scope it is handed.
 */
public final class ProofOfOwnershipReadinessViewModelFactory implements Factory<ProofOfOwnershipReadinessViewModel> {
  @Override
  public ProofOfOwnershipReadinessViewModel createInstance(Scope scope) {
    getTargetScope(scope);
    BaseActivity activity = scope.getInstance(BaseActivity.class);
    app.calnevo.viewmodel.ProofOfOwnershipViewModel manager = scope.getInstance(app.calnevo.viewmodel.ProofOfOwnershipViewModel.class);
    ScreenPresenter navigator = scope.getInstance(ScreenPresenter.class);
    return new ProofOfOwnershipReadinessViewModel(activity, manager, navigator);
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
