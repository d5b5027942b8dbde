/*
 * Binds a VehicleSettingsViewModel to a setting row. Its punchAlertText field fills the title, and
 * its punchAlertLevel field drives a seek bar limited to 0 through 4. Setters and observed changes
 * set dirty bits and request a rebind; executeBindings takes and clears those bits under the lock
 * and updates only the views whose bits are set. Seek bar events travel back through two listener
 * objects into the view model, each passing the fixed value 3 along with the new position.
 */
package app.ui.binding;

import app.generated.callback.ClickListener;
import app.generated.callback.SeekBarTouchListener;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import app.inbox.settings.DeviceSettingsViewModel;
import app.inbox.settings.VehicleSettingsViewModel;
import app.resources.BindingIds;
import app.resources.ViewIds;
import com.ralvadex.dm.lib.commons.ui.binding.BindingAdapters;
import com.ralvadex.dm.lib.features.settings.ui.seekbar.ProgressListener;
import com.ralvadex.dm.lib.features.settings.ui.seekbar.SettingSeekBar;
import com.ralvadex.dm.lib.features.settings.ui.seekbar.ValueListener;
import com.ralvadex.dm.lib.features.settings.ui.settingExpandable.SettingLayout;

public class SettingSeekBarBinding extends ItemTextBinding implements SeekBarTouchListener.Listener, ClickListener.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private final SettingLayout mboundView0;
    private final SettingSeekBar mboundView2;
    private final ProgressListener mCallback3;
    private final ValueListener mCallback4;
    // Pending updates: 1 title text, 2 level, 4 view model, 8 full rebind
    private long mDirtyFlags;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // punchTitle is mapped to array slot 3 so mapBindings can find it by id; it is passed to
        // the base class as its second text view.
        sViewsWithIds.put(ViewIds.punchTitle, 3);
    }

    public SettingSeekBarBinding(DataBindingComponent dataBindingComponent, View view) {
        // The mapped array holds four views: 0 is the root SettingLayout, 1 the title, 2 the seek
        // bar and 3 punchTitle.
        this(dataBindingComponent, view, mapBindings(dataBindingComponent, view, 4, sIncludes, sViewsWithIds));
    }

    private SettingSeekBarBinding(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        // Three observer slots are used: 0 for the title field, 1 for the level field and 2 for
        // the view model, matching onFieldChange.
        super(dataBindingComponent, view, 3, (TextView) objArr[1], (TextView) objArr[3]);
        this.mDirtyFlags = -1;
        this.title.setTag(null);
        this.mboundView0 = (SettingLayout) objArr[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (SettingSeekBar) objArr[2];
        this.mboundView2.setTag(null);
        setRootTag(view);
        // The listeners are created once here and attached only on a full rebind, so at event time
        // they call into whichever item is current.
        this.mCallback3 = new SeekBarTouchListener(this, 1);
        this.mCallback4 = new ClickListener(this, 2);
        invalidateAll();
    }

    private boolean onChangeViewModelTitle(ObservableField<String> observableField, int i) {
        // Only whole-object notifications (allId) from the title field mark it dirty; other
        // property ids are ignored.
        if (i != BindingIds.allId) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    private boolean onChangeViewModelValue(ObservableField<Integer> observableField, int i) {
        if (i != BindingIds.allId) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        return true;
    }

    private boolean onChangeViewModel(VehicleSettingsViewModel vehicleSettingsViewModel, int i) {
        if (i != BindingIds.allId) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        return true;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            } else {
                return false;
            }
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 8;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int i, Object obj, int i2) {
        switch (i) {
            case 0:
                return onChangeViewModelTitle((ObservableField<String>) obj, i2);
            case 1:
                return onChangeViewModelValue((ObservableField<Integer>) obj, i2);
            case 2:
                return onChangeViewModel((VehicleSettingsViewModel) obj, i2);
            default:
                return false;
        }
    }

    @Override
    public boolean setVariable(int i, Object obj) {
        // The view model variable id routes to setItem; no other variable is accepted.
        if (BindingIds.viewModelId != i) {
            return false;
        }
        setItem((VehicleSettingsViewModel) obj);
        return true;
    }

    @Override
    public void setItem(VehicleSettingsViewModel vehicleSettingsViewModel) {
        // Moves slot 2 to the new view model before storing it; bit 4 makes the next pass re-read
        // and re-register both fields.
        updateRegistration(2, vehicleSettingsViewModel);
        this.item = vehicleSettingsViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        notifyPropertyChanged(BindingIds.viewModelId);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        String str;
        int safeUnbox;
        long j;
        synchronized (this) {
            j = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        VehicleSettingsViewModel vehicleSettingsViewModel = this.item;
        // 15 matches any bit; 13 (title, view model, full) selects the title read, and 14 (level,
        // view model, full) selects the level read.
        if ((j & 15) != 0) {
            if ((j & 13) != 0) {
                ObservableField<String> observableField = vehicleSettingsViewModel != null ? vehicleSettingsViewModel.punchAlertText : null;
                // Re-registering on each read keeps slot 0 on the current item's title field; a
                // null item registers null and yields a null title.
                updateRegistration(0, observableField);
                if (observableField != null) {
                    str = observableField.get();
                } else {
                    str = null;
                }
            } else {
                str = null;
            }
            if ((j & 14) != 0) {
                ObservableField<Integer> observableField2 = vehicleSettingsViewModel != null ? vehicleSettingsViewModel.punchAlertLevel : null;
                updateRegistration(1, observableField2);
                Integer num = null;
                if (observableField2 != null) {
                    num = observableField2.get();
                }
                // A null level unboxes to 0, so the seek bar gets its minimum position.
                safeUnbox = ViewDataBinding.safeUnbox(num);
            } else {
                safeUnbox = 0;
            }
        } else {
            safeUnbox = 0;
            str = null;
        }
        // Example: a title-only change gives j = 1; 13 & 1 is nonzero so the title is set, while
        // 14 & 1 is zero, so the seek bar is left untouched.
        if ((13 & j) != 0) {
            BindingAdapters.setTextAndRefresh(this.title, str);
        }
        if ((j & 14) != 0) {
            // Passes the bounds 0 and 4 together with the unboxed level.
            DeviceSettingsViewModel.setSeekBarRange(this.mboundView2, 0, 4, safeUnbox);
        }
        // Listeners are attached only on bit 8, which invalidateAll sets; later partial rebinds
        // leave them in place.
        if ((8 & j) != 0) {
            DeviceSettingsViewModel.setSeekBarListeners(this.mboundView2, this.mCallback3, this.mCallback4);
        }
    }

    @Override
    public final void _internalCallbackOnProgressChanged(int i, View view, int i2, boolean z) {
        // With no item set, the progress change is dropped; otherwise it is forwarded with 3 and
        // the new progress.
        VehicleSettingsViewModel vehicleSettingsViewModel = this.item;
        boolean z2 = vehicleSettingsViewModel == null;
        if (!z2) {
            vehicleSettingsViewModel.onSettingChanged(3, i2);
        }
    }

    @Override
    public final void _internalCallbackOnValueChanged(int i, SeekBar seekBar, int i2) {
        // Uses the same null guard as the progress callback, but a value change goes to
        // onOptionSelected instead of onSettingChanged.
        VehicleSettingsViewModel vehicleSettingsViewModel = this.item;
        boolean z = vehicleSettingsViewModel == null;
        if (!z) {
            vehicleSettingsViewModel.onOptionSelected(3, i2);
        }
    }
}
