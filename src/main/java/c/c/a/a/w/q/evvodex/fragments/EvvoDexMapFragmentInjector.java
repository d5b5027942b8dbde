package c.c.a.a.w.q.evvodex.fragments;

import app.ui.base.FragmentInjector;

import app.base.mobile.lib.features.evvodex.viewmodels.EvvoDexLocationViewModel;

import com.ralvadex.dm.lib.commons.map.MapFactory;

import m.e_2;
import m.f_2;

/**
 * Fills the base dependencies, then the location view model and the map factory that
 * EvvoDexMapFragment reads in onViewCreated.
 */
public final class EvvoDexMapFragmentInjector implements e_2<EvvoDexMapFragment> {

    private e_2 injector;

    public EvvoDexMapFragmentInjector() {
        injector = new FragmentInjector();
    }

    @Override
    public void inject(EvvoDexMapFragment target, f_2 scope) {
        injector.inject(target, scope);
        target.viewModel = scope.a(EvvoDexLocationViewModel.class);
        // mapFactory must be set before onViewCreated, which passes it to attachMapWithOptions and
        // later to the marker builders.
        target.mapFactory = scope.a(MapFactory.class);
    }
}
