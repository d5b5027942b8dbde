/*
 * Drives a repair request detail screen from a RepairDetailsViewModel: a status header, rows for
 * the vehicle, date, address, replacement transport, dealer and serviceman, a history list and an
 * enroll button. The view model and four of its observables sit in listener slots 0 to 4, and each
 * change sets a bit in mDirtyFlags. setRepairRequest and invalidateAll also set bits and ask for a
 * rebind. executeBindings then takes and clears those bits, recomputes only the values whose mask
 * matches, pushes them into the views and the eight included bindings, and finally runs those
 * included bindings. mDirtyFlags is shared state and is read and written only under the object's
 * lock.
 */
package app.ui.binding;

import android.content.res.Resources;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.resources.BindingIds;
import app.resources.LayoutIds;
import app.resources.ResourceIds;
import app.core2.RecyclerConfig;
import app.services.util.ServiceIcons;

import com.ralvadex.dm.lib.commons.model.ImageInfo;
import com.ralvadex.dm.lib.commons.ui.binding.BindingAdapters;
import com.ralvadex.dm.lib.features.cars.model.CarModelBase;
import com.ralvadex.dm.lib.features.dealers.models.DealerShort;
import com.ralvadex.dm.lib.features.employees.data.models.EmployeeSearchItem;
import com.ralvadex.dm.lib.features.profile.model.UserVehicle;
import com.ralvadex.dm.lib.features.repair.details.RepairDetailsViewModel;
import com.ralvadex.dm.lib.features.repair.model.RepairRegistrationRecord;

public class RepairServiceRequestBinding extends RepairFragmentBinding  {

    /**
     * Describes which slots of the bindings array are filled by included layouts rather than by
     * plain views.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Nineteen slots in total: slots 0 to 10 are views in this layout and slots 11 to 18 are
        // the included bindings registered below.
        sIncludes = new ViewDataBinding.IncludedLayouts(19);
        // Content layout 2 hosts two includes, the status header in slot 11 and the vehicle row in
        // slot 12; each later container hosts exactly one include.
        sIncludes.setIncludes(2,
                new String[]{"layout_service_request_header", "item_img_title_subtitle"},
                new int[]{11, 12},
                new int[]{LayoutIds.layout_service_request_header, LayoutIds.item_img_title_subtitle});
        sIncludes.setIncludes(3,
                new String[]{"layout_view_only_car_property"},
                new int[]{13},
                new int[]{LayoutIds.layout_view_only_car_property});
        sIncludes.setIncludes(4,
                new String[]{"layout_view_only_car_property"},
                new int[]{14},
                new int[]{LayoutIds.layout_view_only_car_property});
        sIncludes.setIncludes(5,
                new String[]{"layout_view_only_car_property"},
                new int[]{15},
                new int[]{LayoutIds.layout_view_only_car_property});
        sIncludes.setIncludes(6,
                new String[]{"layout_view_only_car_property"},
                new int[]{16},
                new int[]{LayoutIds.layout_view_only_car_property});
        sIncludes.setIncludes(7,
                new String[]{"item_img_title_subtitle"},
                new int[]{17},
                new int[]{LayoutIds.item_img_title_subtitle});
        // The enroll include lands in slot 18; its container is slot 9, the FrameLayout passed to
        // the superclass.
        sIncludes.setIncludes(9,
                new String[]{"layout_service_enroll"},
                new int[]{18},
                new int[]{LayoutIds.layout_service_enroll});
        // No view is looked up by id alone; every view used here comes from the tagged slots.
        sViewsWithIds = null;
    }
    // views
    private final RelativeLayout layoutRoot;
    /**
     * Plain views are shown or hidden and filled directly; the Binding-typed fields are included
     * layouts whose own variables are set and which are executed at the end of each pass.
     */
    private final ScrollView scrollView;
    private final ProgressBar progressBar;
    private final LinearLayout contentLayout;
    private final ValueBinding serviceRequestHeader;
    private final TextActionsBinding vehicleItem;
    private final LinearLayout dateContainer;
    private final TitleSubtitleBinding dateProperty;
    private final LinearLayout addressContainer;
    private final TitleSubtitleBinding addressProperty;
    private final LinearLayout replacementContainer;
    private final TitleSubtitleBinding replacementProperty;
    private final LinearLayout dealerContainer;
    private final TitleSubtitleBinding dealerProperty;
    private final LinearLayout servicemanContainer;
    private final TextActionsBinding servicemanItem;
    private final RecyclerView historyList;
    private final ActionBinding2 enrollButton;
    // variables
    private EnrollAction mEnrollAction;

