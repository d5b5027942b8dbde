/*
 * Runs the shared FragmentInjector on a ViewModelFragment, then sets the calendar view model from
 * the scope so that getViewModel returns a non-null value afterwards.
 */
package app.history.ui;

import app.history.filter.HistoryCalendarViewModel;
import app.ui.base.FragmentInjector;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class ViewModelFragmentMembersInjector implements MemberInjector<ViewModelFragment> {
    private MemberInjector delegate = new FragmentInjector();

    @Override
    public void inject(ViewModelFragment fragment, Scope scope) {
        this.delegate.inject(fragment, scope);
        fragment.calendarViewModel = scope.getInstance(HistoryCalendarViewModel.class);
    }
}
