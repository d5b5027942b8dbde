/*
 * Binds a travel-mode settings view model to five expandable setting rows, three included child
 * bindings and a data-state container, and routes row toggles back to the view model. Twelve
 * observables are tracked by local id, each owning one bit of mDirtyFlags from 0x1 to 0x800, and
 * 0x1000 means a full rebind. Setters and onFieldChange only set bits and request a rebind;
 * executeBindings consumes them. Each field's block re-reads and re-registers its observable when
 * its own bit, the view-model bit 0x2 or 0x1000 is set. Row toggles arrive through
 * ExpandClickListener instances tagged 1 to 5, which _internalCallbackOnCheckedChanged turns into
 * row indexes 0 to 4.
 */
package app.ui.binding;

import app.generated.callback.ExpandClickListener;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;

import app.resources.BindingIds;
import app.resources.LayoutIds;
import app.inbox.settings.DeviceSettingsViewModel;
import app.inbox.settings.TravelModeViewModel;
import com.ralvadex.dm.lib.commons.ui.DataContainer;
import com.ralvadex.dm.lib.commons.ui.DataState2;
import com.ralvadex.dm.lib.commons.ui.binding.BindingAdapters;
import com.ralvadex.dm.lib.features.settings.ui.settingExpandable.CheckedListener;
import com.ralvadex.dm.lib.features.settings.ui.settingExpandable.SettingExpandableLayout;

public class SettingsBindingImpl extends StepBinding implements ExpandClickListener.Listener {

    /**
     * Three layouts are included: layout_setting_error inside the root at binding index 9 (passed
     * up as toolbar), the travel-mode detail inside layoutQuaternary at index 10, and the
     * turbo-timer layout inside layoutTurbo at index 11.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(12);
        sIncludes.setIncludes(0, new String[]{"layout_setting_error"}, new int[]{9}, new int[]{LayoutIds.layout_setting_error});
        sIncludes.setIncludes(6, new String[]{"layout_setting_expanded_travel_mode"}, new int[]{10}, new int[]{LayoutIds.layout_setting_expanded_travel_mode});
        sIncludes.setIncludes(7, new String[]{"layout_setting_expanded_turbo_timer"}, new int[]{11}, new int[]{LayoutIds.layout_setting_expanded_turbo_timer});
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final DataContainer dataContainer;
    @NonNull
    private final SettingExpandableLayout layoutPrimary;
    @Nullable
    private final View viewPrimary;
    @NonNull
    private final SettingExpandableLayout layoutSecondary;
    @Nullable
    private final View viewSecondary;
    @NonNull
    private final SettingExpandableLayout layoutTertiary;
    @NonNull
    private final SettingExpandableLayout layoutQuaternary;
    /**
     * Child binding for the include inside layoutQuaternary; it receives Step as its detail view
     * model.
     */
    @NonNull
    private final ItemDetailBinding travelModeBinding;
    @NonNull
    private final SettingExpandableLayout layoutTurbo;
    /**
     * Child binding for the include inside layoutTurbo; it receives Step as its view model.
     */
    @NonNull
    private final LabelBaseBinding turboTimerBinding;
    @Nullable
    private final View viewTurbo;
    // listeners
    private final CheckedListener mTurboListener;
    private final CheckedListener mErrorListener;
    private final CheckedListener mTravelListener;
    private final CheckedListener mTimerListener;
    private final CheckedListener mPipsListener;

    // dirty flag
    private long mDirtyFlags = -1L;

