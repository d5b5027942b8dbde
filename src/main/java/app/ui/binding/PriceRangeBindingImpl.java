/*
 * Concrete binding that shows a MileagesViewModel as a titled range seek bar. setViewModel
 * registers the model in observable slot 0, and executeBindings registers the model's priceParams
 * and title fields in slots 1 and 2. A change to any of the three sets one dirty bit through
 * onFieldChange and requests a rebind. executeBindings then rereads only the values whose bits are
 * set and pushes them to the container's visibility, the seek bar and the title text.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.resources.BindingIds;
import app.shop.catalog.MileagesViewModel;

public class PriceRangeBindingImpl extends RangeSeekBarBinding2  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    // views
    private final android.widget.RelativeLayout rangeContainer;
    private final android.widget.TextView title;
    /**
     * Begins with all bits set, so work is pending before the first invalidateAll. The bits follow
     * the flag mapping at the end of the class.
     */
    private long dirtyFlags = -1L;

    public PriceRangeBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Three tagged views are collected: the container at index 0, the title at 1 and the seek
        // bar at 2.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private PriceRangeBindingImpl(DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // The local field count of 3 reserves the observable slots that updateRegistration uses: 0
        // for the view model, 1 for priceParams and 2 for title.
        super(bindingComponent, root, 3
                , (com.ralvadex.dm.lib.commons.ui.RangeSeekBar) bindings[2]
                );
        this.rangeContainer = (android.widget.RelativeLayout) bindings[0];
        this.rangeContainer.setTag(null);
        this.title = (android.widget.TextView) bindings[1];
        this.title.setTag(null);
        this.rangeSeekBar.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 falls inside every mask checked in executeBindings (0xf, 0xb, 0xd, 0x9), so
                // every value is reread and rebound.
                dirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only viewModelId is accepted; any other id returns false. A value that is not a
        // MileagesViewModel throws ClassCastException.
        if (BindingIds.viewModelId == variableId) {
            setViewModel((MileagesViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(MileagesViewModel ViewModel) {
        // Moves the slot-0 listener from any previous model to this one. Passing null just removes
        // the listener.
        updateRegistration(0, ViewModel);
        this.viewModel = ViewModel;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BindingIds.viewModelId);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The slot number picks the handler, matching the registrations made in setViewModel and
        // executeBindings.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((MileagesViewModel) object, fieldId);
            case 1 :
                return onChangePriceParams((androidx.databinding.ObservableField<com.ralvadex.dm.lib.features.shop.models.PriceParams>) object, fieldId);
            case 2 :
                return onChangeTitle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(MileagesViewModel ViewModel, int fieldId) {
        // Only a change reported as BindingIds._all marks the binding dirty. Any other property id
        // returns false and triggers no rebind.
        if (fieldId == BindingIds._all) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePriceParams(androidx.databinding.ObservableField<com.ralvadex.dm.lib.features.shop.models.PriceParams> PriceParams, int fieldId) {
        // Sets 0x2, which among the inner masks only 0xb contains, so just the container
        // visibility and the seek bar range are refreshed.
        if (fieldId == BindingIds._all) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTitle(androidx.databinding.ObservableField<java.lang.String> Title, int fieldId) {
        // Sets 0x4, which only the 0xd and 0xf masks contain, so only the title text is reread and
        // set.
        if (fieldId == BindingIds._all) {
            synchronized(this) {
                    dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The bits are taken and cleared atomically, so a change that arrives mid-pass
            // schedules another pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String viewModelTitleGet = null;
        com.ralvadex.dm.lib.features.shop.models.PriceParams viewModelPriceParamsGet = null;
        boolean viewModelPriceParamsGetIsAvailable = false;
        app.shop.catalog.MileagesViewModel viewModel = this.viewModel;

        if ((dirtyFlags & 0xfL) != 0) {

                // 0xb covers the model, priceParams and a full invalidation. Example: with a null
                // viewModel the field and its value stay null and isAvailable stays false, so the
                // container gets false and bindPriceRange gets null.
                if ((dirtyFlags & 0xbL) != 0) {
                            androidx.databinding.ObservableField<com.ralvadex.dm.lib.features.shop.models.PriceParams> viewModelPriceParams = null;
                            if (viewModel != null) {
                                // read viewModel.priceParams
                                viewModelPriceParams = viewModel.priceParams;
                            }
                            // Re-registering slot 1 on every pass keeps the listener on whichever
                            // priceParams field the current model holds. The listener is dropped
                            // when that field is null.
                            updateRegistration(1, viewModelPriceParams);
                            if (viewModelPriceParams != null) {
                                // read viewModel.priceParams.get()
                                viewModelPriceParamsGet = viewModelPriceParams.get();
                            }

                            if (viewModelPriceParamsGet != null) {
                                // read viewModel.priceParams.get().isAvailable
                                viewModelPriceParamsGetIsAvailable = viewModelPriceParamsGet.isAvailable;
                            }
                }
                // 0xd is 0x8 | 0x4 | 0x1, so a title field change, a model change or an
                // invalidation rereads the title. A priceParams-only change (0x2) skips this step.
                if ((dirtyFlags & 0xdL) != 0) {
                            androidx.databinding.ObservableField<java.lang.String> viewModelTitle = null;
                            if (viewModel != null) {
                                // read viewModel.title
                                viewModelTitle = viewModel.title;
                            }
                            updateRegistration(2, viewModelTitle);
                            if (viewModelTitle != null) {
                                // read viewModel.title.get()
                                viewModelTitleGet = viewModelTitle.get();
                            }
                }
                if ((dirtyFlags & 0x9L) != 0 && viewModel != null) {
                            // read viewModel.getSeekBarProgress(); only the call is kept, its result is unused
                            viewModel.getSeekBarProgress();
                }
        }
        if ((dirtyFlags & 0xbL) != 0) {
            com.ralvadex.dm.lib.commons.ui.binding.BindingAdapters.setVisible(this.rangeContainer, viewModelPriceParamsGetIsAvailable);
            com.ralvadex.dm.lib.commons.ui.binding.BindingAdapters.bindPriceRange(this.rangeSeekBar, viewModelPriceParamsGet);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, viewModelTitleGet);
        }
        if ((dirtyFlags & 0x9L) != 0) {
            // A model change or an invalidation sets the thumb listener from getSeekBarProgress; a
            // null model passes null to the adapter.
            com.ralvadex.dm.lib.commons.ui.binding.BindingAdapters.setThumbValueChangeListener(this.rangeSeekBar, viewModel != null ? viewModel.getSeekBarProgress() : null);
        }
    }
    // dirty flag
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): viewModel.priceParams
        flag 2 (0x4L): viewModel.title
        flag 3 (0x8L): null
    flag mapping end*/
}
