package c.c.a.a.w.q.evvodex.fragments;

import m.a_2;
import m.e_2;
import m.f_2;

/**
 * Builds a EvvoDexDialogFragment per request and injects the confirm view model. Neither scope
 * annotation is set, so nothing is cached.
 */
public final class EvvoDexProofProvider implements a_2<EvvoDexDialogFragment> {

    private e_2<EvvoDexDialogFragment> injector;

    public EvvoDexProofProvider() {
        injector = new EvvoDexProofInjector();
    }

    @Override
    public boolean hasScopeAnnotation() {
        return false;
    }

    @Override
    public EvvoDexDialogFragment createInstance(f_2 scope) {
        // The result is ignored. getTargetScope returns its argument unchanged.
        getTargetScope(scope);
        EvvoDexDialogFragment fragment = new EvvoDexDialogFragment();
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
