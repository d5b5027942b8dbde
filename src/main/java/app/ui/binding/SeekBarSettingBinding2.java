/*
 * Concrete data binding for an auto-start duration setting. It shows the duration from a
 * StartBySettingsViewModel as text and as a seek bar bounded by the device capabilities, and
 * forwards seek bar input back to that model. setItem registers the model as observable slot 1,
 * and executeBindings registers the model's autoStartDuration field as slot 0, so a change to
 * either sets dirty bits and triggers a rebind. Seek bar listeners are attached only on a full
 * refresh.
 */
package app.ui.binding;

import app.generated.callback.ClickListener;
import app.generated.callback.SeekBarTouchListener;

import android.content.res.Resources;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.inbox.settings.DeviceSettingsViewModel;
import app.inbox.settings.StartBySettingsViewModel;
import app.resources.BindingIds;
import app.resources.ResourceIds;
import app.resources.ViewIds;


import com.ralvadex.dm.lib.features.rcc.models.DeviceCapabilities;
import com.ralvadex.dm.lib.features.settings.ui.seekbar.ProgressListener;
import com.ralvadex.dm.lib.features.settings.ui.seekbar.SettingSeekBar;
import com.ralvadex.dm.lib.features.settings.ui.seekbar.ValueListener;

public class SeekBarSettingBinding2 extends TextBinding implements ClickListener.Listener, SeekBarTouchListener.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Unlike the tagged views, title, description and durationTitle are located by view id into
     * array slots 3, 4 and 5, which the static block at the end fills in.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private final LinearLayout root;
    private final SettingSeekBar durationSeekBar;
    private final ValueListener seekBarChangeListener;

    private final ProgressListener seekBarTouchListener;
    /**
     * Bits: 1 means the duration field changed, 2 the model was replaced or changed and 4 a full
     * refresh. Starting at all ones makes the first pass do everything.
     */
    private long dirtyFlags = -1L;

    public SeekBarSettingBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    @Override
    public boolean setVariable(int variableId, Object object) {
        boolean handled;
        if(BindingIds.viewModelId == variableId) {
            this.setItem((StartBySettingsViewModel) object);
            handled = true;
        } else {
            handled = false;
        }
        return handled;
    }

    @Override
    public void setItem(StartBySettingsViewModel item) {
        // Slot 1 replaces any earlier model's registration, so property changes on the current
        // model reach onModelChanged.
        this.updateRegistration(1, item);
        this.item = item;
        synchronized (this) {
            this.dirtyFlags |= 2L;
        }
        this.notifyPropertyChanged(BindingIds.viewModelId);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirty;
        // Take the pending dirty bits and clear them.
        synchronized (this) {
            dirty = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        StartBySettingsViewModel item = this.item;
        DeviceCapabilities cap = null;
        ObservableField<Integer> fld = null;
        String durationText = null;
        Integer integer = null;
        int value = 0;
        int min = 0;
        int max = 0;
        boolean listenersDirty = (dirty & 4L) != 0L;
        // Mask 7 means any bit recomputes the text and range, while the listeners need bit 4.
        boolean valuesDirty = (dirty & 7L) != 0L;
        if(valuesDirty) {
            if(item != null) {
                // Without a model, fld and cap stay null, so the range falls back to 0..0 with
                // value 0.
                fld = item.autoStartDuration;
                cap = item.getCapabilities();
            }
            // Registering the field on each pass keeps slot 0 on the current model's field, or
            // clears it when there is none.
            this.updateRegistration(0, fld);
            if (fld != null) {
                integer = fld.get();
            }
            if(cap != null) {
                max = cap.getMaxAutoStartDuration();
                min = cap.getMinAutoStartDuration();
            }
            // Example: a duration of 10 with capabilities min 5 and max 30 gives
            // setSeekBarRange(seekBar, 5, 30, 10); a null duration unboxes to 0.
            value = ViewDataBinding.safeUnbox(integer);
            Resources res = this.textView.getResources();
            durationText = res.getString(ResourceIds.settings_running_duration_min, integer);
        }
        if (valuesDirty) {
            TextViewBindingAdapter.setText(this.textView, durationText);
            DeviceSettingsViewModel.setSeekBarRange(this.durationSeekBar, min, max, value);
        }
        if (listenersDirty) {
            DeviceSettingsViewModel.setSeekBarListeners(this.durationSeekBar, this.seekBarTouchListener, this.seekBarChangeListener);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 4 sits inside mask 7, so one full refresh updates the text, range and listeners.
            this.dirtyFlags = 4L;
        }
        this.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the duration field and slot 1 is the model, matching the updateRegistration
        // calls. Returning true makes the framework request a rebind.
        switch (localFieldId) {
            case 0:
                return this.onDurationChanged((ObservableField<Integer>)object, fieldId);
            case 1:
                return this.onModelChanged((StartBySettingsViewModel)object, fieldId);
            default:
                return false;
        }
    }

    private boolean onDurationChanged(ObservableField<Integer> fld, int fieldId) {
        // Any change to the field sets bit 1, which recomputes the text and range but leaves the
        // listeners alone.
        if(fieldId == BindingIds.allId) {
            synchronized (this) {
                this.dirtyFlags |= 1L;
                return true;
            }
        }
        return false;
    }

    private boolean onModelChanged(StartBySettingsViewModel model, int fieldId) {
        // Sets bit 2 on a whole-object change; changes to named properties return false.
        if(fieldId == BindingIds.allId) {
            synchronized (this) {
                this.dirtyFlags |= 2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void _internalCallbackOnValueChanged(int sourceId, SeekBar seekBar, int value) {
        boolean hasItem = this.item != null;
        if(hasItem) {
            this.item.onOptionSelected(0, value);
        }
    }

    @Override
    public final void _internalCallbackOnProgressChanged(int sourceId, View view, int value, boolean roundValue) {
        boolean hasItem = this.item != null;
        if(hasItem) {
            this.item.onTemperatureChanged(0, value, roundValue);
        }
    }

    private SeekBarSettingBinding2(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Two observable slots are reserved, and four of the mapped text views go to the
        // superclass by index.
        super(bindingComponent, view, 2, (TextView) bindings[4], (TextView) bindings[1], (TextView) bindings[5], (TextView) bindings[3]);
        textView.setTag(null);
        this.root = (LinearLayout) bindings[0];
        this.root.setTag(null);
        this.durationSeekBar = (SettingSeekBar) bindings[2];
        this.durationSeekBar.setTag(null);
        this.setRootTag(view);
        // The value listener uses source id 1 and the touch listener uses id 2. Both exist before
        // invalidateAll requests the pass that attaches them.
        this.seekBarChangeListener = new ClickListener(this, 1);
        this.seekBarTouchListener = new SeekBarTouchListener(this, 2);
        this.invalidateAll();
    }

    static {
        // These entries map layout ids to array slots for mapBindings. The block runs at class
        // load, before any instance calls mapBindings.
        sViewsWithIds.put(ViewIds.title, 3);
        sViewsWithIds.put(ViewIds.description, 4);
        sViewsWithIds.put(ViewIds.durationTitle, 5);
    }
}
