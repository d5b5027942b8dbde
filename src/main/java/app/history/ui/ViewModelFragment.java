/*
 * Hands the injected HistoryCalendarViewModel to PeriodSelectFragment as its PeriodViewModel. It
 * returns null until ViewModelFragmentMembersInjector has set the field.
 */
package app.history.ui;

import app.history.filter.HistoryCalendarViewModel;
import app.ui.base.PeriodSelectFragment;
import app.ui.base2.PeriodViewModel;

public class ViewModelFragment extends PeriodSelectFragment {

    HistoryCalendarViewModel calendarViewModel;

    @Override
    protected PeriodViewModel getViewModel() {
        return calendarViewModel;
    }

}
