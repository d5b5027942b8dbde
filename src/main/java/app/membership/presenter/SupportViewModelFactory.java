/*
 * Toothpick factory that fetches the activity, presenter and membership interactor from the scope
 * and builds a new SupportViewModel on every request. It is not bound to a scope and keeps no
 * singleton. getTargetScope returns the scope it is given.
 */
package app.membership.presenter;

import app.membership.MembershipInteractor;
import app.navigation.ScreenPresenter;

import com.ralvadex.dm.lib.commons.activities.BaseActivity;

import toothpick.Scope;

/**
 * Factory for {@link SupportViewModel}.
 */
@SuppressWarnings({
    "PMD.UseConcurrentHashMap", "PMD.UnusedImports", "PMD.UnusedLocalVariable", "PMD.SimplifyBooleanExpressions"
})
public final class SupportViewModelFactory implements toothpick.Factory<SupportViewModel> {
  @Override 
  public SupportViewModel createInstance(Scope scope) {
    getTargetScope(scope);
    BaseActivity baseActivity = scope.getInstance(BaseActivity.class);
    ScreenPresenter navigator = scope.getInstance(ScreenPresenter.class);
    MembershipInteractor membershipInteractor = scope.getInstance(MembershipInteractor.class);
    SupportViewModel supportViewModel = new SupportViewModel(baseActivity, navigator, membershipInteractor);
    return supportViewModel;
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
