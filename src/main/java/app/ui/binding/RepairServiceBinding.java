/*
 * Binds a repair-details view model to a scrolling screen of rows and included sub-layouts,
 * showing a progress bar until loading finishes. setViewModel and the observers registered during
 * executeBindings set bits in mDirtyFlags. requestRebind then runs executeBindings, which takes
 * and clears those bits, recomputes only the values whose mask matches, pushes them to views and
 * child bindings, and finally flushes every child binding. The enroll row gets a reused
 * EnrollRunnable holding the current view model. The constructor's invalidateAll makes the first
 * pass bind every value and the static titles.
 */
package app.ui.binding;

import android.content.res.Resources;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.core2.RecyclerConfig;
import app.resources.BindingIds;
import app.resources.LayoutIds;
import app.resources.ResourceIds;
import app.services.util.ServiceIcons;

import com.ralvadex.dm.lib.commons.model.ImageInfo;
import com.ralvadex.dm.lib.commons.ui.binding.BindingAdapters;
import com.ralvadex.dm.lib.features.cars.model.CarModelBase;
import com.ralvadex.dm.lib.features.dealers.models.DealerShort;
import com.ralvadex.dm.lib.features.employees.data.models.EmployeeSearchItem;
import com.ralvadex.dm.lib.features.profile.model.UserVehicle;
import com.ralvadex.dm.lib.features.repair.details.RepairDetailsViewModel;
import com.ralvadex.dm.lib.features.repair.model.RepairRegistrationRecord;

public class RepairServiceBinding extends RepairFrameBinding  {

    /**
     * There are 19 binding slots: 0 to 10 are views of this layout and 11 to 18 are included child
     * bindings.
     */
    private static final ViewDataBinding.IncludedLayouts includes = new ViewDataBinding.IncludedLayouts(19);
    @Nullable
    private static final SparseIntArray viewIds;
    static {
        // Slot 2, the content layout, holds the request header and the car model item as child
        // slots 11 and 12. Each later call places one included row binding inside its parent slot
        // the same way: rows 3 to 7 get children 13 to 17.
        includes.setIncludes(2, new String[] {"layout_service_request_header", "item_img_title_subtitle"},
                new int[] {11, 12},
                new int[] {LayoutIds.layout_service_request_header, LayoutIds.item_img_title_subtitle});
        includes.setIncludes(3, new String[] {"layout_view_only_car_property"},
                new int[] {13},
                new int[] {LayoutIds.layout_view_only_car_property});
        includes.setIncludes(4, new String[] {"layout_view_only_car_property"},
                new int[] {14},
                new int[] {LayoutIds.layout_view_only_car_property});
        includes.setIncludes(5, new String[] {"layout_view_only_car_property"},
                new int[] {15},
                new int[] {LayoutIds.layout_view_only_car_property});
        includes.setIncludes(6, new String[] {"layout_view_only_car_property"},
                new int[] {16},
                new int[] {LayoutIds.layout_view_only_car_property});
        includes.setIncludes(7, new String[] {"item_img_title_subtitle"},
                new int[] {17},
                new int[] {LayoutIds.item_img_title_subtitle});
        // The enroll layout sits inside slot 9, the FrameLayout handed to the superclass as its
        // container, and becomes child slot 18.
        includes.setIncludes(9, new String[] {"layout_service_enroll"},
                new int[] {18},
                new int[] {LayoutIds.layout_service_enroll});
        // With no id-only views, every view comes from a binding tag or an include slot.
        viewIds = null;
    }

    // fields
    private EnrollRunnable enrollAction;
    /**
     * The dirty bits are 0x1 status color, 0x2 view model replaced or fully changed, 0x4
     * isCompleted, 0x8 isLoaded, 0x10 status text, 0x20 send-request state, 0x40 the record
     * property, 0x80 the record status property and 0x100 full refresh. The constructor's
     * invalidateAll replaces the initial -1 with 0x100.
     */
    private long mDirtyFlags = -1L;
    // end fields

    // ui
    private final android.widget.RelativeLayout rootLayout;
    private final androidx.core.widget.NestedScrollView scrollView;
    private final android.widget.ProgressBar progressBar;
    private final android.widget.LinearLayout contentLayout;
    private final android.widget.LinearLayout dateRow;
    private final android.widget.LinearLayout addressRow;
    private final android.widget.LinearLayout replacementRow;
    private final android.widget.LinearLayout dealerRow;
    private final android.widget.LinearLayout servicemanRow;
    private final androidx.recyclerview.widget.RecyclerView serviceRequestView;
    // end ui

