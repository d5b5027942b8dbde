/*
 * Sets the screenPresenter and stockRepository fields of an already built ShopListViewModel from
 * their scope bindings; the fields are package-visible so this direct assignment compiles.
 */
package com.ralvadex.dm.lib.features.dealers.search;

import app.navigation.ScreenPresenter;
import app.shop.stock.StockRepository;

import toothpick.MemberInjector;
import toothpick.Scope;

/**
 * Injects dependencies into ShopListViewModel
 * after it was instantiated
 */
public final class ShopListViewModelInjector implements MemberInjector<ShopListViewModel> {
  @Override
  public void inject(ShopListViewModel instance, Scope scope) {
    instance.screenPresenter = scope.getInstance(ScreenPresenter.class);
    instance.stockRepository = scope.getInstance(StockRepository.class);
  }
}
