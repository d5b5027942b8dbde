package app.scorechart.ui;

import app.resources.ViewIds;
import app.efficiency.viewmodel.DrivingEfficiencyBaseViewModel;
import app.efficiency.viewmodel.WeeklyEfficiencyViewModel;

import com.ralvadex.dm.lib.features.rcc.models.ScoreChartValue;
import com.ralvadex.dm.lib.features.statistic.ui.ScoreView;

import e.a.m_2;
import e.a.o;
import e.a.w.c.a_2;

import java.util.concurrent.TimeUnit;

/**
 * Weekly chart screen. It turns touches on day scores into selections.
 */
public class ScoreChartFragment extends BaseEfficiencyFragment {
    WeeklyEfficiencyViewModel viewModel;

    @Override
    protected DrivingEfficiencyBaseViewModel getViewModel() {
        return viewModel;
    }

    @Override
    protected void refreshView() {
        super.refreshView();

        final ScoreView scoreView = dailyScoreContainer.findViewById(ViewIds.score_view);

        // Each subscription installs the touch listener, and the listener is cleared again on
        // dispose.
        registerDisposable(m_2.a((o<ScoreChartValue>) e ->
                {
                    scoreView.setOnDayScoreTouch(e::b);

                    e.a(() -> scoreView.setOnDayScoreTouch(null));
                }).a(20, TimeUnit.MILLISECONDS)
                .a(a_2.a())
                .d(viewModel::onDayScoreSelected));
    }
}
