/*
 * Binds the catalog vehicle info screen to a CatalogVehicleViewModel. Setting the view model, or
 * an observed change, sets bits in mDirtyFlags and requests a rebind. executeBindings then
 * snapshots and clears those bits and reads the vehicle, title, pager adapter and offset listener
 * from the view model. It pushes them into the app bar, the title button and two included layouts
 * (the gallery pager and the datasheet), then runs those included bindings. Bit 1 tracks gallery
 * changes, bit 2 the view model, bit 4 its vehicle property and bit 8 a full invalidation.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.viewpager.widget.PagerAdapter;

import app.resources.BindingIds;
import app.resources.LayoutIds;
import app.resources.ViewIds;
import app.catalog.vehicle.base.CatalogVehicleViewModel;

import com.ralvadex.dm.lib.commons.ui.binding.BindingAdapters;
import com.ralvadex.dm.lib.features.cars.model.CatalogVehicle;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

public class CatalogVehicleInfoBindingImpl extends FragmentCatalogVehicleInfoBinding {

    /**
     * Describes the two included layouts. The gallery include sits inside view index 2 and gets
     * binding index 5. The datasheet include sits inside view index 3 and gets binding index 6.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;

    /**
     * Maps the toolbar's view id to binding index 7, so mapBindings finds that view by id.
     */
    private static final SparseIntArray sViewsWithIds;


    /**
     * Starts with every bit set, but the constructor's invalidateAll call replaces this with 8
     * before any binding runs.
     */
    private long mDirtyFlags = -1L;
    private final CoordinatorLayout mboundView0;

    private final Button mboundView2;

    private final NestedScrollView mboundView3;

    /**
     * Binding of the datasheet include at index 6. It receives the view model and its vehicle on
     * each rebind.
     */
    private final CatalogVehicleBinding datasheetLayoutBinding;

    /**
     * Cached click runnable that is reused across rebinds. The listener helper below creates it
     * the first time it is needed.
     */
    private CatalogRunnable catalogViewModelExpandButtonAndroidViewViewOnClickListener;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(2, 
            new String[] {"layout_gallery"}, 
            new int[] {5}, 
            new int[] {LayoutIds.layout_gallery});
        sIncludes.setIncludes(3, 
            new String[] {"layout_catalog_vehicle_info"}, 
            new int[] {6}, 
            new int[] {LayoutIds.layout_catalog_vehicle_info});

        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.toolbar, 7);
    }

    public CatalogVehicleInfoBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Collects all 8 indexed views and included bindings from the inflated root, so the
        // private constructor can cast them into place.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private CatalogVehicleInfoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 2 covers the gallery (slot 0) and the view model (slot 1). Index 1 is
        // the app bar, 2 the collapsing toolbar, 5 the gallery include and 7 the toolbar.
        super(bindingComponent, root, 2
            , (AppBarLayout) bindings[1]
            , (CollapsingToolbarLayout) bindings[2]
            , (PagerBinding) bindings[5]
            , (Toolbar) bindings[7]
            );
        // Clears the tags that mapBindings used to find each bound view.
        this.appBar.setTag(null);
        this.collapsingToolbar.setTag(null);
        this.mboundView0 = (CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (Button) bindings[4];
        this.mboundView2.setTag(null);
        this.mboundView3 = (NestedScrollView) bindings[3];
        this.mboundView3.setTag(null);
        this.datasheetLayoutBinding = (CatalogVehicleBinding) bindings[6];
        // Registering the datasheet as a contained binding routes its rebind requests through this
        // binding.
        setContainedBinding(this.datasheetLayoutBinding);
        // Tags the root so the binding can later be looked up from the view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 8 matches both the 0xe and 0xa masks in executeBindings, so the next pass
                // pushes every value again.
                mDirtyFlags = 8L;
        }
        // The included layouts are invalidated too, so they rebind fully in the same pass.
        galleryLayoutBinding.invalidateAll();
        datasheetLayoutBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in either included binding counts as pending for this one.
        if (galleryLayoutBinding.hasPendingBindings()) {
            return true;
        }
        if (datasheetLayoutBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
            // Only the view model id is accepted. Any other id returns false, which tells the
            // caller this layout has no such variable.
            if (BindingIds.viewModelId == variableId) {
                setCatalogViewModel((CatalogVehicleViewModel) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    @Override
    public void setCatalogViewModel(CatalogVehicleViewModel CatalogViewModel) {
        // Observes the view model at local field 1, so its property changes arrive in
        // onFieldChange under case 1.
        updateRegistration(1, CatalogViewModel);
        this.mCatalogViewModel = CatalogViewModel;
        synchronized(this) {
            // Bit 2 falls in both masks, so a new view model refreshes every bound value, the
            // vehicle included.
            mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(BindingIds.viewModelId);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the gallery and 1 is the view model. Any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeGallery((PagerBinding) object, fieldId);
            case 1 :
                return onChangeCatalogViewModel((CatalogVehicleViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeGallery(PagerBinding Gallery, int fieldId) {
        // Only a whole-object change marks bit 1. No mask in executeBindings includes bit 1, so
        // this bit triggers no view update here.
        if (fieldId == BindingIds.allId) {
            synchronized(this) {
                    mDirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCatalogViewModel(CatalogVehicleViewModel CatalogViewModel, int fieldId) {
        // A whole-object change marks bit 2 and refreshes everything. A change of only the vehicle
        // property marks bit 4, which only the 0xe mask reacts to. Returning true asks for a
        // rebind.
        if (fieldId == BindingIds.allId) {
            synchronized(this) {
                    mDirtyFlags |= 2L;
            }
            return true;
        }
        else if (fieldId == BindingIds.vehicle) {
            synchronized(this) {
                    mDirtyFlags |= 4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshots and clears the bits under the lock, so changes flagged during this pass set
        // fresh bits and are bound on the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        AppBarLayout.OnOffsetChangedListener catalogViewModelOnOffsetChangedListener = null;
        String catalogViewModelScreenTitle = null;
        PagerAdapter catalogViewModelPagerAdapter = null;
        CatalogVehicleViewModel catalogViewModel = mCatalogViewModel;
        CatalogVehicle catalogViewModelVehicle = null;

        // 0xe covers bits 2, 4 and 8. Example: a vehicle-only change leaves dirtyFlags at 4; 4 &
        // 0xe is 4, so the vehicle is read again, while 4 & 0xa is 0, so the other values are
        // skipped.
        if ((dirtyFlags & 0xeL) != 0) {
                if (catalogViewModel != null) {
                    // read catalogViewModel.vehicle
                    catalogViewModelVehicle = catalogViewModel.getVehicle();
                }
        }

        if ((dirtyFlags & 0xaL) != 0) {

                // With a null view model these values all stay null, so the views below are
                // cleared.
                if (catalogViewModel != null) {
                    // read catalogViewModel.onOffsetChangedListener
                    catalogViewModelOnOffsetChangedListener = catalogViewModel.getOnOffsetChangedListener();
                    // read catalogViewModel.screenTitle
                    catalogViewModelScreenTitle = catalogViewModel.getScreenTitle();
                    // read catalogViewModel.pagerAdapter
                    catalogViewModelPagerAdapter = catalogViewModel.getPagerAdapter();
                }
        }
        if ((dirtyFlags & 0xaL) != 0) {
            BindingAdapters.collapseAndListen(this.appBar, catalogViewModelOnOffsetChangedListener);
            this.galleryLayoutBinding.setAdapter(catalogViewModelPagerAdapter);
            this.datasheetLayoutBinding.setViewModel(catalogViewModel);
            TextViewBindingAdapter.setText(this.mboundView2, catalogViewModelScreenTitle);
            // The runnable is only built for a non-null view model. Otherwise the button gets a
            // null click runnable.
            BindingAdapters.setOnClickRunnable(this.mboundView2, ((catalogViewModel) != null) ? (catalogViewModelExpandButtonAndroidViewViewOnClickListenerSetOnClickSwitch(catalogViewModel)) : (null));
        }
        if ((dirtyFlags & 0xeL) != 0) {
            // This sits outside the 0xa block because it must run for vehicle-only changes as well
            // as full refreshes.
            this.datasheetLayoutBinding.setVehicle(catalogViewModelVehicle);
        }
        // The included bindings run after receiving their new variables, so the values set above
        // show in this same pass.
        executeBindingsOn(galleryLayoutBinding);
        executeBindingsOn(datasheetLayoutBinding);
    }
    // Listener Stub Implementations
    private CatalogRunnable catalogViewModelExpandButtonAndroidViewViewOnClickListenerSetOnClickSwitch(CatalogVehicleViewModel catalogViewModel) {

        // Reuses one cached runnable and only points it at the current view model, so repeated
        // rebinds do not allocate a new listener.
        CatalogRunnable catalogViewModelExpandButtonAndroidViewViewOnClickListener1 = catalogViewModelExpandButtonAndroidViewViewOnClickListener;
        if (catalogViewModelExpandButtonAndroidViewViewOnClickListener1 == null) {
            catalogViewModelExpandButtonAndroidViewViewOnClickListener1 = new CatalogRunnable();
            catalogViewModelExpandButtonAndroidViewViewOnClickListener = catalogViewModelExpandButtonAndroidViewViewOnClickListener1;
        }
        return catalogViewModelExpandButtonAndroidViewViewOnClickListener1.setCatalogViewModel(catalogViewModel);
    }
    // runnables
    public static class CatalogRunnable implements  Runnable {
        private CatalogVehicleViewModel value;
        @Override
        public void run() {
            this.value.onStart();
        }


        public CatalogRunnable setCatalogViewModel(CatalogVehicleViewModel value) {
            this.value = value;
            // Returns null for a null view model, so the result can be passed straight to a click
            // setter.
            return value==null ? null : this;
        }
    }
}
