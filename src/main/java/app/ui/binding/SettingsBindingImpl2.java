/*
 * Binds a ProfileSettingsViewModel to a settings screen that has three expandable setting groups,
 * an included layout and a data container. Each relevant bind registers the view model's three
 * ObservableBooleans and its DataState2 as local fields 1, 2, 5 and 4, so a toggle of one sets its
 * own dirty bit and the next executeBindings updates only the group that bit drives. Check changes
 * from the groups come back through three ExpandClickListener objects into
 * _internalCallbackOnCheckedChanged. That method forwards each change, with a number from 1 to 3,
 * to the current view model's onSettingChanged.
 */
package app.ui.binding;

import app.generated.callback.ExpandClickListener;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;

import com.ralvadex.dm.lib.commons.ui.DataContainer;
import com.ralvadex.dm.lib.commons.ui.DataState2;
import com.ralvadex.dm.lib.commons.ui.binding.BindingAdapters;
import com.ralvadex.dm.lib.features.settings.ui.settingExpandable.CheckedListener;
import com.ralvadex.dm.lib.features.settings.ui.settingExpandable.SettingExpandableLayout;

import app.resources.BindingIds;
import app.resources.LayoutIds;
import app.resources.ViewIds;
import app.inbox.settings.DeviceSettingsViewModel;
import app.inbox.settings.ProfileSettingsViewModel;

public class SettingsBindingImpl2 extends SettingsExpandableBinding implements ExpandClickListener.Listener {

    private static final ViewDataBinding.IncludedLayouts INCLUDES;

    private static final SparseIntArray VIEWS_WITH_IDS;

    private final DataContainer dataContainer;

    private final CheckedListener expandListenerTwo;

    private final CheckedListener expandListenerThree;

    private final CheckedListener expandListenerOne;

    /**
     * Bit 0x1 marks the included layout, 0x2 data analysis, 0x4 DMS integration, 0x8 the view
     * model, 0x10 the data state, 0x20 name sharing and 0x40 a full rebind.
     */
    private long dirtyFlags;

    static {
        ViewDataBinding.IncludedLayouts includes = new ViewDataBinding.IncludedLayouts(11);
        INCLUDES = includes;
        // Slot 0, the root container, includes layout_setting_error at object index 4.
        includes.setIncludes(0, new String[]{"layout_setting_error"}, new int[]{4}, new int[]{LayoutIds.layout_setting_error});
        VIEWS_WITH_IDS = new SparseIntArray();
        // The six views at indices 5 to 10 are located by resource id rather than by binding tag.
        VIEWS_WITH_IDS.put(ViewIds.proof_of_ownership_view, 5);
        VIEWS_WITH_IDS.put(ViewIds.proof_of_ownership, 6);
        VIEWS_WITH_IDS.put(ViewIds.iv_alert, 7);
        VIEWS_WITH_IDS.put(ViewIds.dms_container, 8);
        VIEWS_WITH_IDS.put(ViewIds.data_analysis_container, 9);
        VIEWS_WITH_IDS.put(ViewIds.share_name_container, 10);
    }

    public SettingsBindingImpl2(DataBindingComponent bindingComponent, View view) {
        // There are 11 slots, covering object indices 0 to 10.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 11, INCLUDES, VIEWS_WITH_IDS));
    }

