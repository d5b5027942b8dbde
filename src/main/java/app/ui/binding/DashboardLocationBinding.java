/*
 * Binds a DashboardViewModel to a dashboard card that shows location state. The card's visibility
 * and text come from a MovingIndicator held in the view model's observableLocation field. That
 * field is read again whenever the view model or the field itself reports a change, while the
 * tracking message text is taken from the view model directly. User input reaches the view model
 * through three callback objects with ids 1, 2 and 3, which route back into _internalCallbackRun
 * or _internalCallbackOnCheckedChanged. Listeners are attached only on a full rebind, because the
 * callback objects never change after construction.
 */
package app.ui.binding;

import app.generated.callback.CheckedChangeListener;
import app.generated.callback.ClickHandler;

import android.text.Spanned;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.resources.BindingIds;
import app.resources.ViewIds;

import com.ralvadex.dm.lib.commons.map.BaseMapView;
import com.ralvadex.dm.lib.commons.ui.CustomTextView;
import com.ralvadex.dm.lib.commons.ui.binding.BindingAdapters;
import com.ralvadex.dm.lib.features.dashboard.DashboardViewModel;
import com.ralvadex.dm.lib.features.dashboard.indicator.MovingIndicator;
import com.ralvadex.dm.lib.features.dashboard.ui.DashboardCard;

public class DashboardLocationBinding extends DashboardCardBinding2 implements ClickHandler.Listener, CheckedChangeListener.Listener
{
    private static final ViewDataBinding.IncludedLayouts sNoInclude = null;
    /**
     * Maps the ids of views that carry no binding expression to their slots 7 to 11 in the mapped
     * array. It is filled in the static block.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Callback id 2; handled by _internalCallbackOnCheckedChanged.
     */
    private final CompoundButton.OnCheckedChangeListener trackingListener;
    /**
     * Callback id 1, attached to the header layout.
     */
    private final Runnable locationRunnable;
    private final ConstraintLayout locationCard;
    private final CustomTextView titleView;
    private final ConstraintLayout trackingCard;
    private final LinearLayout headerLayout;
    /**
     * Callback id 3, attached to the status text.
     */
    private final Runnable trackingRunnable;
    private long dirtyFlags;

    public DashboardLocationBinding(DataBindingComponent bindingComponent, View root)
    {
        // Twelve view slots, matching indices 0 to 11 read by the private constructor.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, sNoInclude, sViewsWithIds));
    }

    @Override
    public boolean setVariable(int variableId, Object value)
    {
        boolean handled;
        if (BindingIds.viewModelId == variableId)
        {
            this.setViewModel((DashboardViewModel) value);
            handled = true;
        }
        else
        {
            handled = false;
        }

        return handled;
    }

    @Override
    public final void _internalCallbackRun(int callbackId)
    {
        DashboardViewModel viewModel;
        // Id 1 comes from the header click and id 3 from the status text click. Id 2 belongs to
        // the switch and arrives through the checked-change path, so here it falls to default. The
        // view model is read at click time, so a click with no view model set does nothing.
        switch (callbackId)
        {
            case 1:
                viewModel = this.dashboardPresenter;
                if (viewModel != null)
                {
                    viewModel.open(viewModel.observableLocation);
                }

                return;
            case 3:
                viewModel = this.dashboardPresenter;
                if (viewModel != null)
                {
                    viewModel.hideLocationTrackingMessage();
                }

                return;
            default:
        }

    }

