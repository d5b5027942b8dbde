/*
 * Lets Toothpick create an RsaConnectingFragment. It builds one with the no-argument constructor
 * and has RsaConnectingFragmentMembersInjector fill its view model from the given scope. Both
 * scope flags are false, so every request yields a new fragment.
 */
package app.history.ui;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class RsaConnectingFragmentFactory implements Factory<RsaConnectingFragment> {
    private MemberInjector<RsaConnectingFragment> delegate = new RsaConnectingFragmentMembersInjector();

    @Override
    public boolean hasScopeAnnotation() {
        return false;
    }

    @Override
    public boolean hasProvidesSingletonInScopeAnnotation() {
        return false;
    }

    @Override
    public RsaConnectingFragment createInstance(Scope scope) {
        getTargetScope(scope);
        RsaConnectingFragment fragment = new RsaConnectingFragment();
        this.delegate.inject(fragment, scope);
        return fragment;
    }

    @Override
    public Scope getTargetScope(Scope scope) {
        return scope;
    }
}
