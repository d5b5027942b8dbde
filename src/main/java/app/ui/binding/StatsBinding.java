/*
 * Abstract data binding base for driving-efficiency stats: three progress bars named high, mid and
 * low plus a percent label, filled by a subclass through setStats from a
 * DrivingEfficiencyBaseViewModel.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.efficiency.viewmodel.DrivingEfficiencyBaseViewModel;

public abstract class StatsBinding extends ViewDataBinding {

    // variables
    protected DrivingEfficiencyBaseViewModel stats;
    // ids
    public final ProgressBar progressHigh;
    public final ProgressBar progressMid;
    public final ProgressBar progressLow;
    public final TextView percent;

    /**
     * The four views are final, so each must be given at construction.
     */
    protected StatsBinding(Object bindingComponent, View root, int localFieldCount, ProgressBar progressHigh,
                           ProgressBar progressMid, ProgressBar progressLow, TextView percent) {
        super(bindingComponent, root, localFieldCount);
        this.progressHigh = progressHigh;
        this.progressMid = progressMid;
        this.progressLow = progressLow;
        this.percent = percent;
    }
    //setters

    public abstract void setStats(DrivingEfficiencyBaseViewModel stats);
}
