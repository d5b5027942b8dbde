/*
 * Toothpick factory that builds MembershipPlansViewModel2 by pulling each constructor dependency
 * out of the given scope.
 */
package app.membership.presenter;

import app.agreement.service.AgreementService;
import app.di.modules.AppResources;
import app.membership.MembershipInteractor;
import app.navigation.ScreenPresenter;

import com.ralvadex.dm.lib.commons.activities.BaseActivity;
import com.ralvadex.dm.lib.features.auth.data.NscRepository;

import toothpick.Scope;

/**
 * Factory for {@link MembershipPlansViewModel2}.
 */
@SuppressWarnings({
    "PMD.UseConcurrentHashMap", "PMD.UnusedImports", "PMD.UnusedLocalVariable", "PMD.SimplifyBooleanExpressions"
})
public final class MembershipPlansViewModelFactory2 implements toothpick.Factory<MembershipPlansViewModel2> {
  @Override 
  public MembershipPlansViewModel2 createInstance(Scope scope) {
    getTargetScope(scope);
    BaseActivity baseActivity = scope.getInstance(BaseActivity.class);
    ScreenPresenter screenPresenter = scope.getInstance(ScreenPresenter.class);
    MembershipInteractor membershipInteractor = scope.getInstance(MembershipInteractor.class);
    AppResources resources = scope.getInstance(AppResources.class);
    AgreementService agreementService = scope.getInstance(AgreementService.class);
    NscRepository nscRepository = scope.getInstance(NscRepository.class);
    MembershipPlansViewModel2 membershipPlansViewModel2 = new MembershipPlansViewModel2(baseActivity, screenPresenter, membershipInteractor, resources, agreementService, nscRepository);
    return membershipPlansViewModel2;
  }

  @Override
  public boolean hasScopeAnnotation() {
    // Returning false tells Toothpick this class is not tied to a particular scope annotation.
    return false;
  }

  @Override
  public boolean hasProvidesSingletonInScopeAnnotation() {
    // Returning false means no single instance is kept in the scope, so every injection gets a new
    // view model.
    return false;
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }
}
