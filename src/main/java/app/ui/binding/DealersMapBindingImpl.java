/*
 * Binds a DealerMapFragment to the dealers map screen. The fragment is handed to the included map
 * and bottom card bindings, and four click runnables are wired to the route text, the
 * select-dealer text, the my-location button and the share text. A dealer change or a full
 * invalidation sets bits in dirtyFlags. executeBindings snapshots and clears those bits under the
 * lock, rebinds only when the dealer bit or the full-rebind bit is set, and then forwards
 * execution to both included bindings on every pass. The four action objects are created lazily
 * once and are re-pointed at the current fragment on each rebind.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ralvadex.dm.lib.commons.ui.binding.BindingAdapters;
import com.ralvadex.dm.lib.features.dealers.search.DealerMapFragment;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import app.resources.BindingIds;
import app.resources.LayoutIds;
import app.resources.ViewIds;

public class DealersMapBindingImpl extends DealersMapBinding {

    /**
     * Two layouts are included. Slot 0, the root, holds the map layout at object index 8, and slot
     * 3, the bottom sheet, holds the dealer card at index 9.
     */
    private static final ViewDataBinding.IncludedLayouts INCLUDES;

    /**
     * Maps view resource ids to object indices 7, 10 and 11, so these views are located by id
     * rather than by binding tag.
     */
    private static final SparseIntArray VIEWS_WITH_IDS;

    private final CoordinatorLayout coordinatorLayout;

    private final AppBarLayout appBarLayout;

    private final TextView routeText;

    private final TextView selectDealerText;

    private DealersMapBindingImpl.CreateRouteAction createRouteAction;
    private DealersMapBindingImpl.SelectDealerAction selectDealerAction;
    private DealersMapBindingImpl.ToMyLocationAction toMyLocationAction;
    private DealersMapBindingImpl.ShareAction shareAction;
    /**
     * Bit 0x1 marks the bottom card binding, 0x2 the dealer, 0x4 the map binding and 0x8 a full
     * rebind.
     */
    private long dirtyFlags;

    static {
        // 12 is the size of the objects array that mapBindings fills, covering indices 0 to 11.
        ViewDataBinding.IncludedLayouts includes = new ViewDataBinding.IncludedLayouts(12);
        INCLUDES = includes;
        includes.setIncludes(0, new String[]{"layout_dealers_on_map"}, new int[]{8}, new int[]{LayoutIds.layout_dealers_on_map});
        INCLUDES.setIncludes(3, new String[]{"layout_bottom_dealer_card"}, new int[]{9}, new int[]{LayoutIds.layout_bottom_dealer_card});
        VIEWS_WITH_IDS = new SparseIntArray();
        VIEWS_WITH_IDS.put(ViewIds.toolbar, 7);
        VIEWS_WITH_IDS.put(ViewIds.vgpRouteShare, 10);
        VIEWS_WITH_IDS.put(ViewIds.vgpSelectDealer, 11);
    }

    public DealersMapBindingImpl(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 12, INCLUDES, VIEWS_WITH_IDS));
    }

    private DealersMapBindingImpl(DataBindingComponent bindingComponent, View view, Object[] objects) {
        // The 3 passed here is the number of local observable fields, matching onFieldChange cases
        // 0 to 2. Index 7 is the toolbar, and indices 10 and 11 are the two view groups found by
        // id.
        super(bindingComponent, view, 3, (DealerItemBinding) objects[9], (RelativeLayout) objects[3], (MapBinding2) objects[8], (FloatingActionButton) objects[2], (TextView) objects[5], (View) objects[7], (LinearLayout) objects[10], (LinearLayout) objects[11]);
        // invalidateAll at the end of the constructor replaces this -1 with the full-rebind bit
        // alone.
        this.dirtyFlags = -1L;
        this.bottomSheet.setTag(null);
        this.coordinatorLayout = (CoordinatorLayout) objects[0];
        this.coordinatorLayout.setTag(null);
        this.appBarLayout = (AppBarLayout) objects[1];
        this.appBarLayout.setTag(null);
        this.routeText = (TextView) objects[4];
        this.routeText.setTag(null);
        this.selectDealerText = (TextView) objects[6];
        this.selectDealerText.setTag(null);
        this.fabMyLocation.setTag(null);
        this.shareText.setTag(null);
        setRootTag(view);
        // Queues the first full pass. If it runs before setDealer, it binds with a null dealer,
        // which leaves every click handler null.
        invalidateAll();
    }

    @Override
    public boolean setVariable(int id, Object value) {
        // Only the viewModel id is accepted, and any other id returns false. The value is cast to
        // DealerMapFragment, so an object of another type throws ClassCastException.
        if (BindingIds.viewModelId == id) {
            setDealer((DealerMapFragment) value);
            return true;
        }
        return false;
    }

    public void setDealer(DealerMapFragment dealer) {
        // Local field 1 is the index that onFieldChange routes to onChangeDealer, so changes the
        // fragment reports set bit 0x2.
        updateRegistration(1, dealer);
        this.dealer = dealer;
        // The lock pairs with executeBindings and hasPendingBindings, which read and clear
        // dirtyFlags under the same monitor.
        synchronized (this) {
            this.dirtyFlags |= 0x2;
        }
        notifyPropertyChanged(BindingIds.viewModelId);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the index given to updateRegistration. An unknown index returns false,
        // as does any handler for a fieldId other than allId, so specific property ids mark
        // nothing.
        switch (localFieldId) {
            case 0:
                return onChangeBottomDealerCard((DealerItemBinding) object, fieldId);
            case 1:
                return onChangeDealer((DealerMapFragment) object, fieldId);
            case 2:
                return onChangeDealersOnMap((MapBinding2) object, fieldId);
        }
        return false;
    }

    private boolean onChangeBottomDealerCard(DealerItemBinding obj, int fieldId) {
        if (fieldId == BindingIds.allId) {
            synchronized (this) {
                this.dirtyFlags |= 0x1;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeDealer(DealerMapFragment obj, int fieldId) {
        if (fieldId == BindingIds.allId) {
            synchronized (this) {
                this.dirtyFlags |= 0x2;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeDealersOnMap(MapBinding2 obj, int fieldId) {
        if (fieldId == BindingIds.allId) {
            synchronized (this) {
                this.dirtyFlags |= 0x4;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Copying and zeroing the flags under the lock means a change that arrives during binding
        // sets fresh bits for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        DealerMapFragment dealer = this.dealer;
        // The actions default to null, so a pass with a null dealer clears all four click
        // handlers.
        DealersMapBindingImpl.CreateRouteAction createRouteAction = null;
        DealersMapBindingImpl.ShareAction shareAction = null;
        DealersMapBindingImpl.ToMyLocationAction toMyLocationAction = null;
        DealersMapBindingImpl.SelectDealerAction selectDealerAction = null;
        // 0xA combines the dealer bit (0x2) and the full-rebind bit (0x8). After invalidateAll the
        // flags are 0x8, and 0x8 & 0xA = 0x8, so this block runs. A lone map change gives 0x4 &
        // 0xA = 0, so only the nested executeBindingsOn calls below do work.
        if (((dirtyFlags & 0xA) != 0) && dealer != null) {
            // Each action is created once and afterwards only re-pointed, so the object already
            // attached to a view follows the latest fragment.
            if (this.selectDealerAction == null) {
                this.selectDealerAction = new DealersMapBindingImpl.SelectDealerAction();
            }
            selectDealerAction = this.selectDealerAction.setDealer(dealer);
            if (this.createRouteAction == null) {
                this.createRouteAction = new DealersMapBindingImpl.CreateRouteAction();
            }
            createRouteAction = this.createRouteAction.setDealer(dealer);
            if (this.shareAction == null) {
                this.shareAction = new DealersMapBindingImpl.ShareAction();
            }
            shareAction = this.shareAction.setDealer(dealer);
            if (this.toMyLocationAction == null) {
                this.toMyLocationAction = new DealersMapBindingImpl.ToMyLocationAction();
            }
            toMyLocationAction = this.toMyLocationAction.setDealer(dealer);
        }
        // This block also runs when the dealer is null. It then hands null to both included
        // bindings and null runnables to the four views.
        if ((dirtyFlags & 0xA) != 0) {
            this.bottomDealerCard.setViewModel(dealer);
            this.dealersOnMap.setViewModel(dealer);
            BindingAdapters.setOnClickRunnable(this.routeText, createRouteAction);
            BindingAdapters.setOnClickRunnable(this.selectDealerText, selectDealerAction);
            BindingAdapters.setOnClickRunnable(this.fabMyLocation, toMyLocationAction);
            BindingAdapters.setOnClickRunnable(this.shareText, shareAction);
        }
        // These calls run on every pass regardless of the bits, so the included bindings flush
        // their own pending work after receiving the fragment.
        ViewDataBinding.executeBindingsOn(this.dealersOnMap);
        ViewDataBinding.executeBindingsOn(this.bottomDealerCard);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }
        // Pending work in either included binding also counts as pending here.
        if (this.dealersOnMap.hasPendingBindings()) return true;
        if (this.bottomDealerCard.hasPendingBindings()) return true;
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This assigns rather than ORs, because the full-rebind bit alone satisfies the 0xA
            // test in executeBindings.
            this.dirtyFlags = 0x8;
        }
        // The included bindings are invalidated too, so they do a full pass when executeBindingsOn
        // reaches them.
        this.dealersOnMap.invalidateAll();
        this.bottomDealerCard.invalidateAll();
        requestRebind();
    }

    /**
     * setDealer returns the action itself only for a non-null fragment. run calls the fragment
     * without a null check, and executeBindings attaches the action only after a non-null
     * setDealer.
     */
    public static class CreateRouteAction implements Runnable {
        private DealerMapFragment dealer;

        public DealersMapBindingImpl.CreateRouteAction setDealer(DealerMapFragment dealer) {
            this.dealer = dealer;
            return dealer == null ? null : this;
        }

        @Override
        public void run() {
            dealer.createRoute();
        }
    }

    /**
     * Follows the same pattern as CreateRouteAction, but run calls selectDealer.
     */
    public static class SelectDealerAction implements Runnable {
        private DealerMapFragment dealer;

        public DealersMapBindingImpl.SelectDealerAction setDealer(DealerMapFragment dealer) {
            this.dealer = dealer;
            return dealer == null ? null : this;
        }

        @Override
        public void run() {
            dealer.selectDealer();
        }
    }

    /**
     * Follows the same pattern as CreateRouteAction, but run calls toMyLocation.
     */
    public static class ToMyLocationAction implements Runnable {
        private DealerMapFragment dealer;

        public DealersMapBindingImpl.ToMyLocationAction setDealer(DealerMapFragment dealer) {
            this.dealer = dealer;
            return dealer == null ? null : this;
        }

        @Override
        public void run() {
            dealer.toMyLocation();
        }
    }

    /**
     * Follows the same pattern as CreateRouteAction, but run calls share.
     */
    public static class ShareAction implements Runnable {
        private DealerMapFragment dealer;

        public DealersMapBindingImpl.ShareAction setDealer(DealerMapFragment dealer) {
            this.dealer = dealer;
            return dealer == null ? null : this;
        }

        @Override
        public void run() {
            dealer.share();
        }
    }
}
