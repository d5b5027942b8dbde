/*
 * Binds a layout rooted at a LinearLayout, with a toolbar found by id. It tracks a whole-object
 * change of the IndicatorTitleViewModel in local field 0 as bit 1, and full invalidation as bit 2.
 * executeBindings only clears these bits, so a pass updates no views.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.resources.BindingIds;
import app.resources.ViewIds;

import com.ralvadex.dm.lib.features.dashboard.IndicatorTitleViewModel;

public class IndicatorBindingImpl extends FragmentIndicatorBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // The toolbar id maps to binding index 1, which the constructor hands to the base class.
        sViewsWithIds.put(ViewIds.toolbar, 1);
    }

    /**
     * All bits are set until the constructor's invalidateAll replaces this with 2.
     */
    private long mDirtyFlags = -1L;
    private final LinearLayout container;

    public IndicatorBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Two indexed views: index 0 is the root container and index 1 is the toolbar.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private IndicatorBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field slot, for the observed view model.
        super(bindingComponent, root, 1
            , (View) bindings[1]
            );
        this.container = (LinearLayout) bindings[0];
        // Clears the tag that mapBindings used to find the container.
        this.container.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 2 marks a full invalidation; requestRebind schedules the pass that clears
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
            // Only the view model id is accepted; other ids return false.
            if (BindingIds.viewModelId == variableId) {
                setIndicatorViewModel((IndicatorTitleViewModel) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    @Override
    public void setIndicatorViewModel(IndicatorTitleViewModel IndicatorViewModel) {
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeIndicatorViewModel((IndicatorTitleViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIndicatorViewModel(IndicatorTitleViewModel IndicatorViewModel, int fieldId) {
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
            // Clearing the bits is the whole pass, so hasPendingBindings reports false until a bit
            // is set again.
            mDirtyFlags = 0;
        }
    }
    /* flag mapping
        flag 0 (0x1L): indicatorViewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
