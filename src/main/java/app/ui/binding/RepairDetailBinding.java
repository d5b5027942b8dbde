/*
 * Binds a RepairDetailsViewModel to a scrolling repair-details screen. The screen is made of a
 * file-attach view and four included layouts. Setters and change callbacks only set bits in
 * mDirtyFlags and ask for a rebind. executeBindings later takes a snapshot of those bits, clears
 * them, reads only the values whose bits are set, and pushes those values into the included
 * bindings before running their own pending bindings. Three observables are tracked by slot: the
 * attach-file flag (0), the view model (1) and the replacement-car view model (2). Text typed into
 * the description input flows back to the view model through descriptionWatcher.
 */
package app.ui.binding;

import app.generated.callback.ClickCallback;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.booking.select.TaxiOptionsViewModel;
import app.resources.BindingIds;
import app.resources.DrawableIds;
import app.resources.LayoutIds;
import app.resources.ResourceIds;

import com.ralvadex.dm.lib.commons.model.ImageInfo;
import com.ralvadex.dm.lib.commons.ui.FileAttachView;
import com.ralvadex.dm.lib.commons.ui.binding.BindingAdapters;
import com.ralvadex.dm.lib.features.cars.model.CarModelBase;
import com.ralvadex.dm.lib.features.profile.model.UserVehicle;
import com.ralvadex.dm.lib.features.repair.details.RepairDetailsViewModel;
import com.ralvadex.dm.lib.features.repair.model.RepairRegistrationRecord;

/**
 * Implements ClickCallback.Listener so that the description watcher built in the constructor can
 * be given this binding as its listener.
 */
