/*
 * Toothpick factory that makes a new ProofOfOwnershipFragment on each createInstance call and
 * injects it through EvvoDexOwnershipInjector. Neither annotation flag is set, so the fragment is
 * not cached in any scope, and getTargetScope passes the given scope back unchanged.
 */
package c.c.a.a.w.q.evvodex.fragments;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class EvvoDexOwnershipProvider implements Factory<ProofOfOwnershipFragment> {

    private MemberInjector<ProofOfOwnershipFragment> injector;

    public EvvoDexOwnershipProvider() {
        injector = new EvvoDexOwnershipInjector();
    }

    @Override
    public boolean hasScopeAnnotation() {
        return false;
    }

    @Override
    public ProofOfOwnershipFragment createInstance(Scope scope) {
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
    public Scope getTargetScope(Scope scope) {
        return scope;
    }
}
