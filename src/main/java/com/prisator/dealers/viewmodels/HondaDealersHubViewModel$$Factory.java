/*
 * Builds the dealers hub view model from a scope: createInstance resolves five constructor
 * arguments from the target scope, constructs the model, then runs the DealersPresenter member
 * injector. Every call makes a new instance.
 */
package com.prisator.dealers.viewmodels;

import app.services.presenter.ServicesPresenter;

import com.ralvadex.dm.lib.commons.activities.BaseActivity;
import com.ralvadex.dm.lib.commons.config.AppConfig;
import com.ralvadex.dm.lib.features.dealers.fake.DealersRepository;
import com.ralvadex.dm.lib.features.dealers.search.DealersMembersInjector;
import com.ralvadex.dm.lib.features.dealers.search.DealersPresenter;
import com.ralvadex.dm.lib.features.news.NewsRepository;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class HondaDealersHubViewModel$$Factory implements toothpick.Factory<HondaDealersHubViewModel> {
  /**
   * Typed for DealersPresenter, so only members declared on that superclass are injected.
   */
  private MemberInjector<DealersPresenter> memberInjector = new DealersMembersInjector();

  @Override public HondaDealersHubViewModel createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    BaseActivity param0 = targetScope.getInstance(BaseActivity.class);
    ServicesPresenter param1 = targetScope.getInstance(ServicesPresenter.class);
    NewsRepository param2 = targetScope.getInstance(NewsRepository.class);
    DealersRepository param3 = targetScope.getInstance(DealersRepository.class);
    AppConfig param4 = targetScope.getInstance(AppConfig.class);
    // Arguments go in constructor order: activity, services presenter, news repository, dealers
    // repository, app config.
    HondaDealersHubViewModel instance = new HondaDealersHubViewModel(param0, param1, param2, param3, param4);
    // Injection follows construction, so injected members are unset while the constructor runs.
    memberInjector.inject(instance, targetScope);
    return instance;
  }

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
