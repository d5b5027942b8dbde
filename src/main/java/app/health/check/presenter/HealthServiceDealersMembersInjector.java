/*
 * Sets DealerListPresenter's dealerRouter to the scope's DealersRepository and its repairRouter to
 * the scope's ScreenPresenter. This runs after the factory has constructed the instance.
 */
package app.health.check.presenter;

import app.navigation.ScreenPresenter;

import com.ralvadex.dm.lib.features.dealers.fake.DealersRepository;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class HealthServiceDealersMembersInjector implements MemberInjector<DealerListPresenter> {
  @Override
  public void inject(DealerListPresenter instance, Scope scope) {
    instance.dealerRouter = scope.getInstance(DealersRepository.class);
    instance.repairRouter = scope.getInstance(ScreenPresenter.class);
  }
}
