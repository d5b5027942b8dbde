/*
 * Toothpick factory for SplashActivity. createInstance builds the activity with its no-arg
 * constructor and injects it through SplashActivityMembersInjector in the scope it was given,
 * since getTargetScope returns that scope unchanged. Both annotation checks return false, so no
 * instance is cached in a scope.
 */
package com.ralvadex.dm.lib.features.splash.activities;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class SplashActivityFactory implements Factory<SplashActivity> {

    private MemberInjector<SplashActivity> membersInjector = new SplashActivityMembersInjector();


    @Override
    public SplashActivity createInstance(Scope scope) {
        Scope targetScope = getTargetScope(scope);
        SplashActivity instance = new SplashActivity();
        membersInjector.inject(instance, targetScope);
        return instance;
    }

    @Override
    public Scope getTargetScope(Scope scope) {
        return scope;
    }

    @Override
    public boolean hasScopeAnnotation() {
        return false;
    }

    @Override
    public boolean hasProvidesSingletonInScopeAnnotation() {
        return false;
    }


}
