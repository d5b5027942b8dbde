/*
 * Toothpick factory that builds the dealer-selection view model. It resolves the six constructor
 * dependencies from the scope and constructs the instance. It then runs the SelectDealerPresenter
 * member injector to fill the fields the superclass receives by injection. The scope is used as
 * passed, and both annotation flags are false, so the instance is not tied to or cached in a
 * scope.
 */
package com.prisator.testdrive.viewmodels;

import app.location.AuthSession;
import app.guest.data.CarDataSource;
import app.navigation.ScreenPresenter;

import com.ralvadex.dm.lib.commons.activities.BaseActivity;
import com.ralvadex.dm.lib.features.auth.data.NscIdProvider;
import com.ralvadex.dm.lib.features.dealers.fake.DealersRepository;
import com.ralvadex.dm.lib.features.testdrive.registration.SelectDealerMembersInjector;
import com.ralvadex.dm.lib.features.testdrive.registration.SelectDealerPresenter;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class HondaTestDriveSelectDealerViewModel$$Factory implements Factory<HondaTestDriveSelectDealerViewModel> {
  private MemberInjector<SelectDealerPresenter> memberInjector = new SelectDealerMembersInjector();

  @Override
  public HondaTestDriveSelectDealerViewModel createInstance(Scope scope) {
    // getTargetScope returns its argument, so every lookup below uses the requesting scope.
    scope = getTargetScope(scope);
    BaseActivity baseActivity = scope.getInstance(BaseActivity.class);
    DealersRepository dealersRepository = scope.getInstance(DealersRepository.class);
    CarDataSource carDataSource = scope.getInstance(CarDataSource.class);
    AuthSession authSession = scope.getInstance(AuthSession.class);
    ScreenPresenter screenPresenter = scope.getInstance(ScreenPresenter.class);
    NscIdProvider nscIdProvider = scope.getInstance(NscIdProvider.class);
    HondaTestDriveSelectDealerViewModel persistSelectDealerPresenter = new HondaTestDriveSelectDealerViewModel(baseActivity, dealersRepository, carDataSource, authSession, screenPresenter, nscIdProvider);
    // Field injection happens only after the constructor returns, so the constructor cannot depend
    // on the injected superclass fields.
    memberInjector.inject(persistSelectDealerPresenter, scope);
    return persistSelectDealerPresenter;
  }

  @Override
  public Scope getTargetScope(Scope scope) {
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
