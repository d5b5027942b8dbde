/*
 * Weekly score chart screen. It extends refreshView to turn day taps on the ScoreView into an
 * RxJava stream. The stream is debounced and delivered on the main thread to
 * WeeklyEfficiencyViewModel.accept, which the injector sets.
 */
package app.scorechart.ui;

import app.resources.ViewIds;
import app.efficiency.viewmodel.DrivingEfficiencyBaseViewModel;
import app.efficiency.viewmodel.WeeklyEfficiencyViewModel;

import com.ralvadex.dm.lib.features.rcc.models.ScoreChartValue;
import com.ralvadex.dm.lib.features.statistic.ui.ScoreView;

import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.concurrent.TimeUnit;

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

        registerDisposable(Observable.create((ObservableOnSubscribe<ScoreChartValue>) e ->
                {
                    // Each touched day's ScoreChartValue becomes an emission.
                    scoreView.setOnDayScoreTouch(e::onNext);

                    // Disposing the subscription clears the touch listener, so the view no longer
                    // holds the emitter.
                    e.setCancellable(() -> scoreView.setOnDayScoreTouch(null));
                }).debounce(20, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(viewModel::accept));
    }
}
