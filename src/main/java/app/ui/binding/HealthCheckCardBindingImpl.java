/*
 * Binds a DashboardViewModel to the health-check dashboard card. The caption, subtitle, status
 * icon and enabled state come from the HealthCard held in the view model's observableHealthCheck,
 * and a click runs openHealthCheck. setDashboardCard registers the view model as local field 1,
 * and every bind re-registers its ObservableField as local field 0, so a change to either sets a
 * dirty bit that the next executeBindings reads and clears. The card content is redrawn for any
 * dirty bit, but the click handler is rebound only after a view-model change or a full rebind.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.ralvadex.dm.lib.commons.image.ui.AnimatedImageView;
import com.ralvadex.dm.lib.commons.ui.binding.BindingAdapters;
import com.ralvadex.dm.lib.features.dashboard.DashboardViewModel;
import com.ralvadex.dm.lib.features.dashboard.indicator.HealthCard;
import com.ralvadex.dm.lib.features.dashboard.ui.DashboardCard;

import app.resources.BindingIds;

/**
 * Binding for the health check viewModel card. Dirty bits: 0x1 health card field, 0x2 viewModel,
 * 0x4 full rebind.
 */
public class HealthCheckCardBindingImpl extends DashboardCardBinding3 {

    private static final ViewDataBinding.IncludedLayouts INCLUDES;

    private static final SparseIntArray VIEWS_WITH_IDS;

    private final TextView subtitleText;

    private HealthCheckCardBindingImpl.OpenHealthCheckAction openHealthCheckAction;
    private long dirtyFlags;

    static {
        // With no includes and no id-only views, mapBindings locates all four views by their
        // binding tags.
        INCLUDES = null;
        VIEWS_WITH_IDS = null;
    }

    public HealthCheckCardBindingImpl(DataBindingComponent bindingComponent, View view) {
        // There are 4 slots: index 0 is the card (the root), 1 the image, 2 the caption and 3 the
        // subtitle.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 4, INCLUDES, VIEWS_WITH_IDS));
    }

