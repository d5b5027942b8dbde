/*
 * Fills InboxFragment's dependencies: first the base fragment fields through FragmentInjector,
 * then viewModel with the scope's InboxPresenter.
 */
package c.c.a.a.w.l.inbox.ui;

import app.ui.base.FragmentInjector;
import inbox.presenter.InboxPresenter;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class InboxFragmentInjector implements MemberInjector<InboxFragment> {

    private MemberInjector baseInjector = new FragmentInjector();

    @Override public void inject(InboxFragment instance, Scope scope) {
        baseInjector.inject(instance, scope);

        instance.viewModel = scope.getInstance(InboxPresenter.class);
    }

}