    private SettingsBindingImpl2(DataBindingComponent bindingComponent, View view, Object[] objects) {
        // The 6 passed here is the number of local fields, matching onFieldChange cases 0 to 5.
        super(bindingComponent, view, 6, (SettingExpandableLayout) objects[2], (RelativeLayout) objects[9], (SettingExpandableLayout) objects[1], (RelativeLayout) objects[8], (ImageBinding) objects[4], (ImageView) objects[7], (LinearLayout) objects[6], (LinearLayout) objects[5], (SettingExpandableLayout) objects[3], (RelativeLayout) objects[10]);
        // invalidateAll below replaces this -1 with 0x40.
        this.dirtyFlags = -1L;
        this.settingsGroupOne.setTag(null);
        this.settingsGroupTwo.setTag(null);
        this.dataContainer = (DataContainer) objects[0];
        this.dataContainer.setTag(null);
        this.settingsGroupThree.setTag(null);
        setRootTag(view);
        // Each listener is built with this binding and a number, and the callback below branches
        // on the same numbers 1 to 3. They are created before invalidateAll so they exist when the
        // full rebind attaches them.
        this.expandListenerTwo = new ExpandClickListener(this, 2);
        this.expandListenerThree = new ExpandClickListener(this, 3);
        this.expandListenerOne = new ExpandClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int id, Object value) {
        // Any other id returns false. A value that is not a ProfileSettingsViewModel throws
        // ClassCastException.
        if (BindingIds.viewModelId == id) {
            setViewModel((ProfileSettingsViewModel) value);
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(ProfileSettingsViewModel viewModel) {
        // Local field 3 routes to onChangeViewModel, which sets the same 0x8 bit as this setter.
        updateRegistration(3, viewModel);
        this.viewModel = viewModel;
        synchronized (this) {
            this.dirtyFlags |= 0x8;
        }
        notifyPropertyChanged(BindingIds.viewModelId);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each case sets one dirty bit, and only for allId notifications. Any other index or
        // property id returns false.
        switch (localFieldId) {
            case 0:
                return onChangeSettingError((ImageBinding) object, fieldId);
            case 1:
                return onChangeDataAnalysis((ObservableBoolean) object, fieldId);
            case 2:
                return onChangeDmsIntegration((ObservableBoolean) object, fieldId);
            case 3:
                return onChangeViewModel((ProfileSettingsViewModel) object, fieldId);
            case 4:
                return onChangeDataState((DataState2) object, fieldId);
            case 5:
                return onChangeNameSharing((ObservableBoolean) object, fieldId);
        }
        return false;
    }

    private boolean onChangeSettingError(ImageBinding settingErrorBinding, int fieldId) {
        if (fieldId == BindingIds.allId) {
            synchronized (this) {
                this.dirtyFlags |= 0x1;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeDataAnalysis(ObservableBoolean observableBoolean, int fieldId) {
        if (fieldId == BindingIds.allId) {
            synchronized (this) {
                this.dirtyFlags |= 0x2;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeDmsIntegration(ObservableBoolean observableBoolean, int fieldId) {
        if (fieldId == BindingIds.allId) {
            synchronized (this) {
                this.dirtyFlags |= 0x4;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModel(ProfileSettingsViewModel settingsViewModel, int fieldId) {
        if (fieldId == BindingIds.allId) {
            synchronized (this) {
                this.dirtyFlags |= 0x8;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeDataState(DataState2 dataState2, int fieldId) {
        if (fieldId == BindingIds.allId) {
            synchronized (this) {
                this.dirtyFlags |= 0x10;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeNameSharing(ObservableBoolean observableBoolean, int fieldId) {
        if (fieldId == BindingIds.allId) {
            synchronized (this) {
                this.dirtyFlags |= 0x20;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        ProfileSettingsViewModel profileSettings = this.viewModel;
        boolean dataAnalysisEnabled = false;
        boolean dmsIntegrationEnabled = false;
        boolean nameSharingEnabled = false;
        DataState2 dataState = null;
        // 0x7e matches every bit except 0x1. An included layout change alone therefore skips all
        // of these reads and only reaches executeBindingsOn at the end.
        if ((dirtyFlags & 0x7e) != 0) {
            // 0x4a is full rebind, view model or data analysis. Re-registering here moves the
            // watch to the current view model's field, or to null when there is none.
            if ((dirtyFlags & 0x4a) != 0) {
                ObservableBoolean dataAnalysisObservable = null;
                if (profileSettings != null) {
                    dataAnalysisObservable = profileSettings.dataAnalysisEnabled;
                }
                updateRegistration(1, dataAnalysisObservable);
                if (dataAnalysisObservable != null) {
                    dataAnalysisEnabled = dataAnalysisObservable.get();
                }
            }
            // 0x4c is full rebind, view model or DMS integration.
            if ((dirtyFlags & 0x4c) != 0) {
                ObservableBoolean dmsIntegrationObservable = null;
                if (profileSettings != null) {
                    dmsIntegrationObservable = profileSettings.dmsIntegrationEnabled;
                }
                updateRegistration(2, dmsIntegrationObservable);
                if (dmsIntegrationObservable != null) {
                    dmsIntegrationEnabled = dmsIntegrationObservable.get();
                }
            }
            // 0x58 is full rebind, view model or data state. With no view model the registration
            // and the state are both null.
            if ((dirtyFlags & 0x58) != 0) {
                if (profileSettings != null) {
                    dataState = profileSettings.dataState;
                }
                updateRegistration(4, dataState);
            }
            // 0x68 is full rebind, view model or name sharing. For example, a name-sharing toggle
            // sets only 0x20, so of these four blocks only this one runs, and only
            // settingsGroupThree is redrawn below.
            if ((dirtyFlags & 0x68) != 0) {
                ObservableBoolean nameSharingObservable = null;
                if (profileSettings != null) {
                    nameSharingObservable = profileSettings.nameSharingEnabled;
                }
                updateRegistration(5, nameSharingObservable);
                if (nameSharingObservable != null) {
                    nameSharingEnabled = nameSharingObservable.get();
                }
            }
        }
        // The listeners are attached only on a full rebind. The callback reads this.viewModel at
        // click time, so replacing the view model needs no reattachment.
        if ((dirtyFlags & 0x40) != 0) {
            // settingsGroupOne gets listener 2 and settingsGroupTwo gets listener 1. A check
            // change on group one therefore reaches onSettingChanged with 2, group two with 1, and
            // group three with 3.
            DeviceSettingsViewModel.setExpandableCheckedListener(this.settingsGroupOne, this.expandListenerTwo);
            DeviceSettingsViewModel.setExpandableCheckedListener(this.settingsGroupTwo, this.expandListenerOne);
            DeviceSettingsViewModel.setExpandableCheckedListener(this.settingsGroupThree, this.expandListenerThree);
        }
        // The false defaults above are applied only when the matching mask is set. In the
        // name-sharing example, this block and the next are skipped, so groups one and two keep
        // their current state.
        if ((dirtyFlags & 0x4a) != 0) {
            DeviceSettingsViewModel.setExpanded(this.settingsGroupOne, dataAnalysisEnabled);
        }
        if ((dirtyFlags & 0x4c) != 0) {
            DeviceSettingsViewModel.setExpanded(this.settingsGroupTwo, dmsIntegrationEnabled);
        }
        if ((dirtyFlags & 0x48) != 0) {
            // The included layout receives the view model only after a view-model change or a full
            // rebind.
            this.includedToolbar.setModel(profileSettings);
        }
        if ((dirtyFlags & 0x58) != 0) {
            // dataState may be null here when there is no view model.
            BindingAdapters.setDataFromState(this.dataContainer, dataState);
        }
        if ((dirtyFlags & 0x68) != 0) {
            DeviceSettingsViewModel.setExpanded(this.settingsGroupThree, nameSharingEnabled);
        }
        // This runs on every pass, so the included layout also flushes its own pending work.
        ViewDataBinding.executeBindingsOn(this.includedToolbar);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }
        // Pending work in the included layout also counts as pending here.
        if (this.includedToolbar.hasPendingBindings()) return true;
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x40 is part of every mask in executeBindings, so one full pass rebinds everything.
            this.dirtyFlags = 0x40;
        }
        this.includedToolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public final void _internalCallbackOnCheckedChanged(int i, SettingExpandableLayout settingExpandableLayout, boolean z) {
        // Numbers 1, 2 and 3 are forwarded unchanged as the first argument of onSettingChanged,
        // together with the layout and checked state. Any other number is ignored, and so is every
        // event while the view model is null.
        if (i != 1) {
            if (i != 2) {
                if (i == 3) {
                    ProfileSettingsViewModel profileSettingsViewModel = this.viewModel;
                    if ((profileSettingsViewModel != null ? true : false)) {
                        profileSettingsViewModel.onSettingChanged(3, settingExpandableLayout, z);
                    }
                }
            } else {
                ProfileSettingsViewModel profileSettingsViewModel2 = this.viewModel;
                if ((profileSettingsViewModel2 != null ? true : false)) {
                    profileSettingsViewModel2.onSettingChanged(2, settingExpandableLayout, z);
                }
            }
        } else {
            ProfileSettingsViewModel profileSettingsViewModel3 = this.viewModel;
            if ((profileSettingsViewModel3 != null ? true : false)) {
                profileSettingsViewModel3.onSettingChanged(1, settingExpandableLayout, z);
            }
        }
    }
}
