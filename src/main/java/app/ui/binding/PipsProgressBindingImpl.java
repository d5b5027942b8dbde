/*
 * Binds a driving view model's pips summary to three progress bars and five text views, updating
 * only the parts whose inputs changed. Setters and change callbacks only record what changed as
 * bits in mDirtyFlags and request a rebind. executeBindings later takes and clears those bits
 * under the lock and pushes values to the views. Three observables are watched by local id: the
 * view model (2), its observablePips field (1) and the summary's overspeedingMessage field (0).
 * The last two are re-registered on each pass, so their listeners follow whichever objects are
 * current.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.resources.BindingIds;
import statistics.summary.SpeedingSummary;
import app.efficiency.viewmodel.DrivingEfficiencyBaseViewModel;

public class PipsProgressBindingImpl extends StatsBinding {

    /**
     * Both are null, so this layout has no included layouts and no extra id lookups; mapBindings
     * fills only the nine indexed views.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final LinearLayout layoutRoot;
    @NonNull
    private final TextView titleText;
    @NonNull
    private final TextView subtitleText;
    @NonNull
    private final TextView stateText;
    @NonNull
    private final TextView valueText;
    // dirty flag
    private long mDirtyFlags = -1L;

    /**
     * Maps the nine views of root by index. Until the constructor's invalidateAll runs,
     * mDirtyFlags is -1 (every bit set), so hasPendingBindings reports true.
     */
    public PipsProgressBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    /**
     * Index order is 0 root, 1 title, 2 progressMid, 3 subtitle, 4 progressHigh, 5 state, 6
     * percent, 7 progressLow and 8 value. The 3 passed up is the number of local observable ids.
     * Each view's binding tag is cleared once it is mapped, and invalidateAll at the end schedules
     * the first full bind.
     */
    private PipsProgressBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 3
            , (ProgressBar) bindings[4]
            , (ProgressBar) bindings[2]
            , (ProgressBar) bindings[7]
            , (TextView) bindings[6]
            );
        this.progressHigh.setTag(null);
        this.progressMid.setTag(null);
        this.layoutRoot = (LinearLayout) bindings[0];
        this.layoutRoot.setTag(null);
        this.titleText = (TextView) bindings[1];
        this.titleText.setTag(null);
        this.subtitleText = (TextView) bindings[3];
        this.subtitleText.setTag(null);
        this.stateText = (TextView) bindings[5];
        this.stateText.setTag(null);
        this.valueText = (TextView) bindings[8];
        this.valueText.setTag(null);
        this.progressLow.setTag(null);
        this.percent.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Sets only 0x8, the full-rebind bit; both masks in executeBindings include it, so every input
     * is treated as changed.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    /**
     * True between a setter or change callback and the next executeBindings, while any bit is
     * still set.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only viewModelId is accepted; any other id returns false to tell the caller the variable
     * belongs elsewhere.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BindingIds.viewModelId == variableId) {
            setStats((DrivingEfficiencyBaseViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Registers the view model as local id 2 so its whole-object changes reach onChangeViewModel,
     * then sets bit 0x4 and schedules a rebind. Null is allowed: on the next pass both bars get
     * max and progress 0 and every text becomes null.
     */
    @Override
    public void setStats(@Nullable DrivingEfficiencyBaseViewModel Stats) {
        updateRegistration(2, Stats);
        this.stats = Stats;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BindingIds.viewModelId);
        super.requestRebind();
    }

    /**
     * Dispatches by the local id used in updateRegistration. Only events whose field id equals
     * allId set a bit, and returning true has the base class schedule a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeTitle((ObservableField<String>) object, fieldId);
            case 1 :
                return onChangePipsState((ObservableField<SpeedingSummary>) object, fieldId);
            case 2 :
                return onChangeViewModel((DrivingEfficiencyBaseViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTitle(ObservableField<String> Title, int fieldId) {
        if (fieldId == BindingIds.allId) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePipsState(ObservableField<SpeedingSummary> PipsState, int fieldId) {
        if (fieldId == BindingIds.allId) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(DrivingEfficiencyBaseViewModel ViewModel, int fieldId) {
        if (fieldId == BindingIds.allId) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    /**
     * Snapshots and clears the bits under the lock, so a change that arrives while views are
     * updating sets a fresh bit and causes another pass instead of being lost.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // variables
        int statsMaxDeceleration = 0;
        int statsMaxAcceleration = 0;
        int statsDecelerationCount = 0;
        int statsSpeedingLevel = 0;
        int statsAccelerationCount = 0;
        String statsAreasToImproveDesc = null;
        String statsSpeedingTimeText = null;
        String statsAccelerationCountText = null;
        String statsDecelerationCountText = null;
        String statsOverspeedingMessageGet = null;
        DrivingEfficiencyBaseViewModel stats1 = stats;
        // Any bit in 0xf (message, pips, view model, full) means the observables must be re-read
        // and re-registered.
        long BoundDirtyFlag0 = dirtyFlags & 0xfL;

        if (BoundDirtyFlag0 != 0) {
            ObservableField<SpeedingSummary> statsPips = null;
            if (stats1 != null) {
                // read stats.observablePips
                statsPips = stats1.observablePips;
            }
            // Re-registering id 1 on each pass moves the listener onto the current observablePips,
            // or onto null when stats is absent.
            updateRegistration(1, statsPips);

            SpeedingSummary statsGet = null;
            if (statsPips != null) {
                statsGet = statsPips.get();
            }
            // The summary numbers are copied only for bits 0xe, so a message-only change skips
            // them. Example: dirtyFlags 0x1 gives 0x1 & 0xe = 0, and only stateText is rewritten
            // below.
            if((dirtyFlags & 0xeL) != 0 && statsGet != null) {
                statsMaxDeceleration = statsGet.maxDeceleration;
                statsMaxAcceleration = statsGet.maxAcceleration;
                statsDecelerationCount = statsGet.decelerationCount;
                statsSpeedingLevel = statsGet.speedingLevel;
                statsAreasToImproveDesc = statsGet.areasToImproveDesc;
                statsSpeedingTimeText = statsGet.speedingTimeText;
                statsAccelerationCount = statsGet.accelerationCount;
                statsAccelerationCountText = statsGet.accelerationCountText;
                statsDecelerationCountText = statsGet.decelerationCountText;
            }

            ObservableField<String> statsOverspeedingMessage = null;
            if (statsGet != null) {
                // read stats.observablePips.get().overspeedingMessage
                statsOverspeedingMessage = statsGet.overspeedingMessage;
            }
            // Id 0 follows the nested message field, so a new message refreshes stateText even
            // though the summary object itself is unchanged.
            updateRegistration(0, statsOverspeedingMessage);

            if (statsOverspeedingMessage != null) {
                statsOverspeedingMessageGet = statsOverspeedingMessage.get();
            }
        }
        // Max is set before progress because ProgressBar clamps progress to the current max. For
        // example, moving from max 10 to max 20 with progress 15 would otherwise clamp the
        // progress to 10.
        if ((dirtyFlags & 0xeL) != 0) {
            this.progressHigh.setMax(statsMaxDeceleration);
            this.progressHigh.setProgress(statsDecelerationCount);
            this.progressMid.setMax(statsMaxAcceleration);
            this.progressMid.setProgress(statsAccelerationCount);
            TextViewBindingAdapter.setText(this.titleText, statsAccelerationCountText);
            TextViewBindingAdapter.setText(this.subtitleText, statsDecelerationCountText);
            TextViewBindingAdapter.setText(this.valueText, statsAreasToImproveDesc);
            // progressLow gets only a progress value here; its max is not set by this method.
            this.progressLow.setProgress(statsSpeedingLevel);
            TextViewBindingAdapter.setText(this.percent, statsSpeedingTimeText);
        }
        // Runs on any dirty bit, including the message-only case that skips the block above.
        if (BoundDirtyFlag0 != 0) {
            TextViewBindingAdapter.setText(this.stateText, statsOverspeedingMessageGet);
        }
    }
}
