/*
 * Toothpick factory that constructs DealerListPresenter from six scope dependencies: activity,
 * UiMessenger, UserStore, AuthSession, DealerService2 and CarDataSource. It then runs
 * HealthServiceDealersMembersInjector to set dealerRouter and repairRouter. Neither scope
 * annotation is declared and the target scope is the one passed in, so each request gets a new
 * presenter.
 */
package app.health.check.presenter;

import app.location.AuthSession;
import app.guest.data.CarDataSource;

import com.ralvadex.dm.lib.commons.activities.BaseActivity;
import com.ralvadex.dm.lib.commons.ui.UiMessenger;
import com.ralvadex.dm.lib.features.dealers.DealerService2;
import com.ralvadex.dm.lib.features.profile.UserStore;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class HealthServiceDealersFactory implements Factory<DealerListPresenter> {
  private MemberInjector<DealerListPresenter> membersInjector = new HealthServiceDealersMembersInjector();

  @Override
  public DealerListPresenter createInstance(Scope scope) {
    scope = getTargetScope(scope);
    DealerListPresenter instance = new DealerListPresenter(scope.getInstance(BaseActivity.class), scope.getInstance(UiMessenger.class), scope.getInstance(UserStore.class), scope.getInstance(AuthSession.class), scope.getInstance(DealerService2.class), scope.getInstance(CarDataSource.class));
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
