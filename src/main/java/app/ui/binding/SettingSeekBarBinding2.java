/*
 * Binds a VehicleSettingsViewModel to a setting row with a text label and a seek bar for the speed
 * limit. It observes the view model (local id 1), its speedLimitValue ObservableField<Integer> (id
 * 0) and its speedLimitText ObservableField<String> (id 2), and each change sets a dirty bit.
 * executeBindings updates the label and the seek bar's range and value, and on a full invalidate
 * attaches two listener objects built in the constructor. Those listeners call back into the two
 * _internalCallback methods, which forward the new value to the view model with the constant 2 as
 * first argument.
 */
package app.ui.binding;

import app.generated.callback.ClickListener;
import app.generated.callback.SeekBarTouchListener;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import app.resources.BindingIds;
import app.resources.ViewIds;

public class SettingSeekBarBinding2 extends app.ui.binding.TextViewModelBinding implements SeekBarTouchListener.Listener, ClickListener.Listener {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The title is found by id and put in slot 3, after the tagged views in slots 0 to 2.
        sViewsWithIds.put(ViewIds.speedTitle, 3);
    }
    // views
    @NonNull
    private final com.ralvadex.dm.lib.features.settings.ui.settingExpandable.SettingLayout settingLayout;
    @NonNull
    private final com.ralvadex.dm.lib.features.settings.ui.seekbar.SettingSeekBar seekBar;
    // listeners
    private final com.ralvadex.dm.lib.features.settings.ui.seekbar.ProgressListener progressListener;
    private final com.ralvadex.dm.lib.features.settings.ui.seekbar.ValueListener valueListener;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public SettingSeekBarBinding2(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private SettingSeekBarBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 observed local fields. bindings[1] becomes the base class's textView, whose tag is
        // cleared next, and bindings[3] is the title found by id.
        super(bindingComponent, root, 3
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            );
        this.textView.setTag(null);
        this.settingLayout = (com.ralvadex.dm.lib.features.settings.ui.settingExpandable.SettingLayout) bindings[0];
        this.settingLayout.setTag(null);
        this.seekBar = (com.ralvadex.dm.lib.features.settings.ui.seekbar.SettingSeekBar) bindings[2];
        this.seekBar.setTag(null);
        setRootTag(root);
        // listeners
        this.progressListener = new SeekBarTouchListener(this, 2);
        this.valueListener = new ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the invalidate-all bit; it is part of both value masks and is the only
                // bit of the listener mask.
                mDirtyFlags = 0x8L;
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
        if (BindingIds.viewModelId == variableId) {
            setViewModel((app.inbox.settings.VehicleSettingsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable app.inbox.settings.VehicleSettingsViewModel ViewModel) {
        // The view model is local field 1, so an all-properties notification reaches
        // onChangeViewModel.
        updateRegistration(1, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x2 matches masks 0xb and 0xe, so a new view model rereads both the value and the
            // text, but does not reattach the listeners.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BindingIds.viewModelId);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Dispatches on the registration id: 0 is speedLimitValue, 1 is the view model and 2 is
        // speedLimitText.
        switch (localFieldId) {
            case 0 :
                return onChangeSpeedValue((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 1 :
                return onChangeViewModel((app.inbox.settings.VehicleSettingsViewModel) object, fieldId);
            case 2 :
                return onChangeSpeedText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeSpeedValue(androidx.databinding.ObservableField<java.lang.Integer> SpeedValue, int fieldId) {
        // Only the all-properties id marks a change; other ids return false.
        if (fieldId == BindingIds.allId) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(app.inbox.settings.VehicleSettingsViewModel ViewModel, int fieldId) {
        if (fieldId == BindingIds.allId) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSpeedText(androidx.databinding.ObservableField<java.lang.String> SpeedText, int fieldId) {
        if (fieldId == BindingIds.allId) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Snapshot and clear under the lock so changes arriving mid-pass schedule another
            // pass.
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableField<java.lang.String> SpeedText = null;
        androidx.databinding.ObservableField<java.lang.Integer> SpeedValue = null;
        int speedValueGet = 0;
        java.lang.String speedTextGet = null;
        int capabilitiesSpeedMaxValue = 0;
        int capabilitiesSpeedMinValue = 0;
        app.inbox.settings.VehicleSettingsViewModel mViewModel = this.mViewModel;
        com.ralvadex.dm.lib.features.rcc.models.DeviceCapabilities capabilities = null;
        java.lang.Integer SpeedValueGetJavaLangObjectNull = null;

        // 0xb is 0x8 | 0x2 | 0x1: the range and value refresh on full invalidate, a new view model
        // or a speedLimitValue change. Capabilities are read here but not observed, so a
        // capability change alone does not update the range.
        if ((dirtyFlags & 0xbL) != 0) {
                if (mViewModel != null) {
                    // read mViewModel.speedLimitValue
                    SpeedValue = mViewModel.speedLimitValue;
                    // read mViewModel.getCapabilities()
                    capabilities = mViewModel.getCapabilities();
                }
                // Registers the current speedLimitValue under id 0 on each such pass; a null view
                // model clears the registration.
                updateRegistration(0, SpeedValue);


                if (SpeedValue != null) {
                    // read mViewModel.speedLimitValue.get()
                    SpeedValueGetJavaLangObjectNull = SpeedValue.get();
                }

                if (capabilities != null) {
                    // read mViewModel.getCapabilities().getSpeedMinValue()
                    capabilitiesSpeedMinValue = capabilities.getSpeedMinValue();
                    // read mViewModel.getCapabilities().getSpeedMaxValue()
                    capabilitiesSpeedMaxValue = capabilities.getSpeedMaxValue();
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(mViewModel.speedLimitValue.get())
                speedValueGet = androidx.databinding.ViewDataBinding.safeUnbox(SpeedValueGetJavaLangObjectNull);
        }
        // 0xe is 0x8 | 0x4 | 0x2 for the label text; speedLimitText is registered under id 2 in
        // the same way.
        if ((dirtyFlags & 0xeL) != 0) {
                if (mViewModel != null) {
                    // read mViewModel.speedLimitText
                    SpeedText = mViewModel.speedLimitText;
                }
                updateRegistration(2, SpeedText);


                if (SpeedText != null) {
                    // read mViewModel.speedLimitText.get()
                    speedTextGet = SpeedText.get();
                }
        }
        if ((dirtyFlags & 0xeL) != 0) {
            com.ralvadex.dm.lib.commons.ui.binding.BindingAdapters.setTextAndRefresh(this.textView, speedTextGet);
        }
        if ((dirtyFlags & 0xbL) != 0) {
            // Min, max and current value are passed together in one call, in that order.
            app.inbox.settings.DeviceSettingsViewModel.setSeekBarRange(this.seekBar, capabilitiesSpeedMinValue, capabilitiesSpeedMaxValue, speedValueGet);
        }
        if ((dirtyFlags & 0x8L) != 0) {
            // Only invalidateAll sets 0x8, so the listeners are attached on the first pass after
            // construction and again after later invalidateAll calls. Since they read the view
            // model when they fire, a view model change does not require reattaching them.
            app.inbox.settings.DeviceSettingsViewModel.setSeekBarListeners(this.seekBar, this.progressListener, this.valueListener);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnProgressChanged(int callbackArg_0, android.view.View callbackArg_1, int callbackArg_2, boolean callbackArg_3) {
        // localize variables for thread safety
        // mViewModel
        app.inbox.settings.VehicleSettingsViewModel mViewModel = this.mViewModel;
        // mViewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // The field was read once into a local, so the null check and the call below use the same
        // object even if setViewModel runs meanwhile.
        viewModelJavaLangObjectNull = (mViewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            // Forwards the new progress (callbackArg_2) with the constant 2; the source id, view
            // and flag arguments are unused. With no view model the event is dropped.
            mViewModel.onSettingChanged(2, callbackArg_2);
        }
    }
    @Override
    public final void _internalCallbackOnValueChanged(int callbackArg_0, android.widget.SeekBar callbackArg_1, int callbackArg_2) {
        // localize variables for thread safety
        // mViewModel
        app.inbox.settings.VehicleSettingsViewModel mViewModel = this.mViewModel;
        // mViewModel != null
        boolean viewModelJavaLangObjectNull = false;



        viewModelJavaLangObjectNull = (mViewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            // Forwards the new value (callbackArg_2) to onOptionSelected with the same constant 2;
            // the source id and seek bar arguments are unused.
            mViewModel.onOptionSelected(2, callbackArg_2);
        }
    }
}
