/*
 * Binds a turbo timer setting row, made of a label, a SettingSeekBar and a title view found by id,
 * to a TravelModeViewModel. It has three observable slots: 0 for the turboTimerDuration field, 1
 * for the view model itself and 2 for the turboTimerLabel field, each feeding its own dirty bit.
 * executeBindings reads the view model's fields again, re-registers them in their slots, and
 * updates only the label text, seek bar range or listeners whose masks match. The two seek bar
 * listeners are built once in the constructor and call back into the view model that is current at
 * event time.
 */
package app.ui.binding;

import app.generated.callback.ClickListener;
import app.generated.callback.SeekBarTouchListener;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import app.inbox.settings.DeviceSettingsViewModel;
import app.inbox.settings.TravelModeViewModel;
import app.resources.BindingIds;
import app.resources.ViewIds;
import com.ralvadex.dm.lib.commons.ui.binding.BindingAdapters;
import com.ralvadex.dm.lib.features.rcc.models.DeviceCapabilities;
import com.ralvadex.dm.lib.features.settings.ui.seekbar.ProgressListener;
import com.ralvadex.dm.lib.features.settings.ui.seekbar.SettingSeekBar;
import com.ralvadex.dm.lib.features.settings.ui.seekbar.ValueListener;
import com.ralvadex.dm.lib.features.settings.ui.settingExpandable.SettingLayout;

public class SeekBarSettingBinding extends LabelBaseBinding implements ClickListener.Listener, SeekBarTouchListener.Listener {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes;
    @Nullable
    private static final SparseIntArray viewsWithIds;
    /**
     * Starts with every bit set so the first pass sets the label, range and listeners.
     */
    private long dirtyFlags = -1L;
    @NonNull
    private final SettingLayout settingLayout;
    @NonNull
    private final SettingSeekBar seekBar;
    /**
     * Both listeners target this binding, with source ids 1 and 2, and are assigned once in the
     * constructor.
     */
    @Nullable
    private final ValueListener valueListener;
    @Nullable
    private final ProgressListener touchListener;

    static {
        includes = null;
        (viewsWithIds = new SparseIntArray()).put(ViewIds.durationTitle, 3);
    }

