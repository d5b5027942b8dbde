/*
 * Shows a ServiceListInfo as two lines of text: its name and its summary. setMaintenanceItem
 * stores the item, sets dirty bit 0x1 and requests a rebind, and invalidateAll sets 0x2.
 * executeBindings runs the update when either bit is set and writes both texts together.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.resources.BindingIds;

import com.ralvadex.dm.lib.features.maintenance.model.ServiceListInfo;

public class MaintenanceItemBinding extends MaintenanceBinding2  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final TextView nameText;
    @NonNull
    private final TextView detailText;

    private long mDirtyFlags = -1L;

    public MaintenanceItemBinding(@NonNull DataBindingComponent DataBindingComponent, @NonNull View root) {
        // Three slots: the root layout, the name text and the detail text.
        this(DataBindingComponent, root, mapBindings(DataBindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private MaintenanceItemBinding(DataBindingComponent DataBindingComponent, View root, Object[] bindings) {
        // No observable fields are watched, so changes inside the item are not picked up until it
        // is set again or the binding is invalidated.
        super(DataBindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.nameText = (android.widget.TextView) bindings[1];
        this.nameText.setTag(null);
        this.detailText = (android.widget.TextView) bindings[2];
        this.detailText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Full-refresh bit. With the item bit 0x1 it makes up the 0x3 mask used in
                // executeBindings.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts only the viewModel id. The value must be a ServiceListInfo or the cast throws.
        boolean variableSet = true;
        if (BindingIds.viewModel == variableId) {
            setMaintenanceItem((ServiceListInfo) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setMaintenanceItem(@Nullable ServiceListInfo Maintenance) {
        // Stored in the parent's maintenance field. The dirty bit then marks both texts for
        // rewriting.
        this.maintenance = Maintenance;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BindingIds.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taken and cleared under the lock, so a setter that runs mid-bind sets a new bit
            // instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // field element type: ServiceListInfo
        ServiceListInfo maintenance = this.maintenance;
        java.lang.String detail = null;
        java.lang.String name = null;

        if ((dirtyFlags & 0x3L) != 0) {


            // A null item leaves name and detail null, so both text views are cleared.
            if (maintenance != null) {
                // The summary, not any other field, is what appears in detailText.
                detail = maintenance.getSummary();
                name = maintenance.getName();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Both texts are written whenever either bit is set, because one variable feeds both.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, name);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.detailText, detail);
        }
    }
}
