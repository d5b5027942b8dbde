/*
 * Maps a layout of a RelativeLayout container and a BaseMapView, found by its map id, into a
 * binding whose superclass receives the map view. The dirty mask uses bit 0x1 for whole-object
 * changes of the observed presenter and 0x2 for invalidateAll. executeBindings only clears the
 * mask and writes to no view.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.history.filter.MapPresenter;

import com.ralvadex.dm.lib.commons.map.BaseMapView;

public class MapViewBinding extends MapBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // The map view is located by its id and placed in slot 1 of the two-slot binding array;
        // slot 0 is the container.
        sViewsWithIds.put(app.resources.ViewIds.map, 1);
    }

    // views
    @NonNull
    private final RelativeLayout container;
    // variables
    private long mDirtyFlags = -1L;

    public MapViewBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private MapViewBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed local field, id 0, matching the single case in onFieldChange.
        super(bindingComponent, root, 1,
                (BaseMapView) bindings[1]);

        this.container = (RelativeLayout) bindings[0];
        this.container.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onViewModelChanged((MapPresenter) object, fieldId);
        }
        return false;
    }

    private boolean onViewModelChanged(MapPresenter viewModel, int fieldId) {
        // Only an allId change marks bit 0x1 and reports a change; any other property id is
        // ignored.
        if (fieldId == app.resources.BindingIds.allId) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Returns true for viewModelId and false otherwise.
        if (app.resources.BindingIds.viewModelId == variableId) {
            setViewModel((MapPresenter) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(MapPresenter viewModel) {
    }

    @Override
    protected void executeBindings() {
        // Clearing the mask is the whole pass, so hasPendingBindings turns false after one
        // execution.
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }
}
