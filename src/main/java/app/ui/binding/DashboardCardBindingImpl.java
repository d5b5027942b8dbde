/*
 * Binds one dashboard card to a DashboardViewModel: it reads the StatisticsCard held in the
 * model's observableDrivingEfficiency field and pushes its values into a card view, a circular
 * progress bar and five text views. Changes to the model or to that observable field set bits in
 * mDirtyFlags and request a rebind, and executeBindings later consumes those bits and updates the
 * views. A click on the card runs mClickCallback, which calls back into _internalCallbackRun and
 * asks the current model to open the efficiency field.
 */
package app.ui.binding;

import app.generated.callback.ClickHandler;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.ralvadex.dm.lib.commons.ui.ColorCircleProgressBar;
import com.ralvadex.dm.lib.features.dashboard.DashboardViewModel;
import com.ralvadex.dm.lib.features.dashboard.indicator.StatisticsCard;
import com.ralvadex.dm.lib.features.dashboard.ui.DashboardCard;

public class DashboardCardBindingImpl extends DashboardBaseBinding  implements ClickHandler.Listener {

    /**
     * Both null: the layout has no included layouts and no extra views looked up by id.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

    /**
     * Bit 0x1 marks the observable field, 0x2 the model and 0x4 a full invalidate; the all-ones
     * start value is replaced by 0x4 when the constructor calls invalidateAll.
     */
    private long mDirtyFlags = -1L;
    private final DashboardCard mDashboardCard;
    private final ColorCircleProgressBar mEfficiencyProgress;
    private final TextView mValueText;
    private final TextView mUnitText;
    private final TextView mTitleText;
    private final TextView mSubtitleText;
    private final TextView mFooterText;
    private final Runnable mClickCallback;

