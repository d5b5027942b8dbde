package c.c.a.a.w.q.evvodex.fragments;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

/**
 * Builds a EvvoDexDialogFragment per request and injects the confirm view model. Neither scope
 * annotation is set, so nothing is cached.
 */
public final class EvvoDexProofProvider implements Factory<EvvoDexDialogFragment> {

    private MemberInjector<EvvoDexDialogFragment> injector;

    public EvvoDexProofProvider() {
        injector = new EvvoDexProofInjector();
    }

    @Override
    public boolean hasScopeAnnotation() {
        return false;
    }

    @Override
    public EvvoDexDialogFragment createInstance(Scope scope) {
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
    public Scope getTargetScope(Scope scope) {
        return scope;
    }
}
