/*
 * Binds an RccSettingsViewModel to a settings screen of filter buttons, expandable setting rows, a
 * data container and an included error layout. setViewModel registers the model in slot 3. Each
 * pass of executeBindings registers six ObservableBooleans and a DataState2 in slots 0, 2 and 4 to
 * 8, and a change in slot n sets bit 1 << n in dirtyFlags and schedules a rebind. executeBindings
 * recomputes only the values whose mask holds a set bit and applies them, so one flag change
 * touches only its own views. Clicks go through four reusable Runnable holders bound to the
 * current model, and the three expandable switches get ExpandClickListener ids 1 to 3, which
 * _internalCallbackOnCheckedChanged maps to onSwitchChanged calls.
 */
package app.ui.binding;

import app.generated.callback.ExpandClickListener;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;

import app.inbox.settings.DeviceSettingsViewModel;
import app.inbox.settings.RccSettingsViewModel;
import app.resources.BindingIds;
import app.resources.LayoutIds;
import app.resources.ResourceIds;
import app.resources.ViewIds;


import com.ralvadex.dm.lib.commons.ui.DataContainer;
import com.ralvadex.dm.lib.commons.ui.DataState2;
import com.ralvadex.dm.lib.commons.ui.binding.BindingAdapters;
import com.ralvadex.dm.lib.features.settings.ui.SettingLayout;
import com.ralvadex.dm.lib.features.settings.ui.settingExpandable.CheckedListener;
import com.ralvadex.dm.lib.features.settings.ui.settingExpandable.SettingExpandableLayout;
import com.ralvadex.dm.lib.features.telematics.ui.FilterButton;

