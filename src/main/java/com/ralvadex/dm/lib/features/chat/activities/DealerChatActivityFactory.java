/*
 * Toolbox factory that builds a DealerChatActivity with its no-arg constructor and then fills its
 * members with DealerChatActivityInjector in the given scope. It reports no scope or singleton
 * annotation and targets the scope it is handed unchanged.
 */
package com.ralvadex.dm.lib.features.chat.activities;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class DealerChatActivityFactory implements Factory<DealerChatActivity> {
    private MemberInjector<DealerChatActivity> injector = new DealerChatActivityInjector();

    @Override
    public DealerChatActivity createInstance(Scope scope) {
        getTargetScope(scope);
        DealerChatActivity instance = new DealerChatActivity();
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
