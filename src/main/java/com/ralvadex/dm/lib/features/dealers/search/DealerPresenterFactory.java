/*
 * Toothpick factory that builds a DealerActionViewModel. It pulls eight dependencies from the
 * given scope and passes them to the constructor in a fixed order. It then runs
 * DealerActionViewModelInjector on the new object so its injected members are filled too.
 */
package com.ralvadex.dm.lib.features.dealers.search;

import app.location.AuthSession;
import app.navigation.ScreenPresenter;

import com.ralvadex.dm.lib.commons.activities.BaseActivity;
import com.ralvadex.dm.lib.commons.ui.UiMessenger;
import com.ralvadex.dm.lib.features.dealers.DealerService2;
import com.ralvadex.dm.lib.features.dealers.fake.DealersRepository;
import com.ralvadex.dm.lib.features.dealers.models.DealerShort;
import com.ralvadex.dm.lib.features.profile.UserStore;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class DealerPresenterFactory implements Factory<DealerActionViewModel> {
  private MemberInjector<DealerActionViewModel> injector = new com.ralvadex.dm.lib.features.dealers.search.DealerActionViewModelInjector();

  @Override public DealerActionViewModel createInstance(Scope scope) {
    // The return value is ignored; every lookup below uses the scope that was passed in.
    getTargetScope(scope);
    com.ralvadex.dm.lib.commons.activities.BaseActivity baseActivity = scope.getInstance(BaseActivity.class);
    UiMessenger valueFormatter = scope.getInstance(UiMessenger.class);
    DealerShort dealer = scope.getInstance(DealerShort.class);
    DealerService2 dealersRepository = scope.getInstance(DealerService2.class);
    UserStore userStore = scope.getInstance(UserStore.class);
    AuthSession authSession = scope.getInstance(AuthSession.class);
    DealersRepository favoritesRepository = scope.getInstance(DealersRepository.class);
    ScreenPresenter navigator = scope.getInstance(ScreenPresenter.class);
    // Argument order must match the DealerActionViewModel constructor's parameter order.
    DealerActionViewModel target = new DealerActionViewModel(
          baseActivity, 
          valueFormatter, 
          dealer, 
          dealersRepository, 
          userStore, 
          authSession, 
          favoritesRepository, 
          navigator);
    // Member injection runs after construction, so the constructor cannot rely on injected members
    // being set yet.
    injector.inject(target, scope);
    return target;
  }

  @Override public Scope getTargetScope(Scope scope) {
    return scope;
  }

  /**
   * Both flags are false: the factory declares neither a scope annotation nor a singleton-in-scope
   * annotation for the class it creates.
   */
  @Override public boolean hasScopeAnnotation() {
    return false;
  }

  @Override public boolean hasProvidesSingletonInScopeAnnotation() {
    return false;
  }
}
