/*
 * Fills a vehicle catalog screen from two sources: a CatalogVehicle read on each change, and a
 * CatalogVehicleViewModel watched through three registered local fields (its descriptionText and
 * priceText ObservableFields and the model itself). Setters and observable callbacks only set
 * dirty bits. executeBindings turns those bits into the set of views to refresh, re-registers
 * listeners on the current observables, and writes texts, HTML and the dealer list configuration.
 * The vehicle's name and dealer count go to two text views, and the view model's values go to the
 * rest.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import app.catalog.vehicle.base.CatalogVehicleViewModel;
import app.core2.RecyclerConfig;
import app.resources.BindingIds;
import app.resources.ResourceIds;

import com.ralvadex.dm.lib.commons.ui.CustomTextView;
import com.ralvadex.dm.lib.commons.ui.HtmlView;
import com.ralvadex.dm.lib.commons.ui.binding.BindingAdapters;
import com.ralvadex.dm.lib.features.cars.model.CatalogVehicle;

public class CatalogVehicleBinding2 extends CatalogVehicleBinding  {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    private final RecyclerView vehicleDealersList;

    /**
     * Bits: 0x1 descriptionText changed, 0x2 priceText changed, 0x4 view model replaced or
     * notified, 0x8 vehicle replaced, 0x10 full rebind.
     */
    private long mDirtyFlags = -1L;
    public CatalogVehicleBinding2(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private CatalogVehicleBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three local fields are declared so that updateRegistration slots 0, 1 and 2 exist for
        // the two observables and the view model.
        super(bindingComponent, root, 3
            , (CustomTextView) bindings[3]
            , (TextView) bindings[1]
            , (TextView) bindings[2]
            , (HtmlView) bindings[4]
        );
        this.titleView.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.vehicleDealersList = (RecyclerView) bindings[5];
        this.vehicleDealersList.setTag(null);
        this.priceView.setTag(null);
        this.yearView.setTag(null);
        this.descriptionView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Every apply mask below contains 0x10, so this one bit refreshes all views.
                mDirtyFlags = 0x10L;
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BindingIds.viewModelId == variableId) {
            setViewModel((CatalogVehicleViewModel) variable);
        }
        else if (BindingIds.vehicleId == variableId) {
            setVehicle((CatalogVehicle) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable CatalogVehicleViewModel ViewModel) {
        // Registering slot 2 before storing the model routes its property notifications to
        // onFieldChange with id 2; passing null drops the previous listener.
        updateRegistration(2, ViewModel);
        this.catalogViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BindingIds.viewModelId);
        super.requestRebind();
    }
    @Override
    public void setVehicle(@Nullable CatalogVehicle Vehicle) {
        // The vehicle gets no listener, so edits inside the same CatalogVehicle object show up
        // only after setVehicle or invalidateAll runs again.
        this.vehicle = Vehicle;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BindingIds.vehicleId);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers match the updateRegistration calls: 0 holds descriptionText, 1 holds
        // priceText and 2 holds the view model. Each handler sets its bit only for allId
        // notifications and returns whether it did.
        switch (localFieldId) {
            case 0 :
                return onChangeNameObservable((ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeTitleObservable((ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModel((CatalogVehicleViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeNameObservable(ObservableField<java.lang.String> NameObservable, int fieldId) {
        if (fieldId == BindingIds.allId) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTitleObservable(ObservableField<java.lang.String> TitleObservable, int fieldId) {
        if (fieldId == BindingIds.allId) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(CatalogVehicleViewModel ViewModel, int fieldId) {
        if (fieldId == BindingIds.allId) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        CatalogVehicleViewModel viewModel = this.catalogViewModel;
        CatalogVehicle vehicle = this.vehicle;
        java.lang.String dealersCountText = null;
        java.lang.String bindValue4;
        java.lang.String bindValue5;
        RecyclerConfig detailsBinding;

        // 0x17 covers every bit fed by the view model. When none of them is set, the derived
        // values stay null, and they are never applied because each apply block tests a subset of
        // these bits.
        if ((dirtyFlags & 0x17L) != 0) {

                if ((dirtyFlags & 0x15L) != 0) {
                    // read viewModel.descriptionText
                    ObservableField<java.lang.String> bindValue1 = viewModel != null ? viewModel.descriptionText : null;
                    // Re-registering slot 0 on each pass makes the listener follow the current
                    // model's field, so an old model's field no longer triggers rebinds.
                    updateRegistration(0, bindValue1);
                    // read viewModel.descriptionText.get()
                    bindValue4 = bindValue1 != null ? bindValue1.get() : null;
                } else {
                    bindValue4 = null;
                }
                if ((dirtyFlags & 0x16L) != 0) {
                    // read viewModel.priceText
                    ObservableField<java.lang.String> nameObservable = viewModel != null ? viewModel.priceText : null;
                    updateRegistration(1, nameObservable);
                    // read viewModel.priceText.get()
                    bindValue5 = nameObservable != null ? nameObservable.get() : null;
                } else {
                    bindValue5 = null;
                }
                // read viewModel.detailsBinding
                detailsBinding = (((dirtyFlags & 0x14L) != 0) && (viewModel != null)) ? viewModel.getDetailsBinding() : null;
        } else {
            detailsBinding = null;
            bindValue4 = null;
            bindValue5 = null;
        }
        java.lang.String vehicleName;
        // A null vehicle yields a null name and a count of 0, and that 0 is still formatted into
        // the string resource for the title view.
        if ((dirtyFlags & 0x18L) != 0) {
                int vehicleDealersCount;
                if (vehicle != null) {
                    // read vehicle.dealersCount
                    vehicleDealersCount = vehicle.getDealersCount();
                    // read vehicle.name
                    vehicleName = vehicle.getName();
                } else {
                    vehicleName = null;
                    vehicleDealersCount = 0;
                }

                // read @string/string_only
                dealersCountText = titleView.getResources().getString(ResourceIds.string_only, vehicleDealersCount);
        } else {
            vehicleName = null;
        }
        // After setVehicle alone the flags are 0x8, so only this block runs; 0x8 matches none of
        // 0x14, 0x16 or 0x15, and the list, year and description views are left untouched.
        if ((dirtyFlags & 0x18L) != 0) {

            TextViewBindingAdapter.setText(this.titleView, dealersCountText);
            TextViewBindingAdapter.setText(this.priceView, vehicleName);
        }
        // The details configuration is read and applied only when the model was replaced or
        // notified, or on a full rebind; a text-only change such as flags 0x2 skips setupRecycler.
        if ((dirtyFlags & 0x14L) != 0) {

            BindingAdapters.setupRecycler(this.vehicleDealersList, detailsBinding);
        }
        if ((dirtyFlags & 0x16L) != 0) {

            TextViewBindingAdapter.setText(this.yearView, bindValue5);
        }
        // A call to descriptionText.set() reaches onChangeNameObservable, which sets 0x1, so only
        // this HTML update runs on the next pass.
        if ((dirtyFlags & 0x15L) != 0) {

            BindingAdapters.setHtmlText(this.descriptionView, bindValue4);
        }
    }
    /* flag mapping
        flag 0 (0x1L): catalogViewModel.descriptionText
        flag 1 (0x2L): catalogViewModel.priceText
        flag 2 (0x4L): catalogViewModel
        flag 3 (0x8L): vehicle
        flag 4 (0x10L): null
    flag mapping end*/
}
