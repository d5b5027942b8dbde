/*
 * Builds the article dealer-selection view model in two steps. First, six dependencies resolved
 * from the requesting scope are passed to the constructor. Then a DealerSelectInjector typed on
 * the parent class fills that class's injected members. Neither scope flag is set, so each call
 * returns a new, fully injected instance.
 */
package com.prisator.news.viewmodels;

import com.ralvadex.dm.lib.features.news.feed.DealerSelectInjector;
import com.ralvadex.dm.lib.features.news.feed.DealerSelectViewModel;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class HondaArticleSelectDealerViewModel$$Factory implements Factory<HondaArticleSelectDealerViewModel> {
  /**
   * Typed on DealerSelectViewModel, so it fills members declared in that parent class; one
   * injector is reused for every instance this factory makes.
   */
  private MemberInjector<DealerSelectViewModel> membersInjector = new DealerSelectInjector();

  @Override public Scope getTargetScope(Scope parentScope) {
    return parentScope;
  }

  @Override public HondaArticleSelectDealerViewModel createInstance(Scope scope) {
    final Scope parentScope = getTargetScope(scope);
    com.ralvadex.dm.lib.commons.activities.BaseActivity baseActivity = parentScope.getInstance(com.ralvadex.dm.lib.commons.activities.BaseActivity.class);
    com.ralvadex.dm.lib.features.dealers.fake.DealersRepository dealersRepository = parentScope.getInstance(com.ralvadex.dm.lib.features.dealers.fake.DealersRepository.class);
    app.guest.data.CarDataSource carDataSource = parentScope.getInstance(app.guest.data.CarDataSource.class);
    app.location.AuthSession authSession = parentScope.getInstance(app.location.AuthSession.class);
    app.navigation.ScreenPresenter screenPresenter = parentScope.getInstance(app.navigation.ScreenPresenter.class);
    com.ralvadex.dm.lib.features.auth.data.NscIdProvider nscIdProvider = parentScope.getInstance(com.ralvadex.dm.lib.features.auth.data.NscIdProvider.class);
    // Argument order is activity, repository, car data source, auth session, presenter, then
    // NscIdProvider; the protected constructor is reachable because both classes share a package.
    HondaArticleSelectDealerViewModel model = new HondaArticleSelectDealerViewModel(baseActivity, dealersRepository, carDataSource, authSession, screenPresenter, nscIdProvider);
    // Runs only after the constructor returns, so injected members are still unset during
    // construction and must not be used there.
    membersInjector.inject(model, parentScope);
    return model;
  }

  @Override public boolean hasScopeAnnotation() {
    return false;
  }

  @Override public boolean hasProvidesSingletonInScopeAnnotation() {
    return false;
  }
}
