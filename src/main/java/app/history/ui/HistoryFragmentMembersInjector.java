/*
 * Runs the shared FragmentInjector on a HistoryFragment, then sets its presenter and feed data
 * source from the scope, where HistoryModule binds the presenter as a scope singleton.
 */
package app.history.ui;

import app.telematics.feed.FeedDataSource;
import app.history.filter.HistoryPresenter;
import app.ui.base.FragmentInjector;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class HistoryFragmentMembersInjector implements MemberInjector<HistoryFragment> {
    private MemberInjector delegate = new FragmentInjector();

    @Override
    public void inject(HistoryFragment fragment, Scope scope) {
        this.delegate.inject(fragment, scope);
        fragment.viewModel = scope.getInstance(HistoryPresenter.class);
        fragment.historyStore = scope.getInstance(FeedDataSource.class);
    }
}
