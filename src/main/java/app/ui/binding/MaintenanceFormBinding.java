/*
 * Binds a maintenance-record form to a MaintenanceDetailsPresenter. The form has a car picker row,
 * a date row, a description input and a maintenance-type row, each an included child binding.
 * setViewModel registers the presenter as observable local field 0, and its property notifications
 * set bits in dirtyFlags through onChangeRecord. executeBindings takes and clears those bits,
 * reads only the presenter values whose bits are set, pushes them into the child bindings and then
 * flushes each child. The click rows get Runnable wrappers that call back into the presenter, and
 * description edits come back through _internalCallbackOnTextChanged.
 */
package app.ui.binding;

import app.generated.callback.ClickCallback;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.resources.BindingIds;
import app.resources.DrawableIds;
import app.resources.LayoutIds;
import app.resources.ResourceIds;
import com.ralvadex.dm.lib.commons.model.ImageInfo;
import com.ralvadex.dm.lib.features.cars.model.CarModelBase;
import com.ralvadex.dm.lib.features.maintenance.model.MaintenanceServiceRecord;
import com.ralvadex.dm.lib.features.maintenance.typelist.MaintenanceDetailsPresenter;
import com.ralvadex.dm.lib.features.profile.model.UserVehicle;

public class MaintenanceFormBinding extends MaintenanceBinding implements ClickCallback.Listener {

  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = new ViewDataBinding.IncludedLayouts(6);
    // The four includes sit inside mapped view 1, the content LinearLayout, and fill slots 2 to 5
    // of the six-slot array built by mapBindings. Both item_service_detail includes use the same
    // layout, which is why dateItem and typeItem share a binding type.
    sIncludes.setIncludes(1,
        new String[]{"item_img_title_subtitle", "item_service_detail", "layout_service_description",
                     "item_service_detail"},
        new int[]{2, 3, 4, 5},
        new int[]{LayoutIds.item_img_title_subtitle, LayoutIds.item_service_detail,
                  LayoutIds.layout_service_description, LayoutIds.item_service_detail});
    // No plain views with ids need mapping here, so mapBindings receives null for them.
    sViewsWithIds = null;
  }

  // views

  private final ScrollView scrollView;

  private final LinearLayout contentLayout;

  /**
   * Included car picker row. Its title is set only on a full rebind, its button text, subtitle and
   * action text follow the service record, and its click runs OpenCarAction.
   */
  private final TextActionsBinding carSelectionItem;

  private final DrawableRunnableBinding dateItem;

  private final DrawableRunnableBinding typeItem;

  private final InputBinding descriptionLayout;

  // variables

  private SubmitAction submitAction;

  /**
   * The three action wrappers are created lazily on the first pass that has a non-null presenter.
   * After that they are reused, and each pass rebinds them to the current presenter.
   */
  private OpenDateAction openDateAction;

  private OpenCarAction openCarAction;

  /**
   * Built once in the constructor and handed to the description input on every full rebind.
   */
  private final TextViewBindingAdapter.OnTextChanged descriptionWatcher;

  // 0x10 requests a full rebind; the lower bits mark changed observables
  private long dirtyFlags = -1;

  // constructor

  public MaintenanceFormBinding(final DataBindingComponent bindingComponent, final View root) {
    // mapBindings walks the inflated root and returns six entries in the order the private
    // constructor reads them: 0 is the scroll view, 1 the content layout, and 2 to 5 the included
    // bindings.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Assigning instead of or-ing drops any pending per-field bits. This loses nothing, because
      // the 0x10 bit alone selects every block in executeBindings.
      dirtyFlags = 0x10L;
    }

    // The child bindings are invalidated as well, so their own values rebind on the next pass.
    carSelectionItem.invalidateAll();
    dateItem.invalidateAll();
    descriptionLayout.invalidateAll();
    typeItem.invalidateAll();

    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }

    // The own bits are checked first, under the lock the writers use. After that each child is
    // polled, so a pending child also makes this binding report pending work.
    if (carSelectionItem.hasPendingBindings()) {
      return true;
    }
    if (dateItem.hasPendingBindings()) {
      return true;
    }
    if (descriptionLayout.hasPendingBindings()) {
      return true;
    }
    if (typeItem.hasPendingBindings()) {
      return true;
    }

    return false;
  }

  @Override
  public boolean setVariable(final int variableID, final Object variable) {
    boolean isVariableSet = true;

    // Only the view-model variable is accepted. Any other id returns false, so the caller knows
    // the value was not applied.
    if (variableID == BindingIds.viewModelId) {
      setViewModel((MaintenanceDetailsPresenter) variable);
    } else {
      isVariableSet = false;
    }

    return isVariableSet;
  }

  @Override
  public void setViewModel(final MaintenanceDetailsPresenter viewModel) {
    // Registering the presenter as local field 0 routes its property change events to case 0 of
    // onFieldChange and moves the listener off any earlier presenter.
    updateRegistration(0, viewModel);
    this.viewModel = viewModel;

    synchronized (this) {
      // Bit 0x1 selects every presenter-derived block in executeBindings, because every mask
      // tested there includes it.
      dirtyFlags |= 0x1L;
    }

    notifyPropertyChanged(BindingIds.viewModelId);

    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
    switch (localFieldId) {
      case 0:
        return onChangeRecord(
            (MaintenanceDetailsPresenter) object,
            fieldId);
      default:
        break;
    }

    return false;
  }

  /**
   * Maps presenter property ids to dirty bits: allId to 0x1 (everything), serviceRecordId to 0x2,
   * registrationTimeId to 0x4 and serviceNameId to 0x8. An unknown id returns false and schedules
   * nothing.
   */
  private boolean onChangeRecord(final MaintenanceDetailsPresenter object, final int fieldId) {
    boolean status = false;

    if (fieldId == BindingIds.allId) {
      synchronized (this) {
        dirtyFlags |= 0x1L;
      }
      status = true;
    } else if (fieldId == BindingIds.serviceRecordId) {
      synchronized (this) {
        dirtyFlags |= 0x2L;
      }
      status = true;
    } else if (fieldId == BindingIds.registrationTimeId) {
      synchronized (this) {
        dirtyFlags |= 0x4L;
      }
      status = true;
    } else if (fieldId == BindingIds.serviceNameId) {
      synchronized (this) {
        dirtyFlags |= 0x8L;
      }
      status = true;
    }

    return status;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags;
    synchronized (this) {
      // Reading and zeroing the flags in one synchronized block means a change that arrives while
      // views are being updated sets a fresh bit for the next pass instead of being lost.
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }

    MaintenanceDetailsPresenter viewModel = this.viewModel;
    MaintenanceServiceRecord record = null;
    String serviceName = null;
    String description = null;
    String yearAndImage = null;
    String model = null;
    Runnable createServiceViewModel = null;
    Runnable openDateViewModel = null;
    String timeAndDateString = null;
    String imageUrl = null;
    Runnable openCarViewModel = null;
    UserVehicle vehicle = null;

    // Each mask is the value's own bit plus 0x1 and 0x10. For example, a serviceRecordId change
    // leaves only 0x2 set, so only the 0x13 block reads the record, while the 0x19, 0x15 and 0x11
    // blocks all skip.
    if ((dirtyFlags & 0x1fL) != 0) {
      if ((dirtyFlags & 0x19L) != 0) {
        if (viewModel != null) {
          serviceName = viewModel.getServiceName();
        }
      }

      if ((dirtyFlags & 0x15L) != 0) {
        if (viewModel != null) {
          timeAndDateString = viewModel.getRegistrationTime();
        }
      }

      // The description, model name, year and image all hang off the record, so the vehicle is
      // re-read whenever the record is. A null record or vehicle leaves those values null.
      if ((dirtyFlags & 0x13L) != 0) {
        if (viewModel != null) {
          record = viewModel.getServiceRecord();
        }

        if (record != null) {
          description = record.getDesc();
          vehicle = record.getUserVehicle();
        }

        CarModelBase carModel = null;
        ImageInfo vehicleImage = null;
        Integer vehicleYear = null;
        if (vehicle != null) {
          vehicleYear = vehicle.getYear();
          carModel = vehicle.getModel();
          vehicleImage = vehicle.getImage();
        }

        // safeUnbox turns a missing year into 0, so the car row subtitle shows "0" when the
        // vehicle or its year is absent.
        int yearInteger = ViewDataBinding.safeUnbox(vehicleYear);
        if (carModel != null) {
          model = carModel.getName();
        }
        if (vehicleImage != null) {
          imageUrl = vehicleImage.getUrl();
        }
        yearAndImage = String.valueOf(yearInteger);
      }

      // With a null presenter the three Runnables stay null, and the 0x11 block below then clears
      // the row click handlers.
      if ((dirtyFlags & 0x11L) != 0) {
        if (viewModel != null) {
          SubmitAction submitAction = this.submitAction;
          if (submitAction == null) {
            submitAction = new SubmitAction();
            this.submitAction = submitAction;
          }

          createServiceViewModel = submitAction.bind(viewModel);

          OpenDateAction openDateAction = this.openDateAction;
          if (openDateAction == null) {
            openDateAction = new OpenDateAction();
            this.openDateAction = openDateAction;
          }

          openDateViewModel = openDateAction.bind(viewModel);

          OpenCarAction openCarAction = this.openCarAction;
          if (openCarAction == null) {
            openCarAction = new OpenCarAction();
            this.openCarAction = openCarAction;
          }

          openCarViewModel = openCarAction.bind(viewModel);
        }
      }
    }

    if ((dirtyFlags & 0x11L) != 0) {
      carSelectionItem.setClickAction(openCarViewModel);
      dateItem.setOnClick(openDateViewModel);
      typeItem.setOnClick(createServiceViewModel);
    }

    // The titles, icons and text watcher do not depend on the presenter, so they are applied only
    // on a full rebind, such as the first one started from the constructor.
    if ((dirtyFlags & 0x10L) != 0) {
      carSelectionItem.setTitle(getRoot().getResources().getString(ResourceIds.choose_car));
      dateItem.setTitle(getRoot().getResources().getString(ResourceIds.date_and_time));
      dateItem.setIcon(ViewDataBinding.getDrawableFromResource(getRoot(), DrawableIds.ic_calendar_grey));
      descriptionLayout.setTextWatcher(descriptionWatcher);
      typeItem.setTitle(getRoot().getResources().getString(ResourceIds.maintenance_type));
      typeItem.setIcon(ViewDataBinding.getDrawableFromResource(getRoot(), DrawableIds.ic_maintenance_type));
    }

    if ((dirtyFlags & 0x13L) != 0) {
      carSelectionItem.setButtonText(model);
      carSelectionItem.setSubtitle(yearAndImage);
      carSelectionItem.setActionText(imageUrl);
      descriptionLayout.setText(description);
    }

    if ((dirtyFlags & 0x15L) != 0) {
      dateItem.setSubtitle(timeAndDateString);
    }

    if ((dirtyFlags & 0x19L) != 0) {
      typeItem.setSubtitle(serviceName);
    }

    // The children are flushed synchronously, so their views show the values just set before this
    // pass returns.
    ViewDataBinding.executeBindingsOn(carSelectionItem);
    ViewDataBinding.executeBindingsOn(dateItem);
    ViewDataBinding.executeBindingsOn(descriptionLayout);
    ViewDataBinding.executeBindingsOn(typeItem);
  }

  // constructor

  private MaintenanceFormBinding(final DataBindingComponent bindingComponent, final View root,
      final Object[] bindings) {
    // The 1 reserves one observable local field slot, which is the presenter's slot 0.
    super(bindingComponent, root, 1);
    scrollView = (ScrollView) bindings[0];
    // Clearing the tags removes the markers that mapBindings used to locate these views.
    scrollView.setTag(null);

    contentLayout = (LinearLayout) bindings[1];
    contentLayout.setTag(null);

    carSelectionItem = (TextActionsBinding) bindings[2];
    // setContainedBinding ties each include's lifecycle to this binding.
    setContainedBinding(carSelectionItem);

    dateItem = (DrawableRunnableBinding) bindings[3];
    setContainedBinding(dateItem);

    descriptionLayout = (InputBinding) bindings[4];
    setContainedBinding(descriptionLayout);

    typeItem = (DrawableRunnableBinding) bindings[5];
    setContainedBinding(typeItem);

    setRootTag(root);

    // listeners

    descriptionWatcher = new ClickCallback(this, 1);

    // This call comes last, so the first pass runs with every field assigned and with the 0x10 bit
    // set.
    invalidateAll();
  }

  /**
   * bind stores the presenter and returns this wrapper, or null when given null so that the row
   * click is cleared. run calls selectMaintenanceType, and the type row uses it as its click
   * action.
   */
  public static class SubmitAction implements Runnable {

    private MaintenanceDetailsPresenter viewModel;

    public SubmitAction bind(final MaintenanceDetailsPresenter viewModel) {
      this.viewModel = viewModel;
      return (viewModel == null ? null : this);
    }

    @Override
    public void run() {
      viewModel.selectMaintenanceType();
    }
  }

  /**
   * Same pattern as SubmitAction, calling openDateSelection. The date row uses it as its click
   * action.
   */
  public static class OpenDateAction implements Runnable {

    private MaintenanceDetailsPresenter viewModel;

    public OpenDateAction bind(final MaintenanceDetailsPresenter viewModel) {
      this.viewModel = viewModel;
      return (viewModel == null ? null : this);
    }

    @Override
    public void run() {
      viewModel.openDateSelection();
    }
  }

  /**
   * Same pattern as SubmitAction, calling openCarSelection. The car picker row uses it as its
   * click action.
   */
  public static class OpenCarAction implements Runnable {

    private MaintenanceDetailsPresenter viewModel;

    public OpenCarAction bind(final MaintenanceDetailsPresenter viewModel) {
      this.viewModel = viewModel;
      return (viewModel == null ? null : this);
    }

    @Override
    public void run() {
      viewModel.openCarSelection();
    }
  }

  /**
   * Only the new text is forwarded; callbackId, start, before and count are ignored. An edit made
   * while no presenter is set is dropped.
   */
  @Override
  public final void _internalCallbackOnTextChanged(final int callbackId, final CharSequence text,
      final int start, final int before, final int count) {
    final MaintenanceDetailsPresenter viewModel = this.viewModel;
    final boolean viewModelNotNull = (viewModel != null);
    if (viewModelNotNull) {
      viewModel.setDescription(text);
    }
  }
}
