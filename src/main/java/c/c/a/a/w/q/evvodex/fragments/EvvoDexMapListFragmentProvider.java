/*
 * Toothpick factory that creates a new EvvoDexMapListFragment on each call and injects it with
 * EvvoDexMapListFragmentInjector. Both annotation flags return false, so the fragment is neither
 * scoped nor cached, and getTargetScope returns the scope it was given.
 */
package c.c.a.a.w.q.evvodex.fragments;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class EvvoDexMapListFragmentProvider implements Factory<EvvoDexMapListFragment> {

    private MemberInjector<EvvoDexMapListFragment> injector;

    public EvvoDexMapListFragmentProvider() {
        injector = new EvvoDexMapListFragmentInjector();
    }

    @Override
    public boolean hasScopeAnnotation() {
        return false;
    }

    @Override
    public EvvoDexMapListFragment createInstance(Scope scope) {
        getTargetScope(scope);
        EvvoDexMapListFragment fragment = new EvvoDexMapListFragment();
        injector.inject(fragment, scope);

        return fragment;
    }

    @Override
    public boolean hasProvidesSingletonInScopeAnnotation() {
        return false;
    }

    @Override
    public Scope getTargetScope(Scope scope) {
        return scope;
    }
}