    /**
     * Maps all twelve binding slots of root, including the three included child bindings.
     */
    public SettingsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    /**
     * Slots 0 to 8 are this layout's own views, and the 12 passed up is the number of local
     * observable ids. The child bindings are attached with setContainedBinding instead of having
     * tags cleared. Listeners are created before invalidateAll so that the first full pass (bit
     * 0x1000) can attach them to the rows.
     */
    private SettingsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 12
            , (ImageBinding) bindings[9]
            );
        this.dataContainer = (DataContainer) bindings[0];
        this.dataContainer.setTag(null);
        this.layoutPrimary = (SettingExpandableLayout) bindings[1];
        this.layoutPrimary.setTag(null);
        this.viewPrimary = (View) bindings[2];
        this.viewPrimary.setTag(null);
        this.layoutSecondary = (SettingExpandableLayout) bindings[3];
        this.layoutSecondary.setTag(null);
        this.viewSecondary = (View) bindings[4];
        this.viewSecondary.setTag(null);
        this.layoutTertiary = (SettingExpandableLayout) bindings[5];
        this.layoutTertiary.setTag(null);
        this.layoutQuaternary = (SettingExpandableLayout) bindings[6];
        this.layoutQuaternary.setTag(null);
        this.travelModeBinding = (ItemDetailBinding) bindings[10];
        setContainedBinding(this.travelModeBinding);
        this.layoutTurbo = (SettingExpandableLayout) bindings[7];
        this.layoutTurbo.setTag(null);
        this.turboTimerBinding = (LabelBaseBinding) bindings[11];
        setContainedBinding(this.turboTimerBinding);
        this.viewTurbo = (View) bindings[8];
        this.viewTurbo.setTag(null);
        setRootTag(root);
        // listeners
        mTurboListener = new ExpandClickListener(this, 5);
        mErrorListener = new ExpandClickListener(this, 1);
        mTravelListener = new ExpandClickListener(this, 2);
        mTimerListener = new ExpandClickListener(this, 4);
        mPipsListener = new ExpandClickListener(this, 3);
        invalidateAll();
    }

    /**
     * Sets only 0x1000 and also invalidates the three child bindings, so a full pass rebinds the
     * children as well.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 4096L;
        }
        toolbar.invalidateAll();
        travelModeBinding.invalidateAll();
        turboTimerBinding.invalidateAll();
        requestRebind();
    }

    /**
     * Pending if this binding or any of its three children still has changes waiting to be
     * applied.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        if (travelModeBinding.hasPendingBindings()) {
            return true;
        }
        if (turboTimerBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Only viewModelId is handled; other ids return false.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BindingIds.viewModelId == variableId) {
            setStep((TravelModeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Registers Step as local id 1, sets 0x2 and schedules a rebind. Every per-field mask includes
     * 0x2, so a new view model re-reads all eleven of its observables and re-feeds the children.
     * With null, every availability-bound row becomes GONE and every row is collapsed.
     */
    @Override
    public void setStep(@Nullable TravelModeViewModel Step) {
        updateRegistration(1, Step);
        this.step = Step;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BindingIds.viewModelId);
        super.requestRebind();
    }

    /**
     * Ids match what executeBindings registers: 1 view model, 2 turboTimerState, 3
     * doorsAutoOpenState, 4 doorsAutoLockAvailable, 5 turboTimerAvailable, 6 travelModeAvailable,
     * 7 doorsAutoOpenAvailable, 8 doorsAutoLockState, 9 travelModeState, 10 travelModeEnabled, 11
     * dataState. Only allId events mark a bit, and returning true has the base class schedule a
     * rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeErrorState((ImageBinding) object, fieldId);
            case 1 :
                return onChangeViewModel((TravelModeViewModel) object, fieldId);
            case 2 :
                return onChangeExpanded((ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeTurboTimer((ObservableBoolean) object, fieldId);
            case 4 :
                return onChangeTravelMode((ObservableBoolean) object, fieldId);
            case 5 :
                return onChangePips((ObservableBoolean) object, fieldId);
            case 6 :
                return onChangeTurboVisible((ObservableBoolean) object, fieldId);
            case 7 :
                return onChangeErrorVisible((ObservableBoolean) object, fieldId);
            case 8 :
                return onChangeTimerState((ObservableBoolean) object, fieldId);
            case 9 :
                return onChangeTravelVisible((ObservableBoolean) object, fieldId);
            case 10 :
                return onChangeTimerVisible((ObservableBoolean) object, fieldId);
            case 11 :
                return onChangeDataState((DataState2) object, fieldId);
        }
        return false;
    }
    private boolean onChangeErrorState(ImageBinding ErrorState, int fieldId) {
        if (fieldId == BindingIds.allId) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2 is part of every per-field mask, so a whole-object change re-reads every field and
     * re-feeds the children.
     */
    private boolean onChangeViewModel(TravelModeViewModel ViewModel, int fieldId) {
        if (fieldId == BindingIds.allId) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Handles id 8, doorsAutoLockState; bit 0x100 makes the 0x1102 block re-read it and re-expand
     * or collapse layoutSecondary.
     */
    private boolean onChangeTimerState(ObservableBoolean TimerState, int fieldId) {
        if (fieldId == BindingIds.allId) {
            synchronized(this) {
                mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * Handles id 11, dataState; bit 0x800 makes the 0x1802 block pass it to the data container
     * again.
     */
    private boolean onChangeDataState(DataState2 DataState, int fieldId) {
        if (fieldId == BindingIds.allId) {
            synchronized(this) {
                mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    /**
     * Handles id 2, turboTimerState; bit 0x4 drives the 0x1006 blocks that expand or collapse
     * layoutTurbo.
     */
    private boolean onChangeExpanded(ObservableBoolean Expanded, int fieldId) {
        if (fieldId == BindingIds.allId) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Handles id 5, turboTimerAvailable; bit 0x20 drives the visibility of layoutTurbo and
     * viewTurbo.
     */
    private boolean onChangePips(ObservableBoolean Pips, int fieldId) {
        if (fieldId == BindingIds.allId) {
            synchronized(this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Handles id 6, travelModeAvailable; bit 0x40 drives layoutQuaternary's visibility.
     */
    private boolean onChangeTurboVisible(ObservableBoolean TurboVisible, int fieldId) {
        if (fieldId == BindingIds.allId) {
            synchronized(this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Handles id 3, doorsAutoOpenState; bit 0x8 expands or collapses layoutPrimary.
     */
    private boolean onChangeTurboTimer(ObservableBoolean TurboTimer, int fieldId) {
        if (fieldId == BindingIds.allId) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Handles id 4, doorsAutoLockAvailable; bit 0x10 drives the visibility of layoutSecondary and
     * viewSecondary.
     */
    private boolean onChangeTravelMode(ObservableBoolean TravelMode, int fieldId) {
        if (fieldId == BindingIds.allId) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Handles id 7, doorsAutoOpenAvailable; bit 0x80 drives the visibility of layoutPrimary and
     * viewPrimary.
     */
    private boolean onChangeErrorVisible(ObservableBoolean ErrorVisible, int fieldId) {
        if (fieldId == BindingIds.allId) {
            synchronized(this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Handles id 9, travelModeState; bit 0x200 expands or collapses layoutTertiary.
     */
    private boolean onChangeTravelVisible(ObservableBoolean TravelVisible, int fieldId) {
        if (fieldId == BindingIds.allId) {
            synchronized(this) {
                mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    /**
     * Handles id 10, travelModeEnabled; bit 0x400 expands or collapses layoutQuaternary.
     */
    private boolean onChangeTimerVisible(ObservableBoolean TimerVisible, int fieldId) {
        if (fieldId == BindingIds.allId) {
            synchronized(this) {
                mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }

    /**
     * Takes and clears the bits under the lock, then reads every input into locals before touching
     * any view. A change that arrives during the pass sets a new bit and causes another pass.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // variables
        boolean stateDoorsAutoOpen = false;
        boolean stateDoorsAutoLock = false;
        boolean stateTravelMode = false;
        boolean stateTravelModeEnabled = false;
        boolean stateTurboTimer = false;
        int ldoorsAutoOpenAvailable = 0;
        int ldoorsAutoLockAvailable = 0;
        int ltravelModeAvailable = 0;
        int lturboTimerAvailable = 0;
        DataState2 stateDataState = null;
        // Read once so the whole pass works on one view model even if setStep runs meanwhile.
        TravelModeViewModel Step = step;

        // 0x1ffe covers every tracked bit except 0x1. If none of them is set, no observable is
        // re-read and only the children are flushed at the end.
        if ((dirtyFlags & 0x1ffeL) != 0) {
            // The mask is 0x1000 (full) + 0x4 (this field) + 0x2 (view model), and every block
            // below follows that pattern with its own bit. A null Step registers null and leaves
            // the value false.
            if ((dirtyFlags & 0x1006L) != 0) {
                ObservableBoolean turboTimerState = null;
                if (Step != null) {
                    // read Step.turboTimerState
                    turboTimerState = Step.turboTimerState;
                }
                updateRegistration(2, turboTimerState);

                if (turboTimerState != null) {
                    stateTurboTimer = turboTimerState.get();
                }
            }
            // 0x100a = 0x1000 + 0x8 + 0x2 for doorsAutoOpenState, which later sets layoutPrimary's
            // expanded state.
            if ((dirtyFlags & 0x100aL) != 0) {
                ObservableBoolean doorsAutoOpenState = null;
                if (Step != null) {
                    // read Step.doorsAutoOpenState
                    doorsAutoOpenState = Step.doorsAutoOpenState;
                }
                updateRegistration(3, doorsAutoOpenState);

                if (doorsAutoOpenState != null) {
                    stateDoorsAutoOpen = doorsAutoOpenState.get();
                }
            }
            // Availability flags become View.VISIBLE or View.GONE. For example, when
            // doorsAutoLockAvailable is false or null, layoutSecondary and viewSecondary get GONE.
            if ((dirtyFlags & 0x1012L) != 0) {
                ObservableBoolean doorsAutoLockAvailable = null;
                if (Step != null) {
                    // read Step.doorsAutoLockAvailable
                    doorsAutoLockAvailable = Step.doorsAutoLockAvailable;
                }
                updateRegistration(4, doorsAutoLockAvailable);

                boolean stateDoorsAutoLockAvailable = false;
                if (doorsAutoLockAvailable != null) {
                    stateDoorsAutoLockAvailable = doorsAutoLockAvailable.get();
                }
                // Records the chosen branch in bits above 0x1000 of the local copy only.
                // mDirtyFlags was already cleared, so these bits never carry into a later pass.
                if((dirtyFlags & 0x1012L) != 0) {
                    if(stateDoorsAutoLockAvailable) {
                            dirtyFlags |= 0x40000L;
                    }
                    else {
                            dirtyFlags |= 0x20000L;
                    }
                }

                // read stateDoorsAutoLockAvailable ? View.VISIBLE : View.GONE
                ldoorsAutoLockAvailable = ((stateDoorsAutoLockAvailable) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0x1022L) != 0) {
                ObservableBoolean turboTimerAvailable = null;
                if (Step != null) {
                    // read Step.turboTimerAvailable
                    turboTimerAvailable = Step.turboTimerAvailable;
                }
                updateRegistration(5, turboTimerAvailable);

                boolean stateTurboTimerAvailable = false;
                if (turboTimerAvailable != null) {
                    stateTurboTimerAvailable = turboTimerAvailable.get();
                }
                if((dirtyFlags & 0x1022L) != 0) {
                    if(stateTurboTimerAvailable) {
                            dirtyFlags |= 0x100000L;
                    }
                    else {
                            dirtyFlags |= 0x80000L;
                    }
                }

                // read stateTurboTimerAvailable ? View.VISIBLE : View.GONE
                lturboTimerAvailable = ((stateTurboTimerAvailable) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // Only layoutQuaternary uses this result; it has no paired view.
            if ((dirtyFlags & 0x1042L) != 0) {
                ObservableBoolean travelModeAvailable = null;
                if (Step != null) {
                    // read Step.travelModeAvailable
                    travelModeAvailable = Step.travelModeAvailable;
                }
                updateRegistration(6, travelModeAvailable);

                boolean stateTravelModeAvailable = false;
                if (travelModeAvailable != null) {
                    stateTravelModeAvailable = travelModeAvailable.get();
                }
                if((dirtyFlags & 0x1042L) != 0) {
                    if(stateTravelModeAvailable) {
                            dirtyFlags |= 0x4000L;
                    }
                    else {
                            dirtyFlags |= 0x2000L;
                    }
                }

                // read stateTravelModeAvailable ? View.VISIBLE : View.GONE
                ltravelModeAvailable = ((stateTravelModeAvailable) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0x1082L) != 0) {
                ObservableBoolean doorsAutoOpenAvailable = null;
                if (Step != null) {
                    // read Step.doorsAutoOpenAvailable
                    doorsAutoOpenAvailable = Step.doorsAutoOpenAvailable;
                }
                updateRegistration(7, doorsAutoOpenAvailable);

                boolean stateDoorsAutoOpenAvailable = false;
                if (doorsAutoOpenAvailable != null) {
                    stateDoorsAutoOpenAvailable = doorsAutoOpenAvailable.get();
                }
                if((dirtyFlags & 0x1082L) != 0) {
                    if(stateDoorsAutoOpenAvailable) {
                            dirtyFlags |= 0x10000L;
                    }
                    else {
                            dirtyFlags |= 0x8000L;
                    }
                }

                // read stateDoorsAutoOpenAvailable ? View.VISIBLE : View.GONE
                ldoorsAutoOpenAvailable = ((stateDoorsAutoOpenAvailable) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0x1102L) != 0) {
                ObservableBoolean doorsAutoLockState = null;
                if (Step != null) {
                    // read Step.doorsAutoLockState
                    doorsAutoLockState = Step.doorsAutoLockState;
                }
                updateRegistration(8, doorsAutoLockState);

                if (doorsAutoLockState != null) {
                    stateDoorsAutoLock = doorsAutoLockState.get();
                }
            }
            if ((dirtyFlags & 0x1202L) != 0) {
                ObservableBoolean travelModeState = null;
                if (Step != null) {
                    // read Step.travelModeState
                    travelModeState = Step.travelModeState;
                }
                updateRegistration(9, travelModeState);

                if (travelModeState != null) {
                    stateTravelMode = travelModeState.get();
                }
            }
            if ((dirtyFlags & 0x1402L) != 0) {
                ObservableBoolean travelModeEnabled = null;
                if (Step != null) {
                    // read Step.travelModeEnabled
                    travelModeEnabled = Step.travelModeEnabled;
                }
                updateRegistration(10, travelModeEnabled);

                if (travelModeEnabled != null) {
                    stateTravelModeEnabled = travelModeEnabled.get();
                }
            }
            // dataState is itself the observable, so it is registered directly and passed on
            // without a get().
            if ((dirtyFlags & 0x1802L) != 0) {
                if (Step != null) {
                    // read Step.dataState
                    stateDataState = Step.dataState;
                }
                updateRegistration(11, stateDataState);
            }
        }
        // The children receive the view model only when it is new or on a full pass; after that,
        // their own bindings track their inputs.
        if ((dirtyFlags & 0x1002L) != 0) {
            this.toolbar.setModel(Step);
            this.travelModeBinding.setDetailViewModel(Step);
            this.turboTimerBinding.setViewModel(Step);
        }
        // Also runs with a null stateDataState, for example after setStep(null).
        if ((dirtyFlags & 0x1802L) != 0) {
            BindingAdapters.setDataFromState(this.dataContainer, stateDataState);
        }
        // A null or false availability flag gives View.GONE, which hides the row together with its
        // paired view.
        if ((dirtyFlags & 0x1082L) != 0) {
            this.layoutPrimary.setVisibility(ldoorsAutoOpenAvailable);
            this.viewPrimary.setVisibility(ldoorsAutoOpenAvailable);
        }
        // Only on a full pass, so the five listeners are attached once after invalidateAll and not
        // on every change. The row order sets the index later sent to onSwitchChanged: primary 0,
        // secondary 1, tertiary 2, quaternary 3, turbo 4.
        if ((dirtyFlags & 0x1000L) != 0) {
            DeviceSettingsViewModel.setExpandableCheckedListener(this.layoutPrimary, mErrorListener);
            DeviceSettingsViewModel.setExpandableCheckedListener(this.layoutSecondary, mTravelListener);
            DeviceSettingsViewModel.setExpandableCheckedListener(this.layoutTertiary, mPipsListener);
            DeviceSettingsViewModel.setExpandableCheckedListener(this.layoutQuaternary, mTimerListener);
            DeviceSettingsViewModel.setExpandableCheckedListener(this.layoutTurbo, mTurboListener);
        }
        // layoutPrimary's expanded state follows doorsAutoOpenState and is false when Step or the
        // field is null.
        if ((dirtyFlags & 0x100aL) != 0) {
            DeviceSettingsViewModel.setExpanded(this.layoutPrimary, stateDoorsAutoOpen);
        }
        if ((dirtyFlags & 0x1012L) != 0) {
            this.layoutSecondary.setVisibility(ldoorsAutoLockAvailable);
            this.viewSecondary.setVisibility(ldoorsAutoLockAvailable);
        }
        if ((dirtyFlags & 0x1102L) != 0) {
            DeviceSettingsViewModel.setExpanded(this.layoutSecondary, stateDoorsAutoLock);
        }
        if ((dirtyFlags & 0x1202L) != 0) {
            DeviceSettingsViewModel.setExpanded(this.layoutTertiary, stateTravelMode);
        }
        // layoutTertiary has no visibility binding, so it keeps the visibility set in the layout.
        if ((dirtyFlags & 0x1042L) != 0) {
            this.layoutQuaternary.setVisibility(ltravelModeAvailable);
        }
        if ((dirtyFlags & 0x1402L) != 0) {
            DeviceSettingsViewModel.setExpanded(this.layoutQuaternary, stateTravelModeEnabled);
        }
        if ((dirtyFlags & 0x1022L) != 0) {
            this.layoutTurbo.setVisibility(lturboTimerAvailable);
            this.viewTurbo.setVisibility(lturboTimerAvailable);
        }
        if ((dirtyFlags & 0x1006L) != 0) {
            DeviceSettingsViewModel.setExpanded(this.layoutTurbo, stateTurboTimer);
        }
        // Children are flushed on every pass, after receiving the current Step above, so their
        // pending changes are applied in the same pass as this binding's.
        ViewDataBinding.executeBindingsOn(this.toolbar);
        ViewDataBinding.executeBindingsOn(this.travelModeBinding);
        ViewDataBinding.executeBindingsOn(this.turboTimerBinding);
    }
    // callback impls
    @Override
    public final void _internalCallbackOnCheckedChanged(int sourceId , SettingExpandableLayout layout, boolean expanded) {
        // Reads step once; when it is null the toggle is ignored. Source id n becomes index n - 1:
        // for example, layoutTurbo's listener (5) calls onSwitchChanged(4, layout, expanded).
        TravelModeViewModel Step = step;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;

        switch(sourceId) {
            case 1: {
                viewModelJavaLangObjectNull = (Step) != (null);
                if (viewModelJavaLangObjectNull) {
                    Step.onSwitchChanged(0, layout, expanded);
                }
                break;
            }
            case 2: {
                viewModelJavaLangObjectNull = (Step) != (null);
                if (viewModelJavaLangObjectNull) {
                    Step.onSwitchChanged(1, layout, expanded);
                }
                break;
            }
            case 3: {
                viewModelJavaLangObjectNull = (Step) != (null);
                if (viewModelJavaLangObjectNull) {
                    Step.onSwitchChanged(2, layout, expanded);
                }
                break;
            }
            case 4: {
                viewModelJavaLangObjectNull = (Step) != (null);
                if (viewModelJavaLangObjectNull) {
                    Step.onSwitchChanged(3, layout, expanded);
                }
                break;
            }
            case 5: {
                viewModelJavaLangObjectNull = (Step) != (null);
                if (viewModelJavaLangObjectNull) {
                    Step.onSwitchChanged(4, layout, expanded);
                }
                break;
            }
        }
    }
}
