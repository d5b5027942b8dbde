/*
 * Binds an expandable settings section. One settings view model is handed to four child bindings,
 * its data state is fed to a data container, and its temperature flag decides whether the
 * expandable layout is expanded. setViewModel, invalidateAll and the observable callbacks in
 * onFieldChange record changes as bits in mDirtyFlags. executeBindings takes those bits, reruns
 * only the steps whose inputs changed, and then runs every child binding. Switch toggles on the
 * layout come back through the checked-changed callback and are passed to the view model.
 */
package app.ui.binding;

import app.generated.callback.ExpandClickListener;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;

import app.inbox.settings.DeviceSettingsViewModel;
import app.inbox.settings.StartBySettingsViewModel;
import app.resources.BindingIds;
import app.resources.LayoutIds;
import com.ralvadex.dm.lib.commons.ui.DataContainer;
import com.ralvadex.dm.lib.commons.ui.DataState2;
import com.ralvadex.dm.lib.commons.ui.binding.BindingAdapters;
import com.ralvadex.dm.lib.features.settings.ui.settingExpandable.CheckedListener;
import com.ralvadex.dm.lib.features.settings.ui.settingExpandable.SettingExpandableLayout;

public class SettingExpandableBinding2 extends ViewModelBinding implements ExpandClickListener.Listener {

  /**
   * Says which layouts are included inside the views at binding slots 0, 1 and 2, and that their
   * bindings fill slots 3 to 6 of the seven-slot array that mapBindings returns.
   */
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  private static final SparseIntArray sViewsWithIds;

  private final DataContainer dataContainer;
  private final LinearLayout root;
  private final DealerCardBindingBase errorBinding;
  private final TextBinding scheduleBinding;
  private final TextPairItemBinding trigger;

  private final SettingExpandableLayout expandableLayout;

  // bit mask of pending binding updates
  private long mDirtyFlags = -1L;

  /**
   * Created once in the constructor, with this binding as listener and id 1. It is attached to the
   * expandable layout only on a full rebind.
   */
  private final CheckedListener ampCallback;

  static {
    sIncludes = new ViewDataBinding.IncludedLayouts(7);
    sIncludes.setIncludes(0, new String[] {"layout_setting_error"},
        new int[] {3}, new int[] {LayoutIds.layout_setting_error});
    sIncludes.setIncludes(1, new String[] {"layout_setting_schedule", "layout_setting_running_duration"},
        new int[] {4, 5},
        new int[] {LayoutIds.layout_setting_schedule, LayoutIds.layout_setting_running_duration});
    sIncludes.setIncludes(2, new String[] {"layout_setting_expanded_temperature_trigger"},
        new int[] {6},
        new int[] {LayoutIds.layout_setting_expanded_temperature_trigger});
    sViewsWithIds = null;
  }

  /**
   * mapBindings walks the root view and fills a seven-slot array with views and included bindings,
   * following sIncludes; the private constructor then sorts that array into fields.
   */
  public SettingExpandableBinding2(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }

