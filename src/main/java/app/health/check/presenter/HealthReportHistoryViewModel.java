/*
 * Loads the list of past health reports, optionally limited to a date range, and exposes it to the
 * screen with a data state and a filter flag. Each period emitted by the repository's period
 * stream goes to setDateRange, which stores the range and reloads. loadReports chooses the
 * unbounded or the ranged query, sets LOADING, and then sets CONTENT, EMPTY or an error. Selecting
 * a report stores its id and date as health data in the repository before the loader opens the
 * report screen.
 */
package app.health.check.presenter;

import android.util.Pair;

import app.ui.base2.BaseViewModel;
import app.health.HealthViewModel;
import health.ui.screen.HealthPresenter;

import com.ralvadex.dm.lib.commons.model.ObservableList;
import com.ralvadex.dm.lib.commons.model.Period;
import com.ralvadex.dm.lib.commons.ui.DataState;
import com.ralvadex.dm.lib.features.health.models.HealthData;
import com.ralvadex.dm.lib.features.health.models.HealthReport;

import io.reactivex.subjects.BehaviorSubject;
import io.reactivex.Observable;
import io.reactivex.Single;

import java.util.List;

import org.threeten.bp.LocalDate;

public class HealthReportHistoryViewModel extends BaseViewModel {
    /**
     * Emits whether a date range is active, once per loadReports call. As a BehaviorSubject, it
     * replays the latest value to new subscribers.
     */
    private BehaviorSubject<Boolean> filterState = BehaviorSubject.create();
    private HealthPresenter reportLoader;
    private HealthViewModel repository;
    private ObservableList<HealthReport> reports;
    /**
     * Null means no filter. When it is set, either end may still be null if only one date was
     * chosen.
     */
    private Pair<LocalDate, LocalDate> dateRange;

    public HealthReportHistoryViewModel(HealthPresenter reportLoader, HealthViewModel repository) {
        this.reportLoader = reportLoader;
        this.repository = repository;
        this.reports = new ObservableList<>();
        // Subscribed in the constructor, so every period emitted from now on sets the range and
        // starts a load.
        registerDisposable(repository.getPeriodStream()
                .subscribe(this::onPeriodChanged));
    }

    private void onReportsLoaded(List<HealthReport> reports) {
        // An empty result gives EMPTY and anything else gives CONTENT. The state is set just
        // before the list contents are replaced.
        dataState.setState(reports.isEmpty() ? DataState.EMPTY : DataState.CONTENT);
        this.reports.set(reports);
    }

    public BehaviorSubject<Boolean> getFilterState() {
        return filterState;
    }

    public Observable<DataState> getDataState() {
        return dataState.observe();
    }

    public ObservableList<HealthReport> getList() {
        return reports;
    }

    public void loadReports() {
        dataState.setState(DataState.LOADING);
        // A stored range passes both of its ends as they are, including a null end.
        Single<List<HealthReport>> listTSource = dateRange == null ? repository.getReports()
                : repository.loadReportsBetween(dateRange.first, dateRange.second);

        registerDisposable(listTSource
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(this::onReportsLoaded, this::onLoadError));
        // Emitted right after subscribing, before the result arrives, so the filter indicator
        // updates immediately.
        filterState.onNext(dateRange != null);
    }

    public void onFilterClicked() {
        reportLoader.openChoosePeriod();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    private void onLoadError(Throwable e) {
        timber.log.Timber.e(e, "Can'Single load reports history");
        dataState.setState(DataState.error(e));
    }

    public void setDateRange(LocalDate dateFrom, LocalDate dateTo) {
        // Only two nulls clear the filter. For example, a start date with no end still creates a
        // range and calls loadReportsBetween.
        if(dateFrom == null && dateTo == null) {
            dateRange = null;
        } else {
            dateRange = Pair.create(dateFrom, dateTo);
        }

        loadReports();
    }

    public void onReportSelected(HealthReport report) {
        // The report's date-time is reduced to a LocalDate, and the health data must be stored
        // before openReport runs.
        repository.setHealthData(HealthData.createPreviousReport(report.getId(), report.getDate().toLocalDate()));
        reportLoader.openReport();
    }

    private void onPeriodChanged(Period period) {
        setDateRange(period.first, period.second);
    }
}
