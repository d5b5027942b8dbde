/*
 * Binds a dealer search screen with a map to two variables, a DealerMapFragment view model and an
 * AbstractDealerListScreen presenter. Together they drive the visibility of the map, list and
 * progress views, the recycler setup, two included child bindings and two click actions. Setters
 * and observable callbacks only set bits in mDirtyFlags and request a rebind. executeBindings
 * later snapshots and clears those bits, recomputes only the view groups whose mask overlaps them,
 * and then runs the child bindings. Bit 128 is the full-rebind bit from invalidateAll, and every
 * mask includes it.
 */
package app.ui.binding;

import app.generated.callback.ClickHandler;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ralvadex.dm.lib.commons.ui.binding.BindingAdapters;
import com.ralvadex.dm.lib.features.dealers.search.DealerMapFragment;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import app.resources.BindingIds;
import app.resources.LayoutIds;
import app.resources.ViewIds;
import app.core2.RecyclerConfig;
import app.booking.select.AbstractDealerListScreen;

public class DealersMapBinding4 extends DealersBinding implements ClickHandler.Listener {
    /**
     * Fourteen binding slots in all; each include records the parent view index, the layout name,
     * the slot its child binding lands in and its layout resource.
     */
    private static final ViewDataBinding.IncludedLayouts INCLUDES = new ViewDataBinding.IncludedLayouts(14);

    private static final SparseIntArray VIEWS_WITH_IDS;

    static {
        // The map layout sits inside the view at index 7 (the CoordinatorLayout), and its binding
        // goes to index 12, which the constructor hands to the superclass as the MapBinding2.
        INCLUDES.setIncludes(7, new String[]{"layout_dealers_on_map"}, new int[]{12},
                new int[]{LayoutIds.layout_dealers_on_map});
        // The dealer card layout sits under the RelativeLayout at index 9, with its binding at
        // index 13, the DealerBinding passed to the superclass.
        INCLUDES.setIncludes(9, new String[]{"layout_bottom_dealer_card_honda"}, new int[]{13},
                new int[]{LayoutIds.layout_bottom_dealer_card_honda});
        VIEWS_WITH_IDS = new SparseIntArray();
        // The toolbar is located by its view id rather than by a binding tag and stored at index
        // 11, the plain View passed to the superclass.
        VIEWS_WITH_IDS.put(ViewIds.toolbar, 11);
    }


    // one bit per observed field; the highest bit forces a full rebind
    private long mDirtyFlags = -1L;

    @NonNull
    private final RelativeLayout mRoot;

    @NonNull
    private final TextView mTitleView;

    @NonNull
    private final FrameLayout mTopFrame;

    @NonNull
    private final FrameLayout mBottomFrame;

    @NonNull
    private final RecyclerView mDealersList;

    @NonNull
    private final TextView mStatusView;

    @NonNull
    private final CoordinatorLayout mCoordinator;

    /**
     * Cached fab click action, reused on every rebind so only its target view model changes.
     */
    private MyLocationRunnable mCallbackRunnable;

    /**
     * Created once in the constructor as a ClickHandler with this binding as listener and callback
     * id 1, and attached to the title on full rebinds.
     */
    @NonNull
    private final Runnable mLocationCallback;


