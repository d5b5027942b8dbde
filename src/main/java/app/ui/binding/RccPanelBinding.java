/*
 * Keeps a vehicle control panel's views in step with a MainViewModel and a MyCarPresenter. Setters
 * and observable callbacks only set bits in mDirtyFlags and request a rebind. executeBindings
 * later snapshots and clears those bits and re-reads just the model fields whose bits are set. It
 * turns raw values into texts, toggle configs and icon resources through the presenter, then
 * writes only the views those bits govern. The device-state card is an included RccCardBinding
 * that receives the presenter's status banner and runs at the end of each pass, while five small
 * cached listener classes forward view events to the model.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.cars.viewmodel.DeviceActivationViewModel;
import app.resources.BindingIds;
import app.resources.LayoutIds;
import app.resources.ViewIds;

import com.ralvadex.dm.lib.commons.ui.binding.BindingAdapters;
import com.ralvadex.dm.lib.features.rcc.models.DeviceState;
import com.ralvadex.dm.lib.features.rcc.models.Doors;
import com.ralvadex.dm.lib.features.rcc.ui.ProgressView;
import com.ralvadex.dm.lib.features.rcc.ui.StartEngineToggleButton;
import com.ralvadex.dm.lib.features.rcc.ui.StatusDisplay;
import com.ralvadex.dm.lib.features.rcc.ui.TintableImageButton;
import com.ralvadex.dm.lib.features.rcc.ui.ToggleButton;
import com.ralvadex.dm.lib.features.rcc.ui.ToggleLayout;
import com.ralvadex.dm.lib.features.rcc.ui.main.MainViewModel;
import com.ralvadex.dm.lib.features.rcc.ui.mycar.MyCarPresenter;
import com.ralvadex.dm.lib.features.telematics.models.VoltageInfo;

public class RccPanelBinding extends EngineControlsBinding  {

    /**
     * Sized to the 20 view slots that mapBindings fills for this layout.
     */
    private static final ViewDataBinding.IncludedLayouts INCLUDES =
        new ViewDataBinding.IncludedLayouts(20);
    static {
        // Slot 1, the ToggleLayout, hosts the included layout_rcc_device_state; its binding object
        // is stored in slot 17, which the constructor casts to RccCardBinding.
        INCLUDES.setIncludes(1,
            new String[] {"layout_rcc_device_state"},
            new int[] {17},
            new int[] {LayoutIds.layout_rcc_device_state});
    }
    /**
     * Views found by their id rather than by a binding tag, each mapped to its slot in the
     * bindings array: toolbar to 16, ivBody to 18, guideline to 19.
     */
    private static final SparseIntArray VIEWS_WITH_IDS;
    static {
        VIEWS_WITH_IDS = new SparseIntArray();
        VIEWS_WITH_IDS.put(ViewIds.toolbar, 16);
        VIEWS_WITH_IDS.put(ViewIds.ivBody, 18);
        VIEWS_WITH_IDS.put(ViewIds.guideline, 19);
    }
    
        private final LinearLayout mRootLayout;
        private final ToggleLayout mToggleLayout;
        /**
         * Listener instances cached across passes; executeBindings creates each on first use and
         * afterwards only points it at the current model.
         */
        private ChannelToggleListener mChannelListener;
        private StartEngineToggleListener mStartEngineListener;
        private CentralLockToggleListener mCentralLockListener;
        private RefreshRunnable mRefreshListener;
        private ResetRunnable mResetListener;

        // bits 0x1-0x800 mark changed observables, 0x1000 the presenter, 0x2000 a full rebind
        private long mDirtyFlags = -1;
        
/**
 * mapBindings walks the inflated root and collects all 20 views, including the included card
 * binding, into the array the private constructor unpacks.
 */
