package c.c.a.a.w.q.evvodex.fragments;

import app.ui.base.FragmentInjector;

import app.base.mobile.lib.features.evvodex.viewmodels.EvvoDexListViewModel;

import m.e_2;
import m.f_2;

/**
 * Fills the base fragment dependencies first, then the package-private viewModel field of the list
 * fragment.
 */
public final class EvvoDexListFragmentInjector implements e_2<EvvoDexListFragment> {

    private e_2 injector;

    public EvvoDexListFragmentInjector() {
        injector = new FragmentInjector();
    }

    @Override
    public void inject(EvvoDexListFragment target, f_2 scope) {
        injector.inject(target, scope);
        // The field is package-private so this injector, in the same package, can assign it
        // directly.
        target.viewModel = scope.a(EvvoDexListViewModel.class);
    }
}
