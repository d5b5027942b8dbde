/*
 * Tracks a date range picked on a calendar against a committed baseline period. Calendar callbacks
 * update only selectedPeriod, while setPeriod, emitPeriod and clearPeriod also push to
 * periodEvents, which observeChanges exposes. observePeriodChanged compares each selection with
 * the baseline held in period. confirm and cancel leave the screen through the ScreenPresenter.
 */
package app.ui.base2;

import app.navigation.ScreenPresenter;

import com.ralvadex.dm.lib.commons.model.Period;
import com.ralvadex.dm.lib.commons.ui.calendar.vertical.DatePickerController;
import com.ralvadex.dm.lib.commons.ui.calendar.vertical.MonthAdapter;

import io.reactivex.Observable;

import org.threeten.bp.LocalDate;

public abstract class PeriodViewModel extends BaseViewModel implements DatePickerController {

    /**
     * Has a value from the start, so getStart and getEnd can read it before any selection is made.
     */
    private final io.reactivex.subjects.BehaviorSubject<Period> selectedPeriod = io.reactivex.subjects.BehaviorSubject.createDefault(new Period());
    /**
     * Has no initial value and emits only on setPeriod, emitPeriod or clearPeriod, never on
     * calendar taps.
     */
    private final io.reactivex.subjects.BehaviorSubject<Period> periodEvents = io.reactivex.subjects.BehaviorSubject.create();
    private final ScreenPresenter navigator;
    /**
     * The baseline for observePeriodChanged; only the constructor, setPeriod and cancel assign it.
     */
    private Period period;

    public PeriodViewModel(ScreenPresenter navigator) {
        this.navigator = navigator;
        period = new Period();
    }

    public void selectPeriod(LocalDate start, LocalDate end) {
        this.selectedPeriod.onNext(new Period(start, end));
    }

    public void setPeriod(LocalDate start, LocalDate end) {
        period = new Period(start, end);
        emitPeriod(start, end);
    }

    public void emitPeriod(LocalDate start, LocalDate end) {
        this.periodEvents.onNext(new Period(start, end));
        this.selectedPeriod.onNext(new Period(start, end));
    }

    public void confirm() {
        navigator.exit();
    }

    public void cancel() {
        // Makes the current selection the new baseline before leaving.
        period = new Period(getStart(), getEnd());
        navigator.exit();
    }

    public void clearPeriod() {
        this.periodEvents.onNext(new Period());
        this.selectedPeriod.onNext(new Period());
    }

    public LocalDate getStart() {
        return selectedPeriod.getValue().first;
    }

    public LocalDate getEnd() {
        return selectedPeriod.getValue().second;
    }

    public Observable<Period> observeChanges() {
        return this.periodEvents.hide();
    }

    public Observable<Boolean> observePeriodChanged() {
        // Each selection is compared with Period.equals against whatever baseline is set at that
        // moment, so a later setPeriod changes the result for the selections that follow.
        return selectedPeriod.map(period ->
            !period.equals(this.period)
        );
    }

    public Observable<Boolean> observeIsEmpty() {
        return selectedPeriod.map(Period::isEmpty);
    }

    @Override
    public void onDayClicked(LocalDate date) {
        // A single tap becomes a period with no start and the tapped day as its end.
        selectPeriod(null, date);
    }

    @Override
    public void onDaysSelected(MonthAdapter.SelectedDays period) {
        selectPeriod(period.getFirstDay(), period.getLastDay());
    }

}
