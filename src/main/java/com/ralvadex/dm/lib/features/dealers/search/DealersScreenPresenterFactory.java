/*
 * Toothpick factory that resolves five dependencies from the given scope and constructs a
 * DealersPresenter with them. It then runs DealersMembersInjector on the new instance so its
 * injected members are filled from the same scope. Both annotation checks return false, so each
 * call yields a new presenter.
 */
package com.ralvadex.dm.lib.features.dealers.search;

import app.services.presenter.ServicesPresenter;

import com.ralvadex.dm.lib.commons.activities.BaseActivity;
import com.ralvadex.dm.lib.commons.config.AppConfig;
import com.ralvadex.dm.lib.features.dealers.fake.DealersRepository;
import com.ralvadex.dm.lib.features.news.NewsRepository;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

@SuppressWarnings("ALL")
public final class DealersScreenPresenterFactory implements Factory<DealersPresenter> {
  private MemberInjector<DealersPresenter> membersInjector = new DealersMembersInjector();

  @Override
  public DealersPresenter createInstance(Scope scope) {
    scope = getTargetScope(scope);
    BaseActivity baseActivity = scope.getInstance(BaseActivity.class);
    ServicesPresenter servicesPresenter = scope.getInstance(ServicesPresenter.class);
    NewsRepository newsRepo = scope.getInstance(NewsRepository.class);
    DealersRepository dealersRepos = scope.getInstance(DealersRepository.class);
    AppConfig appConfig = scope.getInstance(AppConfig.class);
    DealersPresenter instance =
        new DealersPresenter(baseActivity, servicesPresenter, newsRepo, dealersRepos, appConfig);
    // Member injection happens after the constructor returns, so injected members are not yet set
    // while the constructor runs.
    membersInjector.inject(instance, scope);
    return instance;
  }

  @Override
  public boolean hasProvidesSingletonInScopeAnnotation() {
    return false;
  }

  @Override
  public boolean hasScopeAnnotation() {
    return false;
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }
}
