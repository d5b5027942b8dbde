/*
 * Builds NscSelectFragment instances for toothpick. It creates the fragment with its no-argument
 * constructor, then runs the members injector in the same scope it was asked for, so the presenter
 * field is set before the fragment is returned. createInstance makes a new fragment on every call,
 * and the factory reports no scope annotations.
 */
package com.ralvadex.dm.lib.features.auth.ui.nsc.select;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class NscSelectFragmentFactory implements Factory<NscSelectFragment> {

    private MemberInjector<NscSelectFragment> membersInjector;

    public NscSelectFragmentFactory() {
        membersInjector = new NscSelectFragmentMembersInjector();
    }

    @Override
    public NscSelectFragment createInstance(Scope scope) {

        // getTargetScope returns its argument, so injection happens in the caller's scope.
        Scope targetScope = getTargetScope(scope);

        NscSelectFragment target = new NscSelectFragment();

        // Injection into fields
        membersInjector.inject(target, targetScope);

        return target;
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
