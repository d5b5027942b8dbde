/*
 * Binds a request-assistance toolbar to its view model. The phone number flows both ways between
 * an edit text and the model, two buttons call the model's send and OK actions, and a loading flag
 * swaps the content area for the icon area. setViewModel, invalidateAll and three observable
 * callbacks set bits in dirtyFlags. executeBindings takes and clears those bits under the lock,
 * computes only the values whose inputs changed, and then applies them to the views.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.resources.BindingIds;
import app.resources.ViewIds;
import app.base.mobile.lib.features.evvodex.viewmodels.RequestAssistanceViewModel;
import com.ralvadex.dm.lib.commons.ui.binding.BindingAdapters;
import com.google.android.material.appbar.AppBarLayout;

/**
 * Flags: 0x1 phoneNumber, 0x2 mViewModel, 0x4 loading, 0x8 full rebind. The bits 0x10 to 0x80 are
 * set below only as branch markers.
 */
public class TocToolbarBinding extends ToolbarSearchBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  private static final SparseIntArray sViewsWithIds;
  static {
    // Views that have ids but no binding expressions still get array slots 7 to 9, so the
    // constructor can pass them to the parent class.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(ViewIds.toolbar, 7);
    sViewsWithIds.put(ViewIds.txt_toc, 8);
    sViewsWithIds.put(ViewIds.img_icon, 9);
  }

  /**
   * Both click wrappers are kept across passes and re-pointed at the current model instead of
   * being recreated.
   */
  private OnClickListenerImpl1 viewModelOnSendRequestClickedAndroidViewViewOnClickListener;
  private OnClickListenerImpl viewModelOnOkClickedAndroidViewViewOnClickListener;
  private final FrameLayout frame;
  private final ConstraintLayout contentLayout;
  private final ConstraintLayout iconLayout;
  private final AppCompatButton tocButton;

  // writes the edited text back into mViewModel.phoneNumber
  private InverseBindingListener titleWatcher = new InverseBindingListener() {
    @Override
    public void onChange() {
      // Reads the edit text's current content. Nothing is written if the model or its phoneNumber
      // field is null.
      String titleString = TextViewBindingAdapter.getTextString(inputField);
      RequestAssistanceViewModel view = mViewModel;
      boolean viewModelNotNull = view != null;
      if (viewModelNotNull) {
        ObservableField<String> model = view.phoneNumber;
        boolean notNull = model != null;
        if (notNull) model.set(titleString);
      }
    }
  };
  /**
   * Starts with every bit set until the constructor's invalidateAll narrows it to 0x8.
   */
  private long dirtyFlags = -1L;

  public TocToolbarBinding(DataBindingComponent bindingComponent, View root) {
    // The ten-slot array holds the layout's tagged views plus the three id-only views at slots 7
    // to 9.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }

  private TocToolbarBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Three observable slots, matching onFieldChange: 0 is phoneNumber, 1 the view model, 2
    // loading.
    super(bindingComponent, root, 3
        , (AppBarLayout) bindings[2]
        , (AppCompatButton) bindings[4]
        , (EditText) bindings[3]
        , (AppCompatImageView) bindings[9]
        , (View) bindings[7]
        , (AppCompatTextView) bindings[8]
    );
    // Fields set by the parent constructor also get their marker tags cleared here.
    this.appBar.setTag(null);
    this.actionButton.setTag(null);
    this.inputField.setTag(null);
    this.frame = (FrameLayout) bindings[0];
    this.frame.setTag(null);
    this.contentLayout = (ConstraintLayout) bindings[1];
    this.contentLayout.setTag(null);
    this.iconLayout = (ConstraintLayout) bindings[5];
    this.iconLayout.setTag(null);
    this.tocButton = (AppCompatButton) bindings[6];
    this.tocButton.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public boolean setVariable(int varId, Object value)  {
    boolean isSet = true;
    if (BindingIds.viewModel == varId) {
      setViewModel((RequestAssistanceViewModel) value);
    } else {
      isSet = false;
    }
    return isSet;
  }

  @Override
  protected void executeBindings() {
    long flags;
    synchronized(this) {
      flags = this.dirtyFlags;
      this.dirtyFlags = 0L;
    }

    OnClickListenerImpl viewModelOnOkClickListener = null;             // 0b1010
    OnClickListenerImpl1 viewModelOnSendClickListener = null;  // 0b1010

    RequestAssistanceViewModel mViewModel = this.mViewModel;
    String viewModelPhoneNumberToString = null;
    boolean viewModelLoadingGet = false;                              // 0b1110

    ObservableField<String> viewModelPhoneNumber;
    ObservableField<Boolean> viewModelLoading;                                // 0b1110

    int viewModelLoadingViewVISIBLEViewGONE = 0;          // 0b1110
    int viewModelLoadingViewGONEVISIBLE = 0;    // 0b1110

    // 0xF means some input changed, and the nested masks pick what to recompute. 0xA rebuilds the
    // listeners on a new model or full rebind. 0xB does the same for the phone text and also
    // reacts to a phoneNumber change. 0xE does the same for visibility and also reacts to a
    // loading change.
    if ((flags & 0xF) != 0) {
      // With a null model nothing is created, so both listeners stay null and null is passed to
      // setOnClickRunnable below.
      if ((flags & 0xA) != 0 && mViewModel != null) {

        // read mViewModel.onOkClicked

        OnClickListenerImpl okListener = this.viewModelOnOkClickedAndroidViewViewOnClickListener;
        if (okListener == null) {
          okListener = new OnClickListenerImpl();
          this.viewModelOnOkClickedAndroidViewViewOnClickListener = okListener;
        }
        viewModelOnOkClickListener = okListener.setValue(mViewModel);

        // read mViewModel.onSendRequestClicked

        OnClickListenerImpl1 sendListener = this.viewModelOnSendRequestClickedAndroidViewViewOnClickListener;
        if (sendListener == null) {
          sendListener = new OnClickListenerImpl1();
          this.viewModelOnSendRequestClickedAndroidViewViewOnClickListener = sendListener;
        }
        viewModelOnSendClickListener = sendListener.setValue(mViewModel);
      }

      if ((flags & 0xB) != 0) {
        // read mViewModel.phoneNumber

        viewModelPhoneNumber = null;
        if (mViewModel != null) {
          viewModelPhoneNumber = mViewModel.phoneNumber;
        }

        // Moves the slot-0 observer onto the current field object, so a change to phoneNumber from
        // anywhere sets bit 0x1 and reruns only the text step.
        updateRegistration(0, viewModelPhoneNumber);

        if (viewModelPhoneNumber != null) {
          viewModelPhoneNumberToString = viewModelPhoneNumber.get();
        }
      }

      if ((flags & 0xE) != 0) {

        // read mViewModel.loading

        viewModelLoading = null;
        if (mViewModel != null) {
          viewModelLoading = mViewModel.loading;
        }

        updateRegistration(2, viewModelLoading);

        // safeUnbox turns a null Boolean into false, so a missing model or loading value shows the
        // content and hides the icon area.
        viewModelLoadingGet = ViewDataBinding.safeUnbox(viewModelLoading != null ? viewModelLoading.get() : null);

        if ((flags & 0xE) != 0) {

          if (viewModelLoadingGet) {
            flags |= 0x20;
            flags |= 0x80;

          } else {
            flags |= 0x10;
            flags |= 0x40;
          }

        // mViewModel.loading.outputDefault?android.view.View.VISIBLE:android.view.View.GONE
        viewModelLoadingViewVISIBLEViewGONE = viewModelLoadingGet ? View.VISIBLE : View.GONE;

        // mViewModel.loading.outputDefault?android.view.View.GONE:android.view.View.VISIBLE
        viewModelLoadingViewGONEVISIBLE = viewModelLoadingGet ? View.GONE : View.VISIBLE;
      }
    }
  }
  // For example, when the model is replaced (0x2), the listeners, the text and the visibility all
  // rerun, but the text watcher is not attached again.
  if ((flags & 0xA) != 0) {
    BindingAdapters.setOnClickRunnable(this.actionButton, viewModelOnSendClickListener);
    BindingAdapters.setOnClickRunnable(this.tocButton, viewModelOnOkClickListener);
  }
  if ((flags & 0xB) != 0) {
    TextViewBindingAdapter.setText(this.inputField, viewModelPhoneNumberToString);
  }
  if ((flags & 0x8) != 0) {
    // The inverse listener is attached only on a full rebind. It reads mViewModel when it is
    // called, so it needs no update when the model changes.
    TextViewBindingAdapter.setTextWatcher(this.inputField, null, null, null, titleWatcher);
  }
  if ((flags & 0xE) != 0) {
    // With loading true, the content is GONE and the icon area VISIBLE; with false it is the
    // reverse.
    this.contentLayout.setVisibility(viewModelLoadingViewGONEVISIBLE);
    this.iconLayout.setVisibility(viewModelLoadingViewVISIBLEViewGONE);
  }
}
@Override
public boolean hasPendingBindings() {
    synchronized(this) {
        // Only this binding's own bits count, since it has no included child bindings to ask.
        if (this.dirtyFlags != 0) {
            return true;
        }
    }
    return false;
}
@Override
public void invalidateAll() {
    synchronized(this) {
            // Assigns only the full-rebind bit 0x8, which every mask tested in executeBindings
            // contains.
            this.dirtyFlags = 8L;
    }
    requestRebind();
}
@Override
protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Each handler sets its bit only for BindingIds.all and returns true, so the framework
    // schedules a rebind.
    switch (localFieldId) {
        case 0 :
            return this.observeTitle((ObservableField<String>) object, fieldId);
        case 1 :
            return this.onChangeViewModel((RequestAssistanceViewModel) object, fieldId);
        case 2 :
            return this.onChangeViewModelEnabled((ObservableField<Boolean>) object, fieldId);
    }
    return false;
}
private boolean observeTitle(ObservableField<String> model, int fieldId) {
    if (fieldId == BindingIds.all) {
        synchronized(this) {
            this.dirtyFlags |= 1L;
        }
        return true;
    }
    return false;
}
private boolean onChangeViewModel(RequestAssistanceViewModel model, int fieldId) {
    if (fieldId == BindingIds.all) {
        synchronized(this) {
            this.dirtyFlags |= 2L;
        }
        return true;
    }
    return false;
}
private boolean onChangeViewModelEnabled(ObservableField<Boolean> model, int fieldId) {
    if (fieldId == BindingIds.all) {
        synchronized(this) {
            this.dirtyFlags |= 4L;
        }
        return true;
    }
    return false;
}
  public void setViewModel(RequestAssistanceViewModel mViewModel) {
    // Registering in slot 1 lets a change notification for the whole model set bit 0x2, just as
    // replacing the model does.
    updateRegistration(1, mViewModel);
    this.mViewModel = mViewModel;
    synchronized(this) {
      this.dirtyFlags |= 2L;
    }
    notifyPropertyChanged(BindingIds.viewModel);
    super.requestRebind();
  }
  /**
   * Runnable wrapper for the send button. It holds the model last given to setValue and calls its
   * send action on run. setValue returns null for a null model, so no handler is installed in that
   * case.
   */
  public static class OnClickListenerImpl1 implements Runnable {
    private RequestAssistanceViewModel value;
    public OnClickListenerImpl1 setValue(RequestAssistanceViewModel mViewModel) {
      this.value = mViewModel;
      return mViewModel == null ? null : this;
    }
    @Override
    public void run() {
      this.value.onSendRequestClicked();
    }
  }
 
  /**
   * Same wrapper for the OK button, calling onOkClicked instead.
   */
  public static class OnClickListenerImpl implements Runnable {
    private RequestAssistanceViewModel value;
    public OnClickListenerImpl setValue(RequestAssistanceViewModel mViewModel) {
      this.value = mViewModel;
      return mViewModel == null ? null : this;
    }
    @Override
    public void run() {
      this.value.onOkClicked();
    }
  }
 
}
