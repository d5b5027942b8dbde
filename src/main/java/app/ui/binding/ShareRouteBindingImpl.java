/*
 * Concrete binding that shows a MapPresenter's address and location title and wires two clickable
 * views to the presenter's createRoute and share actions. setPresenter registers the presenter in
 * observable slot 2, and executeBindings registers its carLocationFlag and addressText fields in
 * slots 0 and 1. A change to any of the three sets a dirty bit through onFieldChange. Each pass
 * rereads only what the set bits need, and the click targets are reusable RouteAction and
 * ShareAction runnables bound to the current presenter.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ralvadex.dm.lib.commons.ui.binding.BindingAdapters;

import app.history.filter.MapPresenter;
import app.resources.BindingIds;

public class ShareRouteBindingImpl extends TwoTextBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    // views
    private final android.widget.LinearLayout layout;
    private final com.ralvadex.dm.lib.commons.ui.CustomTextView title;
    private final android.widget.TextView subtitle;
    // variables
    private RouteAction routeAction;
    private ShareAction shareAction;
    /**
     * Starts with all bits set, so a pass is pending before invalidateAll. The bit meanings are in
     * the flag mapping at the end of the class.
     */
    private long dirtyFlags = -1L;

    public ShareRouteBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Five tagged views are collected. Indexes 1 and 4 go to the parent constructor, and
        // indexes 0, 2 and 3 become layout, title and subtitle.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ShareRouteBindingImpl(DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // Three observable slots: 0 for carLocationFlag, 1 for addressText and 2 for the
        // presenter.
        super(bindingComponent, root, 3
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[1]
                );
        this.layout = (android.widget.LinearLayout) bindings[0];
        this.layout.setTag(null);
        this.title = (com.ralvadex.dm.lib.commons.ui.CustomTextView) bindings[2];
        this.title.setTag(null);
        this.subtitle = (android.widget.TextView) bindings[3];
        this.subtitle.setTag(null);
        this.primaryText.setTag(null);
        this.secondaryText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is inside every mask tested in executeBindings (0xf, 0xd, 0xc, 0xe), so the
                // first pass binds every view.
                dirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // The presenter is accepted under viewModelId; any other id returns false. A value that is
        // not a MapPresenter throws ClassCastException.
        if (BindingIds.viewModelId == variableId) {
            setPresenter((MapPresenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPresenter(MapPresenter ViewModel) {
        // Moves the slot-2 listener from any previous presenter to this one, or removes it when
        // the new presenter is null.
        updateRegistration(2, ViewModel);
        this.presenter = ViewModel;
        synchronized(this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BindingIds.viewModelId);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Handlers are chosen by slot number to match the registrations in setPresenter and
        // executeBindings.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelTitle((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeViewModelSubtitle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModel((MapPresenter) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelTitle(androidx.databinding.ObservableBoolean ViewModelSubtitle, int fieldId) {
        // Sets 0x1, which only the 0xd and 0xf masks include, so a flag change recomputes just the
        // secondary text.
        if (fieldId == BindingIds._all) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSubtitle(androidx.databinding.ObservableField<java.lang.String> SubtitleText, int fieldId) {
        // Sets 0x2, which the 0xe and 0xf masks include, so only the address text in the title is
        // reread.
        if (fieldId == BindingIds._all) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(MapPresenter MapPresenter, int fieldId) {
        // Sets 0x4, which is present in 0xd, 0xc and 0xe, so a presenter-level change redoes every
        // view. Only BindingIds._all counts; other property ids return false.
        if (fieldId == BindingIds._all) {
            synchronized(this) {
                    dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Bits are taken and cleared in one locked step, so a change during the pass schedules
            // another pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String viewModelLocationTitleSecondaryText = null;
        app.history.filter.MapPresenter viewModel = this.presenter;
        app.ui.binding.ShareRouteBindingImpl.RouteAction viewModelCreateRouteAndroidViewViewOnClickAndroidViewViewOnClickListener = null;
        app.ui.binding.ShareRouteBindingImpl.ShareAction viewModelShareAndroidViewViewOnClickAndroidViewViewOnClickListener = null;
        java.lang.String viewModelAddressTextGet = null;
        boolean viewModelCarLocationFlagGet = false;

        if ((dirtyFlags & 0xfL) != 0) {

                // The location title is computed whenever this block runs, even with a null
                // presenter. In that case the flag stays false and getLocationTitle receives the
                // secondary text view and false.
                if ((dirtyFlags & 0xdL) != 0) {
                    androidx.databinding.ObservableBoolean viewModelCarLocationFlag = null;
            if (viewModel != null) {
                // read viewModel.carLocationFlag
                viewModelCarLocationFlag = viewModel.carLocationFlag;
            }
                    // Re-registering slot 0 each pass keeps the listener on the current
                    // presenter's carLocationFlag and drops it when the flag is absent.
                    updateRegistration(0, viewModelCarLocationFlag);

                if (viewModelCarLocationFlag != null) {
                    // read viewModel.carLocationFlag.get()
                    viewModelCarLocationFlagGet = viewModelCarLocationFlag.get();
                }

                    // read MapPresenter.getLocationTitle(secondaryText, viewModel.carLocationFlag.get())
                    viewModelLocationTitleSecondaryText = app.history.filter.MapPresenter.getLocationTitle(this.secondaryText, viewModelCarLocationFlagGet);
                }

                // Example: a first pass with presenter P creates routeAction and shareAction and
                // binds both to P. A later pass with presenter Q reuses the same objects, now
                // pointing at Q. With a null presenter both listeners become null and the cached
                // objects are left unchanged.
                if ((dirtyFlags & 0xcL) != 0) {
                    // read (viewModel) ? (viewModel.createRoute) : (null)
                    viewModelCreateRouteAndroidViewViewOnClickAndroidViewViewOnClickListener = (viewModel) == null ? null : ((routeAction == null) ? (routeAction = new app.ui.binding.ShareRouteBindingImpl.RouteAction()) : routeAction).setViewModel(viewModel);
                    // read (viewModel) ? (viewModel.share) : (null)
                    viewModelShareAndroidViewViewOnClickAndroidViewViewOnClickListener = (viewModel) == null ? null : ((shareAction == null) ? (shareAction = new app.ui.binding.ShareRouteBindingImpl.ShareAction()) : shareAction).setViewModel(viewModel);
                }
                if ((dirtyFlags & 0xeL) != 0) {
                    androidx.databinding.ObservableField<java.lang.String> viewModelAddressText = null;
                    if (viewModel != null) {
                        // read viewModel.addressText
                        viewModelAddressText = viewModel.addressText;
                    }
                    // Slot 1 follows the current presenter's addressText the same way slot 0
                    // follows the flag.
                    updateRegistration(1, viewModelAddressText);

                    if (viewModelAddressText != null) {
                            // read viewModel.addressText.get()
                            viewModelAddressTextGet = viewModelAddressText.get();
                    }
                }
        }
        // The address text goes to the title view; a null presenter or null field sets null text.
        if ((dirtyFlags & 0xeL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, viewModelAddressTextGet);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            // The subtitle view triggers route creation and primaryText triggers sharing.
            BindingAdapters.setOnClickRunnable(this.subtitle, viewModelCreateRouteAndroidViewViewOnClickAndroidViewViewOnClickListener);
            BindingAdapters.setOnClickRunnable(this.primaryText, viewModelShareAndroidViewViewOnClickAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.secondaryText, viewModelLocationTitleSecondaryText);
        }
    }
    // Listener Stub Implementations
    public static class RouteAction implements Runnable{
        private MapPresenter value;
        /**
         * Stores the presenter either way, but returns itself only when a presenter was given. The
         * caller therefore gets null, meaning no listener, for a null presenter.
         */
        public RouteAction setViewModel(MapPresenter value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void run() {
            // Forwards to the presenter stored by the last setViewModel. As used in
            // executeBindings, an instance is handed to a view only while it holds a non-null
            // presenter.
            this.value.createRoute();
        }
    }
    /**
     * Follows the same binding pattern as RouteAction, but run forwards to the presenter's share.
     */
    public static class ShareAction implements Runnable{
        private MapPresenter value;
        public ShareAction setViewModel(MapPresenter value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void run() {
            this.value.share();
        }
    }
    // dirty flag
    /* flag mapping
        flag 0 (0x1L): viewModel.carLocationFlag
        flag 1 (0x2L): viewModel.addressText
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
