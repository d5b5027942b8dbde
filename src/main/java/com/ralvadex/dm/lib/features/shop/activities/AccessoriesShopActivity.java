/*
 * Chooses the first screen of the accessories shop from the launching intent: a web view carrying
 * the shop URL when the source is WEB_VIEW, and the native screen otherwise. The dependency scope
 * comes from the shop module built for StockType.ACCESSORY.
 */
package com.ralvadex.dm.lib.features.shop.activities;

import android.os.Bundle;

import app.navigation.ScreenData;
import app.navigation.ScreenPresenter;
import app.resources.LayoutIds;
import app.shop.navigation.ShopRouter;

import com.ralvadex.dm.lib.commons.activities.BaseActivity;
import com.ralvadex.dm.lib.features.shop.models.StockSource;
import com.ralvadex.dm.lib.features.shop.models.StockType;

import toothpick.config.Module;

public class AccessoriesShopActivity extends BaseActivity {

    /**
     * Package-private so AccessoriesShopActivityInjector can assign it and analytics; both must be
     * set before onCreate reads them.
     */
    ShopRouter navigator;
    ScreenPresenter analytics;

    private StockSource stockSource;
    private String shopUrl;

    @Override protected Module createScopeModule() {
        return getModulesProvider().getShopModule(this, StockType.ACCESSORY);
    }

    @Override protected int getLayoutResId() {
        return LayoutIds.activity_empty;
    }

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setNavigator(navigator);

        // Both extras must be present; if either is missing, stockSource stays null and the native
        // screen is chosen.
        if (getIntent().hasExtra("SHOP_SOURCE") && getIntent().hasExtra("SHOP_URL")) {
            stockSource = (StockSource) getIntent().getExtras().getSerializable("SHOP_SOURCE");
            shopUrl = getIntent().getExtras().getString("SHOP_URL");
        }

        if (stockSource != null && stockSource == StockSource.WEB_VIEW) {
            Bundle bundle = new Bundle();

            bundle.putString("SHOP_URL", shopUrl);
            analytics.replaceWithScreen(new ScreenData("SHOP_ACCESSORIES_WEBVIEW", bundle));
        } else {
            analytics.navigateByKey("SHOP_ACCESSORIES_NATIVE");
        }
    }
}
