/*
 * Fills the injectable fields of an AccessoriesShopActivity from a Toothpick scope: base-activity
 * members first through ActivityInjector, then the screen presenter and shop router, each looked
 * up by class.
 */
package com.ralvadex.dm.lib.features.shop.activities;

import app.navigation.ScreenPresenter;
import app.shop.navigation.ShopRouter;

import com.ralvadex.dm.lib.commons.activities.ActivityInjector;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class AccessoriesShopActivityInjector implements MemberInjector<AccessoriesShopActivity> {

    private MemberInjector baseInjector = new ActivityInjector();

    @Override public void inject(AccessoriesShopActivity target, Scope scope) {
        baseInjector.inject(target, scope);
        target.analytics = scope.getInstance(ScreenPresenter.class);
        target.navigator = scope.getInstance(ShopRouter.class);
    }
}
