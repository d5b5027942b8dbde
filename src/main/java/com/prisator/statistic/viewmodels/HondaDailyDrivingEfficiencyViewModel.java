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

import e.a.t;
import e.a.w.c.a_2;
import e.a.x.c_2;

import org.threeten.bp.e_2;
import org.threeten.bp.f_2;

/**
 * Daily variant: it loads one day's figures through the weekly statistics call.
 */
public class HondaDailyDrivingEfficiencyViewModel extends DailyEfficiencyViewModel {

    public HondaDailyDrivingEfficiencyViewModel(BaseActivity baseActivity, StatisticsRepository repository, ScreenPresenter screenNavigator, AnalyticsTracker tracker, UiMessenger uiMessenger, UnitSettings unitSettings, e_2 rules) {
        super(baseActivity, repository, screenNavigator, tracker, uiMessenger, unitSettings, rules);
    }

    @Override
    protected void loadDailyStatistics(f_2 date) {
        // The event is logged and the empty state shown before the request starts, so the previous
        // day's figures do not remain visible while loading.
        tracker.logEvent(R.string.DrivingScore_Main_Scroll);
        showEmptyState();

        // The range runs from date to date.c(1L), one day long. The trailing false is passed
        // through to the repository unchanged.
        t<? extends WeeklyStatistics> dailyStatistics = repository.getWeeklyStatistics(date, date.c(1L), false)
                .b()
                .a(a_2.a());

        final AuthAwareListHandler<WeeklyStatistics> handler = new AuthAwareListHandler<WeeklyStatistics>(getBaseActivity()) {
            @Override
            public void onSuccess(WeeklyStatistics statistics) {
                super.onSuccess(statistics);
                // Runs after the base handler's success handling, then renders the result.
                HondaDailyDrivingEfficiencyViewModel.this.showStatistics(statistics);
            }
        };

        dailyStatistics.c(handler);

        // Registered so the subscription is disposed together with the view model. This relies on
        // the handler also being a c_2.
        registerDisposable((c_2) handler);
    }
}