public class RepairDetailBinding extends FileAttachBinding3 implements ClickCallback.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private final ScrollView mboundView0;
    private final LinearLayout mboundView1;
    private final TextActionsBinding mboundView3;
    private final DrawableRunnableBinding mboundView4;
    private final ImageBinding2 mboundView5;
    private final InputBinding mboundView6;
    /**
     * Dirty bits: 0x1 is the attach-file flag, 0x2 the view model, 0x4 the replacement-car view
     * model, 0x8 serviceRecord, 0x10 registrationTime and 0x20 a full refresh. Starting at -1 sets
     * every bit, so the first pass binds everything.
     */
    private long mDirtyFlags = -1L;
    /**
     * Runnable wrappers are cached and bound again to the current view model on each pass, so they
     * are not rebuilt every time executeBindings runs.
     */
    private DateSelectionAction mModelGetBindDateSelectionCarAction1;
    private CarSelectionAction mModelGetCarSelectionCarAction0;

    /**
     * Created once in the constructor and handed to the description input only on a full refresh
     * (bit 0x20).
     */
    private final TextViewBindingAdapter.OnTextChanged descriptionWatcher;

    static {
        // There are seven bound slots: 0 is the ScrollView root, 1 the LinearLayout that hosts the
        // includes, 2 the attach view, and 3 to 6 the included layouts listed here.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(1, new String[]{"item_img_title_subtitle", "item_service_detail", "layout_replacement_car_type", "layout_service_description"}, new int[]{3, 4, 5, 6}, new int[]{LayoutIds.item_img_title_subtitle, LayoutIds.item_service_detail, LayoutIds.layout_replacement_car_type, LayoutIds.layout_service_description});
        sViewsWithIds = null;
    }

    public RepairDetailBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the inflated tree once and returns the seven-slot array that the
        // private constructor reads.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (BindingIds.viewModelId == variableId) {
            setAttachment((RepairDetailsViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // The flags are read and zeroed under the lock. A change reported during this pass then
        // sets fresh bits and causes another rebind instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        RepairDetailsViewModel viewModel = this.attachment;
        boolean attachFileAvailableModel;
        DateSelectionAction modelGetBindDateSelectionCarAction1;
        int replacementCarVisibility;
        String registrationTimeModelTime;
        TaxiOptionsViewModel replacementCarViewModel;
        String desc;
        String userVehicleYearString;
        String userVehicleModelName;
        String userVehicleImageUrl;
        CarSelectionAction modelGetCarSelectionCarAction0;
        // 0x3f covers every input bit. Example: after setAttachment alone dirtyFlags is 0x2, which
        // matches 0x23, 0x32, 0x22, 0x26 and 0x2a, so every value taken from the view model is
        // read again.
        if ((dirtyFlags & 0x3fL) != 0) {
            if ((dirtyFlags & 0x23L) != 0) {
                ObservableBoolean attachFileAvailable;
                if (viewModel != null) {
                    attachFileAvailable = viewModel.attachFileAvailable;
                } else {
                    attachFileAvailable = null;
                }
                // Points observer slot 0 at the current ObservableBoolean, or clears it when the
                // view model is null, so later changes to the flag reach onFieldChange case 0.
                updateRegistration(0, attachFileAvailable);
                if (attachFileAvailable != null) {
                    attachFileAvailableModel = attachFileAvailable.get();
                } else {
                    attachFileAvailableModel = false;
                }
            } else {
                attachFileAvailableModel = false;
            }
            // Registration time is read when the view model changed (0x2), when its
            // registrationTime property fired (0x10), or on a full refresh (0x20).
            if ((dirtyFlags & 0x32L) != 0 && viewModel != null) {
                registrationTimeModelTime = viewModel.getRegistrationTime();
            } else {
                registrationTimeModelTime = null;
            }
            long replacementCarFlags = dirtyFlags & 0x22L;
            if (replacementCarFlags != 0) {
                boolean viewModelReplacementAvailable;
                if (viewModel != null) {
                    viewModelReplacementAvailable = viewModel.getReplacementCarAvailable();
                    // Both wrappers are created on first use and bound to the current view model.
                    // The view model is non-null here, so bind returns the wrapper itself.
                    DateSelectionAction dateSelectionAction = mModelGetBindDateSelectionCarAction1;
                    if (dateSelectionAction == null) {
                        dateSelectionAction = new DateSelectionAction();
                        mModelGetBindDateSelectionCarAction1 = dateSelectionAction;
                    }
                    modelGetBindDateSelectionCarAction1 = dateSelectionAction.bind(viewModel);
                    CarSelectionAction carSelectionAction = mModelGetCarSelectionCarAction0;
                    if (carSelectionAction == null) {
                        carSelectionAction = new CarSelectionAction();
                        mModelGetCarSelectionCarAction0 = carSelectionAction;
                    }
                    modelGetCarSelectionCarAction0 = carSelectionAction.bind(viewModel);
                } else {
                    modelGetCarSelectionCarAction0 = null;
                    modelGetBindDateSelectionCarAction1 = null;
                    viewModelReplacementAvailable = false;
                }
                if (replacementCarFlags != 0) {
                    dirtyFlags |= viewModelReplacementAvailable ? 0x80L : 0x40L;
                }
                // Example: getReplacementCarAvailable() true gives VISIBLE and false gives GONE.
                // The 0 set in the else branch is never applied, because the view is only updated
                // under the same 0x22 mask.
                replacementCarVisibility = viewModelReplacementAvailable ? View.VISIBLE : View.GONE;
            } else {
                replacementCarVisibility = 0;
                modelGetBindDateSelectionCarAction1 = null;
                modelGetCarSelectionCarAction0 = null;
            }
            if ((dirtyFlags & 0x26L) != 0) {
                if (viewModel != null) {
                    replacementCarViewModel = viewModel.getReplacementCarViewModel();
                } else {
                    replacementCarViewModel = null;
                }
                // Observer slot 2 follows the replacement-car view model, so its own change
                // notifications set bit 0x4.
                updateRegistration(2, replacementCarViewModel);
            } else {
                replacementCarViewModel = null;
            }
            // Vehicle values are read through serviceRecord and then its user vehicle. A null at
            // any step of that chain leaves the dependent strings null.
            if ((dirtyFlags & 0x2aL) != 0) {
                RepairRegistrationRecord serviceRecord;
                if (viewModel != null) {
                    serviceRecord = viewModel.getServiceRecord();
                } else {
                    serviceRecord = null;
                }
                UserVehicle userVehicle;
                if (serviceRecord != null) {
                    desc = serviceRecord.getDesc();
                    userVehicle = serviceRecord.getUserVehicle();
                } else {
                    userVehicle = null;
                    desc = null;
                }
                Integer userVehicleYear;
                CarModelBase userVehicleModel;
                ImageInfo userVehicleCarImage;
                if (userVehicle != null) {
                    userVehicleYear = userVehicle.getYear();
                    userVehicleModel = userVehicle.getModel();
                    userVehicleCarImage = userVehicle.getImage();
                } else {
                    userVehicleCarImage = null;
                    userVehicleYear = null;
                    userVehicleModel = null;
                }
                // safeUnbox turns a null year into 0. Example: with no vehicle or no year,
                // userVehicleYearString becomes "0", not null.
                int userVehicleYearValue = ViewDataBinding.safeUnbox(userVehicleYear);
                userVehicleModelName = userVehicleModel != null ? userVehicleModel.getName() : null;
                userVehicleImageUrl = userVehicleCarImage != null ? userVehicleCarImage.getUrl() : null;
                userVehicleYearString = String.valueOf(userVehicleYearValue);
            } else {
                userVehicleModelName = null;
                userVehicleYearString = null;
                userVehicleImageUrl = null;
                desc = null;
            }
        } else {
            modelGetCarSelectionCarAction0 = null;
            attachFileAvailableModel = false;
            userVehicleModelName = null;
            userVehicleYearString = null;
            userVehicleImageUrl = null;
            replacementCarVisibility = 0;
            modelGetBindDateSelectionCarAction1 = null;
            desc = null;
            registrationTimeModelTime = null;
            replacementCarViewModel = null;
        }
        // With a null view model or a null observable the value is false, so the attach view is
        // hidden.
        if ((dirtyFlags & 0x23L) != 0) {
            // attachView is the FileAttachView passed to the superclass from bindings[2].
            BindingAdapters.setVisible(this.attachView, attachFileAvailableModel);
        }
        // The click actions and the replacement-car visibility depend only on the view model
        // reference, so they are pushed under 0x22.
        if ((dirtyFlags & 0x22L) != 0) {
            this.mboundView3.setClickAction(modelGetCarSelectionCarAction0);
            this.mboundView4.setOnClick(modelGetBindDateSelectionCarAction1);
            this.mboundView5.getRoot().setVisibility(replacementCarVisibility);
        }
        // The titles, the icon and the text watcher depend on no view-model value, so they are set
        // only on a full refresh.
        if ((dirtyFlags & 0x20L) != 0) {
            this.mboundView3.setTitle(getRoot().getResources().getString(ResourceIds.choose_car));
            this.mboundView4.setTitle(getRoot().getResources().getString(ResourceIds.date_and_time));
            this.mboundView4.setIcon(ViewDataBinding.getDrawableFromResource(getRoot(), DrawableIds.ic_calendar_grey));
            this.mboundView6.setTextWatcher(descriptionWatcher);
        }
        if ((dirtyFlags & 0x2aL) != 0) {
            // Model name, year string and image URL fill the first row's button text, subtitle and
            // action text, and desc fills the description input.
            this.mboundView3.setButtonText(userVehicleModelName);
            this.mboundView3.setSubtitle(userVehicleYearString);
            this.mboundView3.setActionText(userVehicleImageUrl);
            this.mboundView6.setText(desc);
        }
        if ((dirtyFlags & 0x32L) != 0) {
            this.mboundView4.setSubtitle(registrationTimeModelTime);
        }
        if ((dirtyFlags & 0x26L) != 0) {
            this.mboundView5.setRoute(replacementCarViewModel);
        }
        // Included bindings are always flushed, so their own pending changes apply even when no
        // local bit was set.
        ViewDataBinding.executeBindingsOn(mboundView3);
        ViewDataBinding.executeBindingsOn(mboundView4);
        ViewDataBinding.executeBindingsOn(mboundView5);
        ViewDataBinding.executeBindingsOn(mboundView6);
    }

    @Override
    public boolean hasPendingBindings() {
        // Returns true when any of this binding's bits is set or when any included binding still
        // has work.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView3.hasPendingBindings()) {
            return true;
        }
        if (mboundView4.hasPendingBindings()) {
            return true;
        }
        if (mboundView5.hasPendingBindings()) {
            return true;
        }
        if (mboundView6.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only 0x20 is set, but every mask tested in executeBindings contains 0x20, so a full
            // pass still follows. The included bindings are invalidated too.
            mDirtyFlags = 0x20L;
        }
        mboundView3.invalidateAll();
        mboundView4.invalidateAll();
        mboundView5.invalidateAll();
        mboundView6.invalidateAll();
        requestRebind();
    }

    private RepairDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 is the number of observer slots used with updateRegistration (0 to 2). bindings[2]
        // becomes the superclass attachView.
        super(bindingComponent, root, 3
                , (FileAttachView) bindings[2]
        );
        // Tags left on bound views by inflation are cleared once the views are captured.
        this.attachView.setTag(null);
        this.mboundView0 = (ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView3 = (TextActionsBinding) bindings[3];
        // setContainedBinding registers each included binding with this one as its parent binding.
        setContainedBinding(this.mboundView3);
        this.mboundView4 = (DrawableRunnableBinding) bindings[4];
        setContainedBinding(this.mboundView4);
        this.mboundView5 = (ImageBinding2) bindings[5];
        setContainedBinding(this.mboundView5);
        this.mboundView6 = (InputBinding) bindings[6];
        setContainedBinding(this.mboundView6);
        setRootTag(root);
        // listeners
        descriptionWatcher = new ClickCallback(this, 1);
        // finish bindings
        invalidateAll();
    }

    @Override
    public void setAttachment(RepairDetailsViewModel attachment) {
        // The view model is registered in slot 1 before it is stored, so its property changes
        // reach onChangeRepair. Setting bit 0x2 defers the actual binding to the next rebind.
        updateRegistration(1, attachment);
        this.attachment = attachment;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BindingIds.viewModelId);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers match the updateRegistration calls. Each case casts the object back to the
        // type registered in that slot, and an unknown slot reports no change.
        switch (localFieldId) {
            case 0:
                return onChangeAttachFileAvailable(
                        (ObservableBoolean) object, fieldId);
            case 1:
                return onChangeRepair(
                        (RepairDetailsViewModel) object, fieldId);
            case 2:
                return onChangeReplacementCarViewModel(
                        (TaxiOptionsViewModel) object, fieldId);
        }
        return false;
    }

    private boolean onChangeAttachFileAvailable(ObservableBoolean AttachFileAvailable, int fieldId) {
        // Only a whole-object change (allId) marks the flag dirty. Any other field id returns
        // false.
        if (fieldId == BindingIds.allId) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * allId refreshes everything taken from the view model (0x2). serviceRecord and
     * registrationTime set narrower bits (0x8, 0x10), so only the vehicle and description values,
     * or only the date subtitle, are read again.
     */
    private boolean onChangeRepair(RepairDetailsViewModel Repair, int fieldId) {
        if (fieldId == BindingIds.allId) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        } else if (fieldId == BindingIds.serviceRecordId) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        } else if (fieldId == BindingIds.registrationTimeId) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeReplacementCarViewModel(TaxiOptionsViewModel ReplacementCarViewModel, int fieldId) {
        if (fieldId == BindingIds.allId) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void _internalCallbackOnTextChanged(int sourceId, CharSequence s, int start, int before, int count) {
        // sourceId and the range arguments are ignored, and the whole current text goes to the
        // view model. Edits made while no view model is attached are dropped.
        RepairDetailsViewModel viewModel = this.attachment;
        boolean viewModelNotNull = viewModel != null;

        if (viewModelNotNull) {

            viewModel.setDescription(s);
        }
    }

    /**
     * run calls openDateSelection on the bound model. bind returns null for a null model, so no
     * click action is installed in that case.
     */
    public static class DateSelectionAction implements Runnable {
        private RepairDetailsViewModel model;
        public DateSelectionAction bind(RepairDetailsViewModel value) {
            this.model = value;
            return value == null ? null : this;
        }
        @Override
        public void run() {
            model.openDateSelection();
        }
    }

    /**
     * Same pattern as DateSelectionAction, but run calls openCarSelection. run relies on bind
     * having been given a non-null model.
     */
    public static class CarSelectionAction implements Runnable {
        private RepairDetailsViewModel model;
        public CarSelectionAction bind(RepairDetailsViewModel value) {
            this.model = value;
            return value == null ? null : this;
        }
        @Override
        public void run() {
            model.openCarSelection();
        }
    }
}
