/*
 * Fills a NscSelectFragment's fields: the shared FragmentInjector runs first for the base class,
 * then the presenter is taken from the scope.
 */
package com.ralvadex.dm.lib.features.auth.ui.nsc.select;

import app.ui.base.FragmentInjector;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class NscSelectFragmentMembersInjector implements MemberInjector<NscSelectFragment> {

    private MemberInjector delegate;

    public NscSelectFragmentMembersInjector() {
        delegate = new FragmentInjector();
    }

    @Override
    public void inject(NscSelectFragment injectable, Scope scope) {
        delegate.inject(injectable, scope);

        injectable.presenter = scope.getInstance(NscSelectPresenter.class);
    }
}
