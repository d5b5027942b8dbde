/*
 * Toothpick factory that builds a new EvvoDexListFragment on each createInstance call and injects
 * it from the given scope. Both annotation flags return false, so the fragment is neither scoped
 * nor cached. getTargetScope hands back the caller's scope unchanged.
 */
package c.c.a.a.w.q.evvodex.fragments;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class EvvoDexListFragmentProvider implements Factory<EvvoDexListFragment> {

    private MemberInjector<EvvoDexListFragment> injector;

    public EvvoDexListFragmentProvider() {
        injector = new EvvoDexListFragmentInjector();
    }

    @Override
    public boolean hasScopeAnnotation() {
        return false;
    }

    @Override
    public EvvoDexListFragment createInstance(Scope scope) {
        getTargetScope(scope);
        EvvoDexListFragment fragment = new EvvoDexListFragment();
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
