/*
 * Injects EvvoDexDialogFragment: FragmentInjector sets the base fields, and then the confirm view
 * model from the scope is assigned to the fragment's package-private viewModel field.
 */
package c.c.a.a.w.q.evvodex.fragments;

import app.ui.base.FragmentInjector;

import app.base.mobile.lib.features.evvodex.viewmodels.EvvoDexConfirmViewModel;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class EvvoDexProofInjector implements MemberInjector<EvvoDexDialogFragment> {

    private MemberInjector injector;

    public EvvoDexProofInjector() {
        injector = new FragmentInjector();
    }

    @Override
    public void inject(EvvoDexDialogFragment target, Scope scope) {
        injector.inject(target, scope);
        target.viewModel = scope.getInstance(EvvoDexConfirmViewModel.class);
    }
}
