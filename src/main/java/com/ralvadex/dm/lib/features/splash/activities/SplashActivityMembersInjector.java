/*
 * Fills the fields of SplashActivity from a Toothpick scope. ActivityInjector first injects the
 * members that the base activity needs, then each of the five fields is looked up by its type in
 * that same scope.
 */
package com.ralvadex.dm.lib.features.splash.activities;

import app.consents.data.ConsentsRepository;
import app.status.router.StatusRouter;
import app.navigation.ScreenPresenter;

import com.ralvadex.dm.lib.commons.activities.ActivityInjector;
import com.ralvadex.dm.lib.commons.config.AppConfig;
import com.ralvadex.dm.lib.features.profile.UserStore;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class SplashActivityMembersInjector implements MemberInjector<SplashActivity> {

    private MemberInjector baseInjector = new ActivityInjector();

    @Override
    public void inject(SplashActivity instance, Scope scope) {
        baseInjector.inject(instance, scope);
        // The names cross over: router receives the ScreenPresenter and navigator the
        // StatusRouter, and onCreate relies on exactly this pairing.
        instance.router = scope.getInstance(ScreenPresenter.class);
        instance.navigator = scope.getInstance(StatusRouter.class);
        instance.appConfig = scope.getInstance(AppConfig.class);
        instance.userStore = scope.getInstance(UserStore.class);
        instance.consentsRepository = scope.getInstance(ConsentsRepository.class);
    }


}
