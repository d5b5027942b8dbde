/*
 * Builds AccessoriesShopActivity instances for Toothpick: createInstance makes the object with its
 * no-argument constructor and fills its fields through AccessoriesShopActivityInjector, using the
 * scope passed in, which getTargetScope returns unchanged.
 */
package com.ralvadex.dm.lib.features.shop.activities;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class AccessoriesShopActivityFactory implements Factory<AccessoriesShopActivity> {

    private MemberInjector<AccessoriesShopActivity> injector = new AccessoriesShopActivityInjector();

    @Override public Scope getTargetScope(Scope scope) {
        return scope;
    }

    @Override public AccessoriesShopActivity createInstance(Scope scope) {
        Scope targetScope = getTargetScope(scope);
        AccessoriesShopActivity target = new AccessoriesShopActivity();
        injector.inject(target, targetScope);
        return target;
    }

    /**
     * Both flags are false: no scope annotation binds the class, and each createInstance call
     * builds a fresh object.
     */
    @Override public boolean hasProvidesSingletonInScopeAnnotation() {
        return false;
    }

    @Override public boolean hasScopeAnnotation() {
        return false;
    }
}