    @Override
    protected void executeBindings()
    {
        long dirty;
        synchronized(this)
        {
            // Snapshot and clear under the lock, so changes reported during this pass are kept for
            // the next one.
            dirty = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        // dirty bits: 1 view model, 2 observable location, 4 full rebind
        DashboardViewModel viewModel = this.dashboardPresenter;
        // Starts false because the code below assigns it only when an indicator exists.
        boolean loading = false;
        // All three bits (mask 7) lead here, so any change refreshes the indicator-driven views.
        // Example: dirty 2 from observableLocation passes this mask but not mask 5, so the status
        // text keeps its old value.
        long locationDirty = 7L & dirty;
        Spanned trackingMessage;
        String text;
        boolean untracked;
        boolean moving;
        boolean connecting;
        if (locationDirty != 0L)
        {
            // The tracking message depends on the view model alone, hence mask 5 (view model or
            // full) rather than 7.
            if ((5L & dirty) != 0L && viewModel != null)
            {
                trackingMessage = viewModel.getLocationTrackingMessage();
            }
            else
            {
                trackingMessage = null;
            }

            ObservableField<MovingIndicator> observableLocation;
            if (viewModel != null)
            {
                observableLocation = viewModel.observableLocation;
            }
            else
            {
                observableLocation = null;
            }

            // Slot 1 follows whichever observableLocation the current view model holds and drops
            // the previous one.
            this.updateRegistration(1, observableLocation);
            MovingIndicator indicator;
            if (observableLocation != null)
            {
                indicator = observableLocation.get();
            }
            else
            {
                indicator = null;
            }

            // With no indicator, text is null and all three visibility flags are passed as false.
            if (indicator != null)
            {
                loading = indicator.isLoading;
                text = indicator.text;
                untracked = indicator.isUntracked();
                moving = indicator.isMoving();
                connecting = indicator.isConnecting();
            }
            else
            {
                text = null;
                connecting = false;
                untracked = false;
                moving = false;
            }
        }
        else
        {
            trackingMessage = null;
            text = null;
            connecting = false;
            untracked = false;
            moving = false;
        }

        if (locationDirty != 0L)
        {
            BindingAdapters.setDashboardCardEnabled(this.dashboardCard, loading);
            BindingAdapters.setVisible(this.headerLayout, moving);
            TextViewBindingAdapter.setText(this.titleView, text);
            BindingAdapters.setVisible(this.locationCard, untracked);
            BindingAdapters.setVisible(this.trackingCard, connecting);
        }

        // The listener objects are final and set once, so attaching them on the full rebind is
        // enough.
        if ((4L & dirty) != 0L)
        {
            BindingAdapters.setOnClickRunnable(this.headerLayout, this.locationRunnable);
            CompoundButtonBindingAdapter.setListeners(this.statusSwitch, this.trackingListener, null);
            BindingAdapters.setOnClickRunnable(this.statusText, this.trackingRunnable);
        }

        if ((dirty & 5L) != 0L)
        {
            TextViewBindingAdapter.setText(this.statusText, trackingMessage);
        }

    }

    @Override
    public boolean hasPendingBindings()
    {
        synchronized(this)
        {
            // There are no included layouts, so only this binding's flags count.
            return this.dirtyFlags != 0L ? true : false;
        }
    }

    @Override
    public void invalidateAll()
    {
        synchronized(this)
        {
            // Bit 4 alone also passes masks 7 and 5, so the first pass sets every view.
            this.dirtyFlags = 4L;
        }

        this.requestRebind();
    }

    private DashboardLocationBinding(DataBindingComponent bindingComponent, View root, Object[] views)
    {
        // Hands the card, map, progress bar, switch and four text views to the superclass, with
        // two observable slots: 0 view model, 1 observableLocation.
        super(bindingComponent, root, 2, (DashboardCard) views[0], (BaseMapView) views[7], (ContentLoadingProgressBar) views[9], (Switch) views[4], (TextView) views[11], (TextView) views[10], (TextView) views[5], (TextView) views[8]);
        this.dirtyFlags = -1L;
        this.dashboardCard.setTag(null);
        LinearLayout header = (LinearLayout) views[1];
        this.headerLayout = header;
        this.headerLayout.setTag(null);
        CustomTextView title = (CustomTextView) views[2];
        this.titleView = title;
        this.titleView.setTag(null);
        ConstraintLayout location = (ConstraintLayout) views[3];
        this.locationCard = location;
        this.locationCard.setTag(null);
        ConstraintLayout tracking = (ConstraintLayout) views[6];
        this.trackingCard = tracking;
        this.trackingCard.setTag(null);
        this.statusSwitch.setTag(null);
        this.statusText.setTag(null);
        this.setRootTag(root);
        // The callbacks are built before invalidateAll, so the full rebind finds them set.
        this.trackingRunnable = new ClickHandler(this, 3);
        this.locationRunnable = new ClickHandler(this, 1);
        this.trackingListener = new CheckedChangeListener(this, 2);
        this.invalidateAll();
    }

    public void setViewModel(DashboardViewModel viewModel)
    {
        // Slot 0 watches the view model for property changes.
        this.updateRegistration(0, viewModel);
        this.dashboardPresenter = viewModel;
        synchronized(this)
        {
            this.dirtyFlags |= 1L;
        }

        this.notifyPropertyChanged(BindingIds.viewModelId);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId)
    {
        boolean changed = false;
        // Unknown slots fall through and report no change.
        switch(localFieldId)
        {
            case 0:
                changed = this.onViewModelChanged((DashboardViewModel) object, fieldId);
                break;
            case 1:
                changed = this.onLocationChanged((ObservableField) object, fieldId);
        }

        return changed;
    }

    private boolean onViewModelChanged(DashboardViewModel viewModel, int fieldId)
    {
        boolean changed = false;
        // Only an all-properties notification counts; a change to one named property returns
        // false. onLocationChanged follows the same rule.
        if (fieldId == BindingIds.allId)
        {
            synchronized(this)
            {
                this.dirtyFlags |= 1L;
            }

            changed = true;
        }

        return changed;
    }

    private boolean onLocationChanged(ObservableField<MovingIndicator> location, int fieldId)
    {
        boolean changed = false;
        if (fieldId == BindingIds.allId)
        {
            synchronized(this)
            {
                this.dirtyFlags |= 2L;
            }

            changed = true;
        }

        return changed;
    }

    @Override
    public final void _internalCallbackOnCheckedChanged(int callbackId, CompoundButton button, boolean checked)
    {
        // Ignores callbackId and checked: any toggle, on or off, calls enableLocationTracking when
        // a view model is set.
        DashboardViewModel viewModel = this.dashboardPresenter;
        if (viewModel != null)
        {
            viewModel.enableLocationTracking();
        }

    }

    static
    {
        // Views 7 to 11 are found by id and placed at these slots.
        sViewsWithIds.put(ViewIds.map, 7);
        sViewsWithIds.put(ViewIds.txt_title, 8);
        sViewsWithIds.put(ViewIds.progress_bar, 9);
        sViewsWithIds.put(ViewIds.txt_connecting_title, 10);
        sViewsWithIds.put(ViewIds.txt_connecting_description, 11);
    }
}
