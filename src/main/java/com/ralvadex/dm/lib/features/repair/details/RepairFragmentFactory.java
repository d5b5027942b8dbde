/*
 * Toothpick factory for the dealer search fragment of the repair flow. It resolves five
 * constructor dependencies from the scope, builds the fragment, then runs the member injector to
 * fill its analytics and view-model fields. Injection has to follow construction, because the
 * fragment reads the view model when fetching dealers and when handling back presses and
 * selection.
 */
package com.ralvadex.dm.lib.features.repair.details;

import app.guest.data.CarDataSource;
import app.navigation.ScreenPresenter;
import app.location.AuthSession;

import com.ralvadex.dm.lib.commons.activities.BaseActivity;
import com.ralvadex.dm.lib.features.dealers.fake.DealersRepository;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class RepairFragmentFactory implements Factory<RepairSearchFragment> {
  private MemberInjector<RepairSearchFragment> injector;

  public RepairFragmentFactory() {
    super();
    this.injector = new RepairFragmentInjector();
  }

  @Override public boolean hasProvidesSingletonInScopeAnnotation() {
    return false;
  }

  @Override public boolean hasScopeAnnotation() {
    return false;
  }

  @Override public Scope getTargetScope(Scope scope) {
    return scope;
  }

  @Override public RepairSearchFragment createInstance(Scope scope) {
    getTargetScope(scope);
    BaseActivity activity = scope.getInstance(BaseActivity.class);
    DealersRepository dealersQuery = scope.getInstance(DealersRepository.class);
    CarDataSource carDataSource = scope.getInstance(CarDataSource.class);
    AuthSession authSession = scope.getInstance(AuthSession.class);
    ScreenPresenter router = scope.getInstance(ScreenPresenter.class);
    RepairSearchFragment instance = new RepairSearchFragment(activity, dealersQuery, carDataSource,
        authSession, router);
    // Without this call the presenter and analytics fields stay null.
    injector.inject(instance, scope);
    return instance;
  }
}
