/*
 * Binds a vehicle settings screen to a VehicleSettingsViewModel; the screen has five expandable
 * sections, a button and two included sub-layouts. setViewModel registers the model in observable
 * slot 0. executeBindings reads five ObservableBoolean fields from the model and registers each in
 * slots 1 to 5, so a flip of one field sets only its own dirty bit and updates only its own
 * section. The section listeners and the button runnable are built once in the constructor and
 * attached only on a full invalidation; they send toggles to viewModel.onSwitchChanged and clicks
 * to openOwnershipDocuments. The included bindings receive the model and are executed at the end
 * of each pass.
 */
package app.ui.binding;

import app.generated.callback.ClickHandler;
import app.generated.callback.ExpandClickListener;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;

import app.inbox.settings.DeviceSettingsViewModel;
import app.inbox.settings.VehicleSettingsViewModel;
import app.resources.BindingIds;
import app.resources.LayoutIds;
import app.resources.ViewIds;

import com.ralvadex.dm.lib.commons.ui.binding.BindingAdapters;
import com.ralvadex.dm.lib.features.settings.ui.settingExpandable.CheckedListener;
import com.ralvadex.dm.lib.features.settings.ui.settingExpandable.SettingExpandableLayout;

public class SettingsExpandableBinding2 extends SettingsBinding2 implements ExpandClickListener.Listener, ClickHandler.Listener  {

    /**
     * The slot count of 14 matches the mapBindings call: slots 0 to 6 are tagged views, 7 and 8
     * the included sub-bindings, and 9 to 13 the containers found by id.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(14);
    private static final SparseIntArray sViewsWithIds;
    /**
     * The bits are: 0x1 view model, 0x2 speedLimitEnabled, 0x4 towingAlertEnabled, 0x8
     * punchAlertEnabled, 0x10 locationTrackingConsent, 0x20 geofenceEnabled, 0x40 full
     * invalidation. The constructor's invalidateAll replaces the initial -1.
     */
    private long mDirtyFlags = -1L;
    private final TextViewModelBinding speedSettingBinding;
    private final ItemTextBinding punchSettingBinding;
    private final Button actionButton;
    /**
     * There are five section listeners and one button runnable, each carrying the source id that
     * its handler switches on: 1 to 5 for the sections and 6 for the button.
     */
    private final CheckedListener mCallback48;
    private final CheckedListener mCallback46;
    private final CheckedListener mCallback44;
    private final Runnable mCallback49;
    private final CheckedListener mCallback47;
    private final CheckedListener mCallback45;

