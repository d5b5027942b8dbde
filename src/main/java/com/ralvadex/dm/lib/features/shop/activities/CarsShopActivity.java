/*
 * Starts a car shop: each subclass supplies a StockType, which picks the shop module for the
 * scope; onCreate then registers the mileages view model, hands over the router and opens the
 * screen keyed KEY_SHOP_CARS_MODELS for every stock type.
 */
package com.ralvadex.dm.lib.features.shop.activities;

import android.os.Bundle;

import app.navigation.ScreenPresenter;
import app.resources.LayoutIds;
import app.shop.catalog.MileagesViewModel;
import app.shop.navigation.ShopRouter;

import com.ralvadex.dm.lib.commons.activities.BaseActivity;
import com.ralvadex.dm.lib.features.shop.models.StockType;

import toothpick.config.Module;

public abstract class CarsShopActivity extends BaseActivity {
    ShopRouter navigator;
    ScreenPresenter analytics;
    MileagesViewModel viewModel;

    /**
     * The value returned here selects which shop module createScopeModule builds.
     */
    protected abstract StockType getStockType();

    @Override protected Module createScopeModule() {
        return getModulesProvider().getShopModule(this, getStockType());
    }

    @Override protected boolean hasToolbar() {
        return false;
    }

    @Override protected int getLayoutResId() {
        return LayoutIds.activity_empty;
    }

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        registerViewModel(viewModel);
        setNavigator(navigator);

        analytics.navigateByKey("KEY_SHOP_CARS_MODELS");
    }
}
