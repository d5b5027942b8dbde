/*
 * Binds a dealer list row: a LinearLayout root, a CustomTextView showing the selected dealer's
 * address, and an included item_dealers_list layout whose binding, detailsLayout, gets the whole
 * selected DealerItem. The DealerMapFragment given to setViewModel is observed in slot 0 and its
 * selectedDealer field in slot 1, and their changes set bits 0x1 and 0x2. executeBindings walks
 * fragment, selectedDealer, get() and getAddress(), pushes the results to the views, and makes a
 * click on the root call openDealer. The included binding is invalidated, checked for pending work
 * and executed together with this one.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.resources.BindingIds;
import app.resources.LayoutIds;
import com.ralvadex.dm.lib.commons.ui.CustomTextView;
import com.ralvadex.dm.lib.commons.ui.binding.BindingAdapters;
import com.ralvadex.dm.lib.features.dealers.search.DealerMapFragment;
import com.ralvadex.dm.lib.features.dealers.items.DealerItem;

public class DealerItemBinding2  extends DealerItemBinding  {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    // views
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final DealerDetailsBinding2 detailsLayout;
    @NonNull
    private final CustomTextView mboundView1;
    // runnables
    @Nullable
    private OpenDealerRunnable mOpenDealerRunnable;
    public static class OpenDealerRunnable implements Runnable {
        private DealerMapFragment value;
        public OpenDealerRunnable bind(DealerMapFragment value) {
            this.value = value;
            // Returns null for a null fragment, so the click adapter gets null instead of a
            // runnable whose run would call openDealer on null.
            return value == null ? null : this;
        }
        @Override
        public void run() {
            value.openDealer();
        }
    }
    static {
        // Three slots: root 0, text view 1, included layout 2; setIncludes says the view in slot 0
        // contains item_dealers_list, whose binding lands in slot 2.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, new String[]{"item_dealers_list"},new int[]{2},new int[]{LayoutIds.item_dealers_list});
        sViewsWithIds = null;
    };
    public DealerItemBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private DealerItemBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 2
            );
        this.detailsLayout = (DealerDetailsBinding2) bindings[2];
        // Registers detailsLayout as a child binding of this one.
        setContainedBinding(this.detailsLayout);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (CustomTextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 lies inside both masks 0x7 and 0x5, so the next pass recomputes every value;
                // the child is invalidated too, so it rebinds fully as well.
                mDirtyFlags = 0x4l;
        }
        detailsLayout.invalidateAll();
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The row still counts as pending while the included layout has unbound changes, even when
        // this binding's own flags are clear.
        if (detailsLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (BindingIds.viewModel == variableId) {
            setViewModel((DealerMapFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }
    @Override
    public void setViewModel(@Nullable DealerMapFragment ViewModel) {
        // Moves the slot 0 listener from the previous fragment to the new one, or drops it for
        // null, so a later _all change on this fragment reaches onChangeViewModel.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
                mDirtyFlags |= 0x1l;
        }
        notifyPropertyChanged(BindingIds.viewModel);
        super.requestRebind();
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((DealerMapFragment) object, fieldId);
            case 1 :
                // Slot 1 holds the selectedDealer field, which executeBindings registers, not the
                // setter.
                return onChangeViewModelSelectedDealer((ObservableField<DealerItem>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(DealerMapFragment ViewModel, int fieldId) {
        if (fieldId == BindingIds._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1l;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSelectedDealer(ObservableField<DealerItem> ViewModelSelectedDealer, int fieldId) {
        if (fieldId == BindingIds._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2l;
            }
            return true;
        }
        return false;
    }
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared under the lock, so a change arriving while the
            // views are updated sets fresh bits and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        DealerMapFragment viewModel = mViewModel;
        DealerItemBinding2.OpenDealerRunnable viewModelOpenDealer = null;
        java.lang.String viewModelSelectedDealerGetVale = null;
        ObservableField<DealerItem> viewModelSelectedDealer = null;
        DealerItem viewModelSelectedDealerGet = null;
        // 0x7 covers the fragment, selectedDealer and invalidate-all bits; any of them recomputes
        // the address chain.
        if ((dirtyFlags & 0x7l) != 0) {
            // The click runnable depends only on the fragment, so a selectedDealer-only change
            // skips it: 0x2 & 0x5 is 0.
            if ((dirtyFlags & 0x5l) != 0) {
                    if (viewModel != null) {
                        mOpenDealerRunnable = (mOpenDealerRunnable == null) ? new OpenDealerRunnable() : mOpenDealerRunnable;
                        // read viewModel::openDealer
                        viewModelOpenDealer = mOpenDealerRunnable.bind(viewModel);
                    }
            }

                if (viewModel != null) {
                    // read viewModel.selectedDealer
                    viewModelSelectedDealer = viewModel.selectedDealer;
                }
                // Called even with null, so after the fragment changes or is cleared, the old
                // fragment's selectedDealer field is no longer observed.
                updateRegistration(1, viewModelSelectedDealer);


                if (viewModelSelectedDealer != null) {
                    // read viewModel.selectedDealer.get()
                    viewModelSelectedDealerGet = viewModelSelectedDealer.get();
                }


                // A null at any step leaves the address null, so a missing fragment, field or
                // dealer clears the text and hands detailsLayout null.
                if (viewModelSelectedDealerGet != null) {
                    // read viewModel.selectedDealer.get().getAddress()
                    viewModelSelectedDealerGetVale = viewModelSelectedDealerGet.getAddress();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x7l) != 0) {
            // api target 1

            this.detailsLayout.setDealerInfo(viewModelSelectedDealerGet);
            TextViewBindingAdapter.setText(this.mboundView1, viewModelSelectedDealerGetVale);
        }
        // The same 0x5 mask guards both computing and applying the runnable, so a
        // selectedDealer-only pass never overwrites the existing click handler with the still-null
        // local.
        if ((dirtyFlags & 0x5l) != 0) {
            // api target 1

            BindingAdapters.setOnClickRunnable(this.mboundView0, viewModelOpenDealer);
        }
        // Runs the included binding's pending work within this pass, after it has received the
        // dealer info.
        ViewDataBinding.executeBindingsOn(detailsLayout);
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffl;
    /* flag mapping
        flag 0 (0x1l): viewModel
        flag 1 (0x2l): viewModel.selectedDealer
        flag 2 (0x4l): null
    flag mapping end*/
}
