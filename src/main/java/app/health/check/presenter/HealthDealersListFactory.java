/*
 * Toothpick factory for HealthDealersListViewModel. It resolves the activity, DealersRepository,
 * CarDataSource, AuthSession, ScreenPresenter and NscIdProvider from the scope for the
 * constructor. It then lets HealthDealersListMembersInjector assign dealerRepository and dialogs.
 * With no scope annotations and an identity getTargetScope, each call builds a new instance in the
 * given scope.
 */
package app.health.check.presenter;

import app.navigation.ScreenPresenter;
import app.location.AuthSession;
import app.guest.data.CarDataSource;

import com.ralvadex.dm.lib.commons.activities.BaseActivity;
import com.ralvadex.dm.lib.features.auth.data.NscIdProvider;
import com.ralvadex.dm.lib.features.dealers.fake.DealersRepository;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class HealthDealersListFactory implements Factory<HealthDealersListViewModel> {
  private MemberInjector<HealthDealersListViewModel> membersInjector =
      new HealthDealersListMembersInjector();

  @Override
  public HealthDealersListViewModel createInstance(Scope scope) {
    scope = getTargetScope(scope);
    HealthDealersListViewModel instance = new HealthDealersListViewModel(scope.getInstance(BaseActivity.class), scope.getInstance(DealersRepository.class), scope.getInstance(CarDataSource.class), scope.getInstance(AuthSession.class), scope.getInstance(ScreenPresenter.class), scope.getInstance(NscIdProvider.class));
    // dealerRepository and dialogs stay null until this line runs, so nothing in the constructor
    // path may use them.
    membersInjector.inject(instance, scope);
    return instance;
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
