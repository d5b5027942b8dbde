package com.ralvadex.dm.lib.features.dealers.search;

import app.services.presenter.ServicesPresenter;

import com.ralvadex.dm.lib.commons.activities.BaseActivity;
import com.ralvadex.dm.lib.commons.config.AppConfig;
import com.ralvadex.dm.lib.features.dealers.fake.DealersRepository;
import com.ralvadex.dm.lib.features.news.NewsRepository;

import m.a_2;
import m.e_2;
import m.f_2;

/**
 * Builds a DealersPresenter from the scope, then runs the members injector for fields the
 * constructor does not set.
 */
@SuppressWarnings("ALL")
public final class DealersScreenPresenterFactory implements a_2<DealersPresenter> {
  private e_2<DealersPresenter> membersInjector = new DealersMembersInjector();

  @Override
  public DealersPresenter createInstance(f_2 scope) {
    scope = getTargetScope(scope);
    BaseActivity baseActivity = scope.a(BaseActivity.class);
    ServicesPresenter servicesPresenter = scope.a(ServicesPresenter.class);
    NewsRepository newsRepo = scope.a(NewsRepository.class);
    DealersRepository dealersRepos = scope.a(DealersRepository.class);
    AppConfig appConfig = scope.a(AppConfig.class);
    DealersPresenter instance =
        new DealersPresenter(baseActivity, servicesPresenter, newsRepo, dealersRepos, appConfig);
    // Field injection follows construction, so the constructor cannot rely on injected members.
    membersInjector.inject(instance, scope);
    return instance;
  }

  @Override
  public boolean hasProvidesSingletonInScopeAnnotation() {
    // Both checks false: a new presenter each time, not cached in the scope.
    return false;
  }

  @Override
  public boolean hasScopeAnnotation() {
    return false;
  }

  @Override
  public f_2 getTargetScope(f_2 scope) {
    return scope;
  }
}
