/*
 * Creates a ShopListViewModel from the scope's BaseActivity and AppConfig, then runs
 * ShopListViewModelInjector to set its screenPresenter and stockRepository. The constructor uses
 * neither field, which is what allows them to be injected afterwards; init should only be called
 * on the returned instance.
 */
package com.ralvadex.dm.lib.features.dealers.search;

import com.ralvadex.dm.lib.commons.activities.BaseActivity;
import com.ralvadex.dm.lib.commons.config.AppConfig;

import toothpick.Factory;
import toothpick.MemberInjector;

/**
 * Scope-aware factory for ShopListViewModel.
 */
public final class ShopListViewModelFactory implements Factory<ShopListViewModel> {
  private MemberInjector<ShopListViewModel> injector = new ShopListViewModelInjector();

  @Override
  public ShopListViewModel createInstance(toothpick.Scope scope) {
    getTargetScope(scope);
    BaseActivity baseActivity = scope.getInstance(BaseActivity.class);
    AppConfig appConfig = scope.getInstance(AppConfig.class);
    ShopListViewModel instance = new ShopListViewModel(baseActivity, appConfig);
    // Without this step, init would call getStockStatistics on a null stockRepository.
    injector.inject(instance, scope);
    return instance;
  }

  @Override
  public boolean hasScopeAnnotation() {
    return false;
  }

  @Override
  public boolean hasProvidesSingletonInScopeAnnotation() {
    return false;
  }

  /**
   * There's no scope annotation on the class, so just return the current scope.
   */
  @Override
  public toothpick.Scope getTargetScope(toothpick.Scope scope) {
    return scope;
  }
}
