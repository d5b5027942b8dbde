package app.history.filter;

import android.text.format.DateUtils;

import app.analytics.AnalyticsTracker;
import app.navigation.ScreenPresenter;
import app.navigation.ServiceLocator;
import app.resources.ResourceIds;
import app.ui.base2.BaseViewModel;

import com.ralvadex.dm.lib.commons.activities.BaseActivity;
import com.ralvadex.dm.lib.features.rcc.models.Category;
import com.ralvadex.dm.lib.features.telematics.models.HistoryFilter;
import com.ralvadex.dm.lib.features.telematics.models.HistoryInteractor;

import e.a.f0.b_2;
import e.a.m_2;
import e.a.w.c.a_2;

import java.util.Formatter;
import java.util.Locale;

import org.threeten.bp.ZoneId;
import org.threeten.bp.ZoneOffset;

public class HistoryFilterViewModel extends BaseViewModel {

    private final HistoryInteractor interactor;
    private final ScreenPresenter router;
    private final AnalyticsTracker analytics;
    /**
     * Emits true when the filter screen reports it is ready to apply.
     */
    private final b_2<Boolean> applySubject = b_2.o();

    public HistoryFilterViewModel(BaseActivity context, ScreenPresenter router, HistoryInteractor interactor,
                                  AnalyticsTracker analytics) {
        super(context);
        
        this.router = router;
        this.interactor = interactor;
        this.analytics = analytics;
    }

    public void setCategories(Category[] categories) {
        interactor.setFilterCategories(categories);
    }

    public void onFilterReady() {
        applySubject.b(true);
    }

    public void cancelFilter() {
        // Reverts pending edits before leaving, so cancelled changes are not kept.
        interactor.filterTurnBack();
        router.goBack();
    }

    public  void applyFilter() {
        analytics.logEvent(ResourceIds.History_Filter_ApplyButtonPushed);
        interactor.filterApply();
        router.goBack();
    }

    public void resetFilter() {
        analytics.logEvent(ResourceIds.History_Filter_ResetButtonPushed);
        // Clears the filter but stays on the screen, unlike apply and cancel.
        interactor.filterReset();
    }

    public m_2<Category[]> categoriesStream() {
        return interactor.getFilterEditSubject()
                .g(HistoryFilter::getCategories)
                .b(a_2.a())
                .a(a_2.a());
    }

    public m_2<String> dateTextStream() {
        return interactor.getFilterEditSubject()
                .g(this::formatPeriod)
                .b(a_2.a())
                .a(a_2.a());
    }

    public m_2<Boolean> applyStream() {
        return applySubject
                .b(a_2.a())
                .a(a_2.a());
    }

    public m_2<Boolean> changedStream() {
        return interactor.isFilterChanged()
                .b(a_2.a())
                .a(a_2.a());
    }

    public m_2<Boolean> emptyStream() {
        return interactor.isFilterEmpty()
                .b(a_2.a())
                .a(a_2.a());
    }

    /**
     * An empty period reads as "all times"; a period with no end date is treated as a single day.
     */
    private String formatPeriod(HistoryFilter filter) {
        String result;
        if (filter.isPeriodEmpty()) {
            result = getContext().getString(ResourceIds.history_filter_for_all_times);
        } else {
            if (filter.getDateTill() == null) {
                // This writes back into the filter being edited, so its end date stays set after
                // formatting.
                filter.setDateTill(filter.getDateFrom());
            }
            Formatter formatter = new Formatter(Locale.getDefault());
            // Both dates are taken at UTC offset, then formatted in the device's default time
            // zone.
            result = DateUtils.formatDateRange(getContext(),formatter,
                    filter.getDateFrom().a((ZoneId) ZoneOffset.g).e().c(),
                    filter.getDateTill().a((ZoneId) ZoneOffset.g).e().c(),
                    DateUtils.FORMAT_ABBREV_TIME,
                    ZoneId.e().a()).toString();
        }
        return result;
    }

    public void openCalendar() {
        analytics.logEvent(ResourceIds.History_Filter_CalendarButtonPushed);
        router.navigateToScreen(ServiceLocator.historyFeature.getCalendarScreen());
    }
}
