/*
 * Binds an expandable temperature setting row to a StartBySettingsViewModel. The low temperature
 * option chooses which seek bar is visible, which border label shows and whether the title comes
 * from the low or the high temperature text. Setters and observable changes raise bits in
 * mDirtyFlags and request a rebind, and executeBindings clears them, reads only the model values
 * those bits cover and updates the matching views. Seek bar listeners report back through the two
 * _internalCallback methods, and the container's click runs the model's border dialog through
 * RefreshRunnable.
 */
package app.ui.binding;

import app.generated.callback.ClickListener;
import app.generated.callback.SeekBarTouchListener;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.resources.AttrIds;
import app.resources.BindingIds;
import app.resources.ViewIds;
import app.inbox.settings.DeviceSettingsViewModel;
import app.inbox.settings.StartBySettingsViewModel;
import com.ralvadex.dm.lib.commons.ui.binding.BindingAdapters;
import com.ralvadex.dm.lib.features.rcc.models.DeviceCapabilities;
import com.ralvadex.dm.lib.features.settings.ui.seekbar.ProgressListener;
import com.ralvadex.dm.lib.features.settings.ui.seekbar.SettingSeekBar;
import com.ralvadex.dm.lib.features.settings.ui.seekbar.ValueListener;
import com.ralvadex.dm.lib.features.settings.ui.settingExpandable.SettingLayout;

