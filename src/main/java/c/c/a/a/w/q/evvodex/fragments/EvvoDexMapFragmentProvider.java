/*
 * Toothpick factory that creates a new EvvoDexMapFragment on each createInstance call and runs
 * EvvoDexMapFragmentInjector on it to set the location view model and map factory. With both
 * annotation flags false, the result is not bound to or cached in any scope.
 */
package c.c.a.a.w.q.evvodex.fragments;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class EvvoDexMapFragmentProvider implements Factory<EvvoDexMapFragment> {

    private MemberInjector<EvvoDexMapFragment> injector;

    public EvvoDexMapFragmentProvider() {
        injector = new EvvoDexMapFragmentInjector();
    }

    @Override
    public boolean hasScopeAnnotation() {
        return false;
    }

    @Override
    public EvvoDexMapFragment createInstance(Scope scope) {
        getTargetScope(scope);
        EvvoDexMapFragment fragment = new EvvoDexMapFragment();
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
