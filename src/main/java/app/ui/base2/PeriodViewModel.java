package app.ui.base2;

import app.navigation.ScreenPresenter;

import com.ralvadex.dm.lib.commons.model.Period;
import com.ralvadex.dm.lib.commons.ui.calendar.vertical.PeriodSelectionListener;
import com.ralvadex.dm.lib.commons.ui.calendar.vertical.VerticalCalendar;

import e.a.m_2;

import org.threeten.bp.e_2;

/**
 * Tracks a draft period in selectedPeriod, separate from the committed period used to detect
 * changes.
 */
public abstract class PeriodViewModel extends BaseViewModel implements PeriodSelectionListener {

    /**
     * Seeded with an empty Period so getStart and getEnd have a value before any selection.
     */
    private final e.a.f0.a_2<Period> selectedPeriod = e.a.f0.a_2.i(new Period());
    private final e.a.f0.a_2<Period> periodEvents = e.a.f0.a_2.p();
    private final ScreenPresenter navigator;
    private Period period;

    public PeriodViewModel(ScreenPresenter navigator) {
        this.navigator = navigator;
        period = new Period();
    }

    public void selectPeriod(e_2 start, e_2 end) {
        this.selectedPeriod.b(new Period(start, end));
    }

    /**
     * Commits the period first, so observePeriodChanged compares later selections against it.
     */
    public void setPeriod(e_2 start, e_2 end) {
        period = new Period(start, end);
        emitPeriod(start, end);
    }

    public void emitPeriod(e_2 start, e_2 end) {
        this.periodEvents.b(new Period(start, end));
        this.selectedPeriod.b(new Period(start, end));
    }

    public void confirm() {
        navigator.goBack();
    }

    public void cancel() {
        // Commits whatever is currently selected before leaving, not the previous committed value.
        period = new Period(getStart(), getEnd());
        navigator.goBack();
    }

    public void clearPeriod() {
        this.periodEvents.b(new Period());
        this.selectedPeriod.b(new Period());
    }

    public e_2 getStart() {
        return selectedPeriod.o().first;
    }

    public e_2 getEnd() {
        return selectedPeriod.o().second;
    }

    public m_2<Period> observeChanges() {
        return this.periodEvents.d();
    }

    /**
     * Emits true whenever the selection differs from the committed period.
     */
    public m_2<Boolean> observePeriodChanged() {
        return selectedPeriod.g(period ->
            !period.equals(this.period)
        );
    }

    public m_2<Boolean> observeIsEmpty() {
        return selectedPeriod.g(Period::isEmpty);
    }

    @Override
    public void onDateSelected(e_2 date) {
        // A single date is stored as the end with a null start.
        selectPeriod(null, date);
    }

    @Override
    public void onRangeSelected(VerticalCalendar.Range period) {
        selectPeriod(period.getStart(), period.getEnd());
    }

}
