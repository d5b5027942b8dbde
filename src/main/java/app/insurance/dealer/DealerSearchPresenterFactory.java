package app.insurance.dealer;

import app.auth.AuthSession;
import app.guest.data.CarDataSource;
import app.navigation.ScreenPresenter;

import com.ralvadex.dm.lib.commons.activities.BaseActivity;
import com.ralvadex.dm.lib.features.dealers.fake.DealersRepository;

import m.a_2;
import m.e_2;
import m.f_2;

/**
 * Constructor arguments are taken from the scope first. Field dependencies such as analytics, the
 * details presenter and the dealer selection are then filled in by the injector. Those fields are
 * null until inject has run, so the order here matters.
 */
public final class DealerSearchPresenterFactory implements a_2<DealerSearchPresenter> {
  private e_2<DealerSearchPresenter> injector;

  public DealerSearchPresenterFactory() {
    this.injector = new DealerSearchPresenterInjector();
  }

  @Override
  public DealerSearchPresenter createInstance(f_2 mvfScope) {
    f_2 targetScope = getTargetScope(mvfScope);
    BaseActivity activity = (BaseActivity)targetScope.a(BaseActivity.class);
    DealersRepository dealersRepository = (DealersRepository)targetScope.a(DealersRepository.class);
    CarDataSource carDataSource = (CarDataSource)targetScope.a(CarDataSource.class);
    AuthSession authSession = (AuthSession)targetScope.a(AuthSession.class);
    ScreenPresenter screenPresenter = (ScreenPresenter)targetScope.a(ScreenPresenter.class);
    DealerSearchPresenter detailsPresenter = new DealerSearchPresenter(activity, dealersRepository, carDataSource, authSession, screenPresenter);
    injector.inject(detailsPresenter, targetScope);
    return detailsPresenter;
  }

  @Override
  public f_2 getTargetScope(f_2 scope) {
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
