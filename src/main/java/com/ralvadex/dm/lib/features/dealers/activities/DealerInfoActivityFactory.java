/*
 * Toothpick factory for DealerInfoActivity. createInstance builds the activity with its
 * no-argument constructor and then hands it, with the same scope, to
 * DealerInfoActivityMembersInjector to fill its fields. Both annotation checks return false, so
 * Toothpick treats the binding as unscoped and builds a new activity on each request.
 */
package com.ralvadex.dm.lib.features.dealers.activities;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class DealerInfoActivityFactory implements Factory<DealerInfoActivity> {
    private MemberInjector<DealerInfoActivity> membersInjector = new DealerInfoActivityMembersInjector();

    @Override
    public boolean hasProvidesSingletonInScopeAnnotation() {
        return false;
    }

    @Override
    public boolean hasScopeAnnotation() {
        return false;
    }

    @Override
    public DealerInfoActivity createInstance(Scope scope) {
        // The result is discarded; getTargetScope returns the scope it was given, so injection
        // below uses the caller's scope.
        getTargetScope(scope);
        DealerInfoActivity instance = new DealerInfoActivity();

        membersInjector.inject(instance, scope);

        return instance;
    }

    @Override
    public Scope getTargetScope(Scope scope) {
        return scope;
    }
}
