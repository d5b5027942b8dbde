package c.c.a.a.w.q.evvodex.fragments;

import m.a_2;
import m.e_2;
import m.f_2;

/**
 * Builds a fresh ownership fragment per request and injects it before returning it. Neither scope
 * annotation is set, so nothing is cached.
 */
public final class EvvoDexOwnershipProvider implements a_2<ProofOfOwnershipFragment> {

    private e_2<ProofOfOwnershipFragment> injector;

    public EvvoDexOwnershipProvider() {
        injector = new EvvoDexOwnershipInjector();
    }

    @Override
    public boolean hasScopeAnnotation() {
        return false;
    }

    @Override
    public ProofOfOwnershipFragment createInstance(f_2 scope) {
        // The result is ignored. getTargetScope returns its argument unchanged.
        getTargetScope(scope);
        ProofOfOwnershipFragment fragment = new ProofOfOwnershipFragment();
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
