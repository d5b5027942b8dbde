package calnevo.viewmodel;

import app.features.calnevo.ProofOfOwnershipManager;
import app.navigation.ScreenPresenter;
import com.ralvadex.dm.lib.commons.activities.BaseActivity;

import m.a_2;
import m.f_2;

/**
 * Resolves the activity, manager and navigator from the scope each call, so each call yields a new
 * readiness view model.
 */
public final class ProofOfOwnershipReadinessViewModelFactory implements a_2<ProofOfOwnershipReadinessViewModel> {
  @Override
  public ProofOfOwnershipReadinessViewModel createInstance(f_2 scope) {
    getTargetScope(scope);
    BaseActivity activity = scope.a(BaseActivity.class);
    ProofOfOwnershipManager manager = scope.a(ProofOfOwnershipManager.class);
    ScreenPresenter navigator = scope.a(ScreenPresenter.class);
    return new ProofOfOwnershipReadinessViewModel(activity, manager, navigator);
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
