/*
 * Toothpick factory for DealerSelectScreen. It resolves the activity, dealers repository, car data
 * source, auth session and screen presenter, and passes them to the constructor.
 * DealerSelectInjector then sets the analytics and creditFlow fields. Both annotation flags are
 * false, so no scope or singleton binding is declared.
 */
package app.credit.dealerselect;

import app.location.AuthSession;
import app.guest.data.CarDataSource;
import app.navigation.ScreenPresenter;
import com.ralvadex.dm.lib.commons.activities.BaseActivity;
import com.ralvadex.dm.lib.features.dealers.fake.DealersRepository;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class DealerSelectFactory implements Factory<DealerSelectScreen> {

  private MemberInjector<DealerSelectScreen> injector = new DealerSelectInjector();

  @Override
  public DealerSelectScreen createInstance(Scope scope) {
    // getTargetScope returns scope itself, so the four lookups on targetScope and the presenter
    // lookup on scope all use the same scope.
    Scope targetScope = getTargetScope(scope);
    BaseActivity baseActivity = targetScope.getInstance(BaseActivity.class);
    DealersRepository dealersRepository = targetScope.getInstance(DealersRepository.class);
    CarDataSource carDataSource = targetScope.getInstance(CarDataSource.class);
    AuthSession authSession = targetScope.getInstance(AuthSession.class);
    ScreenPresenter screenPresenter = scope.getInstance(ScreenPresenter.class);
    DealerSelectScreen currentInstance = new DealerSelectScreen(baseActivity, dealersRepository, carDataSource, authSession, screenPresenter);
    // creditFlow is only assigned here, so the screen must not use it inside its constructor.
    injector.inject(currentInstance, scope);
    return currentInstance;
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
