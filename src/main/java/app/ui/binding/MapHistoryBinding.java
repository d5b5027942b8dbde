/*
 * Binds a DeviceDetailViewModel to a history card made of a map, a toolbar, a recycler list and an
 * included header binding. setViewModel, and the listeners on the model and its isBusiness flag,
 * set bits in dirtyFlags and request a rebind. executeBindings then takes those bits and updates
 * only the views whose mask matches: 0x1 for the model, 0x4 for isBusiness and 0x8 for a full
 * rebind. The header binding is invalidated, checked and executed together with this one.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.core2.RecyclerConfig;
import app.history.filter.DeviceDetailViewModel;
import app.resources.BindingIds;
import app.resources.LayoutIds;
import app.resources.ViewIds;

import com.ralvadex.dm.lib.commons.map.BaseMapView;
import com.ralvadex.dm.lib.commons.ui.NonClickableToolbar;
import com.ralvadex.dm.lib.commons.ui.binding.BindingAdapters;
import com.google.android.material.appbar.AppBarLayout;

public class MapHistoryBinding extends HistoryCardBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        // Slot 2, the header RelativeLayout, includes layout_history_card_title, whose binding
        // fills index 4 of the 8-entry array. Views that carry ids but no expression take indices
        // 5 to 7.
        sIncludes.setIncludes(2, new String[] { "layout_history_card_title" }, new int[] { 4 }, new int[] { LayoutIds.layout_history_card_title });
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.appBarLayout, 5);
        sViewsWithIds.put(ViewIds.map, 6);
        sViewsWithIds.put(ViewIds.pinToolbar, 7);
    }

    private long dirtyFlags;
    private final TextView titleView;
    private final RelativeLayout headerLayout;

    /**
     * mapBindings walks the view tree once and fills an 8-slot array with the tagged views and the
     * included binding, and the private constructor reads that array by index.
     */
    public MapHistoryBinding(final DataBindingComponent component, final View view) {
        this(component, view, ViewDataBinding.mapBindings(component, view, 8, MapHistoryBinding.sIncludes, MapHistoryBinding.sViewsWithIds));
    }

    @Override
    public boolean setVariable(final int variableId, final Object variable) {
        boolean handled = true;
        if (BindingIds.viewModelId == variableId) {
            this.setViewModel((DeviceDetailViewModel)variable);
        }
        else {
            handled = false;
        }
        return handled;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        boolean visible;
        RecyclerConfig recyclerConfig = null;
        synchronized (this) {
            // Flags are taken and cleared under the lock. A change that arrives while the views
            // are being updated sets a fresh bit and causes another pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        final DeviceDetailViewModel mViewModel = this.mViewModel;
        // 0xD covers the model, isBusiness and full-rebind bits. For example, a change to
        // isBusiness alone sets 0x4, which passes this test but not the 0x9 test, so only the
        // title visibility is refreshed and the recycler is left untouched.
        if ((dirtyFlags & 0xDL) != 0x0L) {
            ObservableBoolean isBusiness;
            if (mViewModel != null) {
                isBusiness = mViewModel.isBusiness;
            }
            else {
                isBusiness = null;
            }
            // Slot 2 is registered again on every such pass, so the listener follows whichever
            // ObservableBoolean the current model holds. With no model, null is registered and the
            // title is hidden.
            this.updateRegistration(2, isBusiness);
            if (isBusiness != null) {
                visible = isBusiness.get();
            }
            else {
                visible = false;
            }
            if ((dirtyFlags & 0x9L) != 0x0L && mViewModel != null) {
                recyclerConfig = mViewModel.getListConfig();
            }
        }
        else {
            visible = false;
        }
        if ((dirtyFlags & 0xDL) != 0x0L) {
            BindingAdapters.setVisible(this.titleView, visible);
        }
        // Runs when the model changed or on a full rebind. With no model, a null config and a null
        // section model are passed on.
        if ((dirtyFlags & 0x9L) != 0x0L) {
            BindingAdapters.setupRecycler(this.recyclerView, recyclerConfig);
            this.historyHeader.setSectionViewModel(mViewModel);
        }
        // Runs on every pass, so pending changes inside the header binding are applied even when
        // none of this binding's own bits were set.
        ViewDataBinding.executeBindingsOn(this.historyHeader);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }
        if (this.historyHeader.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x8 is in both masks in executeBindings, so the next pass refreshes every bound
            // view. Any bits set earlier are overwritten rather than kept.
            this.dirtyFlags = 8L;
        }
        this.historyHeader.invalidateAll();
        this.requestRebind();
    }

    private MapHistoryBinding(final DataBindingComponent component, final View view, final Object[] bindings) {
        super(component, view, 3, (AppBarLayout)bindings[5], (CoordinatorLayout)bindings[0], (BaseMapView)bindings[6], (NonClickableToolbar)bindings[7], (RecyclerView)bindings[3], (ProfileSectionBinding)bindings[4]);
        this.dirtyFlags = -1L;
        // Clears the tags that mapBindings used to find these views; setRootTag then marks the
        // root view with this binding.
        this.coordinatorLayout.setTag((Object)null);
        (this.titleView = (TextView)bindings[1]).setTag((Object)null);
        (this.headerLayout = (RelativeLayout)bindings[2]).setTag((Object)null);
        this.recyclerView.setTag((Object)null);
        this.setRootTag(view);
        this.invalidateAll();
    }

    @Override
    public void setViewModel(final DeviceDetailViewModel mViewModel) {
        // Registering slot 0 means a whole-object change on the model reaches onChangeViewModel,
        // which sets the same 0x1 bit as this setter.
        this.updateRegistration(0, mViewModel);
        this.mViewModel = mViewModel;
        synchronized (this) {
            this.dirtyFlags |= 0x1L;
        }
        this.notifyPropertyChanged(BindingIds.viewModelId);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // localFieldId is the registration slot: 0 is the model, 1 is the header binding and 2 is
        // the isBusiness flag. Each handler marks its bit only for BindingIds.allId and returns
        // false for any other field id.
        switch (localFieldId) {
            default: {
                return false;
            }
            case 2: {
                return this.onChangeTitleState((ObservableBoolean)object, fieldId);
            }
            case 1: {
                return this.onChangeHeader((ProfileSectionBinding)object, fieldId);
            }
            case 0: {
                return this.onChangeViewModel((DeviceDetailViewModel)object, fieldId);
            }
        }
    }

    private boolean onChangeViewModel(final DeviceDetailViewModel mViewModel, final int fieldId) {
        if (fieldId == BindingIds.allId) {
            synchronized (this) {
                this.dirtyFlags |= 0x1L;
                return true;
            }
        }
        return false;
    }

    private boolean onChangeHeader(final ProfileSectionBinding profileSectionBinding, final int fieldId) {
        if (fieldId == BindingIds.allId) {
            synchronized (this) {
                this.dirtyFlags |= 0x2L;
                return true;
            }
        }
        return false;
    }

    private boolean onChangeTitleState(final ObservableBoolean observableBoolean, final int fieldId) {
        if (fieldId == BindingIds.allId) {
            synchronized (this) {
                this.dirtyFlags |= 0x4L;
                return true;
            }
        }
        return false;
    }
}
