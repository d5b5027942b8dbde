/*
 * Toothpick factory that builds a SelectDealerPresenter. It resolves the five constructor
 * dependencies from the scope, constructs the presenter, then runs SelectDealerInjector to set its
 * remaining fields.
 */
package app.spareparts.ui;

import app.navigation.ScreenPresenter;
import app.location.AuthSession;
import app.guest.data.CarDataSource;

import com.ralvadex.dm.lib.commons.activities.BaseActivity;
import com.ralvadex.dm.lib.features.dealers.fake.DealersRepository;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class SelectDealerProvider implements Factory<SelectDealerPresenter> {
  private MemberInjector<SelectDealerPresenter> injector = new SelectDealerInjector();

  @Override
  public boolean hasProvidesSingletonInScopeAnnotation() {
    return false;
  }

  @Override
  public boolean hasScopeAnnotation() {
    return false;
  }

  @Override
  public SelectDealerPresenter createInstance(Scope scope) {
    scope = getTargetScope(scope);
    com.ralvadex.dm.lib.commons.activities.BaseActivity baseActivity = scope.getInstance(BaseActivity.class);
    com.ralvadex.dm.lib.features.dealers.fake.DealersRepository dealersRepository = scope.getInstance(DealersRepository.class);
    app.guest.data.CarDataSource carDataSource = scope.getInstance(CarDataSource.class);
    app.location.AuthSession authSession = scope.getInstance(AuthSession.class);
    app.navigation.ScreenPresenter screenPresenter = scope.getInstance(ScreenPresenter.class);
    SelectDealerPresenter presenter = new SelectDealerPresenter(baseActivity, dealersRepository, carDataSource, authSession, screenPresenter);
    // Field injection must follow construction, so the tracker and request presenter are still
    // null inside the constructor.
    injector.inject(presenter, scope);
    return presenter;
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    // Returns the given scope unchanged, so dependencies come from the caller's scope.
    return scope;
  }
}