    // property
    private final ValueBinding serviceRequestHeader;
    private final TextActionsBinding carModelProperty;
    private final TitleSubtitleBinding dateTimeProperty;
    private final TitleSubtitleBinding addressProperty;
    private final TitleSubtitleBinding replacementProperty;
    private final TitleSubtitleBinding dealerProperty;
    private final TextActionsBinding servicemanProperty;
    private final ActionBinding2 enrollBinding;
    // end property

    public RepairServiceBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, includes, viewIds));
    }

    private RepairServiceBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Here 6 is the number of observable local field ids, 0 to 5, matching the onFieldChange
        // cases.
        super(bindingComponent, root, 6,
                (android.widget.FrameLayout) bindings[9]
        );
        // Clears the tags mapBindings used to locate views; each view slot below does the same.
        this.container.setTag(null);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.scrollView = (androidx.core.widget.NestedScrollView) bindings[1];
        this.scrollView.setTag(null);
        this.progressBar = (android.widget.ProgressBar) bindings[10];
        this.progressBar.setTag(null);
        this.contentLayout = (android.widget.LinearLayout) bindings[2];
        this.contentLayout.setTag(null);
        this.serviceRequestHeader = (ValueBinding) bindings[11];
        // Makes the included binding a child of this one, so the child's rebind requests are
        // routed through this binding; every include slot is registered this way.
        setContainedBinding(this.serviceRequestHeader);
        this.carModelProperty = (TextActionsBinding) bindings[12];
        setContainedBinding(this.carModelProperty);
        this.dateRow = (android.widget.LinearLayout) bindings[3];
        this.dateRow.setTag(null);
        this.dateTimeProperty = (TitleSubtitleBinding) bindings[13];
        setContainedBinding(this.dateTimeProperty);
        this.addressRow = (android.widget.LinearLayout) bindings[4];
        this.addressRow.setTag(null);
        this.addressProperty = (TitleSubtitleBinding) bindings[14];
        setContainedBinding(this.addressProperty);
        this.replacementRow = (android.widget.LinearLayout) bindings[5];
        this.replacementRow.setTag(null);
        this.replacementProperty = (TitleSubtitleBinding) bindings[15];
        setContainedBinding(this.replacementProperty);
        this.dealerRow = (android.widget.LinearLayout) bindings[6];
        this.dealerRow.setTag(null);
        this.dealerProperty = (TitleSubtitleBinding) bindings[16];
        setContainedBinding(this.dealerProperty);
        this.servicemanRow = (android.widget.LinearLayout) bindings[7];
        this.servicemanRow.setTag(null);
        this.servicemanProperty = (TextActionsBinding) bindings[17];
        setContainedBinding(this.servicemanProperty);
        this.serviceRequestView = (androidx.recyclerview.widget.RecyclerView) bindings[8];
        this.serviceRequestView.setTag(null);
        this.enrollBinding = (ActionBinding2) bindings[18];
        setContainedBinding(this.enrollBinding);
        setRootTag(root);
        // Sets 0x100 and invalidates all children, so the first pass fills every row.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (serviceRequestHeader.hasPendingBindings()) {
            return true;
        }
        if (carModelProperty.hasPendingBindings()) {
            return true;
        }
        if (dateTimeProperty.hasPendingBindings()) {
            return true;
        }
        if (addressProperty.hasPendingBindings()) {
            return true;
        }
        if (replacementProperty.hasPendingBindings()) {
            return true;
        }
        if (dealerProperty.hasPendingBindings()) {
            return true;
        }
        if (servicemanProperty.hasPendingBindings()) {
            return true;
        }
        if (enrollBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // Assigning drops other bits, which is harmless because 0x100 is in every mask
                // executeBindings tests. The next pass therefore recomputes all values and rebinds
                // the static titles.
                mDirtyFlags = 0x100L;
        }
        // Children are invalidated too, so their own values rebind in the same flush.
        serviceRequestHeader.invalidateAll();
        carModelProperty.invalidateAll();
        dateTimeProperty.invalidateAll();
        addressProperty.invalidateAll();
        replacementProperty.invalidateAll();
        dealerProperty.invalidateAll();
        servicemanProperty.invalidateAll();
        enrollBinding.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeStatusColor((ObservableInt) object, fieldId);
            case 1 :
                return onChangeRepairRecord((RepairDetailsViewModel) object, fieldId);
            case 2 :
                return onChangeIsCompleted((ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeIsLoaded((ObservableBoolean) object, fieldId);
            case 4 :
                return onChangeStatus((ObservableField<String>) object, fieldId);
            case 5 :
                return onChangeSendRequestActive((ObservableBoolean) object, fieldId);
        }
        return false;
    }
    /**
     * Each plain observable counts only allId, the id a set or change on it notifies with; the
     * same holds for the handlers below except the view model's.
     */
    private boolean onChangeStatusColor(ObservableInt StatusColor, int fieldId) {
        if (fieldId == BindingIds.allId) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Tells notifications from the view model apart. allId marks everything read from it, recordId
     * marks only the service-record values under mask 0x142, and recordStatusId marks only the
     * registration time under 0x182. For example, recordStatusId sets 0x80: 0x80 & 0x182 is
     * nonzero but 0x80 & 0x142 is zero, so only the date subtitle is rebound.
     */
    private boolean onChangeRepairRecord(RepairDetailsViewModel RepairRecord, int fieldId) {
        if (fieldId == BindingIds.allId) {
            synchronized (this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == BindingIds.recordId) {
            synchronized (this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == BindingIds.recordStatusId) {
            synchronized (this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIsCompleted(ObservableBoolean IsCompleted, int fieldId) {
        if (fieldId == BindingIds.allId) {
            synchronized (this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIsLoaded(ObservableBoolean IsLoaded, int fieldId) {
        if (fieldId == BindingIds.allId) {
            synchronized (this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeStatus(ObservableField<String> Status, int fieldId) {
        if (fieldId == BindingIds.allId) {
            synchronized (this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSendRequestActive(ObservableBoolean SendRequestActive, int fieldId) {
        if (fieldId == BindingIds.allId) {
            synchronized (this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only the view model variable is accepted; any other id returns false.
        if (BindingIds.viewModelId == variableId) {
            setViewModel((RepairDetailsViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable RepairDetailsViewModel ViewModel) {
        // Registering at id 1 swaps which view model's property notifications reach
        // onChangeRepairRecord.
        updateRegistration(1, ViewModel);
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BindingIds.viewModelId);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the bits under the lock, so a change during the pass sets a fresh bit
        // and triggers another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reads the field once, so the whole pass uses one view model even if setViewModel runs
        // meanwhile.
        RepairDetailsViewModel viewModel = this.viewModel;
        int viewModelStatusColorGet = 0;
        boolean serviceRecordIsReplacementCarEnabled = false;
        boolean serviceRecordIsTaxiEnabled = false;
        java.lang.String userVehicleModelName = null;
        java.lang.String userVehicleYearString = null;
        int viewModelIsCompletedIcon = 0;
        int viewModelIsCompletedTextColor = 0;
        boolean viewModelIsLoadedGet = false;
        boolean viewModelIsLoadedGetProgress = false;
        java.lang.String viewModelStatus = null;
        EnrollRunnable viewModelEnroll = null;
        RecyclerConfig viewModelHistoryListConfig = null;
        java.lang.String viewModelRegistrationTime = null;
        java.lang.String serviceRecordServicemanName = null;
        java.lang.String viewModelServiceRecordServicemanThumbnailUrl = null;
        java.lang.String userVehicleImageUrl = null;
        java.lang.String viewModelServiceRecordDealerAddress = null;
        java.lang.String viewModelServiceRecordDealerName = null;
        int viewModelServiceRecordDealerVisibility = 0;
        boolean viewModelIsNotViewOnly = false;
        int userVehicleVisibility = 0;
        boolean viewModelServiceRecordHasDealer = false;
        boolean viewModelSendRequestActiveGet = false;
        java.lang.String replacementTransportText = null;

        // 0x1ff covers every bit that some value computation depends on.
        if ((dirtyFlags & 0x1ffL) != 0) {


                // 0x103 covers a full refresh, a view model change or a status color change.
                if ((dirtyFlags & 0x103L) != 0) {
                        ObservableInt viewModelStatusColor = null;

                        if (viewModel != null) {
                            // read viewModel.statusColor
                            viewModelStatusColor = viewModel.statusColor;
                        }
                        // Re-registers at every re-read: a new observable instance replaces the
                        // old one, and null stops observing.
                        updateRegistration(0, viewModelStatusColor);


                        if (viewModelStatusColor != null) {
                            // read viewModel.statusColor.get()
                            viewModelStatusColorGet = viewModelStatusColor.get();
                        }
                }
                // 0x102 covers values read once from the view model without observation, so only a
                // view model change or a full refresh recomputes them.
                if ((dirtyFlags & 0x102L) != 0) {
                        boolean viewModelIsViewOnly = false;

                        if (viewModel != null) {
                            // read viewModel.isViewOnly()
                            viewModelIsViewOnly = viewModel.isViewOnly();
                            // read viewModelEnroll
                            EnrollRunnable enrollRunnable = enrollAction;
                            // Creates one EnrollRunnable on first use and keeps it; later passes
                            // only swap the view model it holds.
                            if (enrollRunnable == null) {
                                enrollRunnable = new EnrollRunnable();
                                enrollAction = enrollRunnable;
                            }
                            viewModelEnroll = enrollRunnable.withRecord(viewModel);
                            // read viewModel.getHistoryListConfig()
                            viewModelHistoryListConfig = viewModel.getHistoryListConfig();
                        }// read !viewModel.isViewOnly()
                        // Without a view model, isViewOnly stays false, so the enroll content is
                        // shown while its click handler is null.
                        viewModelIsNotViewOnly = !viewModelIsViewOnly;
                }
                // 0x182 adds the record status bit to the view model and full-refresh bits.
                if ((dirtyFlags & 0x182L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.getRegistrationTime()
                            viewModelRegistrationTime = viewModel.getRegistrationTime();
                        }
                }
                // 0x142 adds the record bit. With no view model or record, every derived string
                // stays null, both flags stay false, both visibilities become GONE, the year reads
                // "0" and the replacement label is the car text.
                if ((dirtyFlags & 0x142L) != 0) {
                        RepairRegistrationRecord viewModelServiceRecord = null;
                        EmployeeSearchItem viewModelServiceRecordServiceman = null;
                        UserVehicle viewModelServiceRecordUserVehicle = null;
                        DealerShort viewModelServiceRecordDealer = null;
                        ImageInfo viewModelServiceRecordServicemanThumbnail = null;
                        java.lang.Integer userVehicleYear = null;
                        CarModelBase userVehicleModel = null;
                        ImageInfo userVehicleImage = null;

                        if (viewModel != null) {
                            // read viewModel.getServiceRecord()
                            viewModelServiceRecord = viewModel.getServiceRecord();
                        }


                        if (viewModelServiceRecord != null) {
                            // read viewModel.serviceRecord.isReplacementCarEnabled()
                            serviceRecordIsReplacementCarEnabled = viewModelServiceRecord.isReplacementCarEnabled();
                            // read viewModel.serviceRecord.getServiceman()
                            viewModelServiceRecordServiceman = viewModelServiceRecord.getServiceman();
                            // read viewModel.serviceRecord.getUserVehicle()
                            viewModelServiceRecordUserVehicle = viewModelServiceRecord.getUserVehicle();
                            // read viewModel.serviceRecord.getDealer()
                            viewModelServiceRecordDealer = viewModelServiceRecord.getDealer();
                            // read viewModel.serviceRecord.isTaxiEnabled()
                            serviceRecordIsTaxiEnabled = viewModelServiceRecord.isTaxiEnabled();
                        }


                        if ((dirtyFlags & 0x142L) != 0) {
                            if(serviceRecordIsReplacementCarEnabled) {
                                    dirtyFlags |= 0x10000L;
                            }
                            else {
                                    dirtyFlags |= 0x8000L;
                            }
                        }
                        if ((dirtyFlags & 0x142L) != 0) {
                            if(serviceRecordIsTaxiEnabled) {
                                    dirtyFlags |= 0x4000L;
                            }
                            else {
                                    dirtyFlags |= 0x2000L;
                            }
                        }


                        // Name and thumbnail stay null when the record has no serviceman.
                        if (viewModelServiceRecordServiceman != null) {
                            // read viewModel.serviceRecord.serviceman.getName()
                            serviceRecordServicemanName = viewModelServiceRecordServiceman.getName();
                            // read viewModel.serviceRecord.serviceman.getThumbnail()
                            viewModelServiceRecordServicemanThumbnail = viewModelServiceRecordServiceman.getThumbnail();
                        }// read viewModel.serviceRecord.userVehicle != null
                        boolean viewModelServiceRecordHasUserVehicle = viewModelServiceRecordUserVehicle != null;// read viewModel.serviceRecord.dealer != null
                        viewModelServiceRecordHasDealer = viewModelServiceRecordDealer != null;


                        Resources resources;
                        int replacementTextId;
                        // Chooses the taxi label when taxi is enabled and the car label otherwise,
                        // even when neither is offered; in that case the row is hidden further
                        // down.
                        if(serviceRecordIsTaxiEnabled) {
                                resources = getRoot().getResources();
                                replacementTextId = ResourceIds.replacement_taxi;
                        }
                        else {
                                resources = getRoot().getResources();
                                replacementTextId = ResourceIds.replacement_car;
                        }
                        replacementTransportText = resources.getString(replacementTextId);

                        if ((dirtyFlags & 0x142L) != 0) {
                            if (viewModelServiceRecordHasUserVehicle) {
                                    dirtyFlags |= 0x400L;
                            }
                            else {
                                    dirtyFlags |= 0x200L;
                            }
                        }
                        if ((dirtyFlags & 0x142L) != 0) {
                            if (viewModelServiceRecordHasDealer) {
                                    dirtyFlags |= 0x1000L;
                            }
                            else {
                                    dirtyFlags |= 0x800L;
                            }
                        }


                        if (viewModelServiceRecordUserVehicle != null) {
                            // read viewModel.serviceRecord.userVehicle.getYear()
                            userVehicleYear = viewModelServiceRecordUserVehicle.getYear();
                            // read viewModel.serviceRecord.userVehicle.getModel()
                            userVehicleModel = viewModelServiceRecordUserVehicle.getModel();
                            // read viewModel.serviceRecord.userVehicle.getImage()
                            userVehicleImage = viewModelServiceRecordUserVehicle.getImage();
                        }

                        if (viewModelServiceRecordDealer != null) {
                            // read viewModel.serviceRecord.dealer.getName()
                            viewModelServiceRecordDealerName = viewModelServiceRecordDealer.getName();
                            // read viewModel.serviceRecord.dealer.getAddress()
                            viewModelServiceRecordDealerAddress = viewModelServiceRecordDealer.getAddress();
                        }


                        if (viewModelServiceRecordServicemanThumbnail != null) {
                            // read viewModel.serviceRecord.serviceman.thumbnail.getUrl()
                            viewModelServiceRecordServicemanThumbnailUrl = viewModelServiceRecordServicemanThumbnail.getUrl();
                        }
                        // The car model item is shown only when the record has a user vehicle.
                        if (viewModelServiceRecordHasUserVehicle) {
                            // read VISIBLE
                            userVehicleVisibility = android.view.View.VISIBLE;
                        }
                        else {
                            // read GONE
                            userVehicleVisibility = android.view.View.GONE;
                        }
                        // The dealer item is shown only with a dealer, and the address row uses
                        // the same flag because the address comes from the dealer.
                        if (viewModelServiceRecordHasDealer) {
                            // read VISIBLE
                            viewModelServiceRecordDealerVisibility = android.view.View.VISIBLE;
                        }
                        else {
                            // read GONE
                            viewModelServiceRecordDealerVisibility = android.view.View.GONE;
                        }

                        // read safeUnbox(userVehicleYear)
                        int userVehicleYearValue = safeUnbox(userVehicleYear);

                        if (userVehicleModel != null) {
                            // read viewModel.serviceRecord.userVehicle.model.getName()
                            userVehicleModelName = userVehicleModel.getName();
                        }
                        if (userVehicleImage != null) {
                            // read viewModel.serviceRecord.userVehicle.image.getUrl()
                            userVehicleImageUrl = userVehicleImage.getUrl();
                        }
                        // read String.valueOf(safeUnbox(userVehicleYear))
                        userVehicleYearString = java.lang.String.valueOf(userVehicleYearValue);
                }
            // 0x106 covers a full refresh, a view model change or a completion change.
            if ((dirtyFlags & 0x106L) != 0) {
                    ObservableBoolean viewModelIsCompleted = null;
                    boolean viewModelIsCompletedGet = false;

                    if (viewModel != null) {
                        // read viewModel.isCompleted
                        viewModelIsCompleted = viewModel.isCompleted;
                    }
                    // Observes isCompleted at id 2, so flipping it sets 0x4 and reruns this block.
                    updateRegistration(2, viewModelIsCompleted);


                    if (viewModelIsCompleted != null) {
                        // read viewModel.isCompleted.get()
                        viewModelIsCompletedGet = viewModelIsCompleted.get();
                    }


                    // read ServiceIcons.iconService(viewModelIsCompletedGet)
                    viewModelIsCompletedIcon = ServiceIcons.iconService(viewModelIsCompletedGet);
                    // read ServiceIcons.primaryTextColor(viewModelIsCompletedGet)
                    viewModelIsCompletedTextColor = ServiceIcons.primaryTextColor(viewModelIsCompletedGet);
            }
            // 0x10a covers a full refresh, a view model change or a loaded-state change.
            if ((dirtyFlags & 0x10aL) != 0) {
                    ObservableBoolean viewModelIsLoaded = null;

                    if (viewModel != null) {
                        // read viewModel.getIsLoaded()
                        viewModelIsLoaded = viewModel.getIsLoaded();
                    }
                    updateRegistration(3, viewModelIsLoaded);


                    if (viewModelIsLoaded != null) {
                        // read viewModel.getIsLoaded().get()
                        viewModelIsLoadedGet = viewModelIsLoaded.get();
                    }// read !viewModel.getIsLoaded().get()
                    // Loaded and progress always hold opposite values, so the scroll view and the
                    // progress bar get opposite visibility flags.
                    viewModelIsLoadedGetProgress = !viewModelIsLoadedGet;
            }
            // 0x112 covers the status text observable at id 4.
            if ((dirtyFlags & 0x112L) != 0) {
                    ObservableField<String> viewModelStatus1 = null;

                    if (viewModel != null) {
                        // read viewModel.getStatus()
                        viewModelStatus1 = viewModel.getStatus();
                    }
                    updateRegistration(4, viewModelStatus1);


                    if (viewModelStatus1 != null) {
                        // read viewModel.getStatus().get()
                        viewModelStatus = viewModelStatus1.get();
                    }
            }
            // 0x122 covers the send-request observable at id 5, which drives the enroll progress
            // indicator.
            if ((dirtyFlags & 0x122L) != 0) {
                    ObservableBoolean viewModelSendRequestActive = null;

                    if (viewModel != null) {
                        // read viewModel.getSendRequestActive()
                        viewModelSendRequestActive = viewModel.getSendRequestActive();
                    }
                    updateRegistration(5, viewModelSendRequestActive);


                    if (viewModelSendRequestActive != null) {
                        // read viewModel.getSendRequestActive().get()
                        viewModelSendRequestActiveGet = viewModelSendRequestActive.get();
                    }
            }
        }
        // the replacement row is shown when either a replacement car or a taxi is offered
        boolean replacementVisible = false;
        if ((dirtyFlags & 0x142L) != 0) {
            // The ternary is a logical OR. For example, a car disabled and a taxi enabled gives
            // true, and both disabled gives false.
            replacementVisible = serviceRecordIsReplacementCarEnabled ? true : serviceRecordIsTaxiEnabled;
        }
        if ((dirtyFlags & 0x10aL) != 0) {
            BindingAdapters.setVisible(this.scrollView, viewModelIsLoadedGet);
            BindingAdapters.setVisible(this.progressBar, viewModelIsLoadedGetProgress);
        }
        if ((dirtyFlags & 0x106L) != 0) {
            // The header's count and integer value variables receive the completion icon id and
            // the text color.
            this.serviceRequestHeader.setCount(java.lang.Integer.valueOf(viewModelIsCompletedIcon));
            this.serviceRequestHeader.setIntegerValue(java.lang.Integer.valueOf(viewModelIsCompletedTextColor));
        }
        if ((dirtyFlags & 0x112L) != 0) {
            this.serviceRequestHeader.setLabel(viewModelStatus);
        }
        if ((dirtyFlags & 0x103L) != 0) {
            // The raw color from statusColor goes to the header's int value, rebound whenever that
            // observable changes.
            this.serviceRequestHeader.setIntValue(viewModelStatusColorGet);
        }
        if ((dirtyFlags & 0x100L) != 0) {
            // These titles never change with data, so they are bound only on a full refresh.
            this.serviceRequestHeader.setValue(getRoot().getResources().getString(ResourceIds.service_maintenance));
            this.dateTimeProperty.setTitleText(getRoot().getResources().getString(ResourceIds.date_and_time));
            this.addressProperty.setTitleText(getRoot().getResources().getString(ResourceIds.address));
            this.replacementProperty.setTitleText(getRoot().getResources().getString(ResourceIds.replacement_transport));
            this.dealerProperty.setTitleText(getRoot().getResources().getString(ResourceIds.dealer));
            this.servicemanProperty.setSubtitle(getRoot().getResources().getString(ResourceIds.serviceman));
            this.enrollBinding.setTitle(getRoot().getResources().getString(ResourceIds.enroll));
            this.enrollBinding.setButtonText(getRoot().getResources().getString(ResourceIds.service_enroll_desc));
        }
        if ((dirtyFlags & 0x142L) != 0) {
            // All service-record values are pushed together under 0x142. The car item's action
            // text gets the vehicle image URL and the serviceman item's gets the thumbnail URL.
            this.carModelProperty.getRoot().setVisibility(userVehicleVisibility);
            this.carModelProperty.setTitle(userVehicleModelName);
            this.carModelProperty.setSubtitle(userVehicleYearString);
            this.carModelProperty.setActionText(userVehicleImageUrl);
            BindingAdapters.setVisible(this.addressRow, viewModelServiceRecordHasDealer);
            this.addressProperty.setSubtitleText(viewModelServiceRecordDealerAddress);
            BindingAdapters.setVisible(this.replacementRow, replacementVisible);
            this.replacementProperty.setSubtitleText(replacementTransportText);
            this.dealerProperty.getRoot().setVisibility(viewModelServiceRecordDealerVisibility);
            this.dealerProperty.setSubtitleText(viewModelServiceRecordDealerName);
            this.servicemanProperty.setTitle(serviceRecordServicemanName);
            this.servicemanProperty.setActionText(viewModelServiceRecordServicemanThumbnailUrl);
        }
        if ((dirtyFlags & 0x182L) != 0) {
            this.dateTimeProperty.setSubtitleText(viewModelRegistrationTime);
        }
        if ((dirtyFlags & 0x102L) != 0) {
            // The recycler config, click handler and content flag all come from the 0x102 reads.
            // The click handler is null when there is no view model.
            BindingAdapters.setupRecycler(this.serviceRequestView, viewModelHistoryListConfig);
            this.enrollBinding.setOnClick(viewModelEnroll);
            this.enrollBinding.setShowContent(viewModelIsNotViewOnly);
        }
        if ((dirtyFlags & 0x122L) != 0) {
            this.enrollBinding.setShowProgress(java.lang.Boolean.valueOf(viewModelSendRequestActiveGet));
        }
        // Children are flushed right after their variables are set, so the included rows show this
        // pass's values at once.
        executeBindingsOn(serviceRequestHeader);
        executeBindingsOn(carModelProperty);
        executeBindingsOn(dateTimeProperty);
        executeBindingsOn(addressProperty);
        executeBindingsOn(replacementProperty);
        executeBindingsOn(dealerProperty);
        executeBindingsOn(servicemanProperty);
        executeBindingsOn(enrollBinding);
    }
    // Listener Stub Implementations

    public static class EnrollRunnable implements Runnable {
            /**
             * Holds the view model whose enroll method run calls; withRecord replaces it on each
             * pass.
             */
            private RepairDetailsViewModel value;
        /**
         * Stores the view model and returns this runnable, or null for a null model so the click
         * handler is cleared. Because one instance is reused, a handler handed out earlier calls
         * the latest stored model.
         */
        public EnrollRunnable withRecord(RepairDetailsViewModel value) {
            this.value = value;
            if (value == null){
                return null;
            }
            return this;
        }
        /**
         * Calls enroll on whichever view model withRecord stored last; executeBindings hands this
         * runnable to the enroll binding as its click handler.
         */
        @Override
        public void run() {
            value.enroll();
        }
    }

}
