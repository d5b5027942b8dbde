/*
 * Overrides the daily statistics load of the shared efficiency view model. It logs a scroll event,
 * switches the screen to its empty state, and requests one day of statistics from the repository.
 * The result is shown on the main thread when it arrives. Only the success path is extended here;
 * every other outcome is left to AuthAwareListHandler.
 */
package com.prisator.statistic.viewmodels;

import app.analytics.AnalyticsTracker;
import app.scorechart.StatisticsRepository;
import app.efficiency.viewmodel.DailyEfficiencyViewModel;
import app.navigation.ScreenPresenter;
import app.units.UnitSettings;
import devicestate.ui.AuthAwareListHandler;

import com.ralvadex.dm.lib.commons.activities.BaseActivity;
import com.ralvadex.dm.lib.commons.ui.UiMessenger;
import com.ralvadex.dm.lib.features.rcc.models.WeeklyStatistics;
import com.prisator.mapbox.R;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import org.threeten.bp.LocalDate;
import org.threeten.bp.LocalDateTime;

public class HondaDailyDrivingEfficiencyViewModel extends DailyEfficiencyViewModel {

    public HondaDailyDrivingEfficiencyViewModel(BaseActivity baseActivity, StatisticsRepository repository, ScreenPresenter screenNavigator, AnalyticsTracker tracker, UiMessenger uiMessenger, UnitSettings unitSettings, LocalDate clock) {
        super(baseActivity, repository, screenNavigator, tracker, uiMessenger, unitSettings, clock);
    }

    @Override
    protected void loadDailyStatistics(LocalDateTime date) {
        tracker.logEvent(R.string.DrivingScore_Main_Scroll);
        // The empty state is shown before the request and stays until onSuccess replaces it
        // through showStatistics.
        showEmptyState();

        // The range runs from date to date plus one day, e.g. 10:00 on one day to 10:00 the next.
        // observeOn moves delivery to the Android main thread, which the view update in the
        // handler needs.
        Single<? extends WeeklyStatistics> dailyStatistics = repository.getWeeklyStatistics(date, date.plusDays(1L), false)
                .asObservable()
                .observeOn(AndroidSchedulers.mainThread());

        final AuthAwareListHandler<WeeklyStatistics> handler = new AuthAwareListHandler<WeeklyStatistics>(getBaseActivity()) {
            @Override
            public void onSuccess(WeeklyStatistics statistics) {
                // The superclass handler runs first. The qualified this then reaches the outer
                // view model's showStatistics from inside the anonymous class.
                super.onSuccess(statistics);
                HondaDailyDrivingEfficiencyViewModel.this.showStatistics(statistics);
            }
        };

        dailyStatistics.subscribeWith(handler);

        // Registered so the subscription is disposed together with the view model. This relies on
        // the handler also being a Disposable.
        registerDisposable((Disposable) handler);
    }
}
