package c.c.a.a.w.q.evvodex.fragments;

import app.ui.base.FragmentInjector;

import app.base.mobile.lib.features.evvodex.viewmodels.EvvoDexConfirmViewModel;

import m.e_2;
import m.f_2;

/**
 * Fills the base dependencies of the dialog, then its confirm view model.
 */
public final class EvvoDexProofInjector implements e_2<EvvoDexDialogFragment> {

    private e_2 injector;

    public EvvoDexProofInjector() {
        injector = new FragmentInjector();
    }

    @Override
    public void inject(EvvoDexDialogFragment target, f_2 scope) {
        injector.inject(target, scope);
        target.viewModel = scope.a(EvvoDexConfirmViewModel.class);
    }
}
