package com.ralvadex.dm.lib.features.dealers.search;

import app.navigation.ScreenPresenter;
import app.shop.stock.StockRepository;

import m.e_2;
import m.f_2;

/**
 * Injects dependencies into ShopListViewModel
 * after it was instantiated
 */
public final class ShopListViewModelInjector implements e_2<ShopListViewModel> {
  @Override
  public void inject(ShopListViewModel instance, f_2 scope) {
    // Both fields must be set before init is called, because loadStatistics uses stockRepository.
    instance.screenPresenter = scope.a(ScreenPresenter.class);
    instance.stockRepository = scope.a(StockRepository.class);
  }
}