public RccPanelBinding(DataBindingComponent bindingComponent, View root) {
this(bindingComponent, root, mapBindings(bindingComponent, root, 20, INCLUDES, VIEWS_WITH_IDS));
}
private RccPanelBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 12 is the number of local observable slots, matching ids 0 to 11 dispatched in
    // onFieldChange.
    super(bindingComponent, root, 12
        , (Guideline) bindings[19]
        , (ImageView) bindings[18]
        , (AppCompatImageView) bindings[2]
        , (AppCompatImageView) bindings[3]
        , (AppCompatImageView) bindings[4]
        , (ProgressView) bindings[5]
        , (ProgressView) bindings[9]
        , (ToggleButton) bindings[12]
        , (StartEngineToggleButton) bindings[11]
        , (ToggleButton) bindings[13]
        , (TintableImageButton) bindings[15]
        , (TintableImageButton) bindings[14]
        , (View) bindings[16]
        , (AppCompatTextView) bindings[6]
        , (AppCompatTextView) bindings[7]
        , (AppCompatTextView) bindings[8]
        , (AppCompatTextView) bindings[10]
        , (RccCardBinding) bindings[17]
        );
    // Clearing the tags removes the markers mapBindings used to locate these views.
    this.startIcon.setTag(null);
    this.stopIcon.setTag(null);
    this.refreshIcon.setTag(null);
    // The root LinearLayout and the ToggleLayout are not passed to the base class, so this class
    // holds them itself.
    this.mRootLayout = (LinearLayout) bindings[0];
    this.mRootLayout.setTag(null);
    this.mToggleLayout = (ToggleLayout) bindings[1];
    this.mToggleLayout.setTag(null);
    this.progressOne.setTag(null);
    this.progressTwo.setTag(null);
    this.toggleOne.setTag(null);
    this.startEngineToggle.setTag(null);
    this.toggleTwo.setTag(null);
    this.buttonOne.setTag(null);
    this.buttonTwo.setTag(null);
    this.labelOne.setTag(null);
    this.labelTwo.setTag(null);
    this.labelThree.setTag(null);
    this.labelFour.setTag(null);
    // setRootTag links the root view back to this binding; invalidateAll then replaces the initial
    // -1 with the full-rebind bit and schedules the first pass.
    setRootTag(root);
    invalidateAll();
}

@Override
public boolean hasPendingBindings() {
    // Pending if any own bit is set, including 0x800 for the card, or if the included card has
    // work of its own.
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    if (includedStatus.hasPendingBindings()) {
        return true;
    }
    return false;
}

    @Override
public void invalidateAll() {
    synchronized(this) {
            // Assigns rather than ORs: 0x2000 alone is part of every read and write mask in
            // executeBindings, so no other bit is needed for a full pass.
            mDirtyFlags = 8192;
    }
    // The card is invalidated too, so executeBindingsOn redraws all of its views.
    includedStatus.invalidateAll();
    requestRebind();
}
    
