/*
 * Binds a detail view, with a RelativeLayout root, to an AbstractServiceResultScreen view model:
 * an icon, a title, an info line and two click targets. setViewModel, an all-properties change on
 * the view model, and invalidateAll each set a bit in dirtyFlags. setViewModel and invalidateAll
 * also request a rebind. executeBindings later takes and clears those bits under the object's lock
 * and pushes the view model's values into the views. The two nested Runnable classes are created
 * once per binding and rebound to the current view model. The close button then calls checkDetails
 * and the action button calls onDone.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.ralvadex.dm.lib.commons.ui.binding.BindingAdapters;

import app.resources.BindingIds;
import app.resources.ViewIds;
import app.booking.select.AbstractServiceResultScreen;
import app.cars.viewmodel.DeviceActivationViewModel;

public class DetailBinding extends ItemActionBinding2 {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Maps the divider view's id to slot 6 of the array that mapBindings returns, and the private
     * constructor passes objects[6] on as the divider view.
     */
    private static final SparseIntArray viewIds = new SparseIntArray();
    static {
        viewIds.put(ViewIds.divider, 6);
    }
    // views
    @NonNull
    private final RelativeLayout rootLayout;
    // listeners
    private RefreshRunnable refreshRunnable;
    /**
     * Both runnable fields start null and are filled on the first bind that has a view model.
     * After that the same instances are kept and only pointed at the current view model.
     */
    private CheckDetailsRunnable checkDetailsRunnable;
    // state
    private long dirtyFlags = -1;
    // constructor
    public DetailBinding(@NonNull DataBindingComponent bindings, @NonNull View root) {
        // mapBindings collects the layout's 7 views into an array indexed by slot, and the private
        // constructor below casts each slot to its view type.
        this(bindings, root, ViewDataBinding.mapBindings(bindings, root, 7, includes, viewIds));
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only viewModelId is accepted. Any other id returns false so the caller knows the
        // variable was not set here.
        if (BindingIds.viewModelId == variableId) {
            setViewModel((AbstractServiceResultScreen) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // Reading and clearing the bits in one locked step means a change flagged while the
            // views are being updated stays pending for the next pass instead of being wiped.
            // dirtyFlags starts at -1 (all bits set), so nothing is skipped before the first pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // ui variables
        int iconResAsInt = 0;
        String title = null;
        String info = null;
        CheckDetailsRunnable checkDetailsRunnable = null;
        RefreshRunnable refreshRunnable = null;
        // view model
        AbstractServiceResultScreen mViewModel = this.mViewModel;
        // Bit 0x1 comes from setViewModel and onItemChanged, and bit 0x2 from invalidateAll, so
        // either one reloads the values. With a null view model the locals keep their defaults:
        // null text, icon 0 and no click runnables.
        if ((dirtyFlags & 0x3L) != 0 && mViewModel != null) {
            // get getters
            iconResAsInt = mViewModel.getIconResId();
            title = mViewModel.getTitle();
            info = mViewModel.getInfo();
            // create listener
            CheckDetailsRunnable androidAppRestBindingAdapterSetOnClickListenerCheckDetailsRunnable = this.checkDetailsRunnable;
            if (androidAppRestBindingAdapterSetOnClickListenerCheckDetailsRunnable == null) {
                androidAppRestBindingAdapterSetOnClickListenerCheckDetailsRunnable = new CheckDetailsRunnable();
                this.checkDetailsRunnable = androidAppRestBindingAdapterSetOnClickListenerCheckDetailsRunnable;
            }
            // bind hands back the cached instance because the view model is non-null here. It
            // returns null only when given null.
            checkDetailsRunnable = androidAppRestBindingAdapterSetOnClickListenerCheckDetailsRunnable.bind(mViewModel);
            // create listener
            RefreshRunnable androidAppRestBindingAdapterSetOnClickListenerRefreshRunnable = this.refreshRunnable;
            if (androidAppRestBindingAdapterSetOnClickListenerRefreshRunnable == null) {
                androidAppRestBindingAdapterSetOnClickListenerRefreshRunnable = new RefreshRunnable();
                this.refreshRunnable = androidAppRestBindingAdapterSetOnClickListenerRefreshRunnable;
            }
            refreshRunnable = androidAppRestBindingAdapterSetOnClickListenerRefreshRunnable.bind(mViewModel);
        }
        // bindings
        if ((dirtyFlags & 0x3L) != 0) {
            BindingAdapters.setOnClickRunnable(closeButton, checkDetailsRunnable);
            // text properties
            TextViewBindingAdapter.setText(this.titleText, title);
            BindingAdapters.setOnClickRunnable(actionButton, refreshRunnable);
            DeviceActivationViewModel.setIconResource(this.iconView, iconResAsInt);
            TextViewBindingAdapter.setText(this.subtitleText, info);
        }
    }
    // state
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any bit is set, including the initial -1 before the first executeBindings
            // runs.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            // This assigns instead of ORing. 0x2 alone is enough because executeBindings only
            // tests the mask 0x3.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }
    // constructor
    private DetailBinding(@NonNull DataBindingComponent bindings, @NonNull View root,
            @NonNull Object[] objects) {
        // The 1 is the number of observed objects. Only local field id 0 is used, registered by
        // setViewModel and handled in onFieldChange.
        super(bindings, root, 1
                , (android.widget.Button) objects[4]
                , (android.view.View) objects[6]
                , (android.widget.TextView) objects[3]
                , (android.widget.Button) objects[5]
                , (android.widget.ImageView) objects[1]
                , (android.widget.TextView) objects[2]
        );
        // Clears the tags of the mapped views, then setRootTag tags the root with this binding.
        this.closeButton.setTag(null);
        this.titleText.setTag(null);
        this.rootLayout = (android.widget.RelativeLayout) objects[0];
        this.rootLayout.setTag(null);
        this.actionButton.setTag(null);
        this.iconView.setTag(null);
        this.subtitleText.setTag(null);
        setRootTag(root);
        // Requests a first bind even if no view model is ever set, so the views start from the
        // null-view-model defaults.
        invalidateAll();
    }
    // view model
    @Override
    public void setViewModel(@Nullable AbstractServiceResultScreen mViewModel) {
        // Registers the view model at local field id 0, so its change notifications come back
        // through onFieldChange case 0.
        updateRegistration(0, mViewModel);
        this.mViewModel = mViewModel;
        synchronized(this) {
            this.dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BindingIds.viewModelId);
        super.requestRebind();
    }
    // observers
    @Override
    protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        switch(localFieldId) {
            case 0 :
                // Id 0 is the view model registered in setViewModel. No other id is registered, so
                // anything else reports no change.
                return onItemChanged((AbstractServiceResultScreen) object, fieldId);
        }
        return false;
    }
    private boolean onItemChanged(AbstractServiceResultScreen object, int fieldId) {
        // Only the all-properties id marks the view dirty. A notification for a single property
        // returns false and leaves dirtyFlags as it was.
        if (fieldId == BindingIds.allId) {
            synchronized(this) {
                this.dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    // Listener Stub Implementations
    public static class RefreshRunnable implements java.lang.Runnable {
        private AbstractServiceResultScreen mViewModel;

        /**
         * Click action that calls onDone. run dereferences the stored view model, and
         * executeBindings only hands this instance out after binding it to a non-null view model.
         */
        public RefreshRunnable bind(AbstractServiceResultScreen mViewModel) {
            this.mViewModel = mViewModel;
            return (this.mViewModel == null ? null : this);
        }

        @Override
        public void run() {
            this.mViewModel.onDone();
        }
    }
    /**
     * Same pattern as RefreshRunnable, but the click calls checkDetails on the bound view model.
     */
    public static class CheckDetailsRunnable implements java.lang.Runnable {
        private AbstractServiceResultScreen mViewModel;

        public CheckDetailsRunnable bind(AbstractServiceResultScreen mViewModel) {
            this.mViewModel = mViewModel;
            return (this.mViewModel == null ? null : this);
        }

        @Override
        public void run() {
            this.mViewModel.checkDetails();
        }
    }
}
