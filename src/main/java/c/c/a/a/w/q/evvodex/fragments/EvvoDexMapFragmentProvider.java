package c.c.a.a.w.q.evvodex.fragments;

import m.a_2;
import m.e_2;
import m.f_2;

/**
 * Builds a fresh map fragment per request and injects it before returning it. Neither scope
 * annotation is set, so no instance is shared or cached.
 */
public final class EvvoDexMapFragmentProvider implements a_2<EvvoDexMapFragment> {

    private e_2<EvvoDexMapFragment> injector;

    public EvvoDexMapFragmentProvider() {
        injector = new EvvoDexMapFragmentInjector();
    }

    @Override
    public boolean hasScopeAnnotation() {
        return false;
    }

    @Override
    public EvvoDexMapFragment createInstance(f_2 scope) {
        // The result is ignored. getTargetScope returns its argument unchanged.
        getTargetScope(scope);
        EvvoDexMapFragment fragment = new EvvoDexMapFragment();
        // Sets viewModel and mapFactory before the fragment is returned. onViewCreated needs
        // mapFactory to attach the map.
        injector.inject(fragment, scope);

        return fragment;
    }

    @Override
    public boolean hasProvidesSingletonInScopeAnnotation() {
        return false;
    }

    @Override
    public f_2 getTargetScope(f_2 scope) {
        return scope;
    }
}