    // dirty bits: 0x1 request, 0x2 isCompleted, 0x4 isLoaded, 0x8 status,
    // 0x10 sendRequestActive, 0x20 serviceRecord, 0x40 registrationTime, 0x80 all
    private long mDirtyFlags = -1L;

    public RepairServiceRequestBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings fills a 19-entry array, indexed as laid out in sIncludes, and the private
        // constructor picks views out of it by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private RepairServiceRequestBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 5 is the number of observable listener slots: repair (0), isCompleted (1), isLoaded
        // (2), status (3) and sendRequestActive (4).
        super(bindingComponent, root, 5
            , (FrameLayout) bindings[9]
            );
        // Clearing tags on the mapped views leaves them free for other use once lookup is done.
        this.root.setTag(null);
        this.layoutRoot = (RelativeLayout) bindings[0];
        this.layoutRoot.setTag(null);
        this.scrollView = (ScrollView) bindings[1];
        this.scrollView.setTag(null);
        this.progressBar = (ProgressBar) bindings[10];
        this.progressBar.setTag(null);
        this.contentLayout = (LinearLayout) bindings[2];
        this.contentLayout.setTag(null);
        this.serviceRequestHeader = (ValueBinding) bindings[11];
        // Registering each included binding as contained ties it to this binding's lifecycle so
        // that it is executed through executeBindingsOn below.
        setContainedBinding(this.serviceRequestHeader);
        this.vehicleItem = (TextActionsBinding) bindings[12];
        setContainedBinding(this.vehicleItem);
        this.dateContainer = (LinearLayout) bindings[3];
        this.dateContainer.setTag(null);
        this.dateProperty = (TitleSubtitleBinding) bindings[13];
        setContainedBinding(this.dateProperty);
        this.addressContainer = (LinearLayout) bindings[4];
        this.addressContainer.setTag(null);
        this.addressProperty = (TitleSubtitleBinding) bindings[14];
        setContainedBinding(this.addressProperty);
        this.replacementContainer = (LinearLayout) bindings[5];
        this.replacementContainer.setTag(null);
        this.replacementProperty = (TitleSubtitleBinding) bindings[15];
        setContainedBinding(this.replacementProperty);
        this.dealerContainer = (LinearLayout) bindings[6];
        this.dealerContainer.setTag(null);
        this.dealerProperty = (TitleSubtitleBinding) bindings[16];
        setContainedBinding(this.dealerProperty);
        this.servicemanContainer = (LinearLayout) bindings[7];
        this.servicemanContainer.setTag(null);
        this.servicemanItem = (TextActionsBinding) bindings[17];
        setContainedBinding(this.servicemanItem);
        this.historyList = (RecyclerView) bindings[8];
        this.historyList.setTag(null);
        this.enrollButton = (ActionBinding2) bindings[18];
        setContainedBinding(this.enrollButton);
        setRootTag(root);
        // Sets mDirtyFlags to 0x80, replacing the -1 initial value, so the first pass refreshes
        // every view and writes the static label strings.
        invalidateAll();
    }

    /**
     * Reports true while this binding has unapplied bits or any included binding still has pending
     * work, checked in a fixed order and stopping at the first hit.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (serviceRequestHeader.hasPendingBindings()) {
            return true;
        }
        if (vehicleItem.hasPendingBindings()) {
            return true;
        }
        if (dateProperty.hasPendingBindings()) {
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
        if (servicemanItem.hasPendingBindings()) {
            return true;
        }
        if (enrollButton.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    /**
     * Resets every bit to just 0x80. Every mask in executeBindings includes 0x80, so one full
     * invalidation recomputes everything; the included bindings are invalidated too before the
     * rebind is requested.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 128;
        }
        serviceRequestHeader.invalidateAll();
        vehicleItem.invalidateAll();
        dateProperty.invalidateAll();
        addressProperty.invalidateAll();
        replacementProperty.invalidateAll();
        dealerProperty.invalidateAll();
        servicemanItem.invalidateAll();
        enrollButton.invalidateAll();
        requestRebind();
    }
    /**
     * Accepts only the view model variable id and returns false for any other id; a value of the
     * wrong type fails at the cast with a ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (BindingIds.viewModelId == variableId) {
            setRepairRequest((RepairDetailsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Installs a new view model. updateRegistration moves the slot 0 listener off the previous
     * model, and bit 0x1 makes the next pass re-read everything derived from it, including
     * re-registering slots 1 to 4 on the new model's observables.
     */
    public void setRepairRequest(RepairDetailsViewModel RepairRequest) {
        updateRegistration(0, RepairRequest);
        this.repair = RepairRequest;
        synchronized(this) {
            mDirtyFlags |= 1;
        }
        notifyPropertyChanged(BindingIds.viewModelId);
        super.requestRebind();
    }

    /**
     * Routes a change notification by listener slot to the handler that sets that slot's dirty
     * bit; the returned true tells the framework a rebind is needed.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onRequestChanged((RepairDetailsViewModel) object, fieldId);
            case 1 :
                return onCompletedFieldChanged((ObservableBoolean) object, fieldId);
            case 2 :
                return onIsLoadedChanged((ObservableBoolean) object, fieldId);
            case 3 :
                return onStatusChanged((ObservableField<String>) object, fieldId);
            case 4 :
                return onSendRequestActiveChanged((ObservableBoolean) object, fieldId);
        }
        return false;
    }
    /**
     * A whole-object change sets 0x1 and forces a broad refresh, while serviceRecord and
     * registrationTime changes set the narrower bits 0x20 and 0x40. Any other property id is
     * ignored and returns false, so no rebind happens.
     */
    private boolean onRequestChanged(RepairDetailsViewModel object, int fieldId) {
        if (fieldId == BindingIds.allId) {
            synchronized(this) {
                mDirtyFlags |= 1;
            }
            return true;
        }
        else if (fieldId == BindingIds.serviceRecord) {
            synchronized(this) {
                mDirtyFlags |= 0x20;
            }
            return true;
        }
        else if (fieldId == BindingIds.registrationTime) {
            synchronized(this) {
                mDirtyFlags |= 0x40;
            }
            return true;
        }
        return false;
    }
    private boolean onCompletedFieldChanged(ObservableBoolean object, int fieldId) {
        if (fieldId == BindingIds.allId) {
            synchronized(this) {
                mDirtyFlags |= 2;
            }
            return true;
        }
        return false;
    }
    private boolean onIsLoadedChanged(ObservableBoolean object, int fieldId) {
        if (fieldId == BindingIds.allId) {
            synchronized(this) {
                mDirtyFlags |= 4;
            }
            return true;
        }
        return false;
    }
    private boolean onStatusChanged(ObservableField<String> object, int fieldId) {
        if (fieldId == BindingIds.allId) {
            synchronized(this) {
                mDirtyFlags |= 8;
            }
            return true;
        }
        return false;
    }
    private boolean onSendRequestActiveChanged(ObservableBoolean object, int fieldId) {
        if (fieldId == BindingIds.allId) {
            synchronized(this) {
                mDirtyFlags |= 0x10;
            }
            return true;
        }
        return false;
    }

    /**
     * Runs on the rebind request. Each value group is computed and each view group is updated only
     * when the dirty bits overlap that group's mask.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and zeroing the flags under the lock means a change that arrives during this pass
        // sets fresh bits and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reads the view model once, so a concurrent setRepairRequest cannot mix two models within
        // one pass.
        RepairDetailsViewModel repair = this.repair;
        boolean requestServiceRecordReplacementCarEnabled;
        String vehicleItemButtonText;
        String vehicleItemSubtitle;
        int serviceRequestHeaderIntValue;
        int serviceRequestHeaderIconDrawable;
        int serviceRequestHeaderLabelService;
        boolean requestIsLoadedGet;
        boolean requestIsLoadedNot;
        EnrollAction requestEnrollAction;
        RecyclerConfig requestHistoryListConfig;
        String requestRegistrationTime;
        boolean requestServiceRecordTaxiEnabled;
        String requestServiceRecordServicemanName;
        boolean hasServiceman;
        String vehicleItemActionText;
        String requestServiceRecordDealerAddress;
        String requestServiceRecordServicemanThumbnailUrl;
        boolean hasDealer;
        String requestServiceRecordDealerName;
        boolean requestSendRequestActiveGet;
        boolean showContent;
        String requestStatusGet;
        int vehicleItemVisibility;
        int dealerPropertyVisibility;
        String replacementPropertyText;

        // 0xff covers all eight bits this binding ever sets, so this block runs whenever any of
        // them is dirty.
        if ((dirtyFlags & 0xffL) != 0L) {
            // 0x81 means the model was replaced or everything was invalidated. One EnrollAction is
            // created lazily and then re-pointed at each new model rather than rebuilt.
            if ((dirtyFlags & 0x81L) != 0L) {
                boolean isViewOnly;
                if (repair != null) {
                    isViewOnly = repair.isViewOnly();
                    EnrollAction enrollActionOldEnrollAction = mEnrollAction;
                    if (enrollActionOldEnrollAction == null) {
                        enrollActionOldEnrollAction = new EnrollAction();
                        mEnrollAction = enrollActionOldEnrollAction;
                    }
                    requestEnrollAction = enrollActionOldEnrollAction.withRequest(repair);
                    requestHistoryListConfig = repair.getHistoryListConfig();
                } else {
                    requestEnrollAction = null;
                    requestHistoryListConfig = null;
                    isViewOnly = false;
                }
                // showContent is the inverse of isViewOnly; with no model isViewOnly stays false,
                // so showContent is true. Example: isViewOnly true gives showContent false.
                showContent = !isViewOnly;
            } else {
                requestEnrollAction = null;
                requestHistoryListConfig = null;
                showContent = false;
            }

            // The registration time is re-read for 0x40 (registrationTime), 0x1 or 0x80; a null
            // model yields a null title.
            if ((dirtyFlags & 0xc1L) != 0L && repair != null) {
                requestRegistrationTime = repair.getRegistrationTime();
            } else {
                requestRegistrationTime = null;
            }

            // 0xa1 means serviceRecord (0x20), model (0x1) or all (0x80). Every vehicle, dealer,
            // serviceman and replacement value below comes from this one service record read.
            long serviceRecordFlags = dirtyFlags & 0xa1L;
            if (serviceRecordFlags != 0L) {
                RepairRegistrationRecord requestServiceRecord;
                if (repair != null) {
                    requestServiceRecord = repair.getServiceRecord();
                } else {
                    requestServiceRecord = null;
                }
                EmployeeSearchItem requestServiceRecordServiceman;
                UserVehicle requestServiceRecordUserVehicle;
                DealerShort requestServiceRecordDealer;
                // With no service record, both replacement options read as false and every nested
                // object as null, so each row further down is hidden.
                if (requestServiceRecord != null) {
                    requestServiceRecordReplacementCarEnabled = requestServiceRecord.isReplacementCarEnabled();
                    requestServiceRecordServiceman = requestServiceRecord.getServiceman();
                    requestServiceRecordUserVehicle = requestServiceRecord.getUserVehicle();
                    requestServiceRecordDealer = requestServiceRecord.getDealer();
                    requestServiceRecordTaxiEnabled = requestServiceRecord.isTaxiEnabled();
                } else {
                    requestServiceRecordServiceman = null;
                    requestServiceRecordUserVehicle = null;
                    requestServiceRecordDealer = null;
                    requestServiceRecordTaxiEnabled = false;
                    requestServiceRecordReplacementCarEnabled = false;
                }

                if (serviceRecordFlags != 0L) {
                    dirtyFlags |= requestServiceRecordReplacementCarEnabled ? 0x8000L : 0x4000L;
                }
                if ((dirtyFlags & 0xa1L) != 0L) {
                    dirtyFlags |= requestServiceRecordTaxiEnabled ? 0x2000L : 0x1000L;
                }

                ImageInfo requestServiceRecordServicemanThumbnail;
                if (requestServiceRecordServiceman != null) {
                    requestServiceRecordServicemanName = requestServiceRecordServiceman.getName();
                    requestServiceRecordServicemanThumbnail = requestServiceRecordServiceman.getThumbnail();
                } else {
                    requestServiceRecordServicemanName = null;
                    requestServiceRecordServicemanThumbnail = null;
                }
                // Presence of the serviceman, vehicle and dealer objects decides whether each row
                // is shown, independent of whether their inner fields are null.
                hasServiceman = requestServiceRecordServiceman != null;
                boolean hasVehicle = requestServiceRecordUserVehicle != null;
                hasDealer = requestServiceRecordDealer != null;

                Resources resourcesRoot;
                int replacementTextId;
                // Taxi takes priority in the label. Example: taxi false and replacement car true
                // gives the replacement_car text; taxi true gives replacement_taxi whatever the
                // car flag is.
                if (requestServiceRecordTaxiEnabled) {
                    resourcesRoot = getRoot().getResources();
                    replacementTextId = ResourceIds.replacement_taxi;
                } else {
                    resourcesRoot = getRoot().getResources();
                    replacementTextId = ResourceIds.replacement_car;
                }
                // The label is resolved even when neither option is enabled; in that case
                // replacementVisible is false further down, so the container stays hidden.
                replacementPropertyText = resourcesRoot.getString(replacementTextId);

                if ((dirtyFlags & 0xa1L) != 0L) {
                    dirtyFlags |= hasVehicle ? 0x200L : 0x100L;
                }
                if ((dirtyFlags & 0xa1L) != 0L) {
                    dirtyFlags |= hasDealer ? 0x800L : 0x400L;
                }

                Integer requestServiceRecordUserVehicleYear;
                CarModelBase requestServiceRecordUserVehicleModel;
                ImageInfo requestServiceRecordUserVehicleImage;
                if (requestServiceRecordUserVehicle != null) {
                    requestServiceRecordUserVehicleYear = requestServiceRecordUserVehicle.getYear();
                    requestServiceRecordUserVehicleModel = requestServiceRecordUserVehicle.getModel();
                    requestServiceRecordUserVehicleImage = requestServiceRecordUserVehicle.getImage();
                } else {
                    requestServiceRecordUserVehicleYear = null;
                    requestServiceRecordUserVehicleModel = null;
                    requestServiceRecordUserVehicleImage = null;
                }

                if (requestServiceRecordDealer != null) {
                    requestServiceRecordDealerName = requestServiceRecordDealer.getName();
                    requestServiceRecordDealerAddress = requestServiceRecordDealer.getAddress();
                } else {
                    requestServiceRecordDealerAddress = null;
                    requestServiceRecordDealerName = null;
                }

                if (requestServiceRecordServicemanThumbnail != null) {
                    requestServiceRecordServicemanThumbnailUrl = requestServiceRecordServicemanThumbnail.getUrl();
                } else {
                    requestServiceRecordServicemanThumbnailUrl = null;
                }

                // The vehicle and dealer rows switch between VISIBLE and GONE, so a hidden row
                // takes no space.
                vehicleItemVisibility = hasVehicle ? View.VISIBLE : View.GONE;
                dealerPropertyVisibility = hasDealer ? View.VISIBLE : View.GONE;

                // safeUnbox turns a null year into 0, so a vehicle without a year gets the
                // subtitle "0" rather than a null.
                int requestServiceRecordUserVehicleYearIntValue = ViewDataBinding.safeUnbox(requestServiceRecordUserVehicleYear);
                // The model name goes to the row's button text and the vehicle image URL to its
                // action text, following the included layout's variable names.
                vehicleItemButtonText = requestServiceRecordUserVehicleModel != null ? requestServiceRecordUserVehicleModel.getName() : null;
                if (requestServiceRecordUserVehicleImage != null) {
                    vehicleItemActionText = requestServiceRecordUserVehicleImage.getUrl();
                } else {
                    vehicleItemActionText = null;
                }
                vehicleItemSubtitle = String.valueOf(requestServiceRecordUserVehicleYearIntValue);
            } else {
                // Placeholder defaults for when no service record bit is set. Every view write
                // that uses them is guarded by the same 0xa1 mask, so they never reach a view.
                replacementPropertyText = null;
                vehicleItemSubtitle = null;
                vehicleItemButtonText = null;
                requestServiceRecordServicemanName = null;
                vehicleItemActionText = null;
                requestServiceRecordDealerAddress = null;
                requestServiceRecordServicemanThumbnailUrl = null;
                requestServiceRecordDealerName = null;
                requestServiceRecordTaxiEnabled = false;
                requestServiceRecordReplacementCarEnabled = false;
                hasServiceman = false;
                vehicleItemVisibility = 0;
                hasDealer = false;
                dealerPropertyVisibility = 0;
            }

            // 0x83 adds isCompleted (0x2). Re-registering slot 1 on every matching pass keeps the
            // listener on the current model's isCompleted, and a null model removes it.
            if ((dirtyFlags & 0x83L) != 0L) {
                ObservableBoolean requestIsCompleted;
                if (repair != null) {
                    requestIsCompleted = repair.isCompleted;
                } else {
                    requestIsCompleted = null;
                }
                updateRegistration(1, requestIsCompleted);
                boolean requestIsCompletedGet;
                if (requestIsCompleted != null) {
                    requestIsCompletedGet = requestIsCompleted.get();
                } else {
                    requestIsCompletedGet = false;
                }
                // The completed state maps through ServiceIcons to the two text colours and the
                // icon that the header setters receive below.
                serviceRequestHeaderIntValue = ServiceIcons.secondaryTextColor(requestIsCompletedGet);
                serviceRequestHeaderIconDrawable = ServiceIcons.iconService(requestIsCompletedGet);
                serviceRequestHeaderLabelService = ServiceIcons.primaryTextColor(requestIsCompletedGet);
            } else {
                serviceRequestHeaderLabelService = 0;
                serviceRequestHeaderIntValue = 0;
                serviceRequestHeaderIconDrawable = 0;
            }

            // 0x85 adds isLoaded (0x4). The flag and its inverse drive the content and spinner
            // below; with no model or no observable both get a false isLoaded, so the spinner gets
            // true.
            if ((dirtyFlags & 0x85L) != 0L) {
                ObservableBoolean requestIsLoaded;
                if (repair != null) {
                    requestIsLoaded = repair.getIsLoaded();
                } else {
                    requestIsLoaded = null;
                }
                updateRegistration(2, requestIsLoaded);
                if (requestIsLoaded != null) {
                    requestIsLoadedGet = requestIsLoaded.get();
                } else {
                    requestIsLoadedGet = false;
                }
                requestIsLoadedNot = !requestIsLoadedGet;
            } else {
                requestIsLoadedGet = false;
                requestIsLoadedNot = false;
            }

            // 0x89 adds status (0x8); a missing model or status observable gives the header a null
            // label.
            if ((dirtyFlags & 0x89L) != 0L) {
                ObservableField<String> requestStatus;
                if (repair != null) {
                    requestStatus = repair.getStatus();
                } else {
                    requestStatus = null;
                }
                updateRegistration(3, requestStatus);
                if (requestStatus != null) {
                    requestStatusGet = requestStatus.get();
                } else {
                    requestStatusGet = null;
                }
            } else {
                requestStatusGet = null;
            }

            // 0x91 adds sendRequestActive (0x10), which only drives the enroll button's progress
            // state.
            if ((dirtyFlags & 0x91L) != 0L) {
                ObservableBoolean requestSendRequestActive = repair != null ? repair.getSendRequestActive() : null;
                updateRegistration(4, requestSendRequestActive);
                if (requestSendRequestActive != null) {
                    requestSendRequestActiveGet = requestSendRequestActive.get();
                } else {
                    requestSendRequestActiveGet = false;
                }
            } else {
                requestSendRequestActiveGet = false;
            }
        } else {
            // Reached only when no own bit is dirty. Every view write below is then skipped, and
            // only the included bindings are executed.
            requestStatusGet = null;
            vehicleItemActionText = null;
            requestServiceRecordDealerAddress = null;
            replacementPropertyText = null;
            vehicleItemSubtitle = null;
            vehicleItemButtonText = null;
            requestServiceRecordDealerName = null;
            requestServiceRecordServicemanName = null;
            requestServiceRecordServicemanThumbnailUrl = null;
            requestRegistrationTime = null;
            requestHistoryListConfig = null;
            requestEnrollAction = null;
            requestIsLoadedGet = false;
            requestIsLoadedNot = false;
            vehicleItemVisibility = 0;
            dealerPropertyVisibility = 0;
            hasDealer = false;
            serviceRequestHeaderLabelService = 0;
            serviceRequestHeaderIntValue = 0;
            requestServiceRecordTaxiEnabled = false;
            showContent = false;
            requestSendRequestActiveGet = false;
            requestServiceRecordReplacementCarEnabled = false;
            serviceRequestHeaderIconDrawable = 0;
            hasServiceman = false;
        }

        // Recomputed from the local flags after the bits ORed in above; those bits are all 0x100
        // or higher, so the 0xa1 result is unchanged.
        long serviceRecordFlags = dirtyFlags & 0xa1L;
        boolean replacementVisible;
        if (serviceRecordFlags != 0L) {
            // The replacement row shows when either option is enabled. Example: replacement car
            // false and taxi true gives visible with the taxi label.
            replacementVisible = requestServiceRecordReplacementCarEnabled ? true : requestServiceRecordTaxiEnabled;
        } else {
            replacementVisible = false;
        }
        // Each view update below uses the same mask as the computation that produced its value, so
        // a view is written only when its value was freshly derived in this pass.
        if ((dirtyFlags & 0x85L) != 0) {
            // Loaded shows the scroll view and hides the progress bar, and the reverse while
            // loading.
            BindingAdapters.setVisible(this.scrollView, requestIsLoadedGet);
            BindingAdapters.setVisible(this.progressBar, requestIsLoadedNot);
        }
        if ((dirtyFlags & 0x83L) != 0) {
            // The icon drawable goes to setIntegerValue, the secondary colour to setIntValue and
            // the primary colour to setCount, as the header layout's variable names require.
            this.serviceRequestHeader.setIntegerValue(serviceRequestHeaderIconDrawable);
            this.serviceRequestHeader.setIntValue(serviceRequestHeaderIntValue);
            this.serviceRequestHeader.setCount(serviceRequestHeaderLabelService);
        }
        if ((dirtyFlags & 0x89L) != 0) {
            this.serviceRequestHeader.setLabel(requestStatusGet);
        }
        // Bit 0x80 alone means a full invalidation, so the fixed resource strings are looked up
        // and written only then and not on ordinary data changes.
        if ((dirtyFlags & 0x80L) != 0) {
            this.serviceRequestHeader.setValue(getRoot().getResources().getString(ResourceIds.service_repair));
            this.dateProperty.setSubtitleText(getRoot().getResources().getString(ResourceIds.date_and_time));
            this.addressProperty.setSubtitleText(getRoot().getResources().getString(ResourceIds.address));
            this.replacementProperty.setSubtitleText(getRoot().getResources().getString(ResourceIds.replacement_transport));
            this.dealerProperty.setSubtitleText(getRoot().getResources().getString(ResourceIds.dealer));
            this.servicemanItem.setSubtitle(getRoot().getResources().getString(ResourceIds.serviceman));
            this.enrollButton.setTitle(getRoot().getResources().getString(ResourceIds.enroll));
            this.enrollButton.setButtonText(getRoot().getResources().getString(ResourceIds.service_enroll_desc));
        }
        // Every row fed by the service record is refreshed together, whichever of 0x1, 0x20 or
        // 0x80 triggered it.
        if (serviceRecordFlags != 0L) {
            this.vehicleItem.getRoot().setVisibility(vehicleItemVisibility);
            this.vehicleItem.setButtonText(vehicleItemButtonText);
            this.vehicleItem.setSubtitle(vehicleItemSubtitle);
            this.vehicleItem.setActionText(vehicleItemActionText);
            // The address container follows dealer presence because the address text is the
            // dealer's address.
            BindingAdapters.setVisible(this.addressContainer, hasDealer);
            this.addressProperty.setTitleText(requestServiceRecordDealerAddress);
            BindingAdapters.setVisible(this.replacementContainer, replacementVisible);
            this.replacementProperty.setTitleText(replacementPropertyText);
            this.dealerProperty.getRoot().setVisibility(dealerPropertyVisibility);
            this.dealerProperty.setTitleText(requestServiceRecordDealerName);
            BindingAdapters.setVisible(this.servicemanContainer, hasServiceman);
            this.servicemanItem.setButtonText(requestServiceRecordServicemanName);
            this.servicemanItem.setActionText(requestServiceRecordServicemanThumbnailUrl);
        }
        if ((dirtyFlags & 0xc1L) != 0) {
            this.dateProperty.setTitleText(requestRegistrationTime);
        }
        // Model replacement rebinds the history list config, the click action and the content
        // switch together, so they always refer to the same model.
        if ((dirtyFlags & 0x81L) != 0) {
            BindingAdapters.setupRecycler(this.historyList, requestHistoryListConfig);
            this.enrollButton.setOnClick(requestEnrollAction);
            this.enrollButton.setShowContent(showContent);
        }
        if ((dirtyFlags & 0x91L) != 0) {
            this.enrollButton.setShowProgress(requestSendRequestActiveGet);
        }
        // The included bindings run after their variables were set above, so they render this
        // pass's values in the same frame and not on a later rebind.
        ViewDataBinding.executeBindingsOn(serviceRequestHeader);
        ViewDataBinding.executeBindingsOn(vehicleItem);
        ViewDataBinding.executeBindingsOn(dateProperty);
        ViewDataBinding.executeBindingsOn(addressProperty);
        ViewDataBinding.executeBindingsOn(replacementProperty);
        ViewDataBinding.executeBindingsOn(dealerProperty);
        ViewDataBinding.executeBindingsOn(servicemanItem);
        ViewDataBinding.executeBindingsOn(enrollButton);
    }

    /**
     * Runnable used as the enroll button's click action; one instance is kept in mEnrollAction and
     * re-pointed at each new view model.
     */
    public static class EnrollAction implements Runnable {
        private RepairDetailsViewModel value;
        /**
         * Stores the model and returns this, or null when the model is null; executeBindings calls
         * it only with a non-null model, so the button always gets this instance.
         */
        public EnrollAction withRequest(RepairDetailsViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void run() {
            // Delegates the click to the view model stored by the latest withRequest call.
            value.enroll();
        }
    }
}