    public DashboardCardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    /**
     * Accepts only the view model id; any other id leaves the binding untouched and returns false,
     * telling the caller the variable is not part of this layout.
     */
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (app.resources.BindingIds.viewModelId == variableId) {
            setDashboard((DashboardViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Invoked through the ClickHandler created with source id 1; sourceId is not checked because
     * this binding creates only that one callback. A null model makes the click a no-op.
     */
    @Override
    public final void _internalCallbackRun(int sourceId) {
        // dashboard
        DashboardViewModel dashboardViewModel = Dashboard;
        // dashboard != null
        boolean dashboardJavaLangObjectNull = false;

        dashboardJavaLangObjectNull = (dashboardViewModel) != (null);
        if (dashboardJavaLangObjectNull) {


            // The field itself is passed to open, not its current value.
            dashboardViewModel.open(dashboardViewModel.observableDrivingEfficiency);
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock so a change arriving during this pass sets fresh bits
        // and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int statisticsMinScoreColor = 0;
        androidx.databinding.ObservableField<StatisticsCard> dashboardObservableDrivingEfficiency = null;
        java.lang.String statisticsCardNumberData = null;
        java.lang.String statisticsPips = null;
        boolean statisticsCardIsLoading = false;
        DashboardViewModel dashboardViewModel = Dashboard;
        java.lang.String statisticsMileage = null;
        StatisticsCard dashboardObservableDrivingEfficiencyGet = null;
        java.lang.String statisticsTitle = null;
        java.lang.String statisticsDrivingTime = null;
        float statisticsEfficiencyProgress = 0.0F;

        // Any of the three bits rereads the card. The field is re-registered in slot 0 on each
        // pass so the listener follows whichever field the current model holds; with a null model
        // it registers null and the views get the defaults declared above (not loading, progress
        // 0, color 0, null texts).
        if ((dirtyFlags & 0x7L) != 0) {
            // read dashboard.observableDrivingEfficiency
            dashboardObservableDrivingEfficiency = (dashboardViewModel != null) ? dashboardViewModel.observableDrivingEfficiency : null;
            updateRegistration(0, dashboardObservableDrivingEfficiency);
            // read dashboard.observableDrivingEfficiency.get()
            dashboardObservableDrivingEfficiencyGet = (dashboardObservableDrivingEfficiency != null) ? dashboardObservableDrivingEfficiency.get() : null;

            // rankBadge supplies the progress color and score the progress value; the text fields
            // are routed to their views in the block below.
            if (dashboardObservableDrivingEfficiencyGet != null) {
                // read dashboard.observableDrivingEfficiency.get().minScoreColor
                statisticsMinScoreColor = dashboardObservableDrivingEfficiencyGet.rankBadge;
                // read dashboard.observableDrivingEfficiency.get().cardNumberData
                statisticsCardNumberData = dashboardObservableDrivingEfficiencyGet.dateRange;
                // read dashboard.observableDrivingEfficiency.get().pips
                statisticsPips = dashboardObservableDrivingEfficiencyGet.pipsText;
                // read dashboard.observableDrivingEfficiency.get().isLoading
                statisticsCardIsLoading = dashboardObservableDrivingEfficiencyGet.isLoading;
                // read dashboard.observableDrivingEfficiency.get().cardTitle
                statisticsTitle = dashboardObservableDrivingEfficiencyGet.motivationalTitle;
                // read dashboard.observableDrivingEfficiency.get().mileage
                statisticsMileage = dashboardObservableDrivingEfficiencyGet.mileageText;
                // read dashboard.observableDrivingEfficiency.get().drivingTime
                statisticsDrivingTime = dashboardObservableDrivingEfficiencyGet.drivingTimeText;
                // read dashboard.observableDrivingEfficiency.get().efficiencyProgress
                statisticsEfficiencyProgress = dashboardObservableDrivingEfficiencyGet.score;
            }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            com.ralvadex.dm.lib.commons.ui.binding.BindingAdapters.setDashboardCardEnabled(this.mDashboardCard, statisticsCardIsLoading);
            // The middle argument is a constant 0, whatever the card holds.
            com.ralvadex.dm.lib.commons.ui.binding.BindingAdapters.setProgressStyle(this.mEfficiencyProgress, statisticsEfficiencyProgress, 0, statisticsMinScoreColor);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mValueText, statisticsCardNumberData);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mUnitText, statisticsMileage);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mTitleText, statisticsDrivingTime);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mSubtitleText, statisticsPips);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mFooterText, statisticsTitle);
        }
        // Only 0x4, set by invalidateAll, attaches the click runnable, so ordinary data changes
        // don't reattach it.
        if ((dirtyFlags & 0x4L) != 0) {

            com.ralvadex.dm.lib.commons.ui.binding.BindingAdapters.setOnClickRunnable(this.mDashboardCard, this.mClickCallback);
        }
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so pending bits collapse into 0x4; since 0x4 also
                // passes the 0x7 mask, the next pass still rebinds every view.
                mDirtyFlags = 4L;
        }
        requestRebind();
    }

    private DashboardCardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The count 2 matches the two registration slots used here: 0 for the observable field and
        // 1 for the model.
        super(bindingComponent, root, 2);
        // Indices 0 to 6 are the seven views collected by mapBindings; each tag is cleared after
        // the view is read.
        this.mDashboardCard = (DashboardCard) bindings[0];
        this.mDashboardCard.setTag(null);
        this.mEfficiencyProgress = (ColorCircleProgressBar) bindings[1];
        this.mEfficiencyProgress.setTag(null);
        this.mValueText = (TextView) bindings[2];
        this.mValueText.setTag(null);
        this.mUnitText = (TextView) bindings[3];
        this.mUnitText.setTag(null);
        this.mTitleText = (TextView) bindings[4];
        this.mTitleText.setTag(null);
        this.mSubtitleText = (TextView) bindings[5];
        this.mSubtitleText.setTag(null);
        this.mFooterText = (TextView) bindings[6];
        this.mFooterText.setTag(null);
        setRootTag(root);
        // listeners
        mClickCallback = new ClickHandler(this, 1);
        // Leaves 0x4 pending so the first pass binds both the data and the click callback.
        invalidateAll();
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot ids match the updateRegistration calls; an unknown slot reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeDrivingEfficiency((androidx.databinding.ObservableField<StatisticsCard>) object, fieldId);
            case 1 :
                return onChangeDashboard((DashboardViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeDrivingEfficiency(androidx.databinding.ObservableField<StatisticsCard> DrivingEfficiency, int fieldId) {
        // Only an all-properties notification dirties the binding; changes to single named
        // properties return false and cause no rebind.
        if (fieldId == app.resources.BindingIds.allId) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDashboard(DashboardViewModel Dashboard, int fieldId) {
        if (fieldId == app.resources.BindingIds.allId) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public void setDashboard(DashboardViewModel Dashboard) {
        // Registering slot 1 first moves the listener off the previous model before the reference
        // is replaced.
        updateRegistration(1, Dashboard);
        this.Dashboard = Dashboard;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(app.resources.BindingIds.viewModelId);
        super.requestRebind();
    }
    /* flag mapping
        flag 0 (0x1L): dashboard.observableDrivingEfficiency
        flag 1 (0x2L): dashboard
        flag 2 (0x4L): null
    flag mapping end*/
}
