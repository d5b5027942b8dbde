/*
 * Builds UsedCarsShopActivity instances for Toothpick with the no-argument constructor, then fills
 * them through UsedCarsShopActivityInjector, whose chain also sets the fields inherited from
 * CarsShopActivity and the base activity.
 */
package com.ralvadex.dm.lib.features.shop.activities;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class UsedCarsShopActivityFactory implements Factory<UsedCarsShopActivity> {

    private MemberInjector<UsedCarsShopActivity> injector = new UsedCarsShopActivityInjector();

    @Override public Scope getTargetScope(Scope scope) {
        return scope;
    }

    @Override public UsedCarsShopActivity createInstance(Scope scope) {
        Scope targetScope = getTargetScope(scope);
        UsedCarsShopActivity target = new UsedCarsShopActivity();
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
