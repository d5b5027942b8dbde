/*
 * Binds a credit-detail screen to a CreditDetailsViewModel: a progress bar or scroll view, a
 * payment seek bar with two labels, a footer, a tappable refresh area and one included detail row.
 * Three observables share one dirty-flag word: the view model as local field 1 (bit 0x2), its
 * paymentText field as 0 (bit 0x1) and its isLoaded flag as 2 (bit 0x4). Bits 0x8 and 0x10 mark
 * maxPayment and durationText changes. executeBindings re-registers the two child observables from
 * whichever view model is current, updates only the views whose masks match, and then flushes the
 * included row.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.credit.dealerselect.CreditDetailsViewModel;
import app.resources.BindingIds;
import app.resources.DrawableIds;
import app.resources.LayoutIds;
import app.resources.ResourceIds;
import app.resources.ViewIds;
import com.ralvadex.dm.lib.commons.ui.binding.BindingAdapters;

public class ServiceDetailBinding extends TextSeekBarBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = new ViewDataBinding.IncludedLayouts(12);
    // The single include sits in mapped view 3, actionsLayout, and fills slot 9 of the twelve-slot
    // array.
    sIncludes.setIncludes(3,
        new String[]{"item_service_detail"},
        new int[]{9},
        new int[]{LayoutIds.item_service_detail});
    // The views found by id alone go to slot 10 (title) and slot 11 (description). They have no
    // binding expressions and are passed straight to the parent constructor.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(ViewIds.title, 10);
    sViewsWithIds.put(ViewIds.description, 11);
  }

  // views

  private final LinearLayout actionsLayout;

  private final DrawableRunnableBinding serviceDetailItem;

  private final FrameLayout rootFrame;

  private final ProgressBar progressBar;

  private final ScrollView scrollView;

  private final RelativeLayout refreshContainer;

  private final LinearLayout footerLayout;

  // variables

  private RefreshAction refreshAction;

  /**
   * Both wrappers are created lazily and reused. Each pass that includes bit 0x2 or 0x20 rebinds
   * them to the current view model.
   */
  private RetryAction retryAction;

  // 0x20 requests a full rebind; the lower bits mark changed observables
  private long dirtyFlags = -1;

  // constructor

  public ServiceDetailBinding(final DataBindingComponent bindingComponent, final View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // A plain assignment is enough, because the 0x20 bit is part of every mask tested in
      // executeBindings.
      dirtyFlags = 0x20L;
    }

    serviceDetailItem.invalidateAll();

    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }

    if (serviceDetailItem.hasPendingBindings()) {
      return true;
    }

    return false;
  }

  @Override
  public boolean setVariable(final int variableID, final Object variable) {
    boolean isVariableSet = true;

    if (variableID == BindingIds.viewModelId) {
      setViewModel((CreditDetailsViewModel) variable);
    } else {
      isVariableSet = false;
    }

    return isVariableSet;
  }

  public void setViewModel(final CreditDetailsViewModel viewModel) {
    // This registers the view model in slot 1. The paymentText and isLoaded observables get slots
    // 0 and 2 inside executeBindings, not here.
    updateRegistration(1, viewModel);
    this.viewModel = viewModel;

    synchronized (this) {
      dirtyFlags |= 0x2L;
    }

    notifyPropertyChanged(BindingIds.viewModelId);

    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
    // The switch key is the slot number given to updateRegistration, so each cast matches the type
    // registered in that slot.
    switch (localFieldId) {
      case 0:
        return onChangeTitle(
            (ObservableField<String>) object,
            fieldId);
      case 1:
        return onChangeViewModel(
            (CreditDetailsViewModel) object,
            fieldId);
      case 2:
        return onChangeIsLoaded(
            (ObservableBoolean) object,
            fieldId);
      default:
        break;
    }

    return false;
  }

  private boolean onChangeTitle(final ObservableField<String> observable, final int fieldId) {
    boolean status = false;

    if (fieldId == BindingIds.allId) {
      synchronized (this) {
        dirtyFlags |= 0x1L;
      }
      status = true;
    }

    return status;
  }

  /**
   * allId invalidates everything derived from the view model. maxPaymentId touches only the seek
   * bar and durationTextId only the detail subtitle. Any other property id is ignored.
   */
  private boolean onChangeViewModel(final CreditDetailsViewModel object, final int fieldId) {
    boolean status = false;

    if (fieldId == BindingIds.allId) {
      synchronized (this) {
        dirtyFlags |= 0x2L;
      }
      status = true;
    } else if (fieldId == BindingIds.maxPaymentId) {
      synchronized (this) {
        dirtyFlags |= 0x8L;
      }
      status = true;
    } else if (fieldId == BindingIds.durationTextId) {
      synchronized (this) {
        dirtyFlags |= 0x10L;
      }
      status = true;
    }

    return status;
  }

  private boolean onChangeIsLoaded(final ObservableBoolean observable, final int fieldId) {
    boolean status = false;

    if (fieldId == BindingIds.allId) {
      synchronized (this) {
        dirtyFlags |= 0x4L;
      }
      status = true;
    }

    return status;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags;
    // The flags are read and cleared under the lock, so a change made during this pass queues a
    // fresh rebind.
    synchronized (this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }

    String description = null;
    boolean hasContent = false;
    Runnable refreshViewModel = null;
    Runnable retryViewModel = null;
    boolean contentErrorVisible = false;
    boolean isLoaded = false;
    boolean isLoading = false;
    String detailSubtitle = null;
    int viewModelMaxPayment = 0;
    SeekBar.OnSeekBarChangeListener paymentSelectionSeekBarChangeListener = null;

    CreditDetailsViewModel viewModel = this.viewModel;

    if ((dirtyFlags & 0x3fL) != 0) {
      // Each mask combines a value's own bit with 0x2 (view model replaced) and 0x20 (full
      // rebind). For example, 0x23 covers the payment text, so a change to isLoaded alone (0x4)
      // skips this block.
      if ((dirtyFlags & 0x23L) != 0) {
        final ObservableField<String> titleInstance = viewModel != null ? viewModel.paymentText : null;
        // Re-registering on each pass moves the listener to the paymentText field of the current
        // view model, so later changes to it reach onChangeTitle.
        updateRegistration(0, titleInstance);

        description = (titleInstance != null ? titleInstance.get() : null);
      }

      if ((dirtyFlags & 0x22L) != 0) {
        if (viewModel != null) {
          RefreshAction refreshAction = this.refreshAction;
          if (refreshAction == null) {
            refreshAction = new RefreshAction();
            this.refreshAction = refreshAction;
          }

          refreshViewModel = refreshAction.bind(viewModel);
          contentErrorVisible = viewModel.hasPrice();

          RetryAction retryAction = this.retryAction;
          if (retryAction == null) {
            retryAction = new RetryAction();
            this.retryAction = retryAction;
          }

          retryViewModel = retryAction.bind(viewModel);
        }
        // Without a view model hasPrice is not read, so contentErrorVisible stays false and
        // hasContent is true. As a result the footer hides and the end label shows.
        hasContent = !contentErrorVisible;
      }

      if ((dirtyFlags & 0x26L) != 0) {
        final ObservableBoolean isLoadedInstance = viewModel != null ? viewModel.getIsLoaded() : null;
        // The isLoaded flag is re-registered the same way. A missing view model counts as not
        // loaded, which shows the progress bar and hides the scroll view.
        updateRegistration(2, isLoadedInstance);

        isLoaded = (isLoadedInstance != null ? isLoadedInstance.get() : false);
        isLoading = !isLoaded;
      }

      if ((dirtyFlags & 0x2aL) != 0) {
        if (viewModel != null) {
          paymentSelectionSeekBarChangeListener = viewModel.getSeekBarListener();
          // Without a view model the seek bar is bound with a maximum of 0 and a null listener.
          viewModelMaxPayment = viewModel.maxPayment();
        }
      }

      if ((dirtyFlags & 0x32L) != 0) {
        if (viewModel != null) {
          detailSubtitle = viewModel.durationText();
        }
      }
    }

    if ((dirtyFlags & 0x23L) != 0) {
      // The same payment text goes to both labels.
      TextViewBindingAdapter.setText(startLabel, description);
      TextViewBindingAdapter.setText(endLabel, description);
    }

    if ((dirtyFlags & 0x26L) != 0) {
      BindingAdapters.setVisible(progressBar, isLoading);
      BindingAdapters.setVisible(scrollView, isLoaded);
    }

    if ((dirtyFlags & 0x20L) != 0) {
      serviceDetailItem.setTitle(getRoot().getResources().getString(ResourceIds.credit_duration));
      serviceDetailItem.setIcon(ViewDataBinding.getDrawableFromResource(getRoot(), DrawableIds.ic_calendar_grey));
    }

    if ((dirtyFlags & 0x22L) != 0) {
      // Tapping the detail row runs RetryAction and tapping the refresh container runs
      // RefreshAction. Both receive null when there is no view model.
      serviceDetailItem.setOnClick(retryViewModel);
      BindingAdapters.setOnClickRunnable(refreshContainer, refreshViewModel);
      BindingAdapters.setVisible(footerLayout, contentErrorVisible);
      BindingAdapters.setVisible(endLabel, hasContent);
    }

    if ((dirtyFlags & 0x32L) != 0) {
      serviceDetailItem.setSubtitle(detailSubtitle);
    }

    if ((dirtyFlags & 0x2aL) != 0) {
      BindingAdapters.bindSeekBar(seekBar, viewModelMaxPayment, paymentSelectionSeekBarChangeListener, null);
    }

    // The included row is flushed so its title, icon, click action and subtitle apply in this
    // pass.
    ViewDataBinding.executeBindingsOn(serviceDetailItem);
  }

  // constructor

  private ServiceDetailBinding(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
    // The 3 reserves the three observable slots. The parent's view fields are filled from the
    // mapped array, including the two id-only views at slots 10 and 11.
    super(bindingComponent, root, 3,
        (TextView) bindings[7],
        (TextView) bindings[11],
        (TextView) bindings[5],
        (SeekBar) bindings[8],
        (TextView) bindings[10]);

    // Clearing these tags removes the markers that mapBindings used to locate the bound views.
    startLabel.setTag(null);

    rootFrame = (FrameLayout) bindings[0];
    rootFrame.setTag(null);

    progressBar = (ProgressBar) bindings[1];
    progressBar.setTag(null);

    scrollView = (ScrollView) bindings[2];
    scrollView.setTag(null);

    actionsLayout = (LinearLayout) bindings[3];
    actionsLayout.setTag(null);

    serviceDetailItem = (DrawableRunnableBinding) bindings[9];
    // Links the included row's lifecycle to this binding.
    setContainedBinding(serviceDetailItem);

    refreshContainer = (RelativeLayout) bindings[4];
    refreshContainer.setTag(null);

    footerLayout = (LinearLayout) bindings[6];
    footerLayout.setTag(null);

    endLabel.setTag(null);

    seekBar.setTag(null);

    setRootTag(root);

    // This call comes last, so the first pass sees every field assigned and performs a full
    // rebind.
    invalidateAll();
  }

  /**
   * Used as the detail row's click action. bind returns null for a null view model so that the
   * click is cleared, and run calls openDuration.
   */
  public static class RetryAction implements Runnable {

    private CreditDetailsViewModel viewModel;

    public RetryAction bind(final CreditDetailsViewModel viewModel) {
      this.viewModel = viewModel;
      return (viewModel == null ? null : this);
    }

    @Override
    public void run() {
      viewModel.openDuration();
    }
  }

  /**
   * Used as the refresh container's click action, with the same null rule as RetryAction; run
   * calls openPayment.
   */
  public static class RefreshAction implements Runnable {

    private CreditDetailsViewModel viewModel;

    public RefreshAction bind(final CreditDetailsViewModel viewModel) {
      this.viewModel = viewModel;
      return (viewModel == null ? null : this);
    }

    @Override
    public void run() {
      viewModel.openPayment();
    }
  }
}
