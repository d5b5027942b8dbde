/*
 * Injects ProofOfOwnershipFragment. The shared FragmentInjector sets the base fields, and then the
 * proof-of-ownership view model from the scope goes into the fragment's package-private field,
 * which its button and title subscription use.
 */
package c.c.a.a.w.q.evvodex.fragments;

import app.ui.base.FragmentInjector;

import app.base.mobile.lib.features.evvodex.viewmodels.ProofOfOwnershipViewModel;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class EvvoDexOwnershipInjector implements MemberInjector<ProofOfOwnershipFragment> {

    private MemberInjector injector;

    public EvvoDexOwnershipInjector() {
        injector = new FragmentInjector();
    }

    @Override
    public void inject(ProofOfOwnershipFragment target, Scope scope) {
        injector.inject(target, scope);
        target.viewModel = scope.getInstance(ProofOfOwnershipViewModel.class);
    }
}
