/*
 * Writes the ScreenPresenter from the scope straight into MainViewModel's package-private router
 * field; this works only because both classes share the package.
 */
package com.ralvadex.dm.lib.features.rcc.ui.main;

import app.navigation.ScreenPresenter;

import toothpick.MemberInjector;
import toothpick.Scope;

/**
 * Sets the router after construction; it is null inside the constructor.
 */
public final class MainViewModelMembersInjector implements MemberInjector<MainViewModel> {

    @Override
    public void inject(MainViewModel targetInstance, Scope scope) {
        targetInstance.router = scope.getInstance(ScreenPresenter.class);
    }
}
