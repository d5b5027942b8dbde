/*
 * Two-way binds a VinViewModel to a VIN entry screen. The model's vinInput text is written to the
 * VinInputView and read back, vinValid sets whether the submit button is enabled, getDescription()
 * fills a label, and the submit button runs lookupVinFromInput. Observed slots are 0 vinValid, 1
 * the model and 2 vinInput. Dirty bits are 0x1 vinValid, 0x2 model, 0x4 vinInput and 0x8 full
 * rebind. Setters and callbacks only set bits and request a rebind; executeBindings applies them.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.resources.BR;
import app.resources.ViewIds;
import auth.vin.VinViewModel;

import com.ralvadex.dm.lib.commons.ui.binding.BindingAdapters;
import com.ralvadex.dm.lib.features.cars.ui.VinInputView;

public class VinInputBindingImpl extends VinInputBinding {
  private static final ViewDataBinding.IncludedLayouts includes = null;
  private static final SparseIntArray viewIdMap = new SparseIntArray();

  static {
    // Only the toolbar is mapped by id, into slot 4; slots 0 to 3 are the bound container,
    // description, VIN field and submit button.
    viewIdMap.put(ViewIds.toolbar, 4);
  }

  private final LinearLayout container;
  private final TextView descriptionView;
  // writes the text typed into the VIN field back to the view model
  private InverseBindingListener textWatcher = new InverseBindingListener() {
    @Override
    public void onChange() {
      String vinInputText = TextViewBindingAdapter.getTextString(vinInput);
      // localize variables for thread safety
      VinViewModel viewModel = model;
      // Nothing is written when there is no model or when its vinInput field is null.
      if (viewModel != null) {
        ObservableField vinViewModelVinInput = viewModel.vinInput;
        if (vinViewModelVinInput != null) {
          // Setting the observable fires slot 2, which marks 0x4, and executeBindings writes the
          // same text back. TextViewBindingAdapter.setText skips text that has not changed, so
          // this round trip does not loop.
          vinViewModelVinInput.set(vinInputText);
        }
      }
    }
  };
  private FetchDescriptionRunnable fetchAction;
  private long dirtyFlags = -1;

  public VinInputBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, includes, viewIdMap));
  }

  private VinInputBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slots 3, 4 and 2 go to the base class as submit button, toolbar and VIN field, so the tags
    // of those two stored fields are cleared below as well.
    super(bindingComponent, root, 3
        , (Button) bindings[3], (View) bindings[4]
        , (VinInputView) bindings[2]);
    this.container = (LinearLayout) bindings[0];
    this.container.setTag(null);
    this.descriptionView = (TextView) bindings[1];
    this.descriptionView.setTag(null);
    this.submitButton.setTag(null);
    this.vinInput.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // The full-rebind bit alone passes every mask in executeBindings, and it is the only bit
      // that installs the text watcher.
      dirtyFlags = 0x8L;
    }
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    if (BR.model == variableId) {
      setModel((VinViewModel) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setModel(VinViewModel model) {
    // Moves the slot-1 listener to the new model before storing it; slots 0 and 2 follow its
    // observables during executeBindings.
    updateRegistration(1, model);
    this.model = model;
    synchronized(this) {
      dirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.model);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int dataObBaseFieldId) {
    switch (localFieldId) {
      case 0 :
        return onEnabledChanged((ObservableField) object, dataObBaseFieldId);
      case 1 :
        return onModelChanged((VinViewModel) object, dataObBaseFieldId);
      case 2 :
        return onErrorChanged((ObservableField) object, dataObBaseFieldId);
    }
    return false;
  }
  private boolean onEnabledChanged(ObservableField<Boolean> object, int fieldId) {
    // As in each handler here, only an _all notification marks the bit; any other property id
    // returns false.
    switch (fieldId) {
      case BR._all: {
        synchronized (this) {
          dirtyFlags |= 0x1L;
        }
        return true;
      }
    }
    return false;
  }
  private boolean onModelChanged(VinViewModel object, int fieldId) {
    switch (fieldId) {
      case BR._all: {
        synchronized (this) {
          dirtyFlags |= 0x2L;
        }
        return true;
      }
    }
    return false;
  }
  private boolean onErrorChanged(ObservableField<String> object, int fieldId) {
    switch (fieldId) {
      case BR._all: {
        synchronized (this) {
          dirtyFlags |= 0x4L;
        }
        return true;
      }
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized (this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    VinViewModel model = this.model;
    boolean vinValid = false;
    String modelGetDescription = null;
    FetchDescriptionRunnable modelSubmit = null;
    String vinInputText = null;

    if ((dirtyFlags & 0xfL) != 0) {
      // 0xa means model or full rebind, for the description and the submit action; 0xb adds
      // vinValid and 0xe adds vinInput. For example, typing changes vinInput and leaves 0x4, which
      // passes only 0xe, so only the field text is rewritten.
      if ((dirtyFlags & 0xaL) != 0) {
        if (model != null) {
          // read model.getDescription()
          modelGetDescription = model.getDescription();
          // read model::submit
          if (fetchAction == null) {
            fetchAction = new FetchDescriptionRunnable();
          }
          modelSubmit = fetchAction.withModel(model);
        }
      }
      if ((dirtyFlags & 0xbL) != 0) {
        // read model.vinValid
        ObservableField vinValidObservable = (model != null) ? model.vinValid : null;
        updateRegistration(0, vinValidObservable);
        // safeUnbox turns a null Boolean into false, so the submit button is disabled when the
        // model, its vinValid field or the value is null.
        vinValid = ViewDataBinding.safeUnbox(vinValidObservable != null ? (Boolean) vinValidObservable.get() : null);
      }
      if ((dirtyFlags & 0xeL) != 0) {
        // read model.vinInput
        ObservableField vinInputObservable = (model != null) ? model.vinInput : null;
        updateRegistration(2, vinInputObservable);
        if (vinInputObservable != null) {
          vinInputText = (String) vinInputObservable.get();
        }
      }
    }

    if ((dirtyFlags & 0xaL) != 0) {
      TextViewBindingAdapter.setText(this.descriptionView, modelGetDescription);
      BindingAdapters.setOnClickRunnable(this.submitButton, modelSubmit);
    }
    if ((dirtyFlags & 0xbL) != 0) {
      this.submitButton.setEnabled(vinValid);
    }
    if ((dirtyFlags & 0xeL) != 0) {
      TextViewBindingAdapter.setText(this.vinInput, vinInputText);
    }
    if ((dirtyFlags & 0x8L) != 0) {
      // Guarded by 0x8 alone, so the listener is attached only on full rebinds, not every time the
      // model or its fields change.
      TextViewBindingAdapter.setTextWatcher(this.vinInput, null, null, null, textWatcher);
    }
  }
  /**
   * Reused submit handler that calls lookupVinFromInput on the model last given to withModel;
   * withModel returns null for a null model.
   */
  public static class FetchDescriptionRunnable implements Runnable {
    private VinViewModel model;

    public FetchDescriptionRunnable withModel(VinViewModel model) {
      this.model = model;
      return model == null ? null : this;
    }

    @Override
    public void run() {
      model.lookupVinFromInput();
    }
  }
}
