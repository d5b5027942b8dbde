/*
 * Binds a layout whose only indexed view is a RecyclerView at the root. It keeps one dirty bit for
 * a whole-object change of the DashboardViewModel observed in local field 0, and another for full
 * invalidation. executeBindings only clears these bits, so a rebind pass changes no view.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.resources.BindingIds;

import com.ralvadex.dm.lib.features.dashboard.DashboardViewModel;

public class DashboardListBindingImpl extends DashboardListBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds = null;


    /**
     * Every bit is set until the constructor's invalidateAll replaces this with 2.
     */
    private long mDirtyFlags = -1L;
    public DashboardListBindingImpl(DataBindingComponent bindingComponent, View root) {
        // One indexed view, with no includes and no views found by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    private DashboardListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (RecyclerView) bindings[0]
            );
        // Clears the tag that mapBindings used to find the RecyclerView.
        this.recyclerView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 2 is the full-invalidation bit. requestRebind schedules a pass that clears
                // it.
                mDirtyFlags = 2L;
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
            // Only the view model id is accepted; any other id returns false.
            if (BindingIds.viewModelId == variableId) {
                setDashboardItem((DashboardViewModel) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    public void setDashboardItem(DashboardViewModel DashboardItem) {
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the only observed slot; other ids report no change.
        switch (localFieldId) {
            case 0 :
                return onChangeDashboardItem((DashboardViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeDashboardItem(DashboardViewModel DashboardItem, int fieldId) {
        // Only a whole-object change marks bit 1, and returning true asks for a rebind.
        if (fieldId == BindingIds.allId) {
            synchronized(this) {
                    mDirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the bits is the whole pass, so hasPendingBindings reports false afterwards
            // until something sets a bit again.
            mDirtyFlags = 0;
        }
    }
    /* flag mapping
        flag 0 (0x1L): dashboardItem
        flag 1 (0x2L): null
    flag mapping end*/
}
