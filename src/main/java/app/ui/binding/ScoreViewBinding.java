/*
 * Abstract data binding that exposes a ScoreView captured at construction and keeps a driving
 * efficiency view model for subclasses, which supply it through setScore.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.efficiency.viewmodel.DrivingEfficiencyBaseViewModel;

import com.ralvadex.dm.lib.features.statistic.ui.ScoreView;

public abstract class ScoreViewBinding extends ViewDataBinding {

    public final ScoreView scoreView;

    protected DrivingEfficiencyBaseViewModel score;

    protected ScoreViewBinding(Object _bindingComponent, View _root, int _localFieldCount, ScoreView scoreView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.scoreView = scoreView;
    }

    public abstract void setScore(DrivingEfficiencyBaseViewModel score);
}
