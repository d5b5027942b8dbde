/*
 * Opens the car shop for used stock; after the shared start-up it also passes the modifications
 * view model's subject to registerDisposable.
 */
package com.ralvadex.dm.lib.features.shop.activities;

import android.os.Bundle;

import app.shop.catalog.ModificationsViewModel;

import com.ralvadex.dm.lib.features.shop.models.StockType;

public class UsedCarsShopActivity extends CarsShopActivity {

    ModificationsViewModel presenter;

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        registerDisposable(presenter.getModificationsSubject());
    }

    @Override protected StockType getStockType() {
        return StockType.USED;
    }
}
