/*
 * Fills a ReadinessFragment from a Toothpick scope. The shared FragmentInjector runs first, and
 * then the readiness view model is looked up in the same scope and assigned to the package-private
 * field.
 */
package app.calnevo.ui;

import app.ui.base.FragmentInjector;
import calnevo.viewmodel.ProofOfOwnershipReadinessViewModel;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class ReadinessFragmentInjector implements MemberInjector<ReadinessFragment> {
    private MemberInjector fragmentInjector = new FragmentInjector();

    @Override
    public void inject(ReadinessFragment readinessFragment, Scope scope) {
        fragmentInjector.inject(readinessFragment, scope);
        readinessFragment.viewModel = scope.getInstance(ProofOfOwnershipReadinessViewModel.class);
    }
}
