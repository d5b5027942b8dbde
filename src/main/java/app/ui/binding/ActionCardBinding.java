/*
 * Binds an ActivationMethodViewModel to a card whose icon and two buttons run the view model's
 * close, onVinButtonClick and onSerialButtonClick. Setting the view model or invalidating sets a
 * bit in mDirtyFlags and requests a rebind. executeBindings later takes and clears those bits, and
 * if either of the two known bits is set it reattaches the click runnables. The view model is
 * registered as observed field 0, so an all-properties change from it goes through onFieldChange
 * and onChangeViewModel and sets the same bit as replacing it. The three runnable objects are
 * created on first use and then repointed at the current view model on each pass.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import app.cars.viewmodel.ActivationMethodViewModel;
import app.resources.BindingIds;
import app.resources.ViewIds;

public class ActionCardBinding extends app.ui.binding.ButtonsDialogBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views without binding expressions are found by id and placed in array slots 4 to 7,
        // after the tagged views in slots 0 to 3. That is why mapBindings is asked for 8 slots.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(ViewIds.img, 4);
        sViewsWithIds.put(ViewIds.title, 5);
        sViewsWithIds.put(ViewIds.divider, 6);
        sViewsWithIds.put(ViewIds.info, 7);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout rootLayout;
    @NonNull
    private final android.widget.ImageView iconImage;
    /**
     * Caches the ReloadRunnable, which calls close, so later passes reuse the same instance
     * instead of allocating a new one.
     */
    private app.ui.binding.ActionCardBinding.ReloadRunnable mGetCallback;
    /**
     * Caches the RefreshRunnable, which calls onVinButtonClick.
     */
    private app.ui.binding.ActionCardBinding.RefreshRunnable mRetryCallback;
    /**
     * Caches the RetryRunnable, which calls onSerialButtonClick.
     */
    private app.ui.binding.ActionCardBinding.RetryRunnable mRefreshCallback;

    // callback impls
    public static class ReloadRunnable implements Runnable {
        /**
         * The view model last given to setValue; run dereferences it without a check, and
         * executeBindings only calls setValue with a non-null one.
         */
        private ActivationMethodViewModel mViewModel;

        @Override
        public void run() {
            mViewModel.close();
        }

        /**
         * Returns this for a non-null view model and null otherwise; executeBindings ignores the
         * returned value.
         */
        public app.ui.binding.ActionCardBinding.ReloadRunnable setValue(ActivationMethodViewModel mViewModel) {
            this.mViewModel = mViewModel;
            return mViewModel == null ? null : this;
        }
    }
    public static class RefreshRunnable implements Runnable {
        private ActivationMethodViewModel mViewModel;

        @Override
        public void run() {
            mViewModel.onVinButtonClick();
        }

        public app.ui.binding.ActionCardBinding.RefreshRunnable setValue(ActivationMethodViewModel mViewModel) {
            this.mViewModel = mViewModel;
            return mViewModel == null ? null : this;
        }
    }
    public static class RetryRunnable implements Runnable {
        private ActivationMethodViewModel mViewModel;

        @Override
        public void run() {
            mViewModel.onSerialButtonClick();
        }

        public app.ui.binding.ActionCardBinding.RetryRunnable setValue(ActivationMethodViewModel mViewModel) {
            this.mViewModel = mViewModel;
            return mViewModel == null ? null : this;
        }
    }


    public ActionCardBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActionCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 is the number of observed local fields (only id 0, the view model). The views passed
        // up are the ones at slots 6, 4, 7, 1, 5 and 2; slots 1 and 2 are the buttons.
        super(bindingComponent, root, 1
            , (android.view.View) bindings[6]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[7]
            , (android.widget.Button) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (android.widget.Button) bindings[2]
            );
        this.rootLayout = (android.widget.FrameLayout) bindings[0];
        // Clearing the tags removes the layout markers that mapBindings used to locate these
        // views.
        this.rootLayout.setTag(null);
        this.iconImage = (android.widget.ImageView) bindings[3];
        this.iconImage.setTag(null);
        this.positiveButton.setTag(null);
        this.negativeButton.setTag(null);
        // Stores this binding on the root view so it can later be looked up from that view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs 0x2, the rebind-everything bit. Losing earlier bits does
                // no harm because every block in executeBindings tests mask 0x3, which 0x2 alone
                // satisfies.
                mDirtyFlags = 0x2L;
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only viewModelId is accepted; any other id returns false so the caller knows the
        // variable does not belong to this layout.
        if (BindingIds.viewModelId == variableId) {
            setViewModel((app.cars.viewmodel.ActivationMethodViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable app.cars.viewmodel.ActivationMethodViewModel ViewModel) {
        // Moves the property-change listener from any previous view model to this one, or removes
        // it for null, under local field id 0, which onFieldChange switches on.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BindingIds.viewModelId);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((app.cars.viewmodel.ActivationMethodViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(app.cars.viewmodel.ActivationMethodViewModel ViewModel, int fieldId) {
        // Only the all-properties id counts, because no binding here reads a single property.
        // Other property ids return false and cause no rebind.
        if (fieldId == BindingIds.allId) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared in one locked step. A change arriving during this pass
        // then sets fresh bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        app.cars.viewmodel.ActivationMethodViewModel mViewModel = this.mViewModel;
        app.ui.binding.ActionCardBinding.RetryRunnable viewModelSerialButtonClickAndroidRunnableRefreshViewModelSerialButtonClickAppUiBindingActionCardBindingRetryRunnable = null;
        app.ui.binding.ActionCardBinding.RefreshRunnable viewModelVinButtonClickAndroidRunnableReloadViewModelVinButtonClickAppUiBindingActionCardBindingRefreshRunnable = null;
        app.ui.binding.ActionCardBinding.ReloadRunnable viewModelCloseAndroidRunnableRefreshViewModelCloseAppUiBindingActionCardBindingReloadRunnable = null;

        // 0x3 covers 0x1 (view model set or changed) and 0x2 (invalidateAll). For example, after
        // only setViewModel the flags are 0x1, and 0x1 & 0x3 = 1, so the runnables are refreshed.
        if ((dirtyFlags & 0x3L) != 0) {
                // With a null view model the three locals stay null, and null is what the adapter
                // receives for each view below.
                if (mViewModel != null) {
                    // read mViewModel::close
                    viewModelCloseAndroidRunnableRefreshViewModelCloseAppUiBindingActionCardBindingReloadRunnable = (mGetCallback == null) ? (mGetCallback = new app.ui.binding.ActionCardBinding.ReloadRunnable()) : mGetCallback;
                    viewModelCloseAndroidRunnableRefreshViewModelCloseAppUiBindingActionCardBindingReloadRunnable.setValue(mViewModel);
                    // read mViewModel::onVinButtonClick
                    viewModelVinButtonClickAndroidRunnableReloadViewModelVinButtonClickAppUiBindingActionCardBindingRefreshRunnable = (mRetryCallback == null) ? (mRetryCallback = new app.ui.binding.ActionCardBinding.RefreshRunnable()) : mRetryCallback;
                    viewModelVinButtonClickAndroidRunnableReloadViewModelVinButtonClickAppUiBindingActionCardBindingRefreshRunnable.setValue(mViewModel);
                    // read mViewModel::onSerialButtonClick
                    viewModelSerialButtonClickAndroidRunnableRefreshViewModelSerialButtonClickAppUiBindingActionCardBindingRetryRunnable = (mRefreshCallback == null) ? (mRefreshCallback = new app.ui.binding.ActionCardBinding.RetryRunnable()) : mRefreshCallback;
                    viewModelSerialButtonClickAndroidRunnableRefreshViewModelSerialButtonClickAppUiBindingActionCardBindingRetryRunnable.setValue(mViewModel);
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // The icon closes the card. The positive button reaches onSerialButtonClick through
            // RetryRunnable, and the negative button reaches onVinButtonClick through
            // RefreshRunnable.
            com.ralvadex.dm.lib.commons.ui.binding.BindingAdapters.setOnClickRunnable(this.iconImage, viewModelCloseAndroidRunnableRefreshViewModelCloseAppUiBindingActionCardBindingReloadRunnable);
            com.ralvadex.dm.lib.commons.ui.binding.BindingAdapters.setOnClickRunnable(this.positiveButton, viewModelSerialButtonClickAndroidRunnableRefreshViewModelSerialButtonClickAppUiBindingActionCardBindingRetryRunnable);
            com.ralvadex.dm.lib.commons.ui.binding.BindingAdapters.setOnClickRunnable(this.negativeButton, viewModelVinButtonClickAndroidRunnableReloadViewModelVinButtonClickAppUiBindingActionCardBindingRefreshRunnable);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