    private HealthCheckCardBindingImpl(DataBindingComponent bindingComponent, View view, Object[] objects) {
        // The 2 passed here is the number of local fields, matching onFieldChange cases 0 and 1.
        super(bindingComponent, view, 2, (AnimatedImageView) objects[1], (DashboardCard) objects[0], (TextView) objects[2]);
        // invalidateAll below overwrites this -1 with 0x4.
        this.dirtyFlags = -1L;
        this.imageView.setTag(null);
        this.dashboardCard.setTag(null);
        this.subtitleText = (TextView) objects[3];
        this.subtitleText.setTag(null);
        this.captionView.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int id, Object value) {
        boolean variableSet = true;
        // Any other id returns false. A value that is not a DashboardViewModel throws
        // ClassCastException.
        if (BindingIds.viewModelId == id) {
            setDashboardCard((DashboardViewModel) value);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setDashboardCard(DashboardViewModel dashboardViewModel) {
        // Local field 1 routes to onChangeDashboard, which sets the same 0x2 bit as this setter.
        this.updateRegistration(1, dashboardViewModel);
        this.viewModel = dashboardViewModel;
        synchronized (this) {
            this.dirtyFlags |= 0x2;
        }
        this.notifyPropertyChanged(BindingIds.viewModelId);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // The cast is unchecked; local field 0 is only registered with the viewModel's
                // ObservableField of HealthCard.
                return onChangeObservableHealthCheck((ObservableField<HealthCard>) object, fieldId);
            case 1:
                return onChangeDashboard((DashboardViewModel) object, fieldId);
        }
        return false;
    }

    private boolean onChangeObservableHealthCheck(ObservableField<HealthCard> observableHealthCheck, int fieldId) {
        // Only whole-object notifications (allId) mark the bit. Other property ids return false.
        if (fieldId == BindingIds.allId) {
            synchronized (this) {
                this.dirtyFlags |= 0x1;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeDashboard(DashboardViewModel dashboardViewModel, int fieldId) {
        if (fieldId == BindingIds.allId) {
            synchronized (this) {
                this.dirtyFlags |= 0x2;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        String subtitle;
        boolean loading;
        // icon starts at 0 and stays 0 when there is no HealthCard, so 0 is the value that reaches
        // setImageResourceFromId.
        int icon = 0;
        String title;
        HealthCheckCardBindingImpl.OpenHealthCheckAction openAction = null;

        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        DashboardViewModel viewModel = this.viewModel;
        // 0x7 matches any of the three bits.
        if ((dirtyFlags & 0x7) != 0) {
            ObservableField<HealthCard> observableHealthCheck = viewModel != null ? viewModel.observableHealthCheck : null;
            // Registering a null field drops the watch on a previous viewModel's field.
            updateRegistration(0, observableHealthCheck);

            // The field is read after it is re-registered, so this pass and later notifications
            // refer to the same field.
            HealthCard healthCheck = observableHealthCheck != null ? observableHealthCheck.get() : null;
            if (healthCheck != null) {
                subtitle = healthCheck.getSubtitle();
                loading = healthCheck.isLoading;
                icon = healthCheck.getStatusIcon();
                title = healthCheck.getTitle();
            } else {
                title = null;
                subtitle = null;
                loading = false;
            }
            // The click action depends only on the viewModel or full rebind, not on changes to the
            // health card value.
            if ((dirtyFlags & 0x6) != 0 && viewModel != null) {
                HealthCheckCardBindingImpl.OpenHealthCheckAction healthCheckAction = this.openHealthCheckAction;
                if (healthCheckAction == null) {
                    healthCheckAction = new HealthCheckCardBindingImpl.OpenHealthCheckAction();
                    this.openHealthCheckAction = healthCheckAction;
                }
                // The single action instance is re-pointed at the current view model, so a handler
                // that is already attached follows it.
                openAction = healthCheckAction.setDashboard(viewModel);
            }
        } else {
            title = null;
            subtitle = null;
            loading = false;
        }
        // A health card update alone gives flags 0x1. Then 0x1 & 0x7 = 0x1 redraws the texts, icon
        // and enabled state, while 0x1 & 0x6 = 0 leaves the click handler untouched.
        if ((dirtyFlags & 0x7) != 0) {
            BindingAdapters.setImageResourceFromId(this.imageView, icon);
            // The loading flag is passed as the enabled argument.
            BindingAdapters.setDashboardCardEnabled(this.dashboardCard, loading);
            TextViewBindingAdapter.setText(this.subtitleText, subtitle);
            TextViewBindingAdapter.setText(this.captionView, title);
        }
        if ((dirtyFlags & 0x6) != 0) {
            // With a null viewModel openAction stays null, so the card gets no click handler.
            BindingAdapters.setOnClickRunnable(this.dashboardCard, openAction);
        }
    }

    /**
     * run calls the view model without a null check. executeBindings attaches this action only
     * after setDashboard has been given a non-null view model.
     */
    public static class OpenHealthCheckAction implements Runnable {
        private DashboardViewModel viewModel;

        public HealthCheckCardBindingImpl.OpenHealthCheckAction setDashboard(DashboardViewModel viewModel) {
            this.viewModel = viewModel;
            // Null is returned for a null viewModel so no click handler is bound to nothing.
            return viewModel == null ? null : this;
        }

        @Override
        public void run() {
            viewModel.openHealthCheck();
        }
    }

    @Override
    public boolean hasPendingBindings() {
        // There are no included bindings, so only this binding's own flags count.
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The full-rebind bit replaces all other bits. It satisfies both the 0x7 mask and the
            // 0x6 mask, so one pass redraws everything.
            this.dirtyFlags = 0x4;
        }
        requestRebind();
    }
}
