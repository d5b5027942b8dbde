/*
 * Opens the car shop for new stock by returning StockType.NEW to the shared base.
 */
package com.ralvadex.dm.lib.features.shop.activities;

import com.ralvadex.dm.lib.features.shop.models.StockType;

public class NewCarsShopActivity extends CarsShopActivity {

    @Override protected StockType getStockType() {
        return StockType.NEW;
    }
}
