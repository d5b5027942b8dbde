package c.c.a.a.w.q.evvodex.fragments;

import app.ui.base.FragmentInjector;

import app.base.mobile.lib.features.evvodex.viewmodels.EvvoDexLocationViewModel;

import com.ralvadex.dm.lib.commons.map.MapFactory;

import toothpick.MemberInjector;
import toothpick.Scope;

/**
 * Fills the base dependencies, then the location view model and the map factory that
 * EvvoDexMapFragment reads in onViewCreated.
 */
public final class EvvoDexMapFragmentInjector implements MemberInjector<EvvoDexMapFragment> {

    private MemberInjector injector;

    public EvvoDexMapFragmentInjector() {
        injector = new FragmentInjector();
    }

    @Override
    public void inject(EvvoDexMapFragment target, Scope scope) {
        injector.inject(target, scope);
        target.viewModel = scope.getInstance(EvvoDexLocationViewModel.class);
        // mapFactory must be set before onViewCreated, which passes it to attachMapWithOptions and
        // later to the marker builders.
        target.mapFactory = scope.getInstance(MapFactory.class);
    }
}
