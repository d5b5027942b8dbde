/*
 * Feeds a ScoreView chart from a DrivingEfficiencyBaseViewModel and listens for changes.
 * Registration slot 0 tracks the view model, and slots 1 and 2 track its chart start-day and
 * chart-score observable fields. onFieldChange turns their change events into dirty bits 0x1, 0x2
 * and 0x4, and invalidateAll sets 0x8. executeBindings re-points the two field registrations at
 * the current view model's fields, reads both values and passes them to the static
 * setChartsValues.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import app.resources.BindingIds;

import com.ralvadex.dm.lib.features.rcc.models.ScoreChartValue;
import com.ralvadex.dm.lib.features.statistic.ui.ScoreView;
import app.efficiency.viewmodel.DrivingEfficiencyBaseViewModel;

import java.util.List;

public class ScoreChartBinding extends ScoreViewBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray viewsWithIds = null;
    @NonNull
    private final FrameLayout frameLayout;

    /**
     * Starts with every bit set. Bits: view model 0x1, start day 0x2, score 0x4, full refresh 0x8.
     */
    private long dirtyFlags = -1L;

    public ScoreChartBinding(@NonNull DataBindingComponent dataBindingComponent, @NonNull View root) {
        this(dataBindingComponent, root, mapBindings(dataBindingComponent, root, 2, sIncludes, viewsWithIds));
    }
    private ScoreChartBinding(DataBindingComponent dataBindingComponent, View root, Object[] bindings) {
        // 3 is the number of listener slots, matching indexes 0 to 2 passed to updateRegistration.
        super(dataBindingComponent, root, 3
            , (ScoreView) bindings[1]
            );
        this.frameLayout = (android.widget.FrameLayout) bindings[0];
        this.frameLayout.setTag(null);
        this.scoreView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x8L;
        }
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BindingIds.viewModel == variableId) {
            setScore((DrivingEfficiencyBaseViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setScore(@Nullable DrivingEfficiencyBaseViewModel Score) {
        // Registered before the field is stored. This moves slot 0's listener to the new view
        // model, so events from a previous one stop reaching this binding. A null model just
        // unregisters.
        updateRegistration(0, Score);
        this.score = Score;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BindingIds.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the registration slot and fieldId is the property that changed. A slot
        // not listed here returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((DrivingEfficiencyBaseViewModel) object, fieldId);
            case 1 :
                return onChangeScore((ObservableField<org.threeten.bp.LocalDateTime>) object, fieldId);
            case 2 :
                return onChangeScore1((ObservableField<List<ScoreChartValue>>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(DrivingEfficiencyBaseViewModel ViewModel, int fieldId) {
        // Only the whole-object change id marks the binding dirty. Any other property id returns
        // false, so no rebind follows.
        if (fieldId == BindingIds._all) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeScore(ObservableField<org.threeten.bp.LocalDateTime> ScoreObservableField, int fieldId) {
        if (fieldId == BindingIds._all) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeScore1(ObservableField<List<ScoreChartValue>> ScoreObservableField, int fieldId) {
        if (fieldId == BindingIds._all) {
            synchronized(this) {
                    dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        DrivingEfficiencyBaseViewModel score = this.score;
        org.threeten.bp.LocalDateTime observableChartStartDayGet = null;
        List<ScoreChartValue> observableChartScoreGet = null;

        // 0xf covers all four bits, so any change re-reads both fields and redraws the chart.
        if ((dirtyFlags & 0xfL) != 0) {
                ObservableField<org.threeten.bp.LocalDateTime> observableChartStartDay = null;
                ObservableField<List<ScoreChartValue>> observableChartScore = null;

                if (score != null) {
                    observableChartStartDay = score.observableChartStartDay;
                    observableChartScore = score.observableChartScore;
                }
                // Renewed on every pass, so after setScore switches view model the listeners
                // follow the new model's fields. With a null model both slots are unregistered.
                updateRegistration(1, observableChartStartDay);
                updateRegistration(2, observableChartScore);


                if (observableChartStartDay != null) {
                    observableChartStartDayGet = observableChartStartDay.get();
                }
                if (observableChartScore != null) {
                    observableChartScoreGet = observableChartScore.get();
                }
        }
        if ((dirtyFlags & 0xfL) != 0) {
            // Example: a new value in observableChartScore fires slot 2 and sets 0x4, which leads
            // to a rebind. Both fields are re-read and passed here. Either value is null when its
            // field or the model is null.
            DrivingEfficiencyBaseViewModel.setChartsValues(this.scoreView, observableChartStartDayGet, observableChartScoreGet);
        }
    }
}
