/*
 * Binds the notification settings screen to three variables. A BaseViewModel's data state drives
 * the DataContainer and the included error view. A VehicleSettingsViewModel's proof-of-ownership
 * consent shows or hides the car status section. An InboxSettingsPresenter supplies the retention
 * label, the root layout's visibility and a click handler that opens the retention picker. Setters
 * and observable callbacks only set bits in mDirtyFlags under the object lock and request a
 * rebind; executeBindings then takes and clears those bits and updates just the views whose bits
 * are set. Three included bindings receive their models here and are executed at the end of each
 * pass.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;

import app.inbox.settings.BaseViewModel;
import app.inbox.settings.InboxSettingsPresenter;
import app.inbox.settings.VehicleSettingsViewModel;
import app.resources.BindingIds;
import app.resources.LayoutIds;
import app.resources.ViewIds;
import com.ralvadex.dm.lib.commons.ui.DataContainer;
import com.ralvadex.dm.lib.commons.ui.DataState2;
import com.ralvadex.dm.lib.commons.ui.binding.BindingAdapters;

public class NotificationSettingsBinding extends NotificationSettingsBaseBinding  {

    /**
     * Ten slots in all. The view in slot 0 includes the error layout, bound into slot 5. The view
     * in slot 1 includes the marketing and car status layouts, bound into slots 6 and 7.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(10);
    /**
     * These views are found by id rather than by layout tag: title goes to slot 8 and description
     * to slot 9.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes.setIncludes(0, new String[] {"layout_setting_error"}, new int[] {5}, new int[] {
            LayoutIds.layout_setting_error});
        sIncludes.setIncludes(1, new String[] {"layout_notification_marketing_preferences", "layout_notification_car_status"}, new int[] {6, 7},
                new int[] {
                LayoutIds.layout_notification_marketing_preferences, LayoutIds.layout_notification_car_status});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.title, 8);
        sViewsWithIds.put(ViewIds.description, 9);
    }
    // views
    @NonNull
    private final DataContainer dataContainer;
    @NonNull
    private final LinearLayout content;
    @NonNull
    private final DualModelBinding marketingPreferences;
    @NonNull
    private final SettingsBinding2 carStatusNotification;
    @NonNull
    private final RelativeLayout layoutRoot;
    @NonNull
    private final TextView statusLabel;
    // values
    private long mDirtyFlags = -1L;
    /**
     * Created on first use and rebound to the current presenter on later passes, so the same
     * Runnable object is reused as the click listener.
     */
    private app.ui.binding.NotificationSettingsBinding.ReloadRunnable mReloadCallback;

    public NotificationSettingsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private NotificationSettingsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Six observed field ids, 0 to 5, matching the cases in onFieldChange. Slot 3 becomes
        // titleText, the TextView that receives the retention label.
        super(bindingComponent, root, 6
            , (TextView) bindings[9]
            , (ImageBinding) bindings[5]
            , (TextView) bindings[8]
            , (TextView) bindings[3]
            );
        this.dataContainer = (DataContainer) bindings[0];
        this.dataContainer.setTag(null);
        this.content = (LinearLayout) bindings[1];
        this.content.setTag(null);
        this.marketingPreferences = (DualModelBinding) bindings[6];
            setContainedBinding(this.marketingPreferences);
        this.carStatusNotification = (SettingsBinding2) bindings[7];
            setContainedBinding(this.carStatusNotification);
        this.layoutRoot = (RelativeLayout) bindings[2];
        this.layoutRoot.setTag(null);
        this.statusLabel = (TextView) bindings[4];
        this.statusLabel.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        // Runs after all views and included bindings are in place. It also invalidates the
        // children and schedules the first executeBindings.
        invalidateAll();
    }

    /**
     * Reports pending work if this binding has dirty bits or if any of the three included bindings
     * does. Only the own check runs under the lock.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (settingError.hasPendingBindings()) {
            return true;
        }
        if (marketingPreferences.hasPendingBindings()) {
            return true;
        }
        if (carStatusNotification.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Routes a variable id to its typed setter. A value of the wrong type makes the cast throw
     * ClassCastException, and unknown ids return false without storing anything.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BindingIds.carStatus == variableId) {
            setCarStatus((VehicleSettingsViewModel) variable);
        }
        else if (BindingIds.notificationPreferences == variableId) {
            setNotificationPreferences((InboxSettingsPresenter) variable);
        }
        else if (BindingIds.viewModelId == variableId) {
            setDataState((BaseViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Moves the change listener to the new car status object as field 1, stores it, sets bit 0x2,
     * notifies observers of this binding and requests a rebind. The two setters below follow the
     * same steps with fields 2 and 3 and bits 0x4 and 0x8.
     */
    @Override
    public void setCarStatus(@Nullable VehicleSettingsViewModel CarStatus) {
        updateRegistration(1, CarStatus);
        this.CarStatus = CarStatus;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BindingIds.carStatus);
        super.requestRebind();
    }
    @Override
    public void setNotificationPreferences(@Nullable InboxSettingsPresenter NotificationPreferences) {
        updateRegistration(2, NotificationPreferences);
        this.NotificationPreferences = NotificationPreferences;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BindingIds.notificationPreferences);
        super.requestRebind();
    }
    @Override
    public void setDataState(@Nullable BaseViewModel DataState) {
        updateRegistration(3, DataState);
        this.DataState = DataState;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BindingIds.viewModelId);
        super.requestRebind();
    }

    /**
     * Dispatches listener callbacks by the field id given to updateRegistration. Each handler sets
     * its bit and returns true only for the property ids it reacts to; returning false leaves the
     * views alone.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeSettingError((ImageBinding) object, fieldId);
            case 1 :
                return onChangeCarStatus((VehicleSettingsViewModel) object, fieldId);
            case 2 :
                return onChangeNotificationPreferences((InboxSettingsPresenter) object, fieldId);
            case 3 :
                return onChangeDataState((BaseViewModel) object, fieldId);
            case 4 :
                return onChangeDataContainer((DataState2) object, fieldId);
            case 5 :
                return onChangeLoading((ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeSettingError(ImageBinding SettingError, int fieldId) {
        if (fieldId == BindingIds.allId) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCarStatus(VehicleSettingsViewModel CarStatus, int fieldId) {
        if (fieldId == BindingIds.allId) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Besides a whole-object change, a notificationPreferencesState change sets 0x40. That bit
     * matches mask 0xc4 and so refreshes only the retention label. It does not match 0x84, so the
     * click handler and visibility are left as they are.
     */
    private boolean onChangeNotificationPreferences(InboxSettingsPresenter NotificationPreferences, int fieldId) {
        if (fieldId == BindingIds.allId) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == BindingIds.notificationPreferencesState) {
            synchronized (this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDataState(BaseViewModel DataState, int fieldId) {
        if (fieldId == BindingIds.allId) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDataContainer(DataState2 DataContainer, int fieldId) {
        if (fieldId == BindingIds.allId) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLoading(ObservableBoolean Loading, int fieldId) {
        if (fieldId == BindingIds.allId) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    /**
     * Overwrites the bits with 0x80 instead of adding to them. Every mask in executeBindings
     * includes 0x80, so the next pass rebuilds everything. The included bindings are invalidated
     * too, so their own passes rerun.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
                mDirtyFlags = 0x80L;
        }
        settingError.invalidateAll();
        marketingPreferences.invalidateAll();
        carStatusNotification.invalidateAll();
        requestRebind();
    }

    /**
     * Copies and clears the bits under the lock, so a change that arrives during the pass sets
     * fresh bits for another pass. The three variables are read once into locals.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        VehicleSettingsViewModel carStatus = CarStatus;
        InboxSettingsPresenter notificationPreferences = NotificationPreferences;
        BaseViewModel dataState = DataState;
        ObservableBoolean carStatusProofOfOwnershipConsent = null;
        app.ui.binding.NotificationSettingsBinding.ReloadRunnable notificationPreferencesReloadAndroidViewViewOnClickListener = null;
        Integer notificationPreferencesGetRetentionLabel = null;
        DataState2 dataStateDataStateGet = null;
        boolean carStatusProofOfOwnershipConsentGet = false;
        int carStatusProofOfOwnershipConsentGetVISIBLEGONE = 0;


        // Mask 0xa2 covers full invalidation, carStatus or its consent flag. The consent
        // observable is re-registered as field 5 on each such pass, so replacing carStatus moves
        // the listener to the new object's flag.
        if ((dirtyFlags & 0xa2L) != 0) {

                if (carStatus != null) {
                    // read carStatus.proofOfOwnershipConsent
                    carStatusProofOfOwnershipConsent = carStatus.proofOfOwnershipConsent;
                }
                updateRegistration(5, carStatusProofOfOwnershipConsent);

                if (carStatusProofOfOwnershipConsent != null) {
                    // read carStatus.proofOfOwnershipConsent.get()
                    carStatusProofOfOwnershipConsentGet = carStatusProofOfOwnershipConsent.get();
                }
                if ((dirtyFlags & 0xa2L) != 0) {
                    if (carStatusProofOfOwnershipConsentGet) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }
                // Consent true gives VISIBLE; false, a null carStatus or a null flag gives GONE.
                // For example, a carStatus whose consent is false yields GONE for both the car
                // status section and the status label.
                if (!carStatusProofOfOwnershipConsentGet) {
                        carStatusProofOfOwnershipConsentGetVISIBLEGONE = View.GONE;
                } else {
                        carStatusProofOfOwnershipConsentGetVISIBLEGONE = View.VISIBLE;
                }
        }
        boolean notificationPreferencesInboxFeatureEnabled = false;


        // Mask 0xc4 covers the presenter, its state property and full invalidation. The inner mask
        // 0x84 leaves out the state-only case.
        if ((dirtyFlags & 0xc4L) != 0) {



            if ((dirtyFlags & 0x84) != 0) {

                // The click handler and the inbox flag are computed only when a presenter exists.
                // With a null presenter they stay null and false and are passed on as such below.
                if (notificationPreferences != null) {
                    // read notificationPreferences::showRetentionPicker
                    notificationPreferencesReloadAndroidViewViewOnClickListener = (mReloadCallback == null) ? (mReloadCallback = new app.ui.binding.NotificationSettingsBinding.ReloadRunnable()) : mReloadCallback;
                    ReloadRunnable value = mReloadCallback;
                    notificationPreferencesReloadAndroidViewViewOnClickListener  = value.withViewModel(notificationPreferences);
                    // read notificationPreferences.isInboxFeatureEnabled()
                    notificationPreferencesInboxFeatureEnabled = notificationPreferences.isInboxFeatureEnabled();

                }
            }

            // The label is read on every 0xc4 pass, so a state-only change (0x40) updates the
            // title text without rebuilding the listener.
            if (notificationPreferences != null) {
                // read notificationPreferences.getRetentionLabel()
                notificationPreferencesGetRetentionLabel = notificationPreferences.getRetentionLabel();


            }
        }


        // Mask 0x98 covers dataState, its DataState2 value or full invalidation. The DataState2
        // value is registered as field 4, so replacing it through a property change sets 0x10.
        if ((dirtyFlags & 0x98L) != 0) {


                if (dataState != null) {
                    // read dataState.dataState
                    dataStateDataStateGet = dataState.dataState;
                }
                updateRegistration(4, dataStateDataStateGet);
        }
        // The error binding receives the whole BaseViewModel only when dataState itself changes or
        // on invalidation, not on a 0x10-only change.
        if ((dirtyFlags & 0x88L) != 0) {

            this.settingError.setModel(dataState);
        }
        if ((dirtyFlags & 0x98L) != 0) {

            BindingAdapters.setDataFromState(this.dataContainer, dataStateDataStateGet);
        }
        // Both included car sections are given the same VehicleSettingsViewModel.
        if ((dirtyFlags & 0x82L) != 0) {

            this.marketingPreferences.setViewModel(carStatus);
            this.carStatusNotification.setViewModel(carStatus);
        }
        // The presenter goes to the marketing section. The root layout gets the rebound
        // ReloadRunnable and the inbox-enabled visibility.
        if ((dirtyFlags & 0x84L) != 0) {

            this.marketingPreferences.setPresenter(notificationPreferences);
            BindingAdapters.setOnClickRunnable(this.layoutRoot, (Runnable) notificationPreferencesReloadAndroidViewViewOnClickListener);
            BindingAdapters.setVisible(this.layoutRoot, notificationPreferencesInboxFeatureEnabled);
        }
        if ((dirtyFlags & 0xa2L) != 0) {

            this.carStatusNotification.getRoot().setVisibility(carStatusProofOfOwnershipConsentGetVISIBLEGONE);
            this.statusLabel.setVisibility(carStatusProofOfOwnershipConsentGetVISIBLEGONE);
        }
        // The int overload of setText treats the value as a string resource id. safeUnbox turns a
        // null label into 0.
        if ((dirtyFlags & 0xc4L) != 0) {

            this.titleText.setText(safeUnbox(notificationPreferencesGetRetentionLabel));
        }
        // The children run after their models were set above, so they show this pass's values.
        executeBindingsOn(settingError);
        executeBindingsOn(marketingPreferences);
        executeBindingsOn(carStatusNotification);
    }
    // callbacks
    public static class ReloadRunnable implements Runnable {
        private InboxSettingsPresenter viewModel;

        /**
         * Stores the presenter and returns this, or returns null when the presenter is null.
         */
        public app.ui.binding.NotificationSettingsBinding.ReloadRunnable withViewModel(InboxSettingsPresenter viewModel)  {
            this.viewModel = viewModel;
            return viewModel == null ? null : this;
        }
        /**
         * Opens the retention picker on the presenter last given to withViewModel.
         */
        @Override
        public void run(){
            this.viewModel.showRetentionPicker();
        }
    }
}