public class TemperatureSettingBinding extends TextPairItemBinding implements ClickListener.Listener, SeekBarTouchListener.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Maps the temperature title view to slot 6 of the bindings array, which is passed to the
        // parent binding together with slot 3 as its two text views.
        sViewsWithIds.put(ViewIds.tempTitle, 6);
    }

    private final RelativeLayout containerLayout;
    private final TextView titleText;
    private final SettingLayout settingLayout;
    private final ValueListener maxSeekBarListener;
    private final SettingSeekBar minSeekBar;
    private final SettingSeekBar maxSeekBar;
    private final ValueListener minSeekBarListener;
    private final ProgressListener maxTouchListener;
    private final ProgressListener minTouchListener;
    /**
     * Created the first time a non-null model is bound, then reused for later models.
     */
    private RefreshRunnable mCallback;
    /**
     * Bit 0x1 is the model, 0x2 its low temperature text, 0x4 the low temperature option, 0x8 the
     * low temperature value, 0x10 the high temperature text, 0x20 the high temperature value and
     * 0x40 a full invalidation. The starting value of -1 marks everything pending until the
     * constructor's invalidateAll narrows it to 0x40.
     */
    private long mDirtyFlags = -1L;

    public TemperatureSettingBinding(DataBindingComponent bindingComponent, View view) {
        // mapBindings locates seven views: 0 is the setting layout, 1 the container, 2 the title
        // text, 3 and 6 text views for the parent, 4 the minimum seek bar and 5 the maximum seek
        // bar.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 7, sIncludes, sViewsWithIds));
    }

    private TemperatureSettingBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // A localFieldCount of 6 gives one observable slot to the model and one to each of its
        // five observed fields.
        super(bindingComponent, view, 6
                , (TextView) bindings[3]
                , (TextView) bindings[6]);
        this.titleView.setTag(null);
        this.settingLayout = (SettingLayout) bindings[0];
        this.settingLayout.setTag(null);
        this.containerLayout = (RelativeLayout) bindings[1];
        this.containerLayout.setTag(null);
        this.titleText = (TextView) bindings[2];
        this.titleText.setTag(null);
        this.minSeekBar = (SettingSeekBar) bindings[4];
        this.minSeekBar.setTag(null);
        this.maxSeekBar = (SettingSeekBar) bindings[5];
        this.maxSeekBar.setTag(null);
        setRootTag(view);
        // Each listener carries a fixed source id that the callback methods switch on: 1 and 2
        // belong to the minimum seek bar, and 3 and 4 to the maximum seek bar.
        this.maxSeekBarListener = new ClickListener(this, 4);
        this.minSeekBarListener = new ClickListener(this, 2);
        this.maxTouchListener = new SeekBarTouchListener(this, 3);
        this.minTouchListener = new SeekBarTouchListener(this, 1);
        // Sets 0x40, which every mask tested in executeBindings includes directly or through a
        // derived bit, so the first pass binds everything and attaches the listeners.
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (BindingIds.viewModelId == variableId) {
            setViewModel((StartBySettingsViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(StartBySettingsViewModel ViewModel) {
        // Moves slot 0 to the new model so the old model's notifications stop reaching this
        // binding, then marks bit 0x1 and requests a rebind.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BindingIds.viewModelId);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slots follow the updateRegistration calls in executeBindings: 1 is the low temperature
        // text, 2 the option, 3 the low value, 4 the high text and 5 the high value.
        switch (localFieldId) {
            case 0:
                return onViewModelChanged((StartBySettingsViewModel) object, fieldId);
            case 1:
                return onTitleChanged((ObservableField<String>) object, fieldId);
            case 2:
                return onAutoStartChanged((ObservableField<Integer>) object, fieldId);
            case 3:
                return onMinTempChanged((ObservableField<Integer>) object, fieldId);
            case 4:
                return onSubtitleChanged((ObservableField<String>) object, fieldId);
            case 5:
                return onMaxTempChanged((ObservableField<Integer>) object, fieldId);
        }
        return false;
    }

    private boolean onViewModelChanged(StartBySettingsViewModel mViewModel, int fieldId) {
        // As in each handler below, only a notification for allId sets a dirty bit; any other
        // property id returns false and triggers no rebind.
        if (fieldId == BindingIds.allId) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onTitleChanged(ObservableField<String> title, int fieldId) {
        if (fieldId == BindingIds.allId) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onAutoStartChanged(ObservableField<Integer> option, int fieldId) {
        if (fieldId == BindingIds.allId) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onMinTempChanged(ObservableField<Integer> minTemp, int fieldId) {
        if (fieldId == BindingIds.allId) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    private boolean onSubtitleChanged(ObservableField<String> subtitle, int fieldId) {
        if (fieldId == BindingIds.allId) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    private boolean onMaxTempChanged(ObservableField<Integer> maxTemp, int fieldId) {
        if (fieldId == BindingIds.allId) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Copying and clearing the flags under the lock lets changes raised during this pass
            // set bits for a later pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        StartBySettingsViewModel vm = mViewModel;
        String title = null;
        // Every value starts at a default, and each view update below is guarded by the same mask
        // that computed its value.
        int optionIndex = 0;
        boolean autoStartActive = false;
        DeviceCapabilities deviceCapabilities = null;
        String border = null;
        int toolVisibility = 0;
        int autoStartVisibility = 0;
        RefreshRunnable viewModelGetShowTemperatureBorderDialogAndroidViewViewOnClickAndroidViewViewModelGetShowTemperatureBorderDialog = null;
        int autoStartSeekBarMinimumTemp = 0;
        int seekBarDefaultTemp = 0;
        int optionIndex2 = 0;
        String subtitle = null;
        String mask = null;
        int autoStartSeekBarMaximumTemp = 0;
        ObservableField<Integer> ViewModelLowTemperatureOptionLowTemperatureOption = null;
        Integer ViewModelLowTemperatureOptionLowTemperatureOptionGet = null;
        String[] TitleTextResourcesStringArrayTempBorder = null;
        ObservableField<Integer> ViewModelLowTemperatureValueLowTemperatureValue = null;
        Integer ViewModelLowTemperatureValueLowTemperatureValueGet = null;
        ObservableField<Integer> ViewModelHighTemperatureValueHighTemperatureValue = null;
        Integer ViewModelHighTemperatureValueHighTemperatureValueGet = null;
        ObservableField<String> ViewModelLowTemperatureTextLowTemperatureText = null;
        String ViewModelLowTemperatureTextLowTemperatureTextGet = null;
        ObservableField<String> ViewModelHighTemperatureTextHighTemperatureText = null;
        String ViewModelHighTemperatureTextHighTemperatureTextGet = null;

        if ((0x7fL & dirtyFlags) != 0) {
            // Mask 0x69 covers the model, both temperature values and full invalidation, which are
            // the inputs that need the capability limits; a null model or null capabilities leaves
            // both limits at 0.
            if ((dirtyFlags & 0x69L) != 0) {
                if (vm != null) {
                    deviceCapabilities = vm.getCapabilities();
                }
                if (deviceCapabilities != null) {
                    autoStartSeekBarMinimumTemp = deviceCapabilities.getMinAutoStartTemperature();
                    autoStartSeekBarMaximumTemp = deviceCapabilities.getMaxAutoStartTemperature();
                }
            }
            if ((dirtyFlags & 0x57L) != 0) {
                if (vm != null) {
                    ViewModelLowTemperatureOptionLowTemperatureOption = vm.lowTemperatureOption;
                }
                // Registers slot 2 on the option field so later option changes set bit 0x4.
                updateRegistration(0x2, ViewModelLowTemperatureOptionLowTemperatureOption);
                if (ViewModelLowTemperatureOptionLowTemperatureOption != null) {
                    ViewModelLowTemperatureOptionLowTemperatureOptionGet = ViewModelLowTemperatureOptionLowTemperatureOption.get();
                }
                // safeUnbox turns a null option into 0, so a missing option counts as auto start
                // active.
                optionIndex = ViewDataBinding.safeUnbox(ViewModelLowTemperatureOptionLowTemperatureOptionGet);
                autoStartActive = optionIndex == 0;
                // Mark which dependent branches need to be evaluated below
                if ((dirtyFlags & 0x45L) != 0) {
                    if (autoStartActive) {
                        dirtyFlags |= 0x100L;
                    } else {
                        dirtyFlags |= 0x80L;
                    }
                }
                // These derived bits pick which text field is read below: index 0 sets 0x1000 for
                // the low temperature text, and any other index sets 0x800 for the high
                // temperature text.
                if ((dirtyFlags & 0x57L) != 0) {
                    if (autoStartActive) {
                        dirtyFlags |= 0x1000L;
                    } else {
                        dirtyFlags |= 0x800L;
                    }
                }
                // Outside mask 0x45 the value stays 0, but the visibility calls are guarded by the
                // same mask and skip it.
                toolVisibility = (dirtyFlags & 0x45L) != 0 ? (autoStartActive) ? View.VISIBLE : View.INVISIBLE : 0;
                // For example, option 1 gives autoStartActive false and secondOption true, so the
                // minimum seek bar becomes invisible, the maximum becomes visible and the label is
                // element 1 of the border array; option 2 hides both bars.
                if ((dirtyFlags & 0x45L) != 0) {
                    boolean secondOption = optionIndex == 1;
                    TitleTextResourcesStringArrayTempBorder = titleText.getResources().getStringArray(AttrIds.temp_border);
                    // getFromArray returns null for an index outside the array, so an out-of-range
                    // option clears the label instead of throwing.
                    border = getFromArray(TitleTextResourcesStringArrayTempBorder, optionIndex);
                    if ((dirtyFlags & 0x45L) != 0) {
                        dirtyFlags |= secondOption ? 0x400L : 0x200L;
                    }
                    autoStartVisibility = secondOption ? View.VISIBLE : View.INVISIBLE;
                }
            }
            if ((dirtyFlags & 0x49L) != 0) {
                if (vm != null) {
                    ViewModelLowTemperatureValueLowTemperatureValue = vm.lowTemperatureValue;
                }
                // Slot 3 watches the low temperature value, whose changes set bit 0x8, and a null
                // value unboxes to 0.
                updateRegistration(0x3, ViewModelLowTemperatureValueLowTemperatureValue);
                if (ViewModelLowTemperatureValueLowTemperatureValue != null) {
                    ViewModelLowTemperatureValueLowTemperatureValueGet = ViewModelLowTemperatureValueLowTemperatureValue.get();
                }
                seekBarDefaultTemp = ViewDataBinding.safeUnbox(ViewModelLowTemperatureValueLowTemperatureValueGet);
            }
            if ((dirtyFlags & 0x61L) != 0) {
                if (vm != null) {
                    ViewModelHighTemperatureValueHighTemperatureValue = vm.highTemperatureValue;
                }
                // Slot 5 watches the high temperature value, and a null value unboxes to 0.
                updateRegistration(0x5, ViewModelHighTemperatureValueHighTemperatureValue);
                if (ViewModelHighTemperatureValueHighTemperatureValue != null) {
                    ViewModelHighTemperatureValueHighTemperatureValueGet = ViewModelHighTemperatureValueHighTemperatureValue.get();
                }
                optionIndex2 = ViewDataBinding.safeUnbox(ViewModelHighTemperatureValueHighTemperatureValueGet);
            }
            // The click action depends only on the model, so mask 0x41 rebuilds it on a model
            // change or full invalidation; with a null model the local stays null.
            if ((dirtyFlags & 0x41L) != 0) {
                if (vm != null) {
                    if (mCallback == null) {
                        mCallback = new RefreshRunnable();
                    }
                    viewModelGetShowTemperatureBorderDialogAndroidViewViewOnClickAndroidViewViewModelGetShowTemperatureBorderDialog = mCallback.withViewModel(vm);
                }
            }
        }
        // Only the text field for the current branch is registered and read: slot 1 when auto
        // start is active, slot 4 otherwise.
        if ((dirtyFlags & 0x1000L) != 0) {
            if (vm != null) {
                ViewModelLowTemperatureTextLowTemperatureText = vm.lowTemperatureText;
            }
            updateRegistration(0x1, ViewModelLowTemperatureTextLowTemperatureText);
            if (ViewModelLowTemperatureTextLowTemperatureText != null) {
                ViewModelLowTemperatureTextLowTemperatureTextGet = ViewModelLowTemperatureTextLowTemperatureText.get();
            }
            mask = ViewModelLowTemperatureTextLowTemperatureTextGet;
        }
        if ((dirtyFlags & 0x800L) != 0) {
            if (vm != null) {
                ViewModelHighTemperatureTextHighTemperatureText = vm.highTemperatureText;
            }
            updateRegistration(0x4, ViewModelHighTemperatureTextHighTemperatureText);
            if (ViewModelHighTemperatureTextHighTemperatureText != null) {
                ViewModelHighTemperatureTextHighTemperatureTextGet = ViewModelHighTemperatureTextHighTemperatureText.get();
            }
            subtitle = ViewModelHighTemperatureTextHighTemperatureTextGet;
        }
        // For example, option 0 with low text A and high text B shows A in the title view, while
        // option 1 shows B.
        if ((dirtyFlags & 0x57L) != 0) {
            title = autoStartActive ? mask : subtitle;
        }
        if ((dirtyFlags & 0x57L) != 0) {
            TextViewBindingAdapter.setText(titleView, title);
        }
        // Receives null when no model is bound.
        if ((dirtyFlags & 0x41L) != 0) {
            BindingAdapters.setOnClickRunnable(containerLayout, viewModelGetShowTemperatureBorderDialogAndroidViewViewOnClickAndroidViewViewModelGetShowTemperatureBorderDialog);
        }
        if ((dirtyFlags & 0x45L) != 0) {
            TextViewBindingAdapter.setText(titleText, border);
            minSeekBar.setVisibility(toolVisibility);
            maxSeekBar.setVisibility(autoStartVisibility);
        }

        if ((dirtyFlags & 0x61L) != 0) {
            DeviceSettingsViewModel.setSeekBarRange(minSeekBar, autoStartSeekBarMinimumTemp, autoStartSeekBarMaximumTemp, optionIndex2);
        }
        // The listeners are fixed objects that read mViewModel only when an event arrives, so they
        // are attached once on full invalidation and stay in place across model changes.
        if ((dirtyFlags & 0x40L) != 0) {
            DeviceSettingsViewModel.setSeekBarListeners(minSeekBar, minTouchListener, minSeekBarListener);
            DeviceSettingsViewModel.setSeekBarListeners(maxSeekBar, maxTouchListener, maxSeekBarListener);
        }
        if ((dirtyFlags & 0x49L) != 0) {
            DeviceSettingsViewModel.setSeekBarRange(maxSeekBar, autoStartSeekBarMinimumTemp, autoStartSeekBarMaximumTemp, seekBarDefaultTemp);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This is an assignment rather than an OR, because 0x40 alone already drives every
            // step and other pending bits add nothing.
            mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    // Reusable click action bound to the current view model
    public static class RefreshRunnable implements Runnable {
        /**
         * Replaced on every withViewModel call, so the shared instance runs against the most
         * recently bound model.
         */
        private StartBySettingsViewModel mViewModel;

        public RefreshRunnable withViewModel(StartBySettingsViewModel mViewModel) {
            this.mViewModel = mViewModel;
            // Returning null for a null model lets the caller pass null as the click action.
            return (mViewModel == null) ? null : this;
        }

        @Override
        public void run() {
            // This is reached only through withViewModel with a non-null model, so mViewModel is
            // set here.
            mViewModel.showTemperatureBorderDialog();
        }
    }

    // Source ids are the ones given to the listeners in the constructor
    @Override
    public final void _internalCallbackOnValueChanged(int sourceId, SeekBar slider, int value) {
        // For value changes, id 2 from the minimum seek bar reports option 0x2 and id 4 from the
        // maximum reports 0x3; the model is read at event time, and a null model ignores the
        // event.
        switch (sourceId) {
            case 2: {
                StartBySettingsViewModel settingsViewModultiple = mViewModel;
                if (settingsViewModultiple != null) {
                    settingsViewModultiple.onOptionSelected(0x2, value);
                }
                break;
            }
            case 4: {
                StartBySettingsViewModel settingsViewModultiple = mViewModel;
                boolean viewModelNotNull = settingsViewModultiple != null;
                if (viewModelNotNull) {
                    settingsViewModultiple.onOptionSelected(0x3, value);
                }
                break;
            }
        }
    }

    @Override
    public final void _internalCallbackOnProgressChanged(int sourceId, View view, int temp, boolean temperatureSource) {
        // For progress changes, id 1 from the minimum seek bar reports temperature 0x2 and id 3
        // from the maximum reports 0x3, each passing the temperatureSource flag through; other ids
        // do nothing.
        switch (sourceId) {
            case 1: {
                StartBySettingsViewModel settingsViewModultiple = mViewModel;
                boolean viewModelNotNull = settingsViewModultiple != null;
                if (viewModelNotNull) {
                    settingsViewModultiple.onTemperatureChanged(0x2, temp, temperatureSource);
                }
                break;
            }
            case 3: {
                StartBySettingsViewModel settingsViewModultiple = mViewModel;
                boolean viewModelNotNull = settingsViewModultiple != null;
                if (viewModelNotNull) {
                    settingsViewModultiple.onTemperatureChanged(0x3, temp, temperatureSource);
                }
                break;
            }
        }
    }
}