public class SettingsBinding extends FilterButtonsBinding implements ExpandClickListener.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        // The bindings array has 16 slots. Slot 1, the DataContainer, includes
        // layout_setting_error, whose binding lands in slot 14. The toolbar and
        // setting_location_tracking carry ids but no expressions and take slots 13 and 15.
        sIncludes = new ViewDataBinding.IncludedLayouts(16);
        sIncludes.setIncludes(1, new String[] { "layout_setting_error" }, new int[] { 14 }, new int[] { LayoutIds.layout_setting_error });
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.toolbar, 13);
        sViewsWithIds.put(ViewIds.setting_location_tracking, 15);
    }

    /**
     * Each listener wraps this binding with a fixed id (2, 3 and 1 here).
     * _internalCallbackOnCheckedChanged switches on that id to pick the first argument for
     * onSwitchChanged.
     */
    private final CheckedListener settingCallback2;
    private final CheckedListener settingCallback3;
    private final CheckedListener settingCallback1;
    /**
     * Each holder is created on the first pass that has a model and is then reused, rebound to
     * each new model instead of being replaced.
     */
    private ResumeRunnable resumeRunnable;
    private ReloadRunnable reloadRunnable;
    private RefreshRunnable refreshRunnable;
    private ClearRunnable clearRunnable;
    // bits of observed fields that changed since the last executeBindings(); 0x200 rebinds everything
    private long dirtyFlags;
    private final LinearLayout containerLayout;
    private final DataContainer dataContainer;
    private final View topView;
    private final SettingExpandableLayout settingExpandableLayout;
    private final View separatorView;
    private final LinearLayout cardLayout;
    private final RelativeLayout filterLayout;
    private final View filterDivider;
    private final RelativeLayout locationLayout;

    public SettingsBinding(final DataBindingComponent component, final View view) {
        this(component, view, ViewDataBinding.mapBindings(component, view, 16, SettingsBinding.sIncludes, SettingsBinding.sViewsWithIds));
    }

    /**
     * Called for slot 6, which executeBindings fills with rccModeAvailable. Bit 0x40 belongs to
     * the 0x248 mask that shows or hides filterLayout and filterDivider.
     */
    private boolean onChangeFilterLoading(final ObservableBoolean observableBoolean, final int fieldId) {
        if (fieldId == BindingIds.allId) {
            synchronized (this) {
                this.dirtyFlags |= 0x40L;
                return true;
            }
        }
        return false;
    }

    /**
     * Slot 7 holds healthCheckEnabled; bit 0x80 feeds the 0x288 mask that expands or collapses
     * expandableLayout1.
     */
    private boolean onChangeLocationState(final ObservableBoolean observableBoolean, final int fieldId) {
        if (fieldId == BindingIds.allId) {
            synchronized (this) {
                this.dirtyFlags |= 0x80L;
                return true;
            }
        }
        return false;
    }

    /**
     * Slot 5 holds serviceModeEnabled; bit 0x20 reruns the 0x228 block that sets the service
     * description, the expansion and the cardLayout visibility.
     */
    private boolean onChangeSettingState(final ObservableBoolean observableBoolean, final int fieldId) {
        if (fieldId == BindingIds.allId) {
            synchronized (this) {
                this.dirtyFlags |= 0x20L;
                return true;
            }
        }
        return false;
    }

    /**
     * Slot 2 holds serviceModeAvailable; bit 0x4 reruns the 0x20C block that shows or hides
     * settingExpandableLayout and separatorView.
     */
    private boolean onChangeBroadcastState(final ObservableBoolean observableBoolean, final int fieldId) {
        if (fieldId == BindingIds.allId) {
            synchronized (this) {
                this.dirtyFlags |= 0x4L;
                return true;
            }
        }
        return false;
    }

    /**
     * Slot 4 holds valetModeEnabled; bit 0x10 reruns the 0x218 block that expands or collapses
     * expandableLayout2.
     */
    private boolean onChangeMapState(final ObservableBoolean observableBoolean, final int fieldId) {
        if (fieldId == BindingIds.allId) {
            synchronized (this) {
                this.dirtyFlags |= 0x10L;
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(final int variableId, final Object variable) {
        boolean handled = true;
        if (BindingIds.viewModelId == variableId) {
            this.setViewModel((RccSettingsViewModel)variable);
        }
        else {
            handled = false;
        }
        return handled;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        int travelVisibility;
        int serviceVisibility;
        ResumeRunnable resume;
        ReloadRunnable reload;
        RefreshRunnable refresh;
        ClearRunnable clear;
        boolean valetEnabled;
        boolean serviceEnabled;
        int cardVisibility;
        int rccVisibility;
        boolean healthCheck;
        DataState2 dataState;
        String description;
        // Snapshot and clear under the lock. Bits that listeners set during this pass stay in the
        // field for the next pass.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        final RccSettingsViewModel mViewModel = this.mViewModel;
        // 0x3FD is every bit except 0x2. A pass caused only by the included error binding
        // therefore skips every value lookup and every view update below.
        if ((0x3FDL & dirtyFlags) != 0x0L) {
            // Each block tests the model bit 0x8 and the full-rebind bit 0x200 plus the bit of its
            // own observable. For example, travelModeAvailable turning false sets 0x1, so 0x209
            // matches, travelVisibility becomes 8 (View.GONE), and only topView and locationLayout
            // are hidden.
            if ((dirtyFlags & 0x209L) != 0x0L) {
                ObservableBoolean travelModeAvailable;
                if (mViewModel != null) {
                    travelModeAvailable = mViewModel.travelModeAvailable;
                }
                else {
                    travelModeAvailable = null;
                }
                // The slot is registered again on each matching pass, so the listener follows the
                // model's current field. With no model, null is registered, the value reads as
                // false and the views are hidden.
                this.updateRegistration(0, travelModeAvailable);
                boolean travelAvailable;
                if (travelModeAvailable != null) {
                    travelAvailable = travelModeAvailable.get();
                }
                else {
                    travelAvailable = false;
                }
                if ((dirtyFlags & 0x209L) != 0x0L) {
                    if (travelAvailable) {
                        dirtyFlags |= 0x80000L;
                    }
                    else {
                        dirtyFlags |= 0x40000L;
                    }
                }
                if (travelAvailable) {
                    travelVisibility = 0;
                }
                else {
                    travelVisibility = 8;
                }
            }
            else {
                // This 0 never reaches a view, because the setVisibility step for these views
                // tests the same 0x209 mask that failed here.
                travelVisibility = 0;
            }
            if ((dirtyFlags & 0x20CL) != 0x0L) {
                ObservableBoolean serviceModeAvailable;
                if (mViewModel != null) {
                    serviceModeAvailable = mViewModel.serviceModeAvailable;
                }
                else {
                    serviceModeAvailable = null;
                }
                this.updateRegistration(2, serviceModeAvailable);
                boolean serviceAvailable;
                if (serviceModeAvailable != null) {
                    serviceAvailable = serviceModeAvailable.get();
                }
                else {
                    serviceAvailable = false;
                }
                if ((dirtyFlags & 0x20CL) != 0x0L) {
                    if (serviceAvailable) {
                        dirtyFlags |= 0x8000L;
                    }
                    else {
                        dirtyFlags |= 0x4000L;
                    }
                }
                if (serviceAvailable) {
                    serviceVisibility = 0;
                }
                else {
                    serviceVisibility = 8;
                }
            }
            else {
                serviceVisibility = 0;
            }
            // The runnables are bound only when a model exists. Otherwise all four stay null and
            // are passed to setOnClickRunnable as null.
            if ((dirtyFlags & 0x208L) != 0x0L && mViewModel != null) {
                ResumeRunnable resumeRunnable = this.resumeRunnable;
                if (resumeRunnable == null) {
                    resumeRunnable = new ResumeRunnable();
                    this.resumeRunnable = resumeRunnable;
                }
                // bind stores the model and returns the holder itself, so the same instance is
                // handed out on every pass.
                resume = resumeRunnable.bind(mViewModel);
                ReloadRunnable reloadRunnable = this.reloadRunnable;
                if (reloadRunnable == null) {
                    reloadRunnable = new ReloadRunnable();
                    this.reloadRunnable = reloadRunnable;
                }
                reload = reloadRunnable.bind(mViewModel);
                RefreshRunnable refreshRunnable = this.refreshRunnable;
                if (refreshRunnable == null) {
                    refreshRunnable = new RefreshRunnable();
                    this.refreshRunnable = refreshRunnable;
                }
                refresh = refreshRunnable.bind(mViewModel);
                ClearRunnable clearRunnable = this.clearRunnable;
                if (clearRunnable == null) {
                    clearRunnable = new ClearRunnable();
                    this.clearRunnable = clearRunnable;
                }
                clear = clearRunnable.bind(mViewModel);
            }
            else {
                resume = null;
                refresh = null;
                clear = null;
                reload = null;
            }
            if ((dirtyFlags & 0x218L) != 0x0L) {
                ObservableBoolean valetModeEnabled;
                if (mViewModel != null) {
                    valetModeEnabled = mViewModel.valetModeEnabled;
                }
                else {
                    valetModeEnabled = null;
                }
                this.updateRegistration(4, valetModeEnabled);
                if (valetModeEnabled != null) {
                    valetEnabled = valetModeEnabled.get();
                }
                else {
                    valetEnabled = false;
                }
            }
            else {
                valetEnabled = false;
            }
            if ((dirtyFlags & 0x228L) != 0x0L) {
                ObservableBoolean serviceModeEnabled;
                if (mViewModel != null) {
                    serviceModeEnabled = mViewModel.serviceModeEnabled;
                }
                else {
                    serviceModeEnabled = null;
                }
                this.updateRegistration(5, serviceModeEnabled);
                if (serviceModeEnabled != null) {
                    serviceEnabled = serviceModeEnabled.get();
                }
                else {
                    serviceEnabled = false;
                }
                if ((dirtyFlags & 0x228L) != 0x0L) {
                    if (serviceEnabled) {
                        dirtyFlags |= 0x800L;
                        dirtyFlags |= 0x20000L;
                    }
                    else {
                        dirtyFlags |= 0x400L;
                        dirtyFlags |= 0x10000L;
                    }
                }
                // With service mode enabled, cardLayout gets 8 (View.GONE) and the "on"
                // description is loaded from settingExpandableLayout's resources. With it
                // disabled, the card is shown and the "off" string is used.
                if (serviceEnabled) {
                    cardVisibility = 8;
                }
                else {
                    cardVisibility = 0;
                }
                if (serviceEnabled) {
                    description = this.settingExpandableLayout.getResources().getString(ResourceIds.settings_convenience_service_mode_on_description);
                }
                else {
                    description = this.settingExpandableLayout.getResources().getString(ResourceIds.settings_convenience_service_mode_off_description);
                }
            }
            else {
                // Defaults for a pass where 0x228 does not match; the 0x228 apply step is skipped
                // then, so these values never reach the views.
                description = null;
                serviceEnabled = false;
                cardVisibility = 0;
            }
            if ((dirtyFlags & 0x248L) != 0x0L) {
                ObservableBoolean rccModeAvailable;
                if (mViewModel != null) {
                    rccModeAvailable = mViewModel.rccModeAvailable;
                }
                else {
                    rccModeAvailable = null;
                }
                this.updateRegistration(6, rccModeAvailable);
                boolean rccAvailable;
                if (rccModeAvailable != null) {
                    rccAvailable = rccModeAvailable.get();
                }
                else {
                    rccAvailable = false;
                }
                if ((dirtyFlags & 0x248L) != 0x0L) {
                    if (rccAvailable) {
                        dirtyFlags |= 0x2000L;
                    }
                    else {
                        dirtyFlags |= 0x1000L;
                    }
                }
                if (rccAvailable) {
                    rccVisibility = 0;
                }
                else {
                    rccVisibility = 8;
                }
            }
            else {
                rccVisibility = 0;
            }
            if ((dirtyFlags & 0x288L) != 0x0L) {
                ObservableBoolean healthCheckEnabled;
                if (mViewModel != null) {
                    healthCheckEnabled = mViewModel.healthCheckEnabled;
                }
                else {
                    healthCheckEnabled = null;
                }
                this.updateRegistration(7, healthCheckEnabled);
                if (healthCheckEnabled != null) {
                    healthCheck = healthCheckEnabled.get();
                }
                else {
                    healthCheck = false;
                }
            }
            else {
                healthCheck = false;
            }
            // dataState is itself observed in slot 8. Its own change sets 0x100, which together
            // with 0x8 and 0x200 makes up the 0x308 mask.
            if ((dirtyFlags & 0x308L) != 0x0L) {
                if (mViewModel != null) {
                    dataState = mViewModel.dataState;
                }
                else {
                    dataState = null;
                }
                this.updateRegistration(8, dataState);
            }
            else {
                dataState = null;
            }
        }
        else {
            // Reached only when no bit other than 0x2 is set. Every apply mask below lies inside
            // 0x3FD, so all of them are skipped and these defaults go unused.
            description = null;
            resume = null;
            refresh = null;
            clear = null;
            dataState = null;
            reload = null;
            rccVisibility = 0;
            healthCheck = false;
            travelVisibility = 0;
            serviceEnabled = false;
            cardVisibility = 0;
            valetEnabled = false;
            serviceVisibility = 0;
        }
        // Through the runnables bound above, filterButton1 runs openValetHelp, filterButton2 runs
        // markReady, filterLayout runs openServiceHelp and locationLayout runs openRccHelp.
        if ((dirtyFlags & 0x208L) != 0x0L) {
            BindingAdapters.setOnClickRunnable(this.filterButton1, refresh);
            BindingAdapters.setOnClickRunnable(this.filterButton2, reload);
            this.sectionLayout.setModel(mViewModel);
            BindingAdapters.setOnClickRunnable(this.filterLayout, resume);
            BindingAdapters.setOnClickRunnable(this.locationLayout, clear);
        }
        // Listeners are attached only on a full rebind (0x200), the first of which comes from the
        // constructor. A model swap does not need them again, because each callback reads
        // mViewModel when it fires.
        if ((dirtyFlags & 0x200L) != 0x0L) {
            DeviceSettingsViewModel.setExpandableCheckedListener(this.expandableLayout1, this.settingCallback2);
            DeviceSettingsViewModel.setExpandableCheckedListener(this.settingExpandableLayout, this.settingCallback1);
            DeviceSettingsViewModel.setExpandableCheckedListener(this.expandableLayout2, this.settingCallback3);
        }
        if ((dirtyFlags & 0x288L) != 0x0L) {
            // healthCheckEnabled expands expandableLayout1. Below, serviceModeEnabled does the
            // same for settingExpandableLayout and valetModeEnabled for expandableLayout2.
            DeviceSettingsViewModel.setExpanded(this.expandableLayout1, healthCheck);
        }
        if ((dirtyFlags & 0x308L) != 0x0L) {
            BindingAdapters.setDataFromState(this.dataContainer, dataState);
        }
        if ((dirtyFlags & 0x209L) != 0x0L) {
            this.topView.setVisibility(travelVisibility);
            this.locationLayout.setVisibility(travelVisibility);
        }
        if ((dirtyFlags & 0x20CL) != 0x0L) {
            this.settingExpandableLayout.setVisibility(serviceVisibility);
            this.separatorView.setVisibility(serviceVisibility);
        }
        if ((dirtyFlags & 0x228L) != 0x0L) {
            this.settingExpandableLayout.setDescription(description);
            DeviceSettingsViewModel.setExpanded(this.settingExpandableLayout, serviceEnabled);
            this.cardLayout.setVisibility(cardVisibility);
        }
        if ((dirtyFlags & 0x248L) != 0x0L) {
            this.filterLayout.setVisibility(rccVisibility);
            this.filterDivider.setVisibility(rccVisibility);
        }
        if ((dirtyFlags & 0x218L) != 0x0L) {
            DeviceSettingsViewModel.setExpanded(this.expandableLayout2, valetEnabled);
        }
        // Runs the section binding's own pending changes on every pass, after setModel may have
        // handed it a new model.
        ViewDataBinding.executeBindingsOn(this.sectionLayout);
    }

    @Override
    public boolean hasPendingBindings() {
        // Pending if this binding has bits set or the section binding still has work.
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }
        if (this.sectionLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 512 is 0x200, which is in every apply mask, so the next pass recomputes and applies
            // every value, the switch listeners included.
            this.dirtyFlags = 512L;
        }
        this.sectionLayout.invalidateAll();
        this.requestRebind();
    }

    private SettingsBinding(final DataBindingComponent dataBindingComponent, final View view, final Object[] bindings) {
        // Gives the superclass 9 observed slots and the views it keeps as fields: two
        // FilterButtons, the included binding at slot 14, the two outer expandable layouts, the
        // location-tracking SettingLayout and the toolbar.
        super(dataBindingComponent, view, 9, (FilterButton)bindings[2], (FilterButton)bindings[3], (ImageBinding)bindings[14], (SettingExpandableLayout)bindings[10], (SettingLayout)bindings[15], (SettingExpandableLayout)bindings[12], (View)bindings[13]);
        this.dirtyFlags = -1L;
        this.filterButton1.setTag((Object)null);
        this.filterButton2.setTag((Object)null);
        this.expandableLayout1.setTag((Object)null);
        (this.containerLayout = (LinearLayout)bindings[0]).setTag((Object)null);
        (this.dataContainer = (DataContainer)bindings[1]).setTag((Object)null);
        (this.topView = (View)bindings[11]).setTag((Object)null);
        (this.settingExpandableLayout = (SettingExpandableLayout)bindings[4]).setTag((Object)null);
        (this.separatorView = (View)bindings[5]).setTag((Object)null);
        (this.cardLayout = (LinearLayout)bindings[6]).setTag((Object)null);
        (this.filterLayout = (RelativeLayout)bindings[7]).setTag((Object)null);
        (this.filterDivider = (View)bindings[8]).setTag((Object)null);
        (this.locationLayout = (RelativeLayout)bindings[9]).setTag((Object)null);
        this.expandableLayout2.setTag((Object)null);
        this.setRootTag(view);
        // The callbacks are created before invalidateAll, so the first full rebind attaches
        // non-null listeners.
        this.settingCallback2 = new ExpandClickListener(this, 2);
        this.settingCallback3 = new ExpandClickListener(this, 3);
        this.settingCallback1 = new ExpandClickListener(this, 1);
        this.invalidateAll();
    }

    @Override
    public void setViewModel(final RccSettingsViewModel mViewModel) {
        // Slot 3 watches the model itself. A whole-object change calls onChangeViewModel, which
        // sets the same 0x8 bit and so reloads every value taken from the model.
        this.updateRegistration(3, mViewModel);
        this.mViewModel = mViewModel;
        synchronized (this) {
            this.dirtyFlags |= 0x8L;
        }
        this.notifyPropertyChanged(BindingIds.viewModelId);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // Dispatches by registration slot to the handler that marks that slot's bit; an unknown
        // slot reports no change.
        switch (localFieldId) {
            default: {
                return false;
            }
            case 0: {
                return this.onChangeLoadingState((ObservableBoolean)object, fieldId);
            }
            case 1: {
                return this.onChangeErrorState((ImageBinding)object, fieldId);
            }
            case 2: {
                return this.onChangeBroadcastState((ObservableBoolean)object, fieldId);
            }
            case 3: {
                return this.onChangeViewModel((RccSettingsViewModel)object, fieldId);
            }
            case 4: {
                return this.onChangeMapState((ObservableBoolean)object, fieldId);
            }
            case 5: {
                return this.onChangeSettingState((ObservableBoolean)object, fieldId);
            }
            case 6: {
                return this.onChangeFilterLoading((ObservableBoolean)object, fieldId);
            }
            case 7: {
                return this.onChangeLocationState((ObservableBoolean)object, fieldId);
            }
            case 8: {
                return this.onChangeDataState((DataState2)object, fieldId);
            }
        }
    }

    /**
     * Slot 0 holds travelModeAvailable; bit 0x1 feeds the 0x209 mask for topView and
     * locationLayout.
     */
    private boolean onChangeLoadingState(final ObservableBoolean observableBoolean, final int fieldId) {
        if (fieldId == BindingIds.allId) {
            synchronized (this) {
                this.dirtyFlags |= 0x1L;
                return true;
            }
        }
        return false;
    }

    /**
     * Slot 1 is the included ImageBinding. Its bit 0x2 lies outside 0x3FD, so it marks this
     * binding as pending without recomputing any value here.
     */
    private boolean onChangeErrorState(final ImageBinding footerBinding, final int fieldId) {
        if (fieldId == BindingIds.allId) {
            synchronized (this) {
                this.dirtyFlags |= 0x2L;
                return true;
            }
        }
        return false;
    }

    private boolean onChangeViewModel(final RccSettingsViewModel mViewModel, final int fieldId) {
        if (fieldId == BindingIds.allId) {
            synchronized (this) {
                this.dirtyFlags |= 0x8L;
                return true;
            }
        }
        return false;
    }

    /**
     * Bit 0x100 makes the next pass hand the current state to dataContainer through
     * setDataFromState.
     */
    private boolean onChangeDataState(final DataState2 dataState, final int fieldId) {
        if (fieldId == BindingIds.allId) {
            synchronized (this) {
                this.dirtyFlags |= 0x100L;
                return true;
            }
        }
        return false;
    }

    // sourceId is the id given to the ExpandClickListener in the constructor
    @Override
    public final void _internalCallbackOnCheckedChanged(final int sourceId, final SettingExpandableLayout settingExpandableLayout, final boolean checked) {
        // Each source id forwards the switch and its checked state to onSwitchChanged with a fixed
        // first argument: id 1 passes 1, id 2 passes 14 and id 3 passes 0. With no model bound,
        // the event is dropped.
        switch (sourceId) {
            default: {
                break;
            }
            case 3: {
                final RccSettingsViewModel mViewModel = this.mViewModel;
                if (mViewModel != null) {
                    mViewModel.onSwitchChanged(0, settingExpandableLayout, checked);
                    break;
                }
                break;
            }
            case 2: {
                final RccSettingsViewModel viewModel2 = this.mViewModel;
                if (viewModel2 != null) {
                    viewModel2.onSwitchChanged(14, settingExpandableLayout, checked);
                    break;
                }
                break;
            }
            case 1: {
                final RccSettingsViewModel viewModel3 = this.mViewModel;
                if (viewModel3 != null) {
                    viewModel3.onSwitchChanged(1, settingExpandableLayout, checked);
                    break;
                }
                break;
            }
        }
    }

    /**
     * Click action for locationLayout; run calls openRccHelp on the model it was last bound to.
     */
    public static class ClearRunnable implements Runnable
    {
        private RccSettingsViewModel mViewModel;

        /**
         * Returns null for a null model, so a caller gets null instead of a holder with no model.
         * run relies on this and calls the model without a null check.
         */
        public ClearRunnable bind(final RccSettingsViewModel mViewModel) {
            this.mViewModel = mViewModel;
            ClearRunnable self;
            if (mViewModel == null) {
                self = null;
            }
            else {
                self = this;
            }
            return self;
        }

        @Override
        public void run() {
            this.mViewModel.openRccHelp();
        }
    }

    /**
     * Click action for filterButton1, with the same bind contract as ClearRunnable; run calls
     * openValetHelp.
     */
    public static class RefreshRunnable implements Runnable
    {
        private RccSettingsViewModel mViewModel;

        public RefreshRunnable bind(final RccSettingsViewModel mViewModel) {
            this.mViewModel = mViewModel;
            RefreshRunnable self;
            if (mViewModel == null) {
                self = null;
            }
            else {
                self = this;
            }
            return self;
        }

        @Override
        public void run() {
            this.mViewModel.openValetHelp();
        }
    }

    /**
     * Click action for filterButton2; run calls markReady on the bound model.
     */
    public static class ReloadRunnable implements Runnable
    {
        private RccSettingsViewModel mViewModel;

        public ReloadRunnable bind(final RccSettingsViewModel mViewModel) {
            this.mViewModel = mViewModel;
            ReloadRunnable self;
            if (mViewModel == null) {
                self = null;
            }
            else {
                self = this;
            }
            return self;
        }

        @Override
        public void run() {
            this.mViewModel.markReady();
        }
    }

    /**
     * Click action for filterLayout; run calls openServiceHelp on the bound model.
     */
    public static class ResumeRunnable implements Runnable
    {
        private RccSettingsViewModel mViewModel;

        public ResumeRunnable bind(final RccSettingsViewModel mViewModel) {
            this.mViewModel = mViewModel;
            ResumeRunnable self;
            if (mViewModel == null) {
                self = null;
            }
            else {
                self = this;
            }
            return self;
        }

        @Override
        public void run() {
            this.mViewModel.openServiceHelp();
        }
    }
}
