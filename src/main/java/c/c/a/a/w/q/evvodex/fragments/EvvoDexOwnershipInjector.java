package c.c.a.a.w.q.evvodex.fragments;

import app.ui.base.FragmentInjector;

import app.base.mobile.lib.features.evvodex.viewmodels.ProofOfOwnershipViewModel;

import m.e_2;
import m.f_2;

/**
 * Fills the base dependencies, then the proof-of-ownership view model.
 */
public final class EvvoDexOwnershipInjector implements e_2<ProofOfOwnershipFragment> {

    private e_2 injector;

    public EvvoDexOwnershipInjector() {
        injector = new FragmentInjector();
    }

    @Override
    public void inject(ProofOfOwnershipFragment target, f_2 scope) {
        injector.inject(target, scope);
        target.viewModel = scope.a(ProofOfOwnershipViewModel.class);
    }
}
