/*
 * Toothpick member injector that fills the screenPresenter and userStore fields of a
 * DealersPresenter, looking each one up by its class in the given scope.
 */
package com.ralvadex.dm.lib.features.dealers.search;

import app.navigation.ScreenPresenter;

import com.ralvadex.dm.lib.features.profile.UserStore;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class DealersMembersInjector implements MemberInjector<DealersPresenter> {
    @Override
    public void inject(DealersPresenter injectee, Scope scope) {
        injectee.screenPresenter = scope.getInstance(ScreenPresenter.class);
        injectee.userStore = scope.getInstance(UserStore.class);
    }
}
