/*
 * Binds a VoltageIndicator to a dashboard card that shows either a voltage progress bar or a
 * custom icon, plus a text value. The indicator is not registered for change notifications: there
 * are zero observed fields and onFieldChange always returns false. The views therefore update only
 * after setCardModel or invalidateAll sets a dirty bit and requests a rebind, when executeBindings
 * copies the indicator's values and pushes them to all four views in one block.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import app.resources.BindingIds;

public class DashboardCardBinding extends app.ui.binding.DashboardBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final com.ralvadex.dm.lib.features.dashboard.ui.DashboardCard dashboardCard;
    @NonNull
    private final com.ralvadex.dm.lib.commons.ui.VoltageProgressBar voltageBar;
    @NonNull
    private final android.widget.ImageView iconImage;
    @NonNull
    private final android.widget.TextView titleText;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public DashboardCardBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private DashboardCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 observed local fields, so updateRegistration is never used here.
        super(bindingComponent, root, 0
            );
        this.dashboardCard = (com.ralvadex.dm.lib.features.dashboard.ui.DashboardCard) bindings[0];
        this.dashboardCard.setTag(null);
        this.voltageBar = (com.ralvadex.dm.lib.commons.ui.VoltageProgressBar) bindings[1];
        this.voltageBar.setTag(null);
        this.iconImage = (android.widget.ImageView) bindings[2];
        this.iconImage.setTag(null);
        this.titleText = (android.widget.TextView) bindings[3];
        this.titleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // The layout variable viewModelId is routed to setCardModel, so its value must be a
        // VoltageIndicator.
        if (BindingIds.viewModelId == variableId) {
            setCardModel((com.ralvadex.dm.lib.features.dashboard.indicator.VoltageIndicator) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setCardModel(@Nullable com.ralvadex.dm.lib.features.dashboard.indicator.VoltageIndicator CardModel) {
        // No updateRegistration is called here. Later changes inside the indicator are not seen
        // until setCardModel is called again or the binding is invalidated.
        this.mViewModel = CardModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BindingIds.viewModelId);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no field change can mark the binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        float viewModelMaxValue = 0f;
        boolean viewModelIsBoxCustomIcon = false;
        int viewModelIconBoxRes = 0;
        float viewModelValue = 0f;
        java.lang.String viewModelDisplayValue = null;
        boolean loadingBool = false;
        float viewModelMinValue = 0f;
        com.ralvadex.dm.lib.features.dashboard.indicator.VoltageIndicator mViewModel = this.mViewModel;

        // With a null indicator every local keeps its default. isBoxCustomIcon is then false, so
        // showVoltageBar is true, the bar shows value 0 between 0 and 0, and the icon is hidden
        // with resource id 0.
        boolean showVoltageBar = false;
        // 0x3 matches either a new indicator (0x1) or invalidateAll (0x2).
        if ((dirtyFlags & 0x3L) != 0) {



                if (mViewModel != null) {
                    // read mViewModel.isLoading
                    loadingBool = mViewModel.isLoading;
                    // read mViewModel.minValue
                    viewModelMinValue = mViewModel.minValue;
                    // read mViewModel.maxValue
                    viewModelMaxValue = mViewModel.maxValue;
                    // read mViewModel.value
                    viewModelValue = mViewModel.value;
                    // read mViewModel.isBoxCustomIcon
                    viewModelIsBoxCustomIcon = mViewModel.getIsBoxCustomIcon();
                    // read mViewModel.iconBoxRes
                    viewModelIconBoxRes = mViewModel.getIconBoxRes();
                    // read mViewModel.displayValue
                    viewModelDisplayValue = mViewModel.displayValue;
                }


                // read !mViewModel::isBoxCustomIcon
                showVoltageBar = !viewModelIsBoxCustomIcon;
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // The indicator's isLoading value is what setDashboardCardEnabled receives.
            com.ralvadex.dm.lib.commons.ui.binding.BindingAdapters.setDashboardCardEnabled(this.dashboardCard, loadingBool);
            com.ralvadex.dm.lib.commons.ui.binding.BindingAdapters.setVisible(this.voltageBar, showVoltageBar);
            // Arguments go in the order value, max, min, not min before max.
            com.ralvadex.dm.lib.commons.ui.binding.BindingAdapters.setVoltageValues(this.voltageBar, viewModelValue, viewModelMaxValue, viewModelMinValue);
            com.ralvadex.dm.lib.commons.ui.binding.BindingAdapters.setVisible(this.iconImage, viewModelIsBoxCustomIcon);
            com.ralvadex.dm.lib.commons.ui.binding.BindingAdapters.setImageResourceFromId(this.iconImage, viewModelIconBoxRes);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, viewModelDisplayValue);
        }
    }
}
