/*
 * Runs the shared FragmentInjector on an RsaConnectingFragment, then sets its view model from the
 * scope so that it is ready before onStart calls it.
 */
package app.history.ui;

import app.history.filter.RsaConnectingViewModel;
import app.ui.base.FragmentInjector;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class RsaConnectingFragmentMembersInjector implements MemberInjector<RsaConnectingFragment> {
    private MemberInjector delegate = new FragmentInjector();

    @Override
    public void inject(RsaConnectingFragment fragment, Scope scope) {
        this.delegate.inject(fragment, scope);
        fragment.viewModel = scope.getInstance(RsaConnectingViewModel.class);
    }
}
