/*
 * Binds two view models to a filter screen with a toolbar, a pager and a filter panel. A
 * ModelsGridViewModel, stored as tabModel, drives the pager and a progress bar. A
 * ModificationsViewModel, stored as pageModel, drives two selection rows, a price range include
 * and a button. Setters and change callbacks only set bits in mDirtyFlags. executeBindings takes a
 * snapshot of those bits, clears them, recomputes only the values they mark and pushes the results
 * into the views and included bindings. Seven observer slots (0 to 6) are tracked, each tied to
 * one dirty bit.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import app.resources.BindingIds;
import app.resources.LayoutIds;
import app.resources.ResourceIds;
import app.resources.ViewIds;
import app.shop.catalog.ModelsGridViewModel;
import app.shop.catalog.ModificationsViewModel;

import com.ralvadex.dm.lib.commons.ui.SimpleViewPagerIndicator;
import com.ralvadex.dm.lib.commons.ui.binding.BindingAdapters;
import com.google.android.material.appbar.AppBarLayout;

public class ShopFilterBinding2 extends PagerToolbarBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private final RelativeLayout mboundView0;
    private final LinearLayout mboundView1;
    private final TextItemBinding includedGroupHeader;
    private final ProgressBar progressBar;
    private final ActionTextBinding mboundView3;
    private final ActionTextBinding mboundView4;
    private final RangeSeekBarBinding2 mboundView8;
    private final Button mboundView5;
    /**
     * Dirty bits: 0x1 is slot 0, 0x2 search text, 0x4 the shop view model, 0x8 the filter view
     * model, 0x10 slot 4, 0x20 year label, 0x40 model label and 0x80 a full refresh. Starting at
     * -1 sets every bit.
     */
    private long mDirtyFlags = -1L;
    /**
     * Runnable wrappers are cached and bound again to the current filter view model on each pass
     * instead of being rebuilt.
     */
    private ApplyPriceFilterAction mFilterStateApplyPriceFilterAction6;
    private ClearFilterAction mFilterStateClearFilterAction7;
    private ResetFilterAction mFilterStateResetFilterAction5;

    static {
        // There are thirteen slots. Slot 1 hosts the group header at 6. Slot 4 hosts two filter
        // items at 7 and 8 and the price layout at 9. Slots 10 to 12 are plain views looked up by
        // id.
        sIncludes = new ViewDataBinding.IncludedLayouts(13);
        sIncludes.setIncludes(1, new String[]{"layout_group_header"}, new int[]{6}, new int[]{LayoutIds.layout_group_header});
        sIncludes.setIncludes(4, new String[]{"layout_shop_filter_item", "layout_shop_filter_item", "layout_shop_filter_price"}, new int[]{7, 8, 9}, new int[]{LayoutIds.layout_shop_filter_item, LayoutIds.layout_shop_filter_item, LayoutIds.layout_shop_filter_price});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.appBar, 10);
        sViewsWithIds.put(ViewIds.toolbar, 11);
        sViewsWithIds.put(ViewIds.pagerIndicator, 12);
    }

    public ShopFilterBinding2(DataBindingComponent bindingComponent, View root) {
        // mapBindings fills the thirteen-slot array that the private constructor reads.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (BindingIds.viewModelId == variableId) {
            setShopViewModel((ModelsGridViewModel) variable);
        } else if (BindingIds.modificationsId == variableId) {
            setFilterState((ModificationsViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Flags are read and cleared under the lock, so a change reported during this pass sets
        // new bits and triggers another rebind.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        ModelsGridViewModel shopViewModel = this.tabModel;
        ModificationsViewModel filterState = this.pageModel;
        String filterStateModelLabel = null;
        PagerAdapter shopViewModelPagerAdapter;
        boolean shopViewModelPagerVisible;
        int progressBarVisibility;
        // 0x95 gathers every bit that feeds shop values: 0x84 for the pager adapter, 0x85 for
        // pager visibility and 0x94 for the progress bar.
        if ((dirtyFlags & 0x95L) != 0) {
            // The adapter is fetched only when the shop view model itself changed or on a full
            // refresh. It is applied under the same 0x84 mask, so its null default is never
            // pushed.
            shopViewModelPagerAdapter = (dirtyFlags & 0x84L) != 0 && shopViewModel != null ? shopViewModel.getPagerAdapter() : null;
            if ((dirtyFlags & 0x85L) != 0) {
                ObservableField<Boolean> pagerVisible;
                if (shopViewModel != null) {
                    pagerVisible = shopViewModel.hasMultipleBrands;
                } else {
                    pagerVisible = null;
                }
                // Observer slot 0 follows hasMultipleBrands. safeUnbox turns a null observable or
                // a null value into false, which hides the pager.
                updateRegistration(0, pagerVisible);
                shopViewModelPagerVisible = ViewDataBinding.safeUnbox(pagerVisible != null ? pagerVisible.get() : null);
            } else {
                shopViewModelPagerVisible = false;
            }
            long loadedFlags = dirtyFlags & 0x94L;
            if (loadedFlags != 0) {
                ObservableField<Boolean> loaded;
                if (shopViewModel != null) {
                    loaded = shopViewModel.loading;
                } else {
                    loaded = null;
                }
                // Observer slot 4 follows the loading field, so a change to it sets 0x10 through
                // onFieldChange case 4.
                updateRegistration(4, loaded);
                // Example: loading holding true yields GONE below, while false or a null value
                // yields VISIBLE.
                boolean shopViewModelLoaded = ViewDataBinding.safeUnbox(loaded != null ? loaded.get() : null);
                if (loadedFlags != 0) {
                    dirtyFlags |= shopViewModelLoaded ? 0x200L : 0x100L;
                }
                // the progress bar is hidden once loading has finished
                if (shopViewModelLoaded) {
                    progressBarVisibility = View.GONE;
                } else {
                    progressBarVisibility = View.VISIBLE;
                }
            } else {
                progressBarVisibility = 0;
            }
        } else {
            shopViewModelPagerAdapter = null;
            shopViewModelPagerVisible = false;
            progressBarVisibility = 0;
        }
        ApplyPriceFilterAction filterStateApplyPriceFilterAction6;
        ClearFilterAction filterStateClearFilterAction7;
        String filterStateSearchText;
        String filterStateYearLabel;
        ResetFilterAction filterStateResetFilterAction5;
        // 0xea gathers every bit that feeds filter values: 0x88 for click actions, 0x8a for search
        // text, 0xa8 for the year label and 0xc8 for the model label.
        if ((dirtyFlags & 0xeaL) != 0) {
            // Wrappers are bound only when the filter view model is non-null. Otherwise the rows
            // and the button receive null click actions.
            if ((dirtyFlags & 0x88L) != 0 && filterState != null) {
                ResetFilterAction resetFilterAction = mFilterStateResetFilterAction5;
                if (resetFilterAction == null) {
                    resetFilterAction = new ResetFilterAction();
                    mFilterStateResetFilterAction5 = resetFilterAction;
                }
                filterStateResetFilterAction5 = resetFilterAction.bind(filterState);
                ApplyPriceFilterAction applyPriceFilterAction = mFilterStateApplyPriceFilterAction6;
                if (applyPriceFilterAction == null) {
                    applyPriceFilterAction = new ApplyPriceFilterAction();
                    mFilterStateApplyPriceFilterAction6 = applyPriceFilterAction;
                }
                filterStateApplyPriceFilterAction6 = applyPriceFilterAction.bind(filterState);
                ClearFilterAction clearFilterAction = mFilterStateClearFilterAction7;
                if (clearFilterAction == null) {
                    clearFilterAction = new ClearFilterAction();
                    mFilterStateClearFilterAction7 = clearFilterAction;
                }
                filterStateClearFilterAction7 = clearFilterAction.bind(filterState);
            } else {
                filterStateResetFilterAction5 = null;
                filterStateApplyPriceFilterAction6 = null;
                filterStateClearFilterAction7 = null;
            }
            if ((dirtyFlags & 0x8aL) != 0) {
                ObservableField<String> searchText;
                if (filterState != null) {
                    searchText = filterState.getSearchText();
                } else {
                    searchText = null;
                }
                // Each ObservableField gets its own slot (1, 5 and 6 here), so a later change to
                // it marks only its own bit.
                updateRegistration(1, searchText);
                if (searchText != null) {
                    filterStateSearchText = searchText.get();
                } else {
                    filterStateSearchText = null;
                }
            } else {
                filterStateSearchText = null;
            }
            if ((dirtyFlags & 0xa8L) != 0) {
                ObservableField<String> yearLabel;
                if (filterState != null) {
                    yearLabel = filterState.getYearLabel();
                } else {
                    yearLabel = null;
                }
                updateRegistration(5, yearLabel);
                if (yearLabel != null) {
                    filterStateYearLabel = yearLabel.get();
                } else {
                    filterStateYearLabel = null;
                }
            } else {
                filterStateYearLabel = null;
            }
            // filterStateModelLabel stays at its initial null when this block is skipped or when
            // the field is null.
            if ((dirtyFlags & 0xc8L) != 0) {
                ObservableField<String> modelLabel;
                if (filterState != null) {
                    modelLabel = filterState.getModelLabel();
                } else {
                    modelLabel = null;
                }
                updateRegistration(6, modelLabel);
                if (modelLabel != null) {
                    filterStateModelLabel = modelLabel.get();
                }
            }
        } else {
            filterStateModelLabel = null;
            filterStateResetFilterAction5 = null;
            filterStateYearLabel = null;
            filterStateApplyPriceFilterAction6 = null;
            filterStateClearFilterAction7 = null;
            filterStateSearchText = null;
        }
        // The header text and the two hints are fixed strings, so they are set only on a full
        // refresh.
        if ((dirtyFlags & 0x80L) != 0) {
            this.includedGroupHeader.setText(getRoot().getResources().getString(ResourceIds.shop_available_models));
            this.mboundView3.setHint(getRoot().getResources().getString(ResourceIds.shop_model));
            this.mboundView4.setHint(getRoot().getResources().getString(ResourceIds.shop_prod_year));
        }
        if ((dirtyFlags & 0x94L) != 0) {
            this.progressBar.setVisibility(progressBarVisibility);
        }
        if ((dirtyFlags & 0xc8L) != 0) {
            this.mboundView3.setText(filterStateModelLabel);
        }
        // The first row opens model selection, the second opens year selection, and the slot-5
        // button calls onActionButtonClick. The range include receives the whole filter view
        // model.
        if ((dirtyFlags & 0x88L) != 0) {
            this.mboundView3.setOnClick(filterStateResetFilterAction5);
            this.mboundView4.setOnClick(filterStateClearFilterAction7);
            this.mboundView8.setViewModel(filterState);
            BindingAdapters.setOnClickRunnable(this.mboundView5, filterStateApplyPriceFilterAction6);
        }
        if ((dirtyFlags & 0xa8L) != 0) {
            this.mboundView4.setText(filterStateYearLabel);
        }
        // The slot-5 button shows the search text. It is refreshed when the filter view model or
        // its searchText field changes.
        if ((dirtyFlags & 0x8aL) != 0) {
            TextViewBindingAdapter.setText(this.mboundView5, filterStateSearchText);
        }
        // Adapter and visibility are applied separately, so a hasMultipleBrands change (0x1)
        // toggles visibility without touching the adapter.
        if ((dirtyFlags & 0x84L) != 0) {
            BindingAdapters.setPagerFocusable(this.pager, shopViewModelPagerAdapter);
        }
        if ((dirtyFlags & 0x85L) != 0) {
            BindingAdapters.setVisible(this.pager, shopViewModelPagerVisible);
        }
        // Included bindings are always flushed, so their own pending changes apply even when no
        // local bit was set.
        ViewDataBinding.executeBindingsOn(includedGroupHeader);
        ViewDataBinding.executeBindingsOn(mboundView3);
        ViewDataBinding.executeBindingsOn(mboundView4);
        ViewDataBinding.executeBindingsOn(mboundView8);
    }

    @Override
    public boolean hasPendingBindings() {
        // Returns true when any of this binding's bits is set or when any included binding is
        // still dirty.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (includedGroupHeader.hasPendingBindings()) {
            return true;
        }
        if (mboundView3.hasPendingBindings()) {
            return true;
        }
        if (mboundView4.hasPendingBindings()) {
            return true;
        }
        if (mboundView8.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only 0x80 is set, but every mask tested in executeBindings contains 0x80, so a full
            // pass follows. The included bindings are invalidated too.
            mDirtyFlags = 0x80L;
        }
        includedGroupHeader.invalidateAll();
        mboundView3.invalidateAll();
        mboundView4.invalidateAll();
        mboundView8.invalidateAll();
        requestRebind();
    }

    private ShopFilterBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 7 is the number of observer slots (0 to 6). Slots 10 to 12 come from sViewsWithIds, slot
        // 1 becomes the superclass tabContainer and slot 2 the pager.
        super(bindingComponent, root, 7
                , (AppBarLayout) bindings[10]
                , (LinearLayout) bindings[1]
                , (SimpleViewPagerIndicator) bindings[12]
                , (Toolbar) bindings[11]
                , (ViewPager) bindings[2]
        );
        this.tabContainer.setTag(null);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        // progressBar comes from slot 3, and the LinearLayout field mboundView1 from slot 4, which
        // hosts the filter includes. The included bindings sit in slots 6 to 9.
        this.includedGroupHeader = (TextItemBinding) bindings[6];
        setContainedBinding(this.includedGroupHeader);
        this.progressBar = (ProgressBar) bindings[3];
        this.progressBar.setTag(null);
        this.mboundView1 = (LinearLayout) bindings[4];
        this.mboundView1.setTag(null);
        this.mboundView3 = (ActionTextBinding) bindings[7];
        setContainedBinding(this.mboundView3);
        this.mboundView4 = (ActionTextBinding) bindings[8];
        setContainedBinding(this.mboundView4);
        this.mboundView8 = (RangeSeekBarBinding2) bindings[9];
        setContainedBinding(this.mboundView8);
        // Slot 5 is the Button that shows the search text and runs the apply action.
        this.mboundView5 = (Button) bindings[5];
        this.mboundView5.setTag(null);
        this.pager.setTag(null);
        setRootTag(root);
        // finish bindings
        invalidateAll();
    }

    public void setShopViewModel(ModelsGridViewModel shopViewModel) {
        // Registered in slot 2 before it is stored as tabModel, so its whole-object changes set
        // 0x4. The binding itself waits for the requested rebind.
        updateRegistration(2, shopViewModel);
        this.tabModel = shopViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BindingIds.viewModelId);
        super.requestRebind();
    }

    public void setFilterState(ModificationsViewModel filterState) {
        // Same flow for the filter view model: slot 3, bit 0x8, stored as pageModel.
        updateRegistration(3, filterState);
        this.pageModel = filterState;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BindingIds.modificationsId);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers follow the updateRegistration calls, and each case casts the object back to
        // the type registered in that slot. An unknown slot reports no change.
        switch (localFieldId) {
            case 0:
                return onChangeShopViewModelLoading(
                        (ObservableField<Boolean>) object, fieldId);
            case 1:
                return onChangeFilterStateSearchText(
                        (ObservableField<String>) object, fieldId);
            case 2:
                return onChangeShopViewModel(
                        (ModelsGridViewModel) object, fieldId);
            case 3:
                return onChangeFilterState(
                        (ModificationsViewModel) object, fieldId);
            case 4:
                return onChangeFilterStateClearEnabled(
                        (ObservableField<Boolean>) object, fieldId);
            case 5:
                return onChangeFilterStateYearLabel(
                        (ObservableField<String>) object, fieldId);
            case 6:
                return onChangeFilterStateModelLabel(
                        (ObservableField<String>) object, fieldId);
        }
        return false;
    }

    /**
     * Receives the hasMultipleBrands observable registered in slot 0. An allId change sets 0x1,
     * which recomputes pager visibility.
     */
    private boolean onChangeShopViewModelLoading(ObservableField<Boolean> ShopViewModelLoading, int fieldId) {
        if (fieldId == BindingIds.allId) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Only allId counts. It sets 0x2, so the button label is read again.
     */
    private boolean onChangeFilterStateSearchText(ObservableField<String> FilterStateSearchText, int fieldId) {
        if (fieldId == BindingIds.allId) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * A whole-object change sets 0x4, which refreshes the pager adapter, the pager visibility and
     * the progress bar.
     */
    private boolean onChangeShopViewModel(ModelsGridViewModel ShopViewModel, int fieldId) {
        if (fieldId == BindingIds.allId) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    /**
     * A whole-object change sets 0x8, which rebinds the click actions, the labels, the search text
     * and the range include.
     */
    private boolean onChangeFilterState(ModificationsViewModel FilterState, int fieldId) {
        if (fieldId == BindingIds.allId) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    /**
     * Receives the loading observable registered in slot 4. An allId change sets 0x10, which
     * refreshes the progress bar.
     */
    private boolean onChangeFilterStateClearEnabled(ObservableField<Boolean> FilterStateClearEnabled, int fieldId) {
        if (fieldId == BindingIds.allId) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    /**
     * Sets 0x20, which refreshes only the second row's text.
     */
    private boolean onChangeFilterStateYearLabel(ObservableField<String> FilterStateYearLabel, int fieldId) {
        if (fieldId == BindingIds.allId) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    /**
     * Sets 0x40, which refreshes only the first row's text.
     */
    private boolean onChangeFilterStateModelLabel(ObservableField<String> FilterStateModelLabel, int fieldId) {
        if (fieldId == BindingIds.allId) {
            synchronized (this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bound to the first row, and run calls openModelSelection. bind returns null for a null
     * model, so no click action is installed in that case.
     */
    public static class ResetFilterAction implements Runnable {
        private ModificationsViewModel model;

        public ResetFilterAction bind(ModificationsViewModel value) {
            this.model = value;
            return value == null ? null : this;
        }

        @Override
        public void run() {
            model.openModelSelection();
        }
    }

    /**
     * Bound to the second row, and run calls openYearSelection. It relies on bind having been
     * given a non-null model.
     */
    public static class ClearFilterAction implements Runnable {
        private ModificationsViewModel model;

        public ClearFilterAction bind(ModificationsViewModel value) {
            this.model = value;
            return value == null ? null : this;
        }

        @Override
        public void run() {
            model.openYearSelection();
        }
    }

    /**
     * Bound to the slot-5 button through setOnClickRunnable, and run calls onActionButtonClick.
     */
    public static class ApplyPriceFilterAction implements Runnable {
        private ModificationsViewModel model;

        public ApplyPriceFilterAction bind(ModificationsViewModel value) {
            this.model = value;
            return value == null ? null : this;
        }

        @Override
        public void run() {
            model.onActionButtonClick();
        }
    }
}
