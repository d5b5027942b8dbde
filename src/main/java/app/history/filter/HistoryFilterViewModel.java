/*
 * Drives the history filter screen by passing user actions to the shared HistoryInteractor and
 * exposing the edited filter as streams for the view. Category and date text streams derive from
 * the interactor's edit subject. The changed and empty flags come directly from the interactor.
 * Apply, cancel and calendar actions log analytics events or navigate through the router. The date
 * text is built by formatPeriod, which turns the filter's period into a localized range string, or
 * an all-time label when no period is set.
 */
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

import io.reactivex.subjects.PublishSubject;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.Formatter;
import java.util.Locale;

import org.threeten.bp.ZoneId;
import org.threeten.bp.ZoneOffset;

public class HistoryFilterViewModel extends BaseViewModel {

    private final HistoryInteractor interactor;
    private final ScreenPresenter router;
    private final AnalyticsTracker analytics;
    /**
     * Emits true each time onFilterReady is called; the view observes it through applyStream.
     */
    private final PublishSubject<Boolean> applySubject = PublishSubject.create();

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
        applySubject.onNext(true);
    }

    /**
     * Turns the edited filter back in the interactor before leaving; applyFilter instead commits
     * it, and resetFilter clears it but stays on the screen.
     */
    public void cancelFilter() {
        interactor.filterTurnBack();
        router.exit();
    }

    public  void applyFilter() {
        analytics.logEvent(ResourceIds.History_Filter_ApplyButtonPushed);
        interactor.filterApply();
        router.exit();
    }

    public void resetFilter() {
        analytics.logEvent(ResourceIds.History_Filter_ResetButtonPushed);
        interactor.filterReset();
    }

    /**
     * Every stream here is subscribed and observed on the main thread, so emissions reach the view
     * on the UI thread.
     */
    public Observable<Category[]> categoriesStream() {
        return interactor.getFilterEditSubject()
                .map(HistoryFilter::getCategories)
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Each edit emission is formatted again, so the label follows every change to the edited
     * filter.
     */
    public Observable<String> dateTextStream() {
        return interactor.getFilterEditSubject()
                .map(this::formatPeriod)
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<Boolean> applyStream() {
        return applySubject
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<Boolean> changedStream() {
        return interactor.isFilterChanged()
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<Boolean> emptyStream() {
        return interactor.isFilterEmpty()
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * A filter with an empty period shows the all-time string. Otherwise a missing till date is
     * first set on the filter itself to the from date, which gives a single-day range.
     */
    private String formatPeriod(HistoryFilter filter) {
        String result;
        if (filter.isPeriodEmpty()) {
            result = getContext().getString(ResourceIds.history_filter_for_all_times);
        } else {
            if (filter.getDateTill() == null) {
                filter.setDateTill(filter.getDateFrom());
            }
            // Both dates become start-of-day instants at UTC and are formatted in the UTC zone, so
            // the shown days do not shift with the device's time zone offset.
            Formatter formatter = new Formatter(Locale.getDefault());
            // Both dates are taken at UTC offset, then formatted in UTC as well.
            result = DateUtils.formatDateRange(getContext(),formatter,
                    filter.getDateFrom().atStartOfDay((ZoneId) ZoneOffset.UTC).toInstant().toEpochMilli(),
                    filter.getDateTill().atStartOfDay((ZoneId) ZoneOffset.UTC).toInstant().toEpochMilli(),
                    DateUtils.FORMAT_ABBREV_TIME,
                    "UTC").toString();
        }
        return result;
    }

    /**
     * Logs the calendar button event and opens the period-select screen, whose key comes from the
     * history feature in the service locator.
     */
    public void openCalendar() {
        analytics.logEvent(ResourceIds.History_Filter_CalendarButtonPushed);
        router.navigateToScreen(ServiceLocator.historyFeature.getPeriodSelectKey());
    }
}