    public SeekBarSettingBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
        // Four views: the setting layout at 0, the label at 1, the seek bar at 2 and the title,
        // found by id, at 3.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, SeekBarSettingBinding.includes, SeekBarSettingBinding.viewsWithIds));
    }

    private boolean onChangeMinTurbo(final ObservableField<Integer> minTurbo, final int fieldId) {
        // Only the "all properties" id counts; it marks bit 0x1 so the next pass reads the
        // duration again.
        if (fieldId == BindingIds.allId) {
            synchronized (this) {
                this.dirtyFlags |= 0x1L;
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(final int variableId, @Nullable final Object variable) {
        boolean variableSet;
        // Only the view model id is handled; other ids return false.
        if (BindingIds.viewModelId == variableId) {
            this.setViewModel((TravelModeViewModel) variable);
            variableSet = true;
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        final long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // Dirty bits: 1 = duration field, 2 = view model, 4 = subtitle field, 8 = listeners
        final TravelModeViewModel viewModelValue = this.ViewModel;
        // Mask 0xf covers all four bits, so values are only computed when something is dirty.
        final long anyDirty = dirtyFlags & 0xfL;
        int progress = 0;
        String subtitleText = null;
        int minDuration = 0;
        int maxDuration = 0;
        if (anyDirty != 0x0L) {
            // Mask 0xb is bits 0x1, 0x2 and 0x8; for example, a label-only change (0x4) gives 0x4
            // & 0xb = 0, so the range is left alone.
            if ((dirtyFlags & 0xbL) != 0x0L) {
                ObservableField<Integer> minTurboValue = null;
                DeviceCapabilities capabilities = null;
                if (viewModelValue != null) {
                    minTurboValue = viewModelValue.turboTimerDuration;
                    capabilities = viewModelValue.getCapabilities();
                }
                // Re-points slot 0 at the current view model's duration field, or clears it when
                // there is none, so a replaced view model's field is no longer observed.
                this.updateRegistration(0, minTurboValue);
                Integer duration = null;
                if (minTurboValue != null) {
                    duration = minTurboValue.get();
                }
                // With no capabilities, min and max stay 0.
                if (capabilities != null) {
                    minDuration = capabilities.getMinTurboTimerDuration();
                    maxDuration = capabilities.getMaxTurboTimerDuration();
                }
                // A null duration or missing field becomes progress 0.
                progress = ViewDataBinding.safeUnbox(duration);
            }
            // Mask 0xe is bits 0x2, 0x4 and 0x8, so the label updates on a view model change, a
            // label field change or a full rebind, but not on a duration-only change.
            if ((dirtyFlags & 0xeL) != 0x0L) {
                ObservableField<String> subtitleValue = null;
                if (viewModelValue != null) {
                    subtitleValue = viewModelValue.turboTimerLabel;
                }
                this.updateRegistration(2, subtitleValue);
                if (subtitleValue != null) {
                    subtitleText = subtitleValue.get();
                }
            }
        }
        // The masks are checked a second time because values are computed in the block above and
        // applied to views here.
        if ((dirtyFlags & 0xeL) != 0x0L) {
            BindingAdapters.setTextAndRefresh(this.labelView, subtitleText);
        }
        if ((dirtyFlags & 0xbL) != 0x0L) {
            DeviceSettingsViewModel.setSeekBarRange(this.seekBar, minDuration, maxDuration, progress);
        }
        // Bit 0x8 comes only from invalidateAll or the initial all-ones value, so the listeners
        // are installed on a full rebind and not on ordinary changes.
        if ((dirtyFlags & 0x8L) != 0x0L) {
            DeviceSettingsViewModel.setSeekBarListeners(this.seekBar, this.touchListener, this.valueListener);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets only 0x8, which also falls inside the 0xb and 0xe masks, so a full rebind
            // refreshes the range, the label and the listeners.
            this.dirtyFlags = 8L;
        }
        this.requestRebind();
    }

    private SeekBarSettingBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root, @NonNull final Object[] bindings) {
        // Three observable slots, matching the cases in onFieldChange; the label is view 1 and the
        // title view 3.
        super(bindingComponent, root, 3, (TextView) bindings[1], (TextView) bindings[3]);
        (this.labelView).setTag((Object) null);
        this.settingLayout = (SettingLayout) bindings[0];
        (this.settingLayout).setTag((Object) null);
        this.seekBar = (SettingSeekBar) bindings[2];
        (this.seekBar).setTag((Object) null);
        this.setRootTag(root);
        // The listeners are created before invalidateAll so the first pass installs non-null
        // listeners.
        this.valueListener = new ClickListener(this, 1);
        this.touchListener = new SeekBarTouchListener(this, 2);
        this.invalidateAll();
    }

    @Override
    public void setViewModel(@Nullable final TravelModeViewModel ViewModel) {
        // Slot 1 matches case 1 in onFieldChange.
        this.updateRegistration(1, ViewModel);
        this.ViewModel = ViewModel;
        synchronized (this) {
            this.dirtyFlags |= 0x2L;
        }
        this.notifyPropertyChanged(BindingIds.viewModelId);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int variableId) {
        // Each case number must match the slot used in updateRegistration: 0 and 2 in
        // executeBindings and 1 in setViewModel.
        switch (localFieldId) {
            case 0: {
                return this.onChangeMinTurbo((ObservableField<Integer>) object, variableId);
            }
            case 1: {
                return this.onChangeViewModel((TravelModeViewModel) object, variableId);
            }
            case 2: {
                return this.onChangeSubtitle((ObservableField<String>) object, variableId);
            }
            default: {
                return false;
            }
        }
    }

    private boolean onChangeViewModel(final TravelModeViewModel ViewModel, final int fieldId) {
        // Marks bit 0x2, which lies in both the 0xb and 0xe masks, so the range and the label are
        // recomputed.
        if (fieldId == BindingIds.allId) {
            synchronized (this) {
                this.dirtyFlags |= 0x2L;
                return true;
            }
        }
        return false;
    }

    private boolean onChangeSubtitle(final ObservableField<String> subtitle, final int fieldId) {
        // Marks bit 0x4, which only the 0xe mask covers, so only the label text is refreshed.
        if (fieldId == BindingIds.allId) {
            synchronized (this) {
                this.dirtyFlags |= 0x4L;
                return true;
            }
        }
        return false;
    }

    @Override
    public final void _internalCallbackOnValueChanged(final int sourceId, final SeekBar seekBar, final int progress) {
        // sourceId is ignored; the view model is read at event time, so a later setViewModel takes
        // effect without reinstalling listeners, and an event with no view model is dropped.
        final TravelModeViewModel ViewModel = this.ViewModel;
        final boolean hasViewModel = ViewModel != null;
        if (hasViewModel) {
            ViewModel.onSliderChanged(4, progress);
        }
    }

    @Override
    public final void _internalCallbackOnProgressChanged(final int sourceId, final View view, final int value, final boolean fromUser) {
        // Like the value callback, this ignores sourceId and fromUser, forwards the value with the
        // same constant first argument, and drops the event when no view model is set.
        final TravelModeViewModel ViewModel = this.ViewModel;
        final boolean hasViewModel = ViewModel != null;
        if (hasViewModel) {
            ViewModel.onTurboTimerSet(4, value);
        }
    }
}
