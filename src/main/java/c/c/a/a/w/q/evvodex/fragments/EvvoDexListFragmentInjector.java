/*
 * Sets the fragment's package-private viewModel from the Toothpick scope after the shared
 * FragmentInjector has set the base fields. Same-package access is what lets this class write the
 * field.
 */
package c.c.a.a.w.q.evvodex.fragments;

import app.ui.base.FragmentInjector;

import app.base.mobile.lib.features.evvodex.viewmodels.EvvoDexListViewModel;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class EvvoDexListFragmentInjector implements MemberInjector<EvvoDexListFragment> {

    private MemberInjector injector;

    public EvvoDexListFragmentInjector() {
        injector = new FragmentInjector();
    }

    @Override
    public void inject(EvvoDexListFragment target, Scope scope) {
        injector.inject(target, scope);
        target.viewModel = scope.getInstance(EvvoDexListViewModel.class);
    }
}