  private SettingExpandableBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Four local observable fields, matching the cases handled in onFieldChange; slot 3 becomes
    // the inherited footerBinding.
    super(bindingComponent, root, 4
        , (ImageBinding) bindings[3]
    );
    this.dataContainer = (DataContainer) bindings[0];
    this.dataContainer.setTag(null);
    this.root = (LinearLayout) bindings[1];
    this.root.setTag(null);
    this.errorBinding = (DealerCardBindingBase) bindings[4];
    setContainedBinding(errorBinding);
    this.scheduleBinding = (TextBinding) bindings[5];
    setContainedBinding(scheduleBinding);
    this.expandableLayout = (SettingExpandableLayout) bindings[2];
    this.expandableLayout.setTag(null);
    this.trigger = (TextPairItemBinding) bindings[6];
    setContainedBinding(trigger);
    setRootTag(root);
    this.ampCallback = new ExpandClickListener(this, 1);
    // Sets only the full-rebind bit and schedules the first pass, so every step in executeBindings
    // runs once with whatever model has been set by then.
    invalidateAll();
  }

  @Override
  public boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
    if (BindingIds.viewModel == variableId) {
      setViewModel((StartBySettingsViewModel) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags;
    // The flags are read and cleared under the lock. Bits that callbacks set while this pass runs
    // are therefore kept for the next pass instead of being lost.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0L;
    }
    StartBySettingsViewModel mViewModel = this.mViewModel;
    boolean tempEnabledBol = false;
    DataState2 dataState = null;
    // Bits: 0x1 model replaced, 0x4 temperatureEnabled changed, 0x8 dataState changed, 0x10 full
    // rebind. The mask 0x1d matches any of these four.
    if ((dirtyFlags & 0x1dL) != 0) {
      // 0x15 means the model, the temperature flag or a full rebind. For example, a toggle of
      // temperatureEnabled sets only 0x4: it passes this check and the setExpanded check, but
      // skips the child and data-state steps.
      if ((dirtyFlags & 0x15L) != 0) {
        ObservableBoolean temperatureEnabled = null;
        if (mViewModel != null) {
          temperatureEnabled = mViewModel.temperatureEnabled;
        }
        // Moves the slot-2 observer onto the current flag object, so later toggles arrive at
        // onFieldChange case 2. With a null model, setExpanded receives false.
        updateRegistration(2, temperatureEnabled);

        if (temperatureEnabled != null) {
          tempEnabledBol = temperatureEnabled.get();
        }
      }
      if ((dirtyFlags & 0x19L) != 0) {
        if (mViewModel != null) {
          dataState = mViewModel.dataState;
        }
        // Slot 3 is registered the same way, so a change to the data state object sets bit 0x8.
        updateRegistration(3, dataState);
      }
    }
    // Children receive the model only when it was replaced or on a full rebind, not when one of
    // its observable fields changes.
    if ((dirtyFlags & 0x11L) != 0) {
      footerBinding.setModel(mViewModel);
      errorBinding.setData(mViewModel);
      scheduleBinding.setItem(mViewModel);
      trigger.setViewModel(mViewModel);
    }
    if ((dirtyFlags & 0x19L) != 0) {
      BindingAdapters.setDataFromState(dataContainer, dataState);
    }
    if ((dirtyFlags & 0x10L) != 0) {
      // The listener never changes, so it is attached only on the full-rebind bit.
      DeviceSettingsViewModel.setExpandableCheckedListener(expandableLayout, ampCallback);
    }
    if ((dirtyFlags & 0x15L) != 0) {
      DeviceSettingsViewModel.setExpanded(expandableLayout, tempEnabledBol);
    }
    // Child passes run last, after any new model has been handed to them above, so they bind it in
    // this same pass.
    ViewDataBinding.executeBindingsOn(footerBinding);
    ViewDataBinding.executeBindingsOn(errorBinding);
    ViewDataBinding.executeBindingsOn(scheduleBinding);
    ViewDataBinding.executeBindingsOn(trigger);
  }

  @Override
  public boolean hasPendingBindings() {
    // Work is pending if this binding still has bits set or any of the four children reports
    // pending work.
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    if (footerBinding.hasPendingBindings()) { return true; }
    if (errorBinding.hasPendingBindings()) { return true; }
    if (scheduleBinding.hasPendingBindings()) { return true; }
    if (trigger.hasPendingBindings()) { return true; }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigns rather than ORs, leaving only 0x10. Every mask tested in executeBindings
        // contains that bit.
        mDirtyFlags = 0x10L;
    }
    footerBinding.invalidateAll();
    errorBinding.invalidateAll();
    scheduleBinding.invalidateAll();
    trigger.invalidateAll();
      requestRebind();
  }

  @Override
  public void setViewModel(StartBySettingsViewModel mViewModel) {
    // Registering in slot 0 lets a change notification for the whole model set bit 0x1 through
    // onChangeViewModel.
    updateRegistration(0, mViewModel);
    this.mViewModel = mViewModel;
    synchronized(this) {
      mDirtyFlags |= 1L;
    }
    notifyPropertyChanged(BindingIds.viewModel);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // The slots match the updateRegistration calls: 0 is the model, 2 the temperature flag and 3
    // the data state. Each handler sets its bit only for BindingIds.all and returns whether it
    // did.
    switch (localFieldId) {
        case 0 :
            return onChangeViewModel((StartBySettingsViewModel) object, fieldId);
        case 1 :
            return onChangeErrorBinding((ImageBinding) object, fieldId);
        case 2 :
            return onChangeScheduleState((ObservableBoolean) object, fieldId);
        case 3 :
            return onChangeDataState((DataState2) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModel(StartBySettingsViewModel mViewModel, int fieldId) {
    if (fieldId == BindingIds.all) {
      synchronized(this) {
        mDirtyFlags |= 1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeErrorBinding(ImageBinding errorBinding, int fieldId) {
    if (fieldId == BindingIds.all) {
      synchronized(this) {
        mDirtyFlags |= 2L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeScheduleState(ObservableBoolean scheduleState, int fieldId) {
    if (fieldId == BindingIds.all) {
      synchronized(this) {
        mDirtyFlags |= 4L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeDataState(DataState2 dataState, int fieldId) {
    if (fieldId == BindingIds.all) {
      synchronized(this) {
        mDirtyFlags |= 8L;
      }
      return true;
    }
    return false;
  }

  @Override
  public final void _internalCallbackOnCheckedChanged(int layoutId, SettingExpandableLayout view, boolean checked) {
    StartBySettingsViewModel mViewModel = this.mViewModel;

    boolean viewModelNotNull = mViewModel != null;
    if (viewModelNotNull) {
      // Passes the fixed id 1 that was used when creating ampCallback, not layoutId.
      mViewModel.onSwitchChanged(1, view, checked);
    }
  }
}
