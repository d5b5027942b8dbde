/*
 * Fills a CarsShopActivity's fields from a Toothpick scope: base-activity members via
 * ActivityInjector, then the screen presenter, shop router and mileages view model.
 * UsedCarsShopActivityInjector runs this injector as its own first step, so a change here also
 * reaches used-car activities.
 */
package com.ralvadex.dm.lib.features.shop.activities;

import app.navigation.ScreenPresenter;
import app.shop.catalog.MileagesViewModel;
import app.shop.navigation.ShopRouter;

import com.ralvadex.dm.lib.commons.activities.ActivityInjector;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class CarsShopActivityInjector implements MemberInjector<CarsShopActivity> {

    private MemberInjector baseInjector = new ActivityInjector();

    @Override public void inject(CarsShopActivity target, Scope scope) {
        baseInjector.inject(target, scope);
        target.analytics = scope.getInstance(ScreenPresenter.class);
        target.navigator = scope.getInstance(ShopRouter.class);
        target.viewModel = scope.getInstance(MileagesViewModel.class);
    }
}
