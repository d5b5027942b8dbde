/*
 * Binds a dealer search presenter to a recycler view and a data container. The presenter is
 * observed in slot 0 and its dataState in slot 1; their changes set dirty bits 0x1 and 0x2, and
 * invalidateAll sets 0x4. executeBindings clears the bits under the lock, re-reads the data state
 * on any bit, and re-reads the recycler config only when the presenter or a full invalidation is
 * dirty.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.core2.RecyclerConfig;
import app.resources.BindingIds;

import com.ralvadex.dm.lib.commons.ui.DataContainer;
import com.ralvadex.dm.lib.commons.ui.DataState2;
import com.ralvadex.dm.lib.commons.ui.binding.BindingAdapters;
import com.ralvadex.dm.lib.features.dealers.search.DealerSearchPresenter;

public class DealersSearchBinding extends ListBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * No views are looked up by id; both views come from mapped binding slots 0 and 1.
     */
    private static final SparseIntArray sViewsWithIds = null;
    // views
    private final DataContainer dataContainer;

    public DealersSearchBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private DealersSearchBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observed local fields: presenter and dataState.
        super(bindingComponent, root, 2
                , (RecyclerView) bindings[1]
        );
        this.recyclerView.setTag(null);
        this.dataContainer = (DataContainer) bindings[0];
        this.dataContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * All bits set at first; invalidateAll in the constructor narrows it to 0x4.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (BindingIds.viewModelId == variableId) {
            setPresenter((DealerSearchPresenter) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setPresenter(DealerSearchPresenter Presenter) {
        // The presenter is kept in the inherited mTabsTarget field, which executeBindings reads.
        updateRegistration(0, Presenter);
        this.mTabsTarget = Presenter;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BindingIds.viewModelId);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        // Copying and clearing under the lock keeps a change made during the pass for the next
        // one.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        DealerSearchPresenter Presenter = mTabsTarget;
        DataState2 dataStateFromPresenter = null;
        RecyclerConfig TabsTargetDealersSearchListConfig = null;

        // Example: a dataState change gives 0x2, which matches 0x7 but not 0x5, so only the data
        // container is refreshed and setupRecycler is skipped.
        if ((dirtyFlags & 0x7L) != 0) {

            if (Presenter != null) {
                // read Presenter.dataState
                dataStateFromPresenter = Presenter.dataState;
            }
            // Slot 1 always follows the current presenter's dataState, or is cleared when it or
            // the presenter is null.
            updateRegistration(1, dataStateFromPresenter);
            if ((dirtyFlags & 0x5L) != 0) {
                // read Presenter.dealersSearchListConfig
                if (Presenter != null) {
                    TabsTargetDealersSearchListConfig = Presenter.getDealersSearchListConfig();
                }
            }
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // A null config is passed through when there is no presenter.
            BindingAdapters.setupRecycler(this.recyclerView, TabsTargetDealersSearchListConfig);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            BindingAdapters.setDataFromState(this.dataContainer, dataStateFromPresenter);
        }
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
            // 0x4 is part of both masks, so a full invalidation reapplies the recycler config and
            // the data state.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    private boolean onChangePresenter(DealerSearchPresenter Presenter, int fieldId) {
        if (fieldId == BindingIds.allId) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDataState(DataState2 dataState, int fieldId) {
        if (fieldId == BindingIds.allId) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Any field id other than BindingIds.allId returns false and sets no bit.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangePresenter((DealerSearchPresenter) object, fieldId);
            case 1 :
                return onChangeDataState((DataState2) object, fieldId);
        }
        return false;
    }
}
