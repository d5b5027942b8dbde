/*
 * Fills a UsedCarsShopActivity: CarsShopActivityInjector first sets the base members, presenter,
 * router and mileages view model, and then the modifications view model is looked up by class.
 */
package com.ralvadex.dm.lib.features.shop.activities;

import app.shop.catalog.ModificationsViewModel;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class UsedCarsShopActivityInjector implements MemberInjector<UsedCarsShopActivity> {

    private MemberInjector baseInjector = new CarsShopActivityInjector();

    @Override public void inject(UsedCarsShopActivity target, Scope scope) {
        baseInjector.inject(target, scope);
        target.presenter = scope.getInstance(ModificationsViewModel.class);
    }
}
