/*
 * Toothpick factory for the dealer selection view model used while creating a car. createInstance
 * resolves six dependencies from the given scope and constructs the view model. It then runs a
 * DealerListMembersInjector on the new instance against the same target scope before returning it.
 * Both annotation flags return false and the scope is not narrowed.
 */
package com.prisator.cars.viewmodels;

import app.navigation.ScreenPresenter;
import app.location.AuthSession;
import app.guest.data.CarDataSource;
import app.cars.viewmodel.DealerListMembersInjector;
import app.cars.viewmodel.DealerListViewModel;

import com.ralvadex.dm.lib.commons.activities.BaseActivity;
import com.ralvadex.dm.lib.features.auth.data.NscIdProvider;
import com.ralvadex.dm.lib.features.dealers.fake.DealersRepository;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class HondaCreateCarSelectDealerViewModel$$Factory implements Factory<HondaCreateCarSelectDealerViewModel> {

  /**
   * One injector object is created per factory and reused on every createInstance call. It is
   * typed for the DealerListViewModel base class.
   */
  private MemberInjector<DealerListViewModel>
  injector = new DealerListMembersInjector();

  @Override
  public HondaCreateCarSelectDealerViewModel createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    BaseActivity activity = targetScope.getInstance(BaseActivity.class);
    DealersRepository dealersApi = targetScope.getInstance(DealersRepository.class);
    CarDataSource carDataSource = targetScope.getInstance(CarDataSource.class);
    AuthSession authSession = targetScope.getInstance(AuthSession.class);
    ScreenPresenter presenter = targetScope.getInstance(ScreenPresenter.class);
    NscIdProvider nscIdProvider = targetScope.getInstance(NscIdProvider.class);
    HondaCreateCarSelectDealerViewModel member = new HondaCreateCarSelectDealerViewModel(activity, dealersApi, carDataSource, authSession, presenter, nscIdProvider);
    // Member injection runs only after the constructor returns. Members it sets are therefore not
    // yet filled while the constructor body runs, and this call must stay before the return.
    this.injector.inject(member, targetScope);
    return member;
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    // no scope annotation found on factory, so do not restrict the scope tree navigation.
    return scope;
  }

  @Override
  public boolean hasProvidesSingletonInScopeAnnotation() {
    return false;
  }
  @Override
  public boolean hasScopeAnnotation() {
    return false;
  }
}
