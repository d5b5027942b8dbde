/*
 * Binds a layout made of a RelativeLayout container and a map view, passing the map view to the
 * parent class and clearing the container's tag. It accepts a DealerMapFragment under viewModelId
 * and declares one observable slot; that slot's change handler sets bit 0x1. executeBindings only
 * clears the dirty flags and writes no view, so the flags affect nothing but what
 * hasPendingBindings reports.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.resources.BindingIds;
import app.resources.ViewIds;

import com.ralvadex.dm.lib.commons.map.BaseMapView;
import com.ralvadex.dm.lib.features.dealers.search.DealerMapFragment;

public class DealerMapBinding extends MapBinding2 {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private long mDirtyFlags = -1L;
    private final RelativeLayout mapContainer;

    static {
        // The map view is found by its id and stored at index 1 of the two-slot bindings array.
        // Index 0 is the root container, found by its tag.
        sViewsWithIds.put(ViewIds.map, 1);
    }

    public DealerMapBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
            if (BindingIds.viewModelId == variableId) {
                setViewModel((DealerMapFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }
    @Override
    public void setViewModel( DealerMapFragment dealerMapFragment) {
        
    }
    
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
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
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 marks a full refresh. executeBindings zeroes every bit, so the pending
                // state ends after the next pass.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }
    
    private DealerMapBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 declares the single observable slot that onFieldChange handles as local id 0.
        super(bindingComponent, root, 1
            , (BaseMapView) bindings[1]
            );
        this.mapContainer = (RelativeLayout) bindings[0];
        this.mapContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeDealer((DealerMapFragment) object, fieldId);
        }
        return false;
    }
    private boolean onChangeDealer(DealerMapFragment object, int fieldId) {
        // Only a notification carrying allId marks the binding dirty; any other field id returns
        // false and is ignored.
        if (fieldId == BindingIds.allId) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
}
