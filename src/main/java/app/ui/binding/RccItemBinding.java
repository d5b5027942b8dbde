package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.resources.BindingIds;
import app.cars.viewmodel.DeviceActivationViewModel;
import com.ralvadex.dm.lib.features.rcc.ui.StatusDisplay;

/**
 * Binds one status row from a StatusDisplay: row visibility, icon, title and subtitle resources.
 */
public class RccItemBinding extends RccCardBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes =
            null;
    private static final SparseIntArray sViewsWithIds = null;
    // views
    private final LinearLayout mboundView0;
    // 0x1 marks the view model as changed, 0x2 requests a full rebind
    private long mDirtyFlags = -1L;

    public RccItemBinding(DataBindingComponent bindingComponent, View root) {
        // The 4 here is the view count. The super call below passes 0 observed slots, because
        // StatusDisplay fields are read once and not watched.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private RccItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            , (TextView) bindings[3]
            , (TextView) bindings[2]
            );

        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.iconView.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    /**
     * Returns true if one of the variable has changed since the last rebind call.
     * @return true if one of the variable has changed since the last rebind call.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    /**
     * Rebinds all the variables.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
            if (BindingIds.rccViewModelId == variableId) {
                setRccViewModel((StatusDisplay) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    @Override
    public void setRccViewModel(StatusDisplay RccViewModel) {
        // There is no updateRegistration call: later changes inside the same StatusDisplay
        // instance are not picked up. Only a new setRccViewModel call rebinds.
        this.rccViewModel = RccViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BindingIds.rccViewModelId);
        super.requestRebind();
    }

    /**
     * Called when a variable field has changed; this layout observes no fields.
     *
     * @param object    The bindable object that has a field changed.
     * @param localFieldId The local field ID from the bindable object corresponding to the field
     *                     mapping in BR. localFieldId is often different from fieldId and is not
     *                     the id that the view system will keep track of.
     * @param fieldId   The broadcast BR id of the field.
     * @return true if the UI containing this field should be refreshed.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No slots are registered, so no field change can ever arrive here.
        return false;
    }


    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int rccViewModelVisibility = 0;
        int rccViewModelImageRes = 0;
        int rccViewModelTextRes = 0;
        StatusDisplay rccViewModel = this.rccViewModel;
        int rccViewModelTitleRes = 0;

        // With a null view model all four values stay 0. The row then gets visibility 0, which is
        // View.VISIBLE, the icon setter gets id 0 and the title and subtitle are cleared.
        if ((dirtyFlags & 0x3L) != 0) {



                if (rccViewModel != null) {
                    // read rccViewModel.visibility
                    rccViewModelVisibility = rccViewModel.visibility;
                    // read rccViewModel.imageRes
                    rccViewModelImageRes = rccViewModel.imageRes;
                    // read rccViewModel.textRes
                    rccViewModelTextRes = rccViewModel.textRes;
                    // read rccViewModel.titleRes
                    rccViewModelTitleRes = rccViewModel.titleRes;
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            this.mboundView0.setVisibility(rccViewModelVisibility);
            DeviceActivationViewModel.setIconResource(this.iconView, rccViewModelImageRes);
            // The title and subtitle take resource ids here, not strings.
            if (rccViewModelTitleRes != 0) {
                this.titleText.setText(rccViewModelTitleRes);
            } else {
                this.titleText.setText(null);
            }
            if (rccViewModelTextRes != 0) {
                this.subtitleText.setText(rccViewModelTextRes);
            } else {
                this.subtitleText.setText(null);
            }
        }
    }
}
