package c.c.a.a.w.q.evvodex.fragments;

import m.a_2;
import m.e_2;
import m.f_2;

/**
 * Builds a fresh map-and-list fragment per request and injects it before returning it. Neither
 * scope annotation is set, so no instance is shared or cached.
 */
public final class EvvoDexMapListFragmentProvider implements a_2<EvvoDexMapListFragment> {

    private e_2<EvvoDexMapListFragment> injector;

    public EvvoDexMapListFragmentProvider() {
        injector = new EvvoDexMapListFragmentInjector();
    }

    @Override
    public boolean hasScopeAnnotation() {
        return false;
    }

    @Override
    public EvvoDexMapListFragment createInstance(f_2 scope) {
        // The result is ignored. getTargetScope returns its argument unchanged.
        getTargetScope(scope);
        EvvoDexMapListFragment fragment = new EvvoDexMapListFragment();
        // Sets viewModel and mapFactory before the fragment is returned. onViewCreated uses both
        // right away.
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
