/*
 * Backs a date-range picker for the history screen. It keeps its period in step with the shared
 * history filter and limits choices to the span from the user-assigned date up to today. When the
 * picker is dismissed through cancel, it writes the selected range back to the interactor and
 * leaves the screen.
 */
package app.history.filter;

import app.analytics.AnalyticsTracker;
import app.navigation.ScreenPresenter;
import app.resources.ResourceIds;
import app.ui.base2.PeriodViewModel;

import com.ralvadex.dm.lib.features.telematics.models.DeviceStateIntercator;
import com.ralvadex.dm.lib.features.telematics.models.HistoryInteractor;

import org.threeten.bp.LocalDate;
import org.threeten.bp.LocalDateTime;

public class HistoryCalendarViewModel extends PeriodViewModel {

    private final HistoryInteractor interactor;
    private final ScreenPresenter router;
    private final AnalyticsTracker analytics;
    private final DeviceStateIntercator deviceStateInteractor;
    
    HistoryCalendarViewModel(HistoryInteractor interactor, ScreenPresenter router, AnalyticsTracker analytics,
                             DeviceStateIntercator deviceStateInteractor) {
        super(router);
        
        this.interactor = interactor;
        this.router = router;
        this.analytics = analytics;
        this.deviceStateInteractor = deviceStateInteractor;
        // Each filter emission overwrites the picker's start and end with the filter's from and
        // till dates; the subscription is registered as a disposable with the base class.
        registerDisposable(interactor.getFilterSubject()
                .subscribe(filter -> setPeriod(filter.getDateFrom(), filter.getDateTill())));
    }

    @Override
    public LocalDate getMinDate() {
        LocalDateTime userAssignedDate = deviceStateInteractor.getUserAssignedDate();
        // Returns null when the device state has no user-assigned date; otherwise only the date
        // part is kept.
        return userAssignedDate == null ? null : userAssignedDate.toLocalDate();
    }

    /**
     * Despite its name, cancel logs a range-picked event and commits the current start and end to
     * the filter before exiting.
     */
    @Override
    public void cancel() {
        analytics.logEvent(ResourceIds.History_Calendar_DateRangePicked);
        interactor.setFilterPeriod(getStart(), getEnd());
        router.exit();
    }

    @Override
    public LocalDate getMaxDate() {
        // The upper bound is today's date in the device's default zone.
        return LocalDate.now();
    }

    @Override
    public boolean isRangeSelectionEnabled() {
        return true;
    }

}
