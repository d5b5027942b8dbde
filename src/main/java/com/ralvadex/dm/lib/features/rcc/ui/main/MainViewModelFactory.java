/*
 * Toothpick factory for MainViewModel. createInstance resolves BaseActivity and RccStore from the
 * scope and calls the constructor, which already starts loading device information. Only after
 * that does it run the members injector, so router is set once the constructor has finished.
 */
package com.ralvadex.dm.lib.features.rcc.ui.main;

import app.rcc.RccStore;

import com.ralvadex.dm.lib.commons.activities.BaseActivity;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

/**
 * Builds the view model from the activity and the RCC store of the scope, then injects its
 * router. Not scoped: every request gets a new instance.
 */
public final class MainViewModelFactory implements Factory<MainViewModel> {
    private final MemberInjector<MainViewModel> injector = new MainViewModelMembersInjector();

    @Override
    public MainViewModel createInstance(Scope scope) {
        scope = getTargetScope(scope);
        MainViewModel targetInstance = new MainViewModel(scope.getInstance(BaseActivity.class),
                scope.getInstance(RccStore.class));
        injector.inject(targetInstance, scope);
        return targetInstance;
    }

    @Override
    public Scope getTargetScope(Scope scope) {
        // Returns the caller's scope unchanged, so the dependencies come from wherever the view
        // model is requested.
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
