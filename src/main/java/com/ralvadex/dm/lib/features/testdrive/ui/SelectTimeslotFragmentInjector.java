/*
 * Toothpick factory that creates a SelectTimeslotFragment with its no-arg constructor and injects
 * it through SelectTimeslotFragmentMembersInjector, using the scope it is given.
 */
package com.ralvadex.dm.lib.features.testdrive.ui;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class SelectTimeslotFragmentInjector implements Factory<SelectTimeslotFragment> {
    private MemberInjector<SelectTimeslotFragment> membersInjector = new SelectTimeslotFragmentMembersInjector();

    @Override
    public SelectTimeslotFragment createInstance(Scope targetScope) {
        targetScope = getTargetScope(targetScope);
        SelectTimeslotFragment targetInstance = new SelectTimeslotFragment();
        membersInjector.inject(targetInstance, targetScope);
        return targetInstance;
    }

    /**
     * Both annotation checks report false, so the factory is tied to no scope annotation and
     * getTargetScope passes the caller's scope through unchanged.
     */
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
