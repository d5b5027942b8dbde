/*
 * Toothpick factory that builds an ExplicitConsentActivity with its no-arg constructor and then
 * fills its members with ExplicitConsentActivityInjector in the given scope. It reports no scope
 * or singleton annotation and targets the scope it is handed unchanged.
 */
package com.ralvadex.dm.lib.features.consents.activities;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class ExplicitConsentActivityFactory implements Factory<ExplicitConsentActivity> {
    private MemberInjector<ExplicitConsentActivity> injector = new ExplicitConsentActivityInjector();

    @Override
    public ExplicitConsentActivity createInstance(Scope scope) {
        getTargetScope(scope);
        ExplicitConsentActivity instance = new ExplicitConsentActivity();
        injector.inject(instance, scope);
        return instance;
    }

    @Override
    public boolean hasProvidesSingletonInScopeAnnotation() {
        return false;
    }

    @Override
    public boolean hasScopeAnnotation() {
        return false;
    }

    @Override
    public Scope getTargetScope(Scope scope) {
        return scope;
    }
}
