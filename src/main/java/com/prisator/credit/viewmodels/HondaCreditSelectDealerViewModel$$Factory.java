/*
 * Creates the dealer-selection view model for the injection container: it resolves each
 * constructor dependency from the caller's scope, builds the instance, then runs the member
 * injector declared for DealerSelectScreen on it.
 */
package com.prisator.credit.viewmodels;

import app.location.AuthSession;
import app.credit.dealerselect.DealerSelectInjector;
import app.credit.dealerselect.DealerSelectScreen;
import app.guest.data.CarDataSource;
import app.navigation.ScreenPresenter;

import com.ralvadex.dm.lib.commons.activities.BaseActivity;
import com.ralvadex.dm.lib.features.auth.data.NscIdProvider;
import com.ralvadex.dm.lib.features.dealers.fake.DealersRepository;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class HondaCreditSelectDealerViewModel$$Factory implements Factory<HondaCreditSelectDealerViewModel> {
  /**
   * Injects only the fields declared on the DealerSelectScreen base type; one injector is kept per
   * factory and reused for every instance it creates.
   */
  private MemberInjector<DealerSelectScreen> membersInjector1 = new DealerSelectInjector();

  @Override
  public HondaCreditSelectDealerViewModel createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    BaseActivity baseActivity = targetScope.getInstance(BaseActivity.class);
    DealersRepository dealersService = targetScope.getInstance(DealersRepository.class);
    CarDataSource carDataSource = targetScope.getInstance(CarDataSource.class);
    AuthSession authSession = targetScope.getInstance(AuthSession.class);
    ScreenPresenter screenPresenter = targetScope.getInstance(ScreenPresenter.class);
    NscIdProvider nscIdProvider = targetScope.getInstance(NscIdProvider.class);
    // Arguments follow the constructor's parameter order; the first five go to the base class and
    // the NSC id provider stays in the subclass.
    HondaCreditSelectDealerViewModel instance = new HondaCreditSelectDealerViewModel(baseActivity, dealersService, carDataSource, authSession, screenPresenter, nscIdProvider);
    // Member injection runs after construction, so base-class fields it fills are still unset
    // while the constructor runs.
    membersInjector1.inject(instance, targetScope);
    return instance;
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }

  @Override
  public boolean hasScopeAnnotation() {
    return false;
  }

  @Override
  public boolean hasProvidesSingletonInScopeAnnotation() {
    return false;
  }
}
