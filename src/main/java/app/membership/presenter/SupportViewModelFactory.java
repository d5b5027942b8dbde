package app.membership.presenter;

import app.membership.MembershipInteractor;
import app.navigation.ScreenPresenter;

import com.ralvadex.dm.lib.commons.activities.BaseActivity;

import m.a_2;
import m.f_2;

/**
 * Factory for {@link SupportViewModel}.
 */
@SuppressWarnings({
    "PMD.UseConcurrentHashMap", "PMD.UnusedImports", "PMD.UnusedLocalVariable", "PMD.SimplifyBooleanExpressions"
})
public final class SupportViewModelFactory implements a_2<SupportViewModel> {
  @Override 
  public SupportViewModel createInstance(f_2 scope) {
    // Builds a new SupportViewModel on every call from the dependencies held by the given scope;
    // nothing is cached here.
    getTargetScope(scope);
    BaseActivity baseActivity = scope.a(BaseActivity.class);
    ScreenPresenter navigator = scope.a(ScreenPresenter.class);
    MembershipInteractor membershipInteractor = scope.a(MembershipInteractor.class);
    SupportViewModel supportViewModel = new SupportViewModel(baseActivity, navigator, membershipInteractor);
    return supportViewModel;
  }

  @Override
  public boolean hasScopeAnnotation() {
    // Reporting no scope annotation lets the caller resolve this factory in whatever scope asks
    // for it.
    return false;
  }

  @Override
  public boolean hasProvidesSingletonInScopeAnnotation() {
    return false;
  }

  @Override
  public f_2 getTargetScope(f_2 scope) {
    return scope;
  }
}
