package c.c.a.a.w.q.evvodex.fragments;

import app.ui.base.FragmentInjector;

import app.base.mobile.lib.features.evvodex.viewmodels.EvvoDexDetailsViewModel;

import com.ralvadex.dm.lib.commons.map.MapFactory;

import m.e_2;
import m.f_2;

/**
 * Fills the base dependencies, then the details view model and the map factory used by
 * EvvoDexMapListFragment.
 */
public final class EvvoDexMapListFragmentInjector implements e_2<EvvoDexMapListFragment> {

    private e_2 injector;

    public EvvoDexMapListFragmentInjector() {
        injector = new FragmentInjector();
    }

    @Override
    public void inject(EvvoDexMapListFragment target, f_2 scope) {
        injector.inject(target, scope);
        // This screen uses the details view model, unlike the plain map screen, which uses the
        // location view model.
        target.viewModel = scope.a(EvvoDexDetailsViewModel.class);
        target.mapFactory = scope.a(MapFactory.class);
    }
}
