/*
 * Builds a DealerSearchPresenter for Toothpick in two stages: the five constructor dependencies
 * are resolved from the given scope, then DealerSearchPresenterInjector fills the remaining fields
 * from the same scope. createInstance makes a new presenter on every call. Both annotation flags
 * are false, so neither a scope nor a singleton annotation is declared.
 */
package app.insurance.dealer;

import app.location.AuthSession;
import app.guest.data.CarDataSource;
import app.navigation.ScreenPresenter;

import com.ralvadex.dm.lib.commons.activities.BaseActivity;
import com.ralvadex.dm.lib.features.dealers.fake.DealersRepository;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class DealerSearchPresenterFactory implements Factory<DealerSearchPresenter> {
  /**
   * Created once in the constructor and reused for every instance this factory builds.
   */
  private MemberInjector<DealerSearchPresenter> injector;

  public DealerSearchPresenterFactory() {
    this.injector = new DealerSearchPresenterInjector();
  }

  @Override
  public DealerSearchPresenter createInstance(Scope mvfScope) {
    Scope targetScope = getTargetScope(mvfScope);
    BaseActivity activity = targetScope.getInstance(BaseActivity.class);
    DealersRepository dealersRepository = targetScope.getInstance(DealersRepository.class);
    CarDataSource carDataSource = targetScope.getInstance(CarDataSource.class);
    AuthSession authSession = targetScope.getInstance(AuthSession.class);
    ScreenPresenter screenPresenter = targetScope.getInstance(ScreenPresenter.class);
    DealerSearchPresenter detailsPresenter = new DealerSearchPresenter(activity, dealersRepository, carDataSource, authSession, screenPresenter);
    // Injection has to follow construction; until this call, analytics, detailsPresenter and
    // dealerSelection are null.
    injector.inject(detailsPresenter, targetScope);
    return detailsPresenter;
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    // Resolves from the caller's scope unchanged.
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
