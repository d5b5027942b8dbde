/*
 * Binds a swipe-to-refresh profile screen to a ProfileViewModel2: three strings, an avatar
 * drawable, a loading flag, an online flag, five click targets and the refresh gesture. It
 * observes the view model itself and six of its observable fields, each registered under its own
 * local field id, so a change sets its own dirtyFlags bit. executeBindings then re-reads only the
 * fields whose masks include a changed bit and rebinds only the matching views. Bit 0x10 (view
 * model replaced) and bit 0x80 (invalidateAll) are part of every mask, so either one rebinds
 * everything. Refresh gestures reach the view model through _internalCallbackOnRefresh.
 */
package app.ui.binding;

import app.generated.callback.OnRefreshListener;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.ralvadex.dm.lib.commons.ui.binding.BindingAdapters;
import com.ralvadex.dm.lib.features.profile.viewmodel.ProfileViewModel2;

import app.resources.BindingIds;

public class ProfileRefreshBinding extends UserProfileBinding implements OnRefreshListener.Listener {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewIds = null;
    // views
    @NonNull
    private final TextView titleView;
    @NonNull
    private final LinearLayout leftPanel;
    @NonNull
    private final TextView footerView;
    @NonNull
    private final TextView subtitleView;
    @NonNull
    private final RelativeLayout badgeContainer;
    @NonNull
    private final LinearLayout rightPanel;
    @NonNull
    private final LinearLayout infoPanel;
    @NonNull
    private final LinearLayout statusContainer;
    @NonNull
    private final RelativeLayout cardContainer;
    // listeners
    private ChangeRunnable changeRunnable;
    /**
     * The five click runnables are created on the first bind that has a view model and then
     * reused. Each rebind only points them at the current view model.
     */
    private TapRunnable tapRunnable;
    private RefreshRunnable refreshRunnable;
    private CloseRunnable closeRunnable;
    private LoadRunnable loadRunnable;
    // state
    private long dirtyFlags = -1;
    // constructor
    public ProfileRefreshBinding(@NonNull DataBindingComponent bindings, @NonNull View root) {
        // mapBindings gathers 12 views. Slots 1, 0 and 3 go to the superclass as an ImageView, the
        // SwipeRefreshLayout and another ImageView, and the other nine are kept in this class.
        this(bindings, root, ViewDataBinding.mapBindings(bindings, root, 12, includes, viewIds));
    }
    @Override
    protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        // Each case is a local field id given to updateRegistration: 0 loading, 1 title, 2 avatar,
        // 3 online, 4 the view model, 5 phone, 6 fullName. Each handler ORs in bit 1 << id, so id
        // 5 sets 0x20 and id 6 sets 0x40.
        switch(localFieldId) {
            case 0 :
                return onSelectedChanged((ObservableBoolean) object, fieldId);
            case 1 :
                return onTitleChanged((ObservableField<String>) object, fieldId);
            case 2 :
                return onIconChanged((ObservableField<Drawable>) object, fieldId);
            case 3 :
                return onVisibleChanged((ObservableBoolean) object, fieldId);
            case 4 :
                return onProfileChanged((ProfileViewModel2) object, fieldId);
            case 5 :
                return onLabelChanged((ObservableField<String>) object, fieldId);
            case 6 :
                return onSubtitleChanged((ObservableField<String>) object, fieldId);
        }
        return false;
    }
    private boolean onSelectedChanged(ObservableBoolean object, int fieldId) {
        // Like every handler below, this reacts only to the all-properties id and returns true.
        // Changes to a single property id leave dirtyFlags untouched.
        if (fieldId == BindingIds.allId) {
            synchronized(this) {
                this.dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onTitleChanged(ObservableField<String> object, int fieldId) {
        if (fieldId == BindingIds.allId) {
            synchronized(this) {
                this.dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onSubtitleChanged(ObservableField<String> object, int fieldId) {
        if (fieldId == BindingIds.allId) {
            synchronized(this) {
                this.dirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BindingIds.viewModelId == variableId) {
            setViewModel((ProfileViewModel2) variable);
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
            // Snapshot and clear under the lock. The initial -1 has all bits set, so the first
            // pass re-reads every field and binds every view.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // ui variables
        boolean selected = false;
        String subtitle = null;
        LoadRunnable loadRunnable = null;
        ChangeRunnable changeRunnable = null;
        CloseRunnable closeRunnable = null;
        TapRunnable tapRunnable = null;
        RefreshRunnable refreshRunnable = null;
        Drawable icon = null;
        int visibility = 0;
        String title = null;
        String profile = null;
        // view model
        ProfileViewModel2 mViewModel = this.mViewModel;
        // 0xff covers the seven observed bits plus invalidateAll's 0x80. If none of them is set,
        // no field is re-read.
        if ((dirtyFlags & 0xffL) != 0) {
            // 0x91 is loading's 0x1 plus 0x10 and 0x80. Registering before reading points slot 0
            // at the current view model's field, so later changes to it reach onSelectedChanged.
            if ((dirtyFlags & 0x91L) != 0) {
                ObservableBoolean loading = (mViewModel != null ? mViewModel.loading : null);
                updateRegistration(0, loading);
                if (loading != null) {
                    selected = loading.get();
                }
            }
            if ((dirtyFlags & 0x92L) != 0) {
                ObservableField<String> titleField = (mViewModel != null ? mViewModel.title : null);
                updateRegistration(1, titleField);
                if (titleField != null) {
                    title = titleField.get();
                }
            }
            // Listeners are rebound only when the view model is replaced or everything is
            // invalidated. With a null view model the runnables stay null.
            if ((dirtyFlags & 0x90L) != 0 && mViewModel != null) {
                // create listener
                LoadRunnable androidAppRestBindingAdapterSetOnClickListenerLoadRunnable = this.loadRunnable;
                if (androidAppRestBindingAdapterSetOnClickListenerLoadRunnable == null) {
                    androidAppRestBindingAdapterSetOnClickListenerLoadRunnable = new LoadRunnable();
                    this.loadRunnable = androidAppRestBindingAdapterSetOnClickListenerLoadRunnable;
                }
                loadRunnable = androidAppRestBindingAdapterSetOnClickListenerLoadRunnable.bind(mViewModel);
                // create listener
                ChangeRunnable androidAppRestBindingAdapterSetOnClickListenerChangeRunnable = this.changeRunnable;
                if (androidAppRestBindingAdapterSetOnClickListenerChangeRunnable == null) {
                    androidAppRestBindingAdapterSetOnClickListenerChangeRunnable = new ChangeRunnable();
                    this.changeRunnable = androidAppRestBindingAdapterSetOnClickListenerChangeRunnable;
                }
                changeRunnable = androidAppRestBindingAdapterSetOnClickListenerChangeRunnable.bind(mViewModel);
                // create listener
                CloseRunnable androidAppRestBindingAdapterSetOnClickListenerCloseRunnable = this.closeRunnable;
                if (androidAppRestBindingAdapterSetOnClickListenerCloseRunnable == null) {
                    androidAppRestBindingAdapterSetOnClickListenerCloseRunnable = new CloseRunnable();
                    this.closeRunnable = androidAppRestBindingAdapterSetOnClickListenerCloseRunnable;
                }
                closeRunnable = androidAppRestBindingAdapterSetOnClickListenerCloseRunnable.bind(mViewModel);
                // create listener
                TapRunnable androidAppRestBindingAdapterSetOnClickListenerTapRunnable = this.tapRunnable;
                if (androidAppRestBindingAdapterSetOnClickListenerTapRunnable == null) {
                    androidAppRestBindingAdapterSetOnClickListenerTapRunnable = new TapRunnable();
                    this.tapRunnable = androidAppRestBindingAdapterSetOnClickListenerTapRunnable;
                }
                tapRunnable = androidAppRestBindingAdapterSetOnClickListenerTapRunnable.bind(mViewModel);
                // create listener
                RefreshRunnable androidAppRestBindingAdapterSetOnClickListenerRefreshRunnable = this.refreshRunnable;
                if (androidAppRestBindingAdapterSetOnClickListenerRefreshRunnable == null) {
                    androidAppRestBindingAdapterSetOnClickListenerRefreshRunnable = new RefreshRunnable();
                    this.refreshRunnable = androidAppRestBindingAdapterSetOnClickListenerRefreshRunnable;
                }
                refreshRunnable = androidAppRestBindingAdapterSetOnClickListenerRefreshRunnable.bind(mViewModel);
            }
            // The same pattern repeats for each field: mask = own bit | 0x10 | 0x80, then register
            // the field at its slot, then read it if present.
            if ((dirtyFlags & 0x94L) != 0) {
                ObservableField<Drawable> avatar = (mViewModel != null ? mViewModel.avatar : null);
                updateRegistration(2, avatar);
                if (avatar != null) {
                    icon = avatar.get();
                }
            }
            if ((dirtyFlags & 0x98L) != 0) {
                // A null view model or a null online field counts as not online, so the panels
                // bound below become GONE.
                ObservableBoolean online = (mViewModel != null ? mViewModel.online : null);
                updateRegistration(3, online);
                boolean visible = false;
                if (online != null) {
                    visible = online.get();
                }
                if (visible) {
                    dirtyFlags |= 0x200L;
                }
                else {
                    dirtyFlags |= 0x100L;
                }
                // read visible ? View.VISIBLE : View.GONE
                visibility = visible ? View.VISIBLE : View.GONE;
            }
            // For example, a phone change sets 0x20. That bit is in 0xb0 but in none of the other
            // field masks, so only phone is re-read and only subtitleView is rebound below.
            if ((dirtyFlags & 0xb0L) != 0) {
                ObservableField<String> phone = (mViewModel != null ? mViewModel.phone : null);
                updateRegistration(5, phone);
                if (phone != null) {
                    subtitle = phone.get();
                }
            }
            // fullName feeds titleView. A null field leaves the text null.
            if ((dirtyFlags & 0xd0L) != 0) {
                ObservableField<String> fullName = (mViewModel != null ? mViewModel.fullName : null);
                updateRegistration(6, fullName);
                if (fullName != null) {
                    profile = fullName.get();
                }
            }
        }
        // bindings
        if ((dirtyFlags & 0x98L) != 0) {
            // visibility bindings
            this.leftPanel.setVisibility(visibility);
            // Both panels follow the online flag: VISIBLE when true, GONE otherwise.
            this.infoPanel.setVisibility(visibility);
        }
        if ((dirtyFlags & 0x90L) != 0) {
            // Click targets: statusContainer calls logout, badgeContainer calls editPhone,
            // cardContainer calls editTitle, rightPanel calls removeAccount, and the avatar view
            // calls editName. Null runnables are passed through when there is no view model.
            BindingAdapters.setOnClickRunnable(this.statusContainer, loadRunnable);
            BindingAdapters.setOnClickRunnable(this.badgeContainer, closeRunnable);
            BindingAdapters.setOnClickRunnable(this.cardContainer, refreshRunnable);
            BindingAdapters.setOnClickRunnable(this.rightPanel, tapRunnable);
            BindingAdapters.setOnClickRunnable(this.avatar, changeRunnable);
        }
        if ((dirtyFlags & 0xd0L) != 0) {
            // text properties
            TextViewBindingAdapter.setText(this.titleView, profile);
        }
        if ((dirtyFlags & 0xb0L) != 0) {
            // text properties
            TextViewBindingAdapter.setText(this.subtitleView, subtitle);
        }
        // The view model's title field feeds footerView, not titleView.
        if ((dirtyFlags & 0x92L) != 0) {
            // text properties
            TextViewBindingAdapter.setText(this.footerView, title);
        }
        if ((dirtyFlags & 0x80L) != 0) {
            // Only bit 0x80 attaches the refresh listener. That bit comes from invalidateAll,
            // which the constructor calls once.
            this.refreshLayout.setOnRefreshListener(this.refreshListener);
        }
        if ((dirtyFlags & 0x91L) != 0) {
            // The refresh spinner follows the loading flag. It is false when the field or the view
            // model is null.
            this.refreshLayout.setRefreshing(selected);
        }
        if ((dirtyFlags & 0x94L) != 0) {
            // Only the avatar drawable is passed to loadImageInfo; the other three arguments are
            // null.
            BindingAdapters.loadImageInfo(this.coverImage, null, icon, null, null);
        }
    }
    // state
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
    public void invalidateAll() {
        synchronized(this) {
            // 0x80 is in every mask tested by executeBindings, and it is the only bit that
            // reattaches the refresh listener.
            dirtyFlags = 0x80L;
        }
        requestRebind();
    }
    // constructor
    private ProfileRefreshBinding(@NonNull DataBindingComponent bindings, @NonNull View root,
            @NonNull Object[] objects) {
        // 7 observed slots, which are local field ids 0 through 6 as switched on in onFieldChange.
        super(bindings, root, 7
                , (ImageView) objects[3]
                , (SwipeRefreshLayout) objects[0]
                , (ImageView) objects[1]
        );
        this.leftPanel = (LinearLayout) objects[10];
        this.leftPanel.setTag(null);
        this.statusContainer = (LinearLayout) objects[11];
        this.statusContainer.setTag(null);
        this.titleView = (TextView) objects[2];
        this.titleView.setTag(null);
        this.badgeContainer = (RelativeLayout) objects[4];
        this.badgeContainer.setTag(null);
        this.subtitleView = (TextView) objects[5];
        this.subtitleView.setTag(null);
        this.cardContainer = (RelativeLayout) objects[6];
        this.cardContainer.setTag(null);
        this.footerView = (TextView) objects[7];
        this.footerView.setTag(null);
        this.infoPanel = (LinearLayout) objects[8];
        this.infoPanel.setTag(null);
        this.rightPanel = (LinearLayout) objects[9];
        this.rightPanel.setTag(null);
        this.avatar.setTag(null);
        this.refreshLayout.setTag(null);
        this.coverImage.setTag(null);
        setRootTag(root);
        // Source id 1 is passed back to _internalCallbackOnRefresh, which does not use it. The
        // listener is created before invalidateAll, so the 0x80 bind has an object to attach.
        this.refreshListener = new OnRefreshListener(this, 1);
        invalidateAll();
    }
    // view model
    @Override
    public void setViewModel(@Nullable ProfileViewModel2 mViewModel) {
        // Local field id 4 holds the view model itself. A later all-properties change on it sets
        // the same bit 0x10 through onProfileChanged.
        updateRegistration(4, mViewModel);
        this.mViewModel = mViewModel;
        synchronized(this) {
            // 0x10 is in every mask, so a new view model re-registers all six fields and rebinds
            // every view on the next pass.
            this.dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BindingIds.viewModelId);
        super.requestRebind();
    }
    // observers
    private boolean onVisibleChanged(ObservableBoolean object, int fieldId) {
        if (fieldId == BindingIds.allId) {
            // Online flag changed: bit 0x8 hits only mask 0x98, so the two panels' visibility is
            // redone.
            synchronized(this) {
                this.dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onProfileChanged(ProfileViewModel2 object, int fieldId) {
        if (fieldId == BindingIds.allId) {
            synchronized(this) {
                // An all-properties change on the view model counts the same as replacing it, so
                // every field is re-read.
                this.dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onLabelChanged(ObservableField<String> object, int fieldId) {
        if (fieldId == BindingIds.allId) {
            synchronized(this) {
                // Phone changed. Bit 0x20 rebinds subtitleView only.
                this.dirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onIconChanged(ObservableField<Drawable> object, int fieldId) {
        if (fieldId == BindingIds.allId) {
            synchronized(this) {
                // Avatar changed. Bit 0x4 reloads coverImage only.
                this.dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    // Listener Stub Implementations
    public static class LoadRunnable implements java.lang.Runnable {
        private ProfileViewModel2 mViewModel;

        /**
         * All five runnables follow this pattern. bind stores the view model and returns null for
         * null, so executeBindings only hands out instances whose run has a view model to call.
         * This one calls logout.
         */
        public LoadRunnable bind(ProfileViewModel2 mViewModel) {
            this.mViewModel = mViewModel;
            return (this.mViewModel == null ? null : this);
        }

        @Override
        public void run() {
            this.mViewModel.logout();
        }
    }
    public static class ChangeRunnable implements java.lang.Runnable {
        private ProfileViewModel2 mViewModel;

        /**
         * Bound to the avatar view's click and calls editName.
         */
        public ChangeRunnable bind(ProfileViewModel2 mViewModel) {
            this.mViewModel = mViewModel;
            return (this.mViewModel == null ? null : this);
        }

        @Override
        public void run() {
            this.mViewModel.editName();
        }
    }
    public static class CloseRunnable implements java.lang.Runnable {
        private ProfileViewModel2 mViewModel;

        /**
         * Bound to badgeContainer's click and calls editPhone.
         */
        public CloseRunnable bind(ProfileViewModel2 mViewModel) {
            this.mViewModel = mViewModel;
            return (this.mViewModel == null ? null : this);
        }

        @Override
        public void run() {
            this.mViewModel.editPhone();
        }
    }
    public static class TapRunnable implements java.lang.Runnable {
        private ProfileViewModel2 mViewModel;

        /**
         * Bound to rightPanel's click and calls removeAccount.
         */
        public TapRunnable bind(ProfileViewModel2 mViewModel) {
            this.mViewModel = mViewModel;
            return (this.mViewModel == null ? null : this);
        }

        @Override
        public void run() {
            this.mViewModel.removeAccount();
        }
    }
    public static class RefreshRunnable implements java.lang.Runnable {
        private ProfileViewModel2 mViewModel;

        /**
         * Bound to cardContainer's click and calls editTitle.
         */
        public RefreshRunnable bind(ProfileViewModel2 mViewModel) {
            this.mViewModel = mViewModel;
            return (this.mViewModel == null ? null : this);
        }

        @Override
        public void run() {
            this.mViewModel.editTitle();
        }
    }
    /**
     * Created once in the constructor and attached to the refresh layout during the 0x80 bind.
     */
    private final SwipeRefreshLayout.OnRefreshListener refreshListener;
    @Override
    public final void _internalCallbackOnRefresh(int sourceId) {
        // Reads the view model current at the time of the pull. With no view model set, the pull
        // calls nothing.
        ProfileViewModel2 mViewModel = this.mViewModel;
        boolean viewModelNotNull = (mViewModel) != (null);
        if (viewModelNotNull) {
            mViewModel.onRefresh();
        }

    }
}
