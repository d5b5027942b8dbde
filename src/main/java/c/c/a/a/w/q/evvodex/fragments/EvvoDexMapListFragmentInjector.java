/*
 * Toothpick member injector run by EvvoDexMapListFragmentProvider. The base FragmentInjector goes
 * first, and then both package-private fields are read from the same scope.
 */
package c.c.a.a.w.q.evvodex.fragments;

import app.ui.base.FragmentInjector;

import app.base.mobile.lib.features.evvodex.viewmodels.EvvoDexDetailsViewModel;

import com.ralvadex.dm.lib.commons.map.MapFactory;

import toothpick.MemberInjector;
import toothpick.Scope;

/**
 * Fills the base dependencies, then the details view model and the map factory used by
 * EvvoDexMapListFragment.
 */
public final class EvvoDexMapListFragmentInjector implements MemberInjector<EvvoDexMapListFragment> {

    private MemberInjector injector;

    public EvvoDexMapListFragmentInjector() {
        injector = new FragmentInjector();
    }

    @Override
    public void inject(EvvoDexMapListFragment target, Scope scope) {
        injector.inject(target, scope);
        // If the scope was configured by EvvoDexModule, this returns the single scoped view model
        // instance shared within that scope.
        target.viewModel = scope.getInstance(EvvoDexDetailsViewModel.class);
        target.mapFactory = scope.getInstance(MapFactory.class);
    }
}