    public DealersMapBinding4(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root,
                ViewDataBinding.mapBindings(bindingComponent, root, 14, INCLUDES, VIEWS_WITH_IDS));
    }

    /*
    constructor
     */
    private DealersMapBinding4(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 7 is the number of observed slots, 0 to 6, that onFieldChange dispatches; the casts pick
        // the superclass's views and child bindings out of the array filled by mapBindings.
        super(bindingComponent, root, 7, (AppBarLayout) bindings[1], (DealerBinding) bindings[13],
                (RelativeLayout) bindings[9], (MapBinding2) bindings[12],
                (FloatingActionButton) bindings[8], (ProgressBar) bindings[6], (View) bindings[11]);

        // mapBindings finds views by their binding tags; each tag is cleared once the view is held
        // in a field.
        this.appBar.setTag(null);

        this.contentContainer.setTag(null);

        this.mRoot = (RelativeLayout) bindings[0];

        this.mRoot.setTag(null);

        this.mTitleView = (TextView) bindings[10];

        this.mTitleView.setTag(null);

        this.mTopFrame = (FrameLayout) bindings[2];

        this.mTopFrame.setTag(null);

        this.mBottomFrame = (FrameLayout) bindings[3];

        this.mBottomFrame.setTag(null);

        this.mDealersList = (RecyclerView) bindings[4];

        this.mDealersList.setTag(null);

        this.mStatusView = (TextView) bindings[5];

        this.mStatusView.setTag(null);

        this.mCoordinator = (CoordinatorLayout) bindings[7];

        this.mCoordinator.setTag(null);

        this.fab.setTag(null);

        this.progressBar.setTag(null);

        // Stores this binding on the root view so it can be retrieved from it later.
        setRootTag(root);

        mLocationCallback = new ClickHandler(this, 1);

        // Must come last: it schedules the first bind, and executeBindings uses every field
        // assigned above.
        invalidateAll();
    }

    /*
    setup data binding
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;

        // mapViewModelId sets the view model and viewModelId sets the presenter, matching the id
        // each setter notifies; any other id returns false.
        if (BindingIds.mapViewModelId == variableId) {
            setViewModel((DealerMapFragment) variable);
        }
        else if (BindingIds.viewModelId == variableId) {
            setPresenter((AbstractDealerListScreen) variable);
        }
        else {
            variableSet = false;
        }

        return variableSet;
    }

    /*
    title click: select the current dealer
     */
    @Override
    public final void _internalCallbackRun(int pos) {
        // Both fields are read once so the checks and the call see the same objects; the click
        // does nothing until both variables are set, and pos is not consulted.
        AbstractDealerListScreen presenter = this.presenter;

        DealerMapFragment viewModel = this.viewModel;

        if (presenter != null && viewModel != null) {
            presenter.onDealerSelected(viewModel.getDealer());
        }
    }

    /*
    bind data
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags;

        RecyclerConfig recyclerConfig;

        MyLocationRunnable myLocationRunnable = null;

        boolean mapReady, notMapReady, loading, notLoading, empty;

        synchronized(this) {
            // Snapshot and clear under the lock, so a change arriving mid-bind sets a fresh bit
            // for the next pass instead of being lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        DealerMapFragment viewModelCondition = this.viewModel;

        AbstractDealerListScreen mapPresenterRefCondition = this.presenter;

        recyclerConfig = null;

        notMapReady = mapReady = false;

        notLoading = loading = false;

        // Bits 128, 8 and 4 are full rebind, presenter and the presenter's getLoading2 flag. If
        // only that flag changed, dirtyFlags is 4; 4 & 0x8c is nonzero, so mapReady is re-read and
        // only the top frame and coordinator visibility are reapplied.
        if ((dirtyFlags & 0x8cL) != 0L) {
            ObservableBoolean mapReadyFlag = mapPresenterRefCondition != null
                    ? mapPresenterRefCondition.getLoading2() : null;

            // Re-registering slot 2 moves the listener to whatever flag the current presenter
            // returns; with no presenter null is registered and mapReady is false.
            updateRegistration(2, mapReadyFlag);

            mapReady = mapReadyFlag != null && mapReadyFlag.get();

            notMapReady = !mapReady;
        }

        // 0x98 is bits 8, 16 and 128: presenter, loading flag (the refreshing flag: true while the list is empty), full rebind.
        if ((dirtyFlags & 0x98L) != 0L) {
            ObservableBoolean loadingFlag = mapPresenterRefCondition != null ? mapPresenterRefCondition.getRefreshing() : null;

            // Slot 4 follows getRefreshing; its changes return through onChangeLoading as bit 16.
            updateRegistration(4, loadingFlag);

            loading = loadingFlag != null && loadingFlag.get();

            notLoading = !loading;
        }

        // 0xc8 is bits 8, 64 and 128: presenter, empty flag (the loading flag: true once loaded), full rebind.
        if ((dirtyFlags & 0xc8L) != 0) {
            ObservableBoolean emptyFlag = mapPresenterRefCondition != null ? mapPresenterRefCondition.getLoading() : null;

            // Slot 6 follows getLoading; its changes return through onChangeEmpty as bit 64.
            updateRegistration(6, emptyFlag);

            empty = emptyFlag != null && emptyFlag.get();
        }
        else {
            empty = false;
        }

        // The runnable is only built for a non-null view model; otherwise myLocationRunnable stays
        // null and the fab gets no click action below.
        if ((dirtyFlags & 0x82L) != 0 && viewModelCondition != null) {
            MyLocationRunnable currentRunnable = this.mCallbackRunnable;

            if (currentRunnable == null) {
                myLocationRunnable = new MyLocationRunnable();

                this.mCallbackRunnable = myLocationRunnable;
            }
            else {
                myLocationRunnable = currentRunnable;
            }
            myLocationRunnable = myLocationRunnable.withDealer(viewModelCondition);
        }

        if ((dirtyFlags & 0x88L) != 0) {
            if (mapPresenterRefCondition != null) {
                // With no presenter, recyclerConfig stays null and the recycler is set up with
                // null.
                recyclerConfig = mapPresenterRefCondition.getListConfig();
            }
        }

        if ((dirtyFlags & 0x82L) != 0) {
            // Both children receive the view model here but only bind it when executeBindingsOn
            // runs at the end.
            this.headerBinding.setDealerViewModel(viewModelCondition);

            this.footerBinding.setViewModel(viewModelCondition);

            BindingAdapters.setOnClickRunnable(this.fab, myLocationRunnable);
        }

        // The title callback never changes, so it is attached only on a full rebind.
        if ((dirtyFlags & 0x80L) != 0) {
            BindingAdapters.setOnClickRunnable(this.mTitleView, this.mLocationCallback);
        }

        if ((dirtyFlags & 0x8cL) != 0) {
            // The top frame and coordinator get opposite values of getLoading2.
            BindingAdapters.setVisible(this.mTopFrame, mapReady);

            BindingAdapters.setVisible(this.mCoordinator, notMapReady);
        }

        if ((dirtyFlags & 0xc8L) != 0) {
            // getLoading true shows the bottom frame; false shows the progress bar instead.
            BindingAdapters.setVisible(this.mBottomFrame, empty);

            BindingAdapters.setVisible(this.progressBar, !empty);
        }

        if ((dirtyFlags & 0x88L) != 0) {
            BindingAdapters.setupRecycler(this.mDealersList, recyclerConfig);
        }

        if ((dirtyFlags & 0x98L) != 0) {
            // getRefreshing true hides the dealer list and shows the status text; false reverses
            // that.
            BindingAdapters.setVisible(this.mDealersList, notLoading);

            BindingAdapters.setVisible(this.mStatusView, loading);
        }

        // Children run last so they see the variables set earlier in this pass.
        ViewDataBinding.executeBindingsOn(this.footerBinding);

        ViewDataBinding.executeBindingsOn(this.headerBinding);
    }

    /*
    check if pending
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }

        // Pending if this binding has dirty bits or either child does; children are checked
        // outside the lock.
        if (this.footerBinding.hasPendingBindings()) {
            return true;
        }

        if (this.headerBinding.hasPendingBindings()) {
            return true;
        }

        return false;
    }

    /*
    mark everything dirty and rebind
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs, replacing any specific bits with the full-rebind bit that
            // every mask contains.
            this.mDirtyFlags = 128L;
        }

        // Children are invalidated too, so their views are fully rebound when executeBindingsOn
        // runs them.
        this.footerBinding.invalidateAll();

        this.headerBinding.invalidateAll();

        requestRebind();
    }

    @Override
    public void setViewModel(@Nullable DealerMapFragment viewModel) {
        // Slot 1 observes the view model itself; a whole-object change returns through
        // onChangeSelectedDealer as the same bit 2.
        updateRegistration(1, viewModel);

        this.viewModel = viewModel;

        synchronized(this) {
            this.mDirtyFlags |= 2L;
        }

        notifyPropertyChanged(BindingIds.mapViewModelId);

        super.requestRebind();
    }

    @Override
    public void setPresenter(@Nullable AbstractDealerListScreen presenter) {
        // Slot 3 observes the presenter; bit 8 refreshes every presenter-derived group: the three
        // flags and the recycler config.
        updateRegistration(3, presenter);

        this.presenter = presenter;

        synchronized(this) {
            this.mDirtyFlags |= 8L;
        }

        notifyPropertyChanged(BindingIds.viewModelId);

        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        boolean fieldChanged = false;

        // Slot numbers must match the updateRegistration calls. Each handler reacts only to
        // BindingIds.allId; a single-property notification returns false and marks nothing.
        switch (localFieldId) {
        case 0:
            fieldChanged = onChangeDealerCard((DealerBinding) object, fieldId);
            break;
        case 1:
            fieldChanged = onChangeSelectedDealer((DealerMapFragment) object, fieldId);
            break;
        case 2:
            fieldChanged = onChangeMapReady((ObservableBoolean) object, fieldId);
            break;
        case 3:
            fieldChanged = onChangeMapPresenter((AbstractDealerListScreen) object, fieldId);
            break;
        case 4:
            fieldChanged = onChangeLoading((ObservableBoolean) object, fieldId);
            break;
        case 5:
            fieldChanged = onChangeDealersOnMap((MapBinding2) object, fieldId);
            break;
        case 6:
            fieldChanged = onChangeEmpty((ObservableBoolean) object, fieldId);
        }

        return fieldChanged;
    }

    /*
    observing for changes
     */
    private boolean onChangeDealerCard(DealerBinding sender, int fieldId) {
        // Slot 0 carries the DealerBinding; a whole-object change sets bit 1.
        boolean fieldChanged = false;

        if (fieldId == BindingIds.allId) {
            synchronized(this) {
                this.mDirtyFlags |= 1L;
            }
            return true;
        }

        return fieldChanged;
    }

    private boolean onChangeSelectedDealer(DealerMapFragment sender, int fieldId) {
        boolean fieldChanged = false;

        if (fieldId == BindingIds.allId) {
            synchronized(this) {
                this.mDirtyFlags |= 2L;
            }
            return true;
        }

        return fieldChanged;
    }

    private boolean onChangeMapPresenter(AbstractDealerListScreen sender, int fieldId) {
        boolean fieldChanged = false;

        if (fieldId == BindingIds.allId) {
            synchronized(this) {
                this.mDirtyFlags |= 8L;
            }
            return true;
        }

        return fieldChanged;
    }

    private boolean onChangeLoading(ObservableBoolean sender, int fieldId) {
        boolean fieldChanged = false;

        if (fieldId == BindingIds.allId) {
            synchronized(this) {
                this.mDirtyFlags |= 16L;
            }
            return true;
        }

        return fieldChanged;
    }

    /**
     * Slot 5 carries the MapBinding2; a whole-object change sets bit 32.
     */
    private boolean onChangeDealersOnMap(MapBinding2 sender, int fieldId) {
        boolean fieldChanged = false;

        if (fieldId == BindingIds.allId) {
            synchronized(this) {
                this.mDirtyFlags |= 32L;
            }
            return true;
        }

        return fieldChanged;
    }

    private boolean onChangeMapReady(ObservableBoolean sender, int fieldId) {
        boolean fieldChanged = false;

        if (fieldId == BindingIds.allId) {
            synchronized(this) {
                this.mDirtyFlags |= 4L;
            }
            return true;
        }

        return fieldChanged;
    }

    private boolean onChangeEmpty(ObservableBoolean sender, int fieldId) {
        boolean fieldChanged = false;

        if (fieldId == BindingIds.allId) {
            synchronized(this) {
                this.mDirtyFlags |= 64L;
            }
            return true;
        }

        return fieldChanged;
    }

    /**
     * Fab click action that holds the current view model and calls its toMyLocation when run.
     */
    public static class MyLocationRunnable implements Runnable {
        private DealerMapFragment mDealer;

        public MyLocationRunnable withDealer(DealerMapFragment value) {

            this.mDealer = value;

            // Null in gives null out, so callers bind no click action; otherwise the same instance
            // is returned.
            return value == null ? null : this;
        }

        @Override
        public void run() {
            // Depends on withDealer having stored a non-null view model, which is the only case in
            // which executeBindings attaches this runnable.
            this.mDealer.toMyLocation();
        }
    }
}
