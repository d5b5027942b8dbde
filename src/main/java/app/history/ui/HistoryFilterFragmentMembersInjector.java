package app.history.ui;

import app.history.filter.HistoryFilterViewModel;
import app.ui.base.FragmentInjector;

import toothpick.MemberInjector;
import toothpick.Scope;

/**
 * Runs the shared fragment injection, then sets the filter view model from the scope.
 */
public final class HistoryFilterFragmentMembersInjector implements MemberInjector<HistoryFilterFragment> {
    private MemberInjector delegate = new FragmentInjector();

    @Override
    public void inject(HistoryFilterFragment fragment, Scope scope) {
        this.delegate.inject(fragment, scope);
        fragment.viewModel = scope.getInstance(HistoryFilterViewModel.class);
    }
}
