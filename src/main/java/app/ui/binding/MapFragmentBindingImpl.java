/*
 * Binds the map screen to a MapPresenter. Setting the presenter sets bit 1 of mDirtyFlags and
 * requests a rebind. executeBindings snapshots and clears the bits. When bit 1 or the
 * full-invalidation bit 4 is set, it hands the presenter to the included map and info panel
 * bindings and wires three floating buttons to presenter methods through cached Runnable wrappers.
 * The included bindings run at the end of every pass.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.resources.BindingIds;
import app.resources.LayoutIds;
import app.resources.ViewIds;
import app.history.filter.MapPresenter;

import com.ralvadex.dm.lib.commons.ui.binding.BindingAdapters;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public class MapFragmentBindingImpl extends MapFragmentBinding {

    /**
     * Describes two includes: layout_map inside root view 0 with binding index 7, and
     * layout_map_info_panel inside view 5, the map container, with index 8.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;

    /**
     * Finds the view with the toolbar id at index 6, which the constructor passes on as spacer.
     */
    private static final SparseIntArray sViewsWithIds;


    /**
     * Every bit is set at first; the constructor's invalidateAll replaces this with 4.
     */
    private long mDirtyFlags = -1L;
    private final CoordinatorLayout mboundView0;

    private final AppBarLayout mboundView1;

    /**
     * Binding of the info panel include at index 8. It receives the presenter through
     * setPresenter.
     */
    private final TwoTextBinding mapInfoBinding;

    /**
     * Cached wrapper wired to fabLocate; its run calls centerOnDeviceLocation.
     */
    private ClearRunnable mapInfoViewModelCleartoMyLocAndroidViewViewOnClickListener;

    /**
     * Cached wrapper wired to fabFilter; its run calls toMyLocation.
     */
    private MyLocationRunnable mapInfoViewModelToMyLocationAndroidViewViewOnClickListener;

    /**
     * Cached wrapper wired to fabZoomIn; its run calls onCloseClicked.
     */
    private RefreshRunnable mapInfoViewModelZoomInAndroidViewViewOnClickListener;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(0, 
            new String[] {"layout_map"}, 
            new int[] {7}, 
            new int[] {LayoutIds.layout_map});
        sIncludes.setIncludes(5, 
            new String[] {"layout_map_info_panel"}, 
            new int[] {8}, 
            new int[] {LayoutIds.layout_map_info_panel});

        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.toolbar, 6);
    }

    public MapFragmentBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Collects the 9 indexed views and include bindings from the inflated root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private MapFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 2 covers the presenter (slot 0) and the map info (slot 1). Index 4 is
        // zoom-in, 5 the container, 7 the map include, 2 locate, 3 filter and 6 the spacer.
        super(bindingComponent, root, 2
            , (FloatingActionButton) bindings[4]
            , (RelativeLayout) bindings[5]
            , (MapBinding) bindings[7]
            , (FloatingActionButton) bindings[2]
            , (FloatingActionButton) bindings[3]
            , (View) bindings[6]
            );
        // Clears the tags that mapBindings used to find each bound view.
        this.fabZoomIn.setTag(null);
        this.mapContainer.setTag(null);
        this.mboundView0 = (CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (AppBarLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mapInfoBinding = (TwoTextBinding) bindings[8];
        // Registered as a contained binding, so the info panel's rebind requests go through this
        // binding.
        setContainedBinding(this.mapInfoBinding);
        this.fabLocate.setTag(null);
        this.fabFilter.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 4 is in the 5L mask, so the next pass rewires every button and include.
                mDirtyFlags = 4L;
        }
        // Both includes are invalidated too, so they rebind fully in the same pass.
        mapLayoutBinding.invalidateAll();
        mapInfoBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in either include counts as pending here.
        if (mapLayoutBinding.hasPendingBindings()) {
            return true;
        }
        if (mapInfoBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
            // Only the view model id is accepted; other ids return false.
            if (BindingIds.viewModelId == variableId) {
                setViewModel((MapPresenter) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    @Override
    public void setViewModel(MapPresenter ViewModel) {
        // Observes the presenter at local field 0, so its changes reach onFieldChange under case
        // 0.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 1 is in the 5L mask, so the next pass hands the new presenter to every consumer.
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(BindingIds.viewModelId);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the presenter and slot 1 the map info; other ids report no change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((MapPresenter) object, fieldId);
            case 1 :
                return onChangeMapInfo((MapBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(MapPresenter ViewModel, int fieldId) {
        // Only a whole-object change of the presenter marks bit 1 and asks for a rebind; other
        // property ids return false.
        if (fieldId == BindingIds.allId) {
            synchronized(this) {
                    mDirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMapInfo(MapBinding MapInfo, int fieldId) {
        // Bit 2 lies outside the 5L mask, so it marks pending work but changes no bound value. The
        // includes still run at the end of the pass.
        if (fieldId == BindingIds.allId) {
            synchronized(this) {
                    mDirtyFlags |= 2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshots and clears the bits under the lock, so changes flagged during this pass are
        // bound on the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        RefreshRunnable viewModelZoomInAndroidViewViewOnClickListener = null;
        ClearRunnable viewModelCleartoMyLocAndroidViewViewOnClickListener = null;
        MapPresenter viewModel = mViewModel;
        MyLocationRunnable viewModelToMyLocationAndroidViewViewOnClickListener = null;

        // 5L covers bits 1 and 4. Example: setViewModel leaves dirtyFlags at 1, and 1 & 5 is 1, so
        // the wrappers are pointed at the presenter. A pass with only bit 2 gives 2 & 5 = 0 and
        // skips this block.
        if ((dirtyFlags & 5L) != 0) {
                // With a null presenter the three locals stay null, so the buttons below get null
                // click runnables.
                if (viewModel != null) {
                    // read viewModel::onCloseClicked
                    RefreshRunnable viewModelZoomInAndroidViewViewOnClickListener1 = mapInfoViewModelZoomInAndroidViewViewOnClickListener;
                    // Each wrapper is created once and kept in its field; later passes only call
                    // setViewModel on it.
                    if (viewModelZoomInAndroidViewViewOnClickListener1 == null) {
                        viewModelZoomInAndroidViewViewOnClickListener1 = new RefreshRunnable();
                        mapInfoViewModelZoomInAndroidViewViewOnClickListener = viewModelZoomInAndroidViewViewOnClickListener1;
                    }
                    viewModelZoomInAndroidViewViewOnClickListener = viewModelZoomInAndroidViewViewOnClickListener1.setViewModel(viewModel);
                    // read viewModel::toMyLocation
                    MyLocationRunnable viewModelToMyLocationAndroidViewViewOnClickListener1 = mapInfoViewModelToMyLocationAndroidViewViewOnClickListener;
                    if (viewModelToMyLocationAndroidViewViewOnClickListener1 == null) {
                        viewModelToMyLocationAndroidViewViewOnClickListener1 = new MyLocationRunnable();
                        mapInfoViewModelToMyLocationAndroidViewViewOnClickListener = viewModelToMyLocationAndroidViewViewOnClickListener1;
                    }
                    viewModelToMyLocationAndroidViewViewOnClickListener = viewModelToMyLocationAndroidViewViewOnClickListener1.setViewModel(viewModel);
                    // read viewModel::centerOnDeviceLocation
                    ClearRunnable viewModelCleartoMyLocAndroidViewViewOnClickListener1 = mapInfoViewModelCleartoMyLocAndroidViewViewOnClickListener;
                    if (viewModelCleartoMyLocAndroidViewViewOnClickListener1 == null) {
                        viewModelCleartoMyLocAndroidViewViewOnClickListener1 = new ClearRunnable();
                        mapInfoViewModelCleartoMyLocAndroidViewViewOnClickListener = viewModelCleartoMyLocAndroidViewViewOnClickListener1;
                    }
                    viewModelCleartoMyLocAndroidViewViewOnClickListener = viewModelCleartoMyLocAndroidViewViewOnClickListener1.setViewModel(viewModel);
                }
        }
        // Each button gets the wrapper whose run calls one presenter method: zoom-in calls
        // onCloseClicked, locate calls centerOnDeviceLocation and filter calls toMyLocation.
        if ((dirtyFlags & 5L) != 0) {
            BindingAdapters.setOnClickRunnable(this.fabZoomIn, viewModelZoomInAndroidViewViewOnClickListener);
            this.mapLayoutBinding.setViewModel(viewModel);
            this.mapInfoBinding.setPresenter(viewModel);
            BindingAdapters.setOnClickRunnable(this.fabLocate, viewModelCleartoMyLocAndroidViewViewOnClickListener);
            BindingAdapters.setOnClickRunnable(this.fabFilter, viewModelToMyLocationAndroidViewViewOnClickListener);
        }
        // The includes run after receiving the presenter, so they bind it in this same pass.
        executeBindingsOn(mapLayoutBinding);
        executeBindingsOn(mapInfoBinding);
    }
    // runnables
    public static class ClearRunnable implements  Runnable {
        private MapPresenter value;
        @Override
        public void run() {
            this.value.centerOnDeviceLocation();
        }


        /**
         * Returns null for a null presenter, so the result can go straight to a click setter.
         */
        public ClearRunnable setViewModel(MapPresenter value) {
            this.value = value;
            return value==null ? null : this;
        }
    }

    /**
     * Reused wrapper whose run forwards to toMyLocation on the last presenter it was given.
     */
    public static class MyLocationRunnable implements  Runnable {
        private MapPresenter value;
        @Override
        public void run() {
            this.value.toMyLocation();
        }


        public MyLocationRunnable setViewModel(MapPresenter value) {
            this.value = value;
            return value==null ? null : this;
        }
    }

    /**
     * Reused wrapper whose run forwards to onCloseClicked on the last presenter it was given.
     */
    public static class RefreshRunnable implements  Runnable {
        private MapPresenter value;
        @Override
        public void run() {
            this.value.onCloseClicked();
        }


        public RefreshRunnable setViewModel(MapPresenter value) {
            this.value = value;
            return value==null ? null : this;
        }
    }
}
