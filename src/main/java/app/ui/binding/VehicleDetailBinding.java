/*
 * Binds a stock-vehicle detail screen to a StockCarDetailViewModel; the screen has a collapsing
 * app bar with an included gallery and a scrolling area with an included vehicle-info layout.
 * Setting the view model, or a whole-object notification from it, sets bit 0x1, and invalidateAll
 * sets the refresh bit 0x4. On either bit (mask 0x5), executeBindings attaches the view model's
 * app-bar offset listener, passes the view model to the included info binding and wires the action
 * button to openCurrentCar. Included bindings are invalidated, checked for pending work and
 * executed together with this one.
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

import app.resources.BindingIds;
import app.resources.LayoutIds;
import app.resources.ViewIds;
import app.shop.catalog.StockCarDetailViewModel;

import com.ralvadex.dm.lib.commons.ui.binding.BindingAdapters;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

public class VehicleDetailBinding extends StockVehicleInfoBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Eight slots: the collapsing toolbar in slot 2 holds the gallery layout, bound into slot
        // 5, and the scroll view in slot 3 holds the vehicle-info layout, bound into slot 6.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(2, new String[] {"layout_gallery"},
            new int[] {5}, new int[] {LayoutIds.layout_gallery});
        sIncludes.setIncludes(3, new String[] {"layout_stock_vehicle_info"},
            new int[] {6}, new int[] {LayoutIds.layout_stock_vehicle_info});
        sViewsWithIds = new SparseIntArray();
        // The toolbar is found by id into slot 7 and passed to the superclass.
        sViewsWithIds.put(ViewIds.toolbar, 7);
    }

    /**
     * Created on the first pass that has a view model and reused afterwards.
     */
    private RefreshListener refreshListener;
    private long dirtyFlags = -1L;
    private final CoordinatorLayout rootLayout;
    private final NestedScrollView nestedScrollView;
    private final HtmlBinding stockVehicleInfo;
    private final Button actionButton;

    public VehicleDetailBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private VehicleDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 observable slots: 0 for the view model and 1 dispatched to onGalleryChanged.
        super(bindingComponent, root, 2, (AppBarLayout) bindings[1], (CollapsingToolbarLayout) bindings[2], (PagerBinding) bindings[5], (Toolbar) bindings[7]);

        appBarLayout.setTag(null);
        collapsingToolbar.setTag(null);
        rootLayout = (CoordinatorLayout) bindings[0];
        rootLayout.setTag(null);
        nestedScrollView = (NestedScrollView) bindings[3];
        nestedScrollView.setTag(null);
        stockVehicleInfo = (HtmlBinding) bindings[6];
        // Registered as a child binding; it gets the view model in executeBindings and runs its
        // own bindings afterwards.
        setContainedBinding(stockVehicleInfo);
        actionButton = (Button) bindings[4];
        actionButton.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int bindingId, Object value) {
        boolean rebind = false;
        if (BindingIds.viewModelId == bindingId) {
            setStockViewModel((StockCarDetailViewModel) value);
            rebind = true;
        }
        return rebind;
    }

    @Override
    public void setStockViewModel(StockCarDetailViewModel viewModel) {
        updateRegistration(0, viewModel);
        this.stockViewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BindingIds.viewModelId);
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in either included binding also counts, because their dirty state is kept
        // apart from dirtyFlags.
        if (toolbarInclude.hasPendingBindings()) {
            return true;
        }
        if (stockVehicleInfo.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x4L;
        }
        toolbarInclude.invalidateAll();
        stockVehicleInfo.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onViewModelChanged((StockCarDetailViewModel) object, fieldId);
            case 1 :
                return onGalleryChanged((PagerBinding) object, fieldId);
        }
        return false;
    }

    private boolean onViewModelChanged(StockCarDetailViewModel viewModel, int fieldId) {
        if (fieldId == BindingIds.allId) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Sets bit 0x2, which the executeBindings mask 0x5 does not contain, so such a change only
     * triggers a pass that runs the included bindings.
     */
    private boolean onGalleryChanged(PagerBinding gallery, int fieldId) {
        if (fieldId == BindingIds.allId) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        StockCarDetailViewModel viewModel = stockViewModel;
        AppBarLayout.OnOffsetChangedListener offsetChangedListener = null;
        RefreshListener openCarAction = null;

        // Both values stay null when there is no view model, and the null listener, null info view
        // model and null click action are still applied below.
        if (((dirtyFlags & 0x5L) != 0) && (viewModel != null)) {
            offsetChangedListener = viewModel.getOnOffsetChangedListener();
            if (refreshListener == null) {
                refreshListener = new RefreshListener();
            }
            openCarAction = refreshListener.setViewModel(viewModel);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // The offset listener comes from the view model instead of being created here, so the
            // app bar reports to whatever listener the view model supplies.
            BindingAdapters.collapseAndListen(this.appBarLayout, offsetChangedListener);
            this.stockVehicleInfo.setViewModel(viewModel);
            BindingAdapters.setOnClickRunnable(this.actionButton, openCarAction);
        }
        executeBindingsOn(toolbarInclude);
        executeBindingsOn(stockVehicleInfo);
    }

    /**
     * Runnable for the action button; run calls openCurrentCar on the view model set last.
     */
    public static class RefreshListener implements Runnable {
        private StockCarDetailViewModel viewModel;

        public RefreshListener setViewModel(StockCarDetailViewModel value) {
            this.viewModel = value;
            // A null view model gives a null result, so the button is never given a runnable
            // without a target.
            return value == null ? null : this;
        }

        @Override
        public void run() {
            viewModel.openCurrentCar();
        }
    }
}
