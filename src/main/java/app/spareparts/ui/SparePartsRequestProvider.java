/*
 * Toothpick factory for SparePartsRequestPresenter. It resolves six constructor dependencies from
 * the scope, builds the presenter, then runs SparePartsRequestInjector, which fills the flow
 * fields and then the tracker and repository.
 */
package app.spareparts.ui;

import app.attach.viewmodel.AttachViewModel;
import app.navigation.ScreenPresenter;
import app.services.presenter.ServicesPresenter;

import com.ralvadex.dm.lib.commons.activities.BaseActivity;
import com.ralvadex.dm.lib.features.dealers.DealerService2;
import com.ralvadex.dm.lib.features.profile.UserStore;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class SparePartsRequestProvider implements Factory<SparePartsRequestPresenter> {
  private MemberInjector<SparePartsRequestPresenter> injector = new SparePartsRequestInjector();

  @Override
  public boolean hasProvidesSingletonInScopeAnnotation() {
    return false;
  }

  @Override
  public boolean hasScopeAnnotation() {
    return false;
  }

  @Override
  public SparePartsRequestPresenter createInstance(Scope scope) {
    scope = getTargetScope(scope);
    com.ralvadex.dm.lib.commons.activities.BaseActivity baseActivity = scope.getInstance(BaseActivity.class);
    // This ScreenPresenter becomes both the base flow's stepNavigator and the presenter's router.
    app.navigation.ScreenPresenter screenPresenter = scope.getInstance(ScreenPresenter.class);
    app.attach.viewmodel.AttachViewModel attachViewModel = scope.getInstance(AttachViewModel.class);
    com.ralvadex.dm.lib.features.profile.UserStore userStore = scope.getInstance(UserStore.class);
    com.ralvadex.dm.lib.features.dealers.DealerService2 dealerService = scope.getInstance(DealerService2.class);
    app.services.presenter.ServicesPresenter servicesPresenter = scope.getInstance(ServicesPresenter.class);
    SparePartsRequestPresenter presenter = new SparePartsRequestPresenter(baseActivity, screenPresenter, attachViewModel, userStore, dealerService, servicesPresenter);
    // Runs after construction, so the injected fields are still null while the constructor sets up
    // its photo subscription.
    injector.inject(presenter, scope);
    return presenter;
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    // The caller's scope is used unchanged.
    return scope;
  }
}
