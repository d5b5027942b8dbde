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

import e.a.f0.a_2;
import e.a.m_2;
import e.a.t;

import java.util.List;

import org.threeten.bp.e_2;

/**
 * Report history, optionally limited to a date range; each period the repository emits triggers a
 * reload.
 */
public class HealthReportHistoryViewModel extends BaseViewModel {
    private a_2<Boolean> filterState = a_2.p();
    private HealthPresenter reportLoader;
    private HealthViewModel repository;
    private ObservableList<HealthReport> reports;
    private Pair<e_2, e_2> dateRange;

    public HealthReportHistoryViewModel(HealthPresenter reportLoader, HealthViewModel repository) {
        this.reportLoader = reportLoader;
        this.repository = repository;
        this.reports = new ObservableList<>();
        registerDisposable(repository.getPeriodStream()
                .d(this::onPeriodChanged));
    }

    private void onReportsLoaded(List<HealthReport> reports) {
        // An empty result shows the EMPTY state and not an empty content list.
        dataState.a(reports.isEmpty() ? DataState.EMPTY : DataState.CONTENT);
        this.reports.set(reports);
    }

    public a_2<Boolean> getFilterState() {
        return filterState;
    }

    public m_2<DataState> getDataState() {
        return dataState.h();
    }

    public ObservableList<HealthReport> getList() {
        return reports;
    }

    public void loadReports() {
        dataState.a(DataState.LOADING);
        // A null range loads every report; otherwise both range ends go to loadReportsBetween.
        t<List<HealthReport>> listTSource = dateRange == null ? repository.getReports()
                : repository.loadReportsBetween(dateRange.first, dateRange.second);

        registerDisposable(listTSource
                .a(e.a.w.c.a_2.a())
                .a(this::onReportsLoaded, this::onLoadError));
        // Set once the load is subscribed, not when it finishes, so the filter flag reflects the
        // requested range.
        filterState.b(dateRange != null);
    }

    public void retry() {
        reportLoader.openChoosePeriod();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    private void onLoadError(Throwable e) {
        l.a.a_2.b(e, "Can't load reports history");
        dataState.a(DataState.error(e));
    }

    public void setDateRange(e_2 dateFrom, e_2 dateTo) {
        // Only when both ends are null is the filter cleared; a single null end still builds a
        // range.
        if(dateFrom == null && dateTo == null) {
            dateRange = null;
        } else {
            dateRange = Pair.create(dateFrom, dateTo);
        }

        loadReports();
    }

    public void onReportSelected(HealthReport report) {
        // Selecting a report stores it as a previous report before the report screen opens.
        repository.setHealthData(HealthData.createPreviousReport(report.getId(), report.getDate().b()));
        reportLoader.openReport();
    }

    private void onPeriodChanged(Period period) {
        setDateRange(period.first, period.second);
    }
}
