/*
 * Builds the dealer details view model from a scope. createInstance resolves its nine constructor
 * arguments from one target scope, constructs the model, then runs the DealerActionViewModel
 * member injector on it. A new instance is created on every call.
 */
package com.prisator.dealers.viewmodels;

import app.navigation.ScreenPresenter;

import com.ralvadex.dm.lib.commons.activities.BaseActivity;
import com.ralvadex.dm.lib.commons.ui.UiMessenger;
import com.ralvadex.dm.lib.features.dealers.DealerService2;
import com.ralvadex.dm.lib.features.dealers.fake.DealersRepository;
import com.ralvadex.dm.lib.features.dealers.models.DealerShort;
import com.ralvadex.dm.lib.features.dealers.search.DealerActionViewModel;
import com.ralvadex.dm.lib.features.dealers.search.DealerActionViewModelInjector;
import com.ralvadex.dm.lib.features.profile.UserStore;
import com.ralvadex.dm.lib.features.rcc.api.RccApi;

import app.location.AuthSession;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class HondaDealerDetailsViewModel$$Factory implements toothpick.Factory<HondaDealerDetailsViewModel> {
  /**
   * Typed for DealerActionViewModel, so only members declared in that superclass are injected.
   */
  private MemberInjector<DealerActionViewModel> memberInjector = new DealerActionViewModelInjector();

  @Override public HondaDealerDetailsViewModel createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    BaseActivity param0 = targetScope.getInstance(BaseActivity.class);
    UiMessenger param1 = targetScope.getInstance(UiMessenger.class);
    DealerShort param2 = targetScope.getInstance(DealerShort.class);
    DealerService2 param3 = targetScope.getInstance(DealerService2.class);
    UserStore param4 = targetScope.getInstance(UserStore.class);
    AuthSession param5 = targetScope.getInstance(AuthSession.class);
    DealersRepository param6 = targetScope.getInstance(DealersRepository.class);
    RccApi param7 = targetScope.getInstance(RccApi.class);
    ScreenPresenter param8 = targetScope.getInstance(ScreenPresenter.class);
    // Argument order follows the constructor: activity, messenger, dealer, service, user store,
    // session, repository, device-state API, router.
    HondaDealerDetailsViewModel instance = new HondaDealerDetailsViewModel(param0, param1, param2, param3, param4, param5, param6, param7, param8);
    // Runs after the constructor, so injected fields are still unset while the constructor
    // executes.
    memberInjector.inject(instance, targetScope);
    return instance;
  }

  /**
   * The passed scope is used unchanged as the target scope.
   */
  @Override public Scope getTargetScope(Scope scope) {
    return scope;
  }

  @Override public boolean hasScopeAnnotation() {
    return false;
  }

  @Override public boolean hasProvidesSingletonInScopeAnnotation() {
    return false;
  }
}