@Override
public boolean setVariable(int variableId, Object variable)  {
    // Stays true only for the two model ids; any other id returns false to tell the caller the
    // variable was not taken.
    boolean variableSet = true;
        if (BindingIds.viewModelId == variableId) {
            setPanelModel((MainViewModel) variable);
        }
        else if (BindingIds.configModelId == variableId) {
            setConfigModel((MyCarPresenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
}

public void setPanelModel(MainViewModel PanelModel) {
    // Slot 2 routes the model's own change notifications to onChangePanelModel. Bit 0x4 is in
    // every read mask, so a new model re-reads all its fields and re-registers each one.
    updateRegistration(2, PanelModel);
    this.viewModel = PanelModel;
    synchronized(this) {
            mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(BindingIds.viewModelId);
    super.requestRebind();
}
public void setConfigModel(MyCarPresenter ConfigModel) {
    // The presenter is stored without updateRegistration, so changes inside it set no bit. Only a
    // new call here sets 0x1000, which recomputes the presenter-derived values (toggle configs,
    // icons, labels one to three, banner). Fuel progress, voltage, status text, visibilities and
    // listeners are not recomputed.
    this.connectionViewModel = ConfigModel;
    synchronized(this) {
            mDirtyFlags |= 0x1000L;
    }
    notifyPropertyChanged(BindingIds.configModelId);
    super.requestRebind();
}

@Override
protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Slot ids match the updateRegistration calls in executeBindings: 4 is
    // panelModel.engineRunning, 9 is resetVisible, 10 is fuelCapacity and 11 is the included card.
    switch (localFieldId) {
        case 0 :
            return onChangeVoltage((ObservableField<VoltageInfo>) object, fieldId);
        case 1 :
            return onChangeStatusText((ObservableField<String>) object, fieldId);
        case 2 :
            return onChangePanelModel((MainViewModel) object, fieldId);
        case 3 :
            return onChangeDeviceState((ObservableField<DeviceState>) object, fieldId);
        case 4 :
            return onChangeLocked((ObservableField<Boolean>) object, fieldId);
        case 5 :
            return onChangeSpeed((ObservableField<Integer>) object, fieldId);
        case 6 :
            return onChangeTemperature((ObservableField<Integer>) object, fieldId);
        case 7 :
            return onChangeFuelLevel((ObservableField<Float>) object, fieldId);
        case 8 :
            return onChangeDoors((ObservableField<Doors>) object, fieldId);
        case 9 :
            return onChangeFlag((ObservableBoolean) object, fieldId);
        case 10 :
            return onChangeRange((ObservableField<Float>) object, fieldId);
        case 11 :
            return onChangeIncludedBinding((RccCardBinding) object, fieldId);
    }
    return false;
}
/**
 * Only notifications carrying BindingIds.allId set bit 0x1; any other field id returns false, so
 * no rebind follows. The other handlers below follow the same rule.
 */
private boolean onChangeVoltage(ObservableField<VoltageInfo> Voltage, int fieldId) {
    if (fieldId == BindingIds.allId) {
        synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
    }
    return false;
}
/**
 * Bit 0x2 feeds only labelFour's text.
 */
private boolean onChangeStatusText(ObservableField<String> StatusText, int fieldId) {
    if (fieldId == BindingIds.allId) {
        synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
    }
    return false;
}
/**
 * Bit 0x800 lies outside the 0x37ff read mask, so a card-only change skips every value read and
 * write and just lets executeBindingsOn run the card.
 */
private boolean onChangeIncludedBinding(RccCardBinding includedBinding, int fieldId) {
    if (fieldId == BindingIds.allId) {
        synchronized(this) {
                mDirtyFlags |= 0x800L;
            }
            return true;
    }
    return false;
}
/**
 * Same bit as setPanelModel, so any whole-model notification re-reads every field.
 */
private boolean onChangePanelModel(MainViewModel PanelModel, int fieldId) {
    if (fieldId == BindingIds.allId) {
        synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
    }
    return false;
}
/**
 * Bit 0x8 rebuilds the status banner handed to the card.
 */
private boolean onChangeDeviceState(ObservableField<DeviceState> DeviceState, int fieldId) {
    if (fieldId == BindingIds.allId) {
        synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
    }
    return false;
}
/**
 * Bit 0x200 drives buttonTwo's visibility.
 */
private boolean onChangeFlag(ObservableBoolean Flag, int fieldId) {
    if (fieldId == BindingIds.allId) {
        synchronized(this) {
                mDirtyFlags |= 0x200L;
            }
            return true;
    }
    return false;
}
/**
 * Bit 0x400 drives only progressOne's maximum.
 */
private boolean onChangeRange(ObservableField<Float> Range, int fieldId) {
    if (fieldId == BindingIds.allId) {
        synchronized(this) {
                mDirtyFlags |= 0x400L;
            }
            return true;
    }
    return false;
}
/**
 * Bit 0x10 rebuilds the engine toggle config from panelModel.engineRunning.
 */
private boolean onChangeLocked(ObservableField<Boolean> Locked, int fieldId) {
    if (fieldId == BindingIds.allId) {
        synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
    }
    return false;
}
/**
 * Bit 0x100 refreshes the three door icons, both toggle configs and toggleOne's visibility.
 */
private boolean onChangeDoors(ObservableField<Doors> Doors, int fieldId) {
    if (fieldId == BindingIds.allId) {
        synchronized(this) {
                mDirtyFlags |= 0x100L;
            }
            return true;
    }
    return false;
}
/**
 * Bit 0x40 reformats labelTwo.
 */
private boolean onChangeTemperature(ObservableField<Integer> Temperature, int fieldId) {
    if (fieldId == BindingIds.allId) {
        synchronized(this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
    }
    return false;
}
/**
 * Bit 0x20 reformats labelThree.
 */
private boolean onChangeSpeed(ObservableField<Integer> Speed, int fieldId) {
    if (fieldId == BindingIds.allId) {
        synchronized(this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
    }
    return false;
}
/**
 * Bit 0x80 updates both progressOne's progress and labelOne's text.
 */
private boolean onChangeFuelLevel(ObservableField<Float> FuelLevel, int fieldId) {
    if (fieldId == BindingIds.allId) {
        synchronized(this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
    }
    return false;
}

    @Override
protected void executeBindings() {
    long dirtyFlags = 0;
    // Snapshot and clear under the lock, so a change that arrives while views are being written
    // sets bits for the next pass instead of being lost.
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
        // Copied once so the whole pass uses one model and one presenter, even if a setter
        // replaces them during the pass.
        MainViewModel panelModel = viewModel;
        MyCarPresenter configModel = connectionViewModel;
        DeviceState deviceState;
        boolean resetButtonVisible;
        StartEngineToggleListener startEngineToggleListener;
        String statusText;
        float voltageValue;
        Float fuelLevelValue;
        boolean centralLock;
        boolean centralLockAvailable;
        Doors doors;
        boolean trunk;
        float voltageMax;
        CentralLockToggleListener centralLockToggleListener;
        boolean engineRunning;
        Integer speed;
        ResetRunnable resetRunnable;
        ChannelToggleListener channelToggleListener;
        float fuelCapacity;
        float voltageMin;
        RefreshRunnable refreshRunnable;
        Integer temperature;
        float fuelProgress;

        // 0x37ff covers every bit except 0x800. With none of them set, every local takes its
        // default in the else branch, no write below fires, and only the card is executed.
        if ((dirtyFlags & 0x37ffL) != 0) {


                // Voltage is re-read for its own bit, a new model or a full rebind (0x2005).
                if ((dirtyFlags & 0x2005L) != 0) {
                        ObservableField<VoltageInfo> voltageField = (panelModel != null) ? panelModel.voltage : null;
                        // Each read block repeats updateRegistration with the field it just read,
                        // so the callback follows the current model's field.
                        updateRegistration(0, voltageField);
                        VoltageInfo voltage = (voltageField != null) ? voltageField.get() : null;
                        Float max;
                        Float value;
                        Float min;
                        if (voltage != null) {
                                max = voltage.getMax();
                                value = voltage.getValue();
                                min = voltage.getMin();
                        }
                        else {
                                min = null;
                                max = null;
                                value = null;
                        }
                        // safeUnbox turns each missing bound into 0.0F, so with no voltage
                        // progressTwo gets max, min and progress all 0.
                        voltageMax = ViewDataBinding.safeUnbox(max);
                        voltageValue = ViewDataBinding.safeUnbox(value);
                        voltageMin = ViewDataBinding.safeUnbox(min);
                }
                else {
                        voltageMin = 0.0F;
                        voltageMax = 0.0F;
                        voltageValue = 0.0F;
                }


                if ((dirtyFlags & 0x2006L) != 0) {
                        ObservableField<String> statusTextField = (panelModel != null) ? panelModel.statusText : null;
                        updateRegistration(1, statusTextField);
                        statusText = (statusTextField != null) ? statusTextField.get() : null;
                }
                else {
                        statusText = null;
                }


                // Device state is also re-read for the presenter bit 0x1000, because the banner
                // built from it depends on the presenter.
                if ((dirtyFlags & 0x300cL) != 0) {
                        ObservableField<DeviceState> deviceStateField = (panelModel != null) ? panelModel.deviceState : null;
                        updateRegistration(3, deviceStateField);
                        deviceState = (deviceStateField != null) ? deviceStateField.get() : null;
                }
                else {
                        deviceState = null;
                }
        // Listeners depend only on the model, never on the presenter. With a null model every
        // listener stays null, and the wiring below clears the views' listeners.
        if (((dirtyFlags & 0x2004L) != 0) && (panelModel != null)) {

                        // Each listener is created once and reused; withModel points it at the
                        // current model and returns it.
                        ChannelToggleListener channelListener = mChannelListener;
                        if (channelListener == null) {
                            channelListener = new ChannelToggleListener();
                            mChannelListener = channelListener;

                        }
                        channelToggleListener = channelListener.withModel(panelModel);



                        StartEngineToggleListener startEngineListener = mStartEngineListener;
                        if (startEngineListener == null) {
                            startEngineListener = new StartEngineToggleListener();
                            mStartEngineListener = startEngineListener;

                        }
                        startEngineToggleListener = startEngineListener.withModel(panelModel);

                        CentralLockToggleListener centralLockListener = mCentralLockListener;
                        if (centralLockListener == null) {
                            centralLockListener = new CentralLockToggleListener();
                            mCentralLockListener = centralLockListener;

                        }
                        centralLockToggleListener = centralLockListener.withModel(panelModel);


                        RefreshRunnable refreshListener = mRefreshListener;
                        if (refreshListener == null) {
                            refreshListener = new RefreshRunnable();
                            mRefreshListener = refreshListener;

                        }
                        refreshRunnable = refreshListener.withModel(panelModel);

                        ResetRunnable resetListener = mResetListener;
                        if (resetListener == null) {
                            resetListener = new ResetRunnable();
                            mResetListener = resetListener;

                        }
                        resetRunnable = resetListener.withModel(panelModel);
        }
        else {
                startEngineToggleListener = null;
                centralLockToggleListener = null;
                refreshRunnable = null;
                resetRunnable = null;
                channelToggleListener = null;
        }
                if ((dirtyFlags & 0x3014L) != 0) {
                        ObservableField<Boolean> engineRunningField = (panelModel != null) ? panelModel.engineRunning : null;
                        // With a null field or value, safeUnbox gives false, and the engine toggle
                        // gets the config built for false.
                        updateRegistration(4, engineRunningField);
                        engineRunning = ViewDataBinding.safeUnbox((engineRunningField != null) ? engineRunningField.get() : null);
                }
                else {
                        engineRunning = false;
                }


                if ((dirtyFlags & 0x3024L) != 0) {
                        ObservableField<Integer> speedField = (panelModel != null) ? panelModel.speed : null;
                        updateRegistration(5, speedField);
                        speed = (speedField != null) ? speedField.get() : null;
                }
                else {
                        speed = null;
                }


                if ((dirtyFlags & 0x3044L) != 0) {
                        ObservableField<Integer> temperatureField = (panelModel != null) ? panelModel.temperature : null;
                        updateRegistration(6, temperatureField);
                        temperature = (temperatureField != null) ? temperatureField.get() : null;
                }
                else {
                        temperature = null;
                }


                if ((dirtyFlags & 0x3084L) != 0) {
                        ObservableField<Float> fuelLevel = (panelModel != null) ? panelModel.fuelLevel : null;
                        updateRegistration(7, fuelLevel);
                        fuelLevelValue = (fuelLevel != null) ? fuelLevel.get() : null;
                        // The progress needs only the raw value, so the presenter bit is left out.
                        // For example, a presenter-only pass (0x1000) reads the field for the text
                        // but leaves fuelProgress at 0, and the 0x2084 write is skipped, so the
                        // bar keeps its value.
                        if ((dirtyFlags & 0x2084L) != 0) {
                                fuelProgress = ViewDataBinding.safeUnbox(fuelLevelValue);
                        }
                        else {
                                fuelProgress = 0.0F;
                        }
                }
                else {
                        fuelLevelValue = null;
                        fuelProgress = 0.0F;
                }
                if ((dirtyFlags & 0x3104L) != 0) {
                        ObservableField<Doors> doorsField = (panelModel != null) ? panelModel.doors : null;
                        updateRegistration(8, doorsField);
                        doors = (doorsField != null) ? doorsField.get() : null;
                        // Missing doors make trunk and centralLock false; the null doors object is
                        // still passed to the icon lookups below.
                        if (doors != null) {
                                trunk = doors.isTrunk();
                                centralLock = doors.isCentralLock();
                        }
                        else {
                                trunk = false;
                                centralLock = false;
                        }
                        // Like fuelProgress, availability ignores the presenter; on a
                        // presenter-only pass it stays false and its write is skipped.
                        if (((dirtyFlags & 0x2104L) != 0) && (doors != null)) {
                                centralLockAvailable = doors.isCentralLockAvailable();
                        }
                        else {
                                centralLockAvailable = false;
                        }
                }
                else {
                        doors = null;
                        trunk = false;
                        centralLock = false;
                        centralLockAvailable = false;
                }

                if ((dirtyFlags & 0x2204L) != 0) {
                        ObservableBoolean resetVisible = (panelModel != null) ? panelModel.resetVisible : null;
                        updateRegistration(9, resetVisible);
                        if (resetVisible != null) {
                                // ObservableBoolean.get returns a primitive, so no unboxing is
                                // needed; a null model hides buttonTwo.
                                resetButtonVisible = resetVisible.get();
                        }
                        else {
                                resetButtonVisible = false;
                        }
                }
                else {
                        resetButtonVisible = false;
                }
                if ((dirtyFlags & 0x2404L) != 0) {
                        ObservableField<Float> fuelCapacityField = (panelModel != null) ? panelModel.fuelCapacity : null;
                        updateRegistration(10, fuelCapacityField);
                        // Supplies progressOne's maximum; a null field or value becomes 0.0F.
                        fuelCapacity = ViewDataBinding.safeUnbox((fuelCapacityField != null) ? fuelCapacityField.get() : null);
                }
                else {
                        fuelCapacity = 0.0F;
                }
        }
        else {
                // Defaults when no read bit is set; every write mask below lies inside 0x37ff, so
                // none of these defaults reach a view.
                trunk = false;
                doors = null;
                centralLock = false;
                temperature = null;
                engineRunning = false;
                fuelLevelValue = null;
                speed = null;
                fuelProgress = 0.0F;
                voltageMin = 0.0F;
                deviceState = null;
                voltageMax = 0.0F;
                fuelCapacity = 0.0F;
                resetRunnable = null;
                refreshRunnable = null;
                centralLockToggleListener = null;
                channelToggleListener = null;
                centralLockAvailable = false;
                startEngineToggleListener = null;
                voltageValue = 0.0F;
                resetButtonVisible = false;
                statusText = null;
        }
        int stopIconRes;
        ToggleButton.ToggleConfig engineConfig;
        String fuelLevelText;
        StatusDisplay statusDisplay;
        ToggleButton.ToggleConfig centralLockConfig;
        String temperatureText;
        int refreshIconRes;
        ToggleButton.ToggleConfig trunkConfig;
        int startIconRes;
        String speedText;
        // 0x31fc gathers every bit whose value the presenter turns into display data. Each inner
        // block also needs a non-null presenter, otherwise its result stays null or 0.
        if (((dirtyFlags & 0x31fcL) != 0)) {
            if (((dirtyFlags & 0x3104L) != 0) && (configModel != null)) {
            // trunkConfig comes from trunk, centralLockConfig from centralLock, and the three icon
            // resources from the doors object: left door, right door and trunk.
            trunkConfig = configModel.buildTrunkToggle(trunk);
            stopIconRes = configModel.getRightDoorStringRes(doors);
            centralLockConfig = configModel.buildLockToggle(centralLock);
            refreshIconRes = configModel.getTrunkStringRes(doors);
            startIconRes = configModel.getLeftDoorStringRes(doors);
            }
            else {
            trunkConfig = null;
            stopIconRes = 0;
            centralLockConfig = null;
            startIconRes = 0;
            refreshIconRes = 0;
            }

            if (((dirtyFlags & 0x3044L) != 0) && (configModel != null)) {
            temperatureText = configModel.formatSecondaryValue(temperature);
            }
            else {
            temperatureText = null;
            }
            // The engine config follows engineRunning; the fuel text formats the boxed level,
            // which may be null.
            engineConfig = ((dirtyFlags & 0x3014L) != 0) && (configModel != null) ? configModel.buildEngineToggle(engineRunning) : null;
            fuelLevelText = ((dirtyFlags & 0x3084L) != 0) && (configModel != null) ? configModel.formatPrimaryValue(fuelLevelValue) : null;
            if (((dirtyFlags & 0x3024L) != 0) && (configModel != null)) {
            speedText = configModel.formatTertiaryValue(speed);
            }
            else {
            speedText = null;
            }
            if (((dirtyFlags & 0x300cL) != 0) && (configModel != null)) {
            // The banner for the included card is rebuilt for the device-state, model, presenter
            // or full-rebind bits.
            statusDisplay = configModel.getStatusBanner(deviceState);
            }
            else {
            statusDisplay = null;
            }
            }
        else {
            startIconRes = 0;
            stopIconRes = 0;
            refreshIconRes = 0;
            centralLockConfig = null;
            trunkConfig = null;
            engineConfig = null;
            fuelLevelText = null;
            temperatureText = null;
            speedText = null;
            statusDisplay = null;
        }
        // Each write uses the same mask as the value it writes, so a view is touched only when its
        // source could have changed. startIcon gets the left-door resource, stopIcon the
        // right-door one and refreshIcon the trunk one; toggleOne shows the lock config and
        // toggleTwo the trunk config.
        if ((dirtyFlags & 0x3104L) != 0) {
        DeviceActivationViewModel.setIconResource(startIcon, startIconRes);
        DeviceActivationViewModel.setIconResource(stopIcon, stopIconRes);
        DeviceActivationViewModel.setIconResource(refreshIcon, refreshIconRes);
        toggleOne.setConfig(centralLockConfig);
        toggleTwo.setConfig(trunkConfig);

        }
        if ((dirtyFlags & 0x2404L) != 0) {

        // Kept separate from the progress write because capacity (0x400) and level (0x80) have
        // their own bits.
        progressOne.setMax(fuelCapacity);

        }
        if ((dirtyFlags & 0x2084L) != 0) {

        progressOne.setProgress(fuelProgress);
        }
        if ((dirtyFlags & 0x2005L) != 0) {

        // Example: a VoltageInfo with min 11, max 15 and value 12.5 sets progressTwo to max 15,
        // min 11 and progress 12.5.
        progressTwo.setMax(voltageMax);
        progressTwo.setMin(voltageMin);
        progressTwo.setProgress(voltageValue);
        }
        if ((dirtyFlags & 0x2004L) != 0) {

        // Wiring: toggleOne calls the model's toggleLock, startEngineToggle its toggleEngine,
        // toggleTwo its toggleTrunk, buttonOne its blink and buttonTwo its openMap.
        toggleOne.setOnToggleListener(channelToggleListener);
        startEngineToggle.setOnToggleListener(startEngineToggleListener);
        toggleTwo.setOnToggleListener(centralLockToggleListener);
        BindingAdapters.setOnClickRunnable(buttonOne, refreshRunnable);
        BindingAdapters.setOnClickRunnable(buttonTwo, resetRunnable);

        }
        if ((dirtyFlags & 0x2104L) != 0) {

        // toggleOne shows only when the doors report central lock available; null doors hide it.
        BindingAdapters.setVisible(toggleOne, centralLockAvailable);

        }
        if ((dirtyFlags & 0x3014L) != 0) {

        // Re-applied for engine-state, model or presenter changes.
        startEngineToggle.setConfig(engineConfig);
        }
        if ((dirtyFlags & 0x2204L) != 0) {

        // buttonTwo follows resetVisible; it is hidden when the model or flag is missing.
        BindingAdapters.setVisible(buttonTwo, resetButtonVisible);
        }
        if ((dirtyFlags & 0x3084L) != 0) {

        // labelOne shows the presenter's primary format of the fuel level.
        TextViewBindingAdapter.setText(labelOne, fuelLevelText);
        }
        if ((dirtyFlags & 0x3044L) != 0) {

        TextViewBindingAdapter.setText(labelTwo, temperatureText);
        }
        if ((dirtyFlags & 0x3024L) != 0) {

        TextViewBindingAdapter.setText(labelThree, speedText);
        }
        if ((dirtyFlags & 0x2006L) != 0) {

        // labelFour shows the model's statusText as it is, with no presenter formatting.
        TextViewBindingAdapter.setText(labelFour, statusText);
        }
        if ((dirtyFlags & 0x300cL) != 0) {

        // A null presenter or model passes a null banner to the card.
        includedStatus.setRccViewModel(statusDisplay);
        }
    // Runs the card's pending bindings on every pass, even when no own bit was set, so changes
    // flagged only by 0x800 are applied here.
    executeBindingsOn(includedStatus);
    }
    // Listener Stub Implementations
    public static class StartEngineToggleListener implements ToggleButton.OnToggleListener {
        /**
         * Set by withModel; onToggle dereferences it without a check, and executeBindings only
         * calls withModel with a non-null model.
         */
        private MainViewModel model;

        /**
         * Rebinds the cached instance and returns it for setOnToggleListener; a null model yields
         * null, so the view gets no listener.
         */
        public StartEngineToggleListener withModel(MainViewModel model) {
            this.model = model;
            return model == null ? null : this;
        }

        @Override
        public void onToggle() {
            // Attached to startEngineToggle; runs the model's toggleEngine.
            this.model.toggleEngine();
        }
    }
    public static class CentralLockToggleListener implements ToggleButton.OnToggleListener {
        private MainViewModel model;

        /**
         * Returns null for a null model, so toggleTwo is left without a listener.
         */
        public CentralLockToggleListener withModel(MainViewModel model) {
            this.model = model;
            return model == null ? null : this;
        }

        @Override
        public void onToggle() {
            // Attached to toggleTwo; runs the model's toggleTrunk.
            this.model.toggleTrunk();
        }
    }
    public static class ResetRunnable implements Runnable {
        private MainViewModel model;

        /**
         * Same caching rule: one instance per binding, repointed on each model change.
         */
        public ResetRunnable withModel(MainViewModel model) {
            this.model = model;
            return model == null ? null : this;
        }

        @Override
        public void run() {
            // Attached to buttonTwo, which is visible only while resetVisible is true; runs the
            // model's openMap.
            this.model.openMap();
        }
    }
    public static class RefreshRunnable implements Runnable {
        private MainViewModel model;

        /**
         * Returns itself only for a non-null model.
         */
        public RefreshRunnable withModel(MainViewModel model) {
            this.model = model;
            return model == null ? null : this;
        }

        @Override
        public void run() {
            // Attached to buttonOne; runs the model's blink.
            this.model.blink();
        }
    }
    public static class ChannelToggleListener implements ToggleButton.OnToggleListener {
        private MainViewModel model;

        /**
         * Returns null for a null model, so toggleOne gets its listener cleared.
         */
        public ChannelToggleListener withModel(MainViewModel model) {
            this.model = model;
            return model == null ? null : this;
        }

        @Override
        public void onToggle() {
            // Attached to toggleOne; runs the model's toggleLock.
            this.model.toggleLock();
        }
    }
}
