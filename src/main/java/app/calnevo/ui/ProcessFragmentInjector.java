/*
 * Fills a ProcessFragment from a Toothpick scope. The shared FragmentInjector runs first for
 * base-fragment members, and then the process view model is looked up in the same scope and
 * assigned.
 */
package app.calnevo.ui;

import app.ui.base.FragmentInjector;
import calnevo.viewmodel.ProofOfOwnershipProcessViewModel;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class ProcessFragmentInjector implements MemberInjector<ProcessFragment> {
    private MemberInjector fragmentInjector = new FragmentInjector();

    @Override
    public void inject(ProcessFragment processFragment, Scope scope) {
        fragmentInjector.inject(processFragment, scope);
        processFragment.viewModel = scope.getInstance(ProofOfOwnershipProcessViewModel.class);
    }
}
