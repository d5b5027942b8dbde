/*
 * Binds a DealerMapFragment view model to a card whose root LinearLayout wraps one included
 * layout. The included binding receives the DealerItem currently held in the model's
 * selectedDealer observable, and a tap on the root runs openDealer on the model. Setting the
 * model, or a change notification on the model or on selectedDealer, sets a bit in mDirtyFlags and
 * requests a rebind. executeBindings then reads and clears those bits and pushes only the values
 * they cover. The included binding is invalidated, checked for pending work and executed together
 * with this one.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import app.resources.BindingIds;
import app.resources.LayoutIds;
import com.ralvadex.dm.lib.commons.ui.binding.BindingAdapters;
import com.ralvadex.dm.lib.features.dealers.items.DealerItem;
import com.ralvadex.dm.lib.features.dealers.search.DealerMapFragment;

public class BottomDealerCardInfoBinding extends DealerBinding {

    /**
     * Two binding slots. The root at slot 0 carries one include, and that include's binding lands
     * in slot 1 of the array returned by mapBindings.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes =
            new ViewDataBinding.IncludedLayouts(2);
    private static final SparseIntArray sViewsWithIds = null;
    private final DealerBaseBinding mboundView01;
    private final LinearLayout mboundView0;
    private OpenDealerListener mCallSelectedDealerAndroidViewViewOnClickListener;
    // one bit per observed value, 0x4 requests a full rebind
    private long mDirtyFlags = -1L;

    static {
        sIncludes.setIncludes(0, new String[]{"layout_bottom_dealer_card_info_honda"}, new int[]{1},
                new int[]{LayoutIds.layout_bottom_dealer_card_info_honda});
    }

    public BottomDealerCardInfoBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private BottomDealerCardInfoBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the count of local observable ids, matching cases 0 and 1 in onFieldChange.
        super(bindingComponent, root, 2);
        this.mboundView01 = (DealerBaseBinding) bindings[1];
        setContainedBinding(this.mboundView01);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // This call has to come after mboundView01 is assigned, because invalidateAll also
        // invalidates the include. It replaces the initial all-ones flags with the full-rebind bit
        // 0x4.
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (BindingIds.viewModelId == variableId) {
            setDealerViewModel((DealerMapFragment) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setDealerViewModel(DealerMapFragment DealerViewModel) {
        // Observes the model itself as local id 0, so a notification on it reaches
        // onChangeDealerViewModel. Passing null drops the previous observation.
        updateRegistration(0, DealerViewModel);
        this.dealerViewModel = DealerViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BindingIds.viewModelId);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeDealerViewModel((DealerMapFragment) object, fieldId);
            case 1:
                return onChangeDealerViewModelSelectedDealer((ObservableField) object, fieldId);
        }
        return false;
    }

    private boolean onChangeDealerViewModel(DealerMapFragment DealerViewModel, int fieldId) {
        // Only a notification for BindingIds.allId marks the model dirty. Any other field id
        // returns false and causes no rebind.
        if (fieldId == BindingIds.allId) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeDealerViewModelSelectedDealer(ObservableField<DealerItem> DealerViewModelSelectedDealer, int fieldId) {
        if (fieldId == BindingIds.allId) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The flags are copied and cleared under the lock, so a change that arrives during
            // this pass sets fresh bits and leads to another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        OpenDealerListener callSelectedDealerAndroidViewViewOnClickListener = null;
        DealerItem DealerViewModelSelectedDealerGet = null;
        ObservableField<DealerItem> DealerViewModelSelectedDealer = null;
        DealerMapFragment DealerViewModel = dealerViewModel;

        // 0x5 covers a new model (0x1) or a full rebind (0x4). A selectedDealer change alone (0x2)
        // leaves the click handler as it is.
        if ((dirtyFlags & 0x5L) != 0) {
            if (DealerViewModel != null) {
                callSelectedDealerAndroidViewViewOnClickListener = mCallSelectedDealerAndroidViewViewOnClickListener;
                if (callSelectedDealerAndroidViewViewOnClickListener == null) {
                    // One OpenDealerListener is created lazily and then reused. withDealer
                    // re-points it at the current model before it is installed on the root.
                    callSelectedDealerAndroidViewViewOnClickListener = new OpenDealerListener();
                    mCallSelectedDealerAndroidViewViewOnClickListener = callSelectedDealerAndroidViewViewOnClickListener;
                }
                callSelectedDealerAndroidViewViewOnClickListener = callSelectedDealerAndroidViewViewOnClickListener.withDealer(DealerViewModel);
            }
        }

        // 0x7 is any bit, so the selected dealer is re-read on every pass that has work. With a
        // null model, the registration at id 1 is dropped and the include receives a null dealer.
        if ((dirtyFlags & 0x7L) != 0) {

            if (DealerViewModel != null) {
                // read DealerViewModel.selectedDealer
                DealerViewModelSelectedDealer = DealerViewModel.selectedDealer;
            }
            updateRegistration(1, DealerViewModelSelectedDealer);


            if (DealerViewModelSelectedDealer != null) {
                // read DealerViewModel.selectedDealer.get()
                DealerViewModelSelectedDealerGet = DealerViewModelSelectedDealer.get();
            }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            this.mboundView01.setDealerModel(DealerViewModelSelectedDealerGet);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // With a null model this local stays null, and the root is given no click runnable.
            BindingAdapters.setOnClickRunnable(this.mboundView0, callSelectedDealerAndroidViewViewOnClickListener);
        }
        // Runs the include's pending work now, so the dealer set above reaches its views in the
        // same pass.
        ViewDataBinding.executeBindingsOn(mboundView01);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The include keeps its own dirty state, so its pending work counts here too.
        if (mboundView01.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
        }
        mboundView01.invalidateAll();
        requestRebind();
    }
    public static class OpenDealerListener implements Runnable {
        private DealerMapFragment value;

        public OpenDealerListener withDealer(DealerMapFragment value) {
            this.value = value;
            // Returns null for a null model so that no click handler gets installed. Otherwise it
            // returns this same reused instance.
            return value == null ? null : this;
        }

        @Override
        public void run() {
            this.value.openDealer();
        }
    }
}