    static {
        // The view at binding index 3 includes the speed layout, whose binding is stored at index
        // 7. Index 4 includes the punch layout, whose binding is stored at index 8.
        sIncludes.setIncludes(3, new String[]{"layout_setting_expanded_speed"}, new int[]{7},
                new int[]{LayoutIds.layout_setting_expanded_speed});
        sIncludes.setIncludes(4, new String[]{"layout_setting_expanded_punch"}, new int[]{8},
                new int[]{LayoutIds.layout_setting_expanded_punch});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.location_tracking_container, 9);
        sViewsWithIds.put(ViewIds.towing_container, 10);
        sViewsWithIds.put(ViewIds.speed_limit_container, 11);
        sViewsWithIds.put(ViewIds.punch_sensor_container, 12);
        sViewsWithIds.put(ViewIds.zone_control_container, 13);
    }

    public SettingsExpandableBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
            if (BindingIds.viewModelId == variableId) {
                setViewModel((VehicleSettingsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }
    @Override
    public void setViewModel( VehicleSettingsViewModel vehicleSettingsViewModel) {
        // Slot 0 now listens to the new model and stops listening to the previous one; passing
        // null leaves the slot without a listener.
        updateRegistration(0, vehicleSettingsViewModel);
        this.mViewModel = vehicleSettingsViewModel;
        synchronized (this) {
                // Bit 0x1 is in every field mask, so a new model makes the next pass reread all
                // five switches and pass the model to both included layouts.
                mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(BindingIds.viewModelId);
        super.requestRebind();
    }
    
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean speedLimitEnabledGet = false;
        boolean towingAlertEnabledGet = false;
        boolean punchAlertEnabledGet = false;
        boolean locationTrackingConsentGet = false;
        boolean geofenceEnabledGet = false;
        VehicleSettingsViewModel viewModel = mViewModel;
        ObservableBoolean speedLimitEnabled = null;
        ObservableBoolean towingAlertEnabled = null;
        ObservableBoolean punchAlertEnabled = null;
        ObservableBoolean locationTrackingConsent = null;
        ObservableBoolean geofenceEnabled = null;

        // 0x7f is the union of all seven bits, so this block is skipped only when nothing is
        // dirty.
        if ((dirtyFlags & 0x7fL) != 0) {
            // Each mask is the field's own bit plus 0x1 and 0x40. For example, after
            // towingAlertEnabled flips, the flags are 0x4: 0x4 & 0x45 is nonzero, so only
            // towingAlertEnabled is reread and only section5 is updated.
            if ((dirtyFlags & 0x43L) != 0) {
                if (viewModel != null) {
                    // read viewModel.speedLimitEnabled
                    speedLimitEnabled = viewModel.speedLimitEnabled;
                }
                // Registering again on every pass keeps the slot on the model's current
                // ObservableBoolean. With a null model the slot is cleared and the value stays
                // false, so setExpanded receives false.
                updateRegistration(1, speedLimitEnabled);
                if (speedLimitEnabled != null) {
                    // read viewModel.speedLimitEnabled.get()
                    speedLimitEnabledGet = speedLimitEnabled.get();
                }
            }
            if ((dirtyFlags & 0x45L) != 0) {
                if (viewModel != null) {
                    // read viewModel.towingAlertEnabled
                    towingAlertEnabled = viewModel.towingAlertEnabled;
                }
                updateRegistration(2, towingAlertEnabled);
                if (towingAlertEnabled != null) {
                    // read viewModel.towingAlertEnabled.get()
                    towingAlertEnabledGet = towingAlertEnabled.get();
                }
            }
            if ((dirtyFlags & 0x49L) != 0) {
                if (viewModel != null) {
                    // read viewModel.punchAlertEnabled
                    punchAlertEnabled = viewModel.punchAlertEnabled;
                }
                updateRegistration(3, punchAlertEnabled);
                if (punchAlertEnabled != null) {
                    // read viewModel.punchAlertEnabled.get()
                    punchAlertEnabledGet = punchAlertEnabled.get();
                }
            }
            if ((dirtyFlags & 0x51L) != 0) {
                if (viewModel != null) {
                    // read viewModel.locationTrackingConsent
                    locationTrackingConsent = viewModel.locationTrackingConsent;
                }
                updateRegistration(4, locationTrackingConsent);
                if (locationTrackingConsent != null) {
                    // read viewModel.locationTrackingConsent.get()
                    locationTrackingConsentGet = locationTrackingConsent.get();
                }
            }
            if ((dirtyFlags & 0x61L) != 0) {
                if (viewModel != null) {
                    // read viewModel.geofenceEnabled
                    geofenceEnabled = viewModel.geofenceEnabled;
                }
                updateRegistration(5, geofenceEnabled);
                if (geofenceEnabled != null) {
                    // read viewModel.geofenceEnabled.get()
                    geofenceEnabledGet = geofenceEnabled.get();
                }
            }
        }

        // Listeners are attached only under 0x40, which only invalidateAll sets. The listener
        // objects never change and read mViewModel when they fire, so a new model does not require
        // attaching them again.
        if ((dirtyFlags & 0x40L) != 0) {
            // Toggle routes from section to listener id to the first argument of onSwitchChanged:
            // section1 5 to 4, section2 1 to 5, section3 4 to 3, section4 3 to 2, section5 2 to 1.
            DeviceSettingsViewModel.setExpandableCheckedListener(this.section1, this.mCallback48);
            DeviceSettingsViewModel.setExpandableCheckedListener(this.section2, this.mCallback44);
            BindingAdapters.setOnClickRunnable(this.actionButton, this.mCallback49);
            DeviceSettingsViewModel.setExpandableCheckedListener(this.section3, this.mCallback47);
            DeviceSettingsViewModel.setExpandableCheckedListener(this.section4, this.mCallback46);
            DeviceSettingsViewModel.setExpandableCheckedListener(this.section5, this.mCallback45);
        }
        // Which field drives each section's expansion: section1 geofenceEnabled, section2
        // locationTrackingConsent, section3 punchAlertEnabled, section4 speedLimitEnabled,
        // section5 towingAlertEnabled.
        if ((dirtyFlags & 0x61L) != 0) {
            DeviceSettingsViewModel.setExpanded(this.section1, geofenceEnabledGet);
        }
        if ((dirtyFlags & 0x51L) != 0) {
            DeviceSettingsViewModel.setExpanded(this.section2, locationTrackingConsentGet);
        }
        if ((dirtyFlags & 0x41L) != 0) {
            // The included bindings receive the model only when the model or a full refresh is
            // dirty, which is mask 0x41.
            this.speedSettingBinding.setViewModel(viewModel);
            this.punchSettingBinding.setItem(viewModel);
        }
        if ((dirtyFlags & 0x49L) != 0) {
            DeviceSettingsViewModel.setExpanded(this.section3, punchAlertEnabledGet);
        }
        if ((dirtyFlags & 0x43L) != 0) {
            DeviceSettingsViewModel.setExpanded(this.section4, speedLimitEnabledGet);
        }
        if ((dirtyFlags & 0x45L) != 0) {
            DeviceSettingsViewModel.setExpanded(this.section5, towingAlertEnabledGet);
        }
        // Runs each included binding's pending work inside this pass, after it has received the
        // current model.
        executeBindingsOn(speedSettingBinding);
        executeBindingsOn(punchSettingBinding);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in an included layout also counts, because that work runs from this
        // binding's pass.
        if (speedSettingBinding.hasPendingBindings()) {
            return true;
        }
        if (punchSettingBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns the flags rather than ORing into them, since 0x40 appears in every mask.
                // The included bindings are invalidated too, so their own views are rewritten.
                mDirtyFlags = 0x40L;
        }
        speedSettingBinding.invalidateAll();
        punchSettingBinding.invalidateAll();
        requestRebind();
    }

    private SettingsExpandableBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 6 declares the observable slots used by updateRegistration: 0 for the model and 1 to
        // 5 for its switches.
        super(bindingComponent, root, 6
            , (LinearLayout) bindings[0]
            , (SettingExpandableLayout) bindings[5]
            , (SettingExpandableLayout) bindings[1]
            , (LinearLayout) bindings[9]
            , (SettingExpandableLayout) bindings[4]
            , (LinearLayout) bindings[12]
            , (SettingExpandableLayout) bindings[3]
            , (LinearLayout) bindings[11]
            , (SettingExpandableLayout) bindings[2]
            , (LinearLayout) bindings[10]
            , (LinearLayout) bindings[13]
            );
        this.container.setTag(null);
        this.section1.setTag(null);
        this.section2.setTag(null);
        this.speedSettingBinding = (TextViewModelBinding) bindings[7];
        // Registering the included bindings as contained ones makes their rebind requests go
        // through this binding.
        setContainedBinding(this.speedSettingBinding);
        this.punchSettingBinding = (ItemTextBinding) bindings[8];
        setContainedBinding(this.punchSettingBinding);
        this.actionButton = (Button) bindings[6];
        this.actionButton.setTag(null);
        this.section3.setTag(null);
        this.section4.setTag(null);
        this.section5.setTag(null);
        setRootTag(root);
        // The callbacks are created after the views are assigned and before invalidateAll, so the
        // first pass, flagged 0x40, can attach them.
        mCallback48 = new ExpandClickListener(this, 5);
        mCallback46 = new ExpandClickListener(this, 3);
        mCallback44 = new ExpandClickListener(this, 1);
        mCallback49 = new ClickHandler(this, 6);
        mCallback47 = new ExpandClickListener(this, 4);
        mCallback45 = new ExpandClickListener(this, 2);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number given to updateRegistration. An unknown slot returns
        // false and triggers no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((VehicleSettingsViewModel) object, fieldId);
            case 1 :
                return onChangeSpeedLimitEnabled((ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeTowingAlertEnabled((ObservableBoolean) object, fieldId);
            case 3 :
                return onChangePunchAlertEnabled((ObservableBoolean) object, fieldId);
            case 4 :
                return onChangeLocationTrackingConsent((ObservableBoolean) object, fieldId);
            case 5 :
                return onChangeGeofenceEnabled((ObservableBoolean) object, fieldId);
        }
        return false;
    }
    
    private boolean onChangeViewModel(VehicleSettingsViewModel object, int fieldId) {
        // Only allId marks the model dirty; any other field id returns false, because the switch
        // fields are watched through slots 1 to 5 instead.
        if (fieldId == BindingIds.allId) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePunchAlertEnabled(ObservableBoolean object, int fieldId) {
        // Sets 0x8 so that the next pass rereads punchAlertEnabled and updates section3.
        if (fieldId == BindingIds.allId) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets 0x2 so that the next pass rereads speedLimitEnabled and updates section4.
     */
    private boolean onChangeSpeedLimitEnabled(ObservableBoolean object, int fieldId) {
        if (fieldId == BindingIds.allId) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets 0x10 so that the next pass rereads locationTrackingConsent and updates section2.
     */
    private boolean onChangeLocationTrackingConsent(ObservableBoolean object, int fieldId) {
        if (fieldId == BindingIds.allId) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets 0x4 so that the next pass rereads towingAlertEnabled and updates section5.
     */
    private boolean onChangeTowingAlertEnabled(ObservableBoolean object, int fieldId) {
        if (fieldId == BindingIds.allId) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets 0x20 so that the next pass rereads geofenceEnabled and updates section1.
     */
    private boolean onChangeGeofenceEnabled(ObservableBoolean object, int fieldId) {
        if (fieldId == BindingIds.allId) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    @Override
    public final void _internalCallbackRun(int sourceId) {
        // localize variables for thread safety
        VehicleSettingsViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelNotNull = false;



        // sourceId is not read here: the only ClickHandler created in the constructor has id 6 and
        // belongs to the button. Each click therefore opens the ownership documents whenever a
        // model is set.
        viewModelNotNull = (viewModel) != (null);
        if (viewModelNotNull) {



            viewModel.openOwnershipDocuments();
        }
    }
    @Override
    public final void _internalCallbackOnCheckedChanged(int sourceId, SettingExpandableLayout layout, boolean checked) {
        // localize variables for thread safety
        // viewModel == null
        boolean viewModelJavaLangObjectNull = false;
        VehicleSettingsViewModel viewModel = mViewModel;


        // sourceId is the id given to the ExpandClickListener, and the first argument of
        // onSwitchChanged uses a different numbering; for example, id 1 (section2's listener)
        // passes 5. An unknown id does nothing.
        switch(sourceId) {
            case 1: {
                viewModelJavaLangObjectNull = (viewModel) == (null);
                // viewModel != null
                viewModelJavaLangObjectNull = !viewModelJavaLangObjectNull;
                // After the negation this flag is true when a model is present, so a toggle that
                // happens before setViewModel is dropped.
                if (viewModelJavaLangObjectNull) {
                    viewModel.onSwitchChanged(5, layout, checked);
                }
                break;
            }
            case 2: {
                viewModelJavaLangObjectNull = (viewModel) == (null);
                // viewModel != null
                viewModelJavaLangObjectNull = !viewModelJavaLangObjectNull;
                if (viewModelJavaLangObjectNull) {
                    viewModel.onSwitchChanged(1, layout, checked);
                }
                break;
            }
            case 3: {
                viewModelJavaLangObjectNull = (viewModel) == (null);
                // viewModel != null
                viewModelJavaLangObjectNull = !viewModelJavaLangObjectNull;
                if (viewModelJavaLangObjectNull) {
                    viewModel.onSwitchChanged(2, layout, checked);
                }
                break;
            }
            case 4: {
                viewModelJavaLangObjectNull = (viewModel) == (null);
                // viewModel != null
                viewModelJavaLangObjectNull = !viewModelJavaLangObjectNull;
                if (viewModelJavaLangObjectNull) {
                    viewModel.onSwitchChanged(3, layout, checked);
                }
                break;
            }
            case 5: {
                viewModelJavaLangObjectNull = (viewModel) == (null);
                // viewModel != null
                viewModelJavaLangObjectNull = !viewModelJavaLangObjectNull;
                if (viewModelJavaLangObjectNull) {
                    viewModel.onSwitchChanged(4, layout, checked);
                }
                break;
            }
        }
    }
}
