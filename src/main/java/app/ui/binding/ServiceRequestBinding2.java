/*
 * Binds a maintenance service request screen to a MaintenanceDetailsPresenter, filling a header,
 * vehicle, date, address, type, dealer and serviceman rows, a history list and an enroll button.
 * Setters and observable callbacks only set bits in _uiDirtyFlags and request a rebind.
 * executeBindings then reads and clears those bits, reads from the presenter only the values whose
 * bits are set, and writes them to the views and included child bindings. The five observables it
 * listens to use registration slots 0 to 4, and onFieldChange routes their callbacks by those same
 * slot numbers.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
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
import com.ralvadex.dm.lib.features.maintenance.model.MaintenanceServiceRecord;
import com.ralvadex.dm.lib.features.maintenance.typelist.MaintenanceDetailsPresenter;
import com.ralvadex.dm.lib.features.profile.model.UserVehicle;

// Data binding for the service request screen.
public class ServiceRequestBinding2 extends MaintenanceContainerBinding {

    /**
     * Describes which included layouts sit inside which parent view, so mapBindings can place each
     * child binding at a fixed index of the bindings array.
     */
    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        // 17 is the length of the bindings array, indices 0 to 16, and must match the count passed
        // to mapBindings in the public constructor.
        sIncludes = new IncludedLayouts(17);
        // Index 2, the content layout, holds the header include at index 9 and the vehicle row at
        // index 10.
        sIncludes.setIncludes(2,
                new String[]{"layout_service_request_header", "item_img_title_subtitle"},
                new int[]{9, 10},
                new int[]{LayoutIds.layout_service_request_header, LayoutIds.item_img_title_subtitle});

        // Index 3 holds three copies of the same property layout at 11, 12 and 13, which the
        // constructor takes as the date, address and type rows in that order.
        sIncludes.setIncludes(3,
                new String[]{"layout_view_only_car_property", "layout_view_only_car_property", "layout_view_only_car_property"},
                new int[]{11, 12, 13},
                new int[]{LayoutIds.layout_view_only_car_property, LayoutIds.layout_view_only_car_property, LayoutIds.layout_view_only_car_property});

        // Index 4 holds the dealer row at 14 and the serviceman row at 15.
        sIncludes.setIncludes(4,
                new String[]{"layout_view_only_car_property", "item_img_title_subtitle"},
                new int[]{14, 15},
                new int[]{LayoutIds.layout_view_only_car_property, LayoutIds.item_img_title_subtitle});

        // Index 7 is the container frame passed to the superclass, and it holds the enroll layout
        // at 16.
        sIncludes.setIncludes(7,
                new String[]{"layout_service_enroll"},
                new int[]{16},
                new int[]{LayoutIds.layout_service_enroll});

        // A null table means no extra views are looked up by id, so only tagged views and includes
        // fill the array.
        sViewsWithIds = null;
    }

    @NonNull
    private final ValueBinding headerBinding;

    @NonNull
    private final RelativeLayout rootLayout;

    @NonNull
    private final ScrollView scrollView;

    @NonNull
    private final LinearLayout contentLayout;

    /**
     * Shows the vehicle model as button text, the year as subtitle and the vehicle image URL as
     * action text.
     */
    @NonNull
    private final TextActionsBinding vehicleBinding;

    /**
     * The address and dealer rows share one visibility value, so both hide together when the
     * service record has no dealer.
     */
    @NonNull
    private final TitleSubtitleBinding addressBinding;

    @NonNull
    private final TitleSubtitleBinding dateTimeBinding;

    @NonNull
    private final LinearLayout headerLayout;

    @NonNull
    private final TitleSubtitleBinding dealerBinding;

    /**
     * Shares employeeVisibility with divider, so the divider disappears whenever the serviceman
     * row does.
     */
    @NonNull
    private final TextActionsBinding servicemanBinding;

    @NonNull
    private final TitleSubtitleBinding typeBinding;

    @NonNull
    private final LinearLayout sectionLayout;

    @NonNull
    private final View divider;

    /**
     * Configured from the presenter's history list config only when the presenter is replaced or
     * everything is invalidated.
     */
    @NonNull
    private final RecyclerView historyList;

    /**
     * Driven by the inverse of isLoaded, so it is always shown exactly when scrollView is hidden.
     */
    private final ProgressBar progressBar;

    private final ActionBinding2 enrollBinding;

    // dirty flags of the pending bindings
    private long _uiDirtyFlags = -1L;

    /**
     * mapBindings walks the inflated view tree once and returns the 17 element array that the
     * private constructor casts slot by slot.
     */
    public ServiceRequestBinding2(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }

    /**
     * The 5 passed to the superclass is the number of observable registration slots, matching the
     * five cases in onFieldChange.
     */
    private ServiceRequestBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 5, (FrameLayout) bindings[7]);
        // Clears the layout tag that mapBindings used to find this view, so the tag is not left on
        // the view.
        this.container.setTag(null);

        rootLayout = (RelativeLayout) bindings[0];
        rootLayout.setTag(null);

        scrollView = (ScrollView) bindings[1];
        scrollView.setTag(null);

        contentLayout = (LinearLayout) bindings[2];
        contentLayout.setTag(null);

        // Each included binding is registered as a child of this binding rather than tagged like a
        // plain view.
        headerBinding = (ValueBinding) bindings[9];
        setContainedBinding(headerBinding);

        vehicleBinding = (TextActionsBinding) bindings[10];
        setContainedBinding(vehicleBinding);

        headerLayout = (LinearLayout) bindings[3];
        headerLayout.setTag(null);

        dateTimeBinding = (TitleSubtitleBinding) bindings[11];
        setContainedBinding(dateTimeBinding);

        addressBinding = (TitleSubtitleBinding) bindings[12];
        setContainedBinding(addressBinding);

        typeBinding = (TitleSubtitleBinding) bindings[13];
        setContainedBinding(typeBinding);

        sectionLayout = (LinearLayout) bindings[4];
        sectionLayout.setTag(null);

        dealerBinding = (TitleSubtitleBinding) bindings[14];
        setContainedBinding(dealerBinding);

        servicemanBinding = (TextActionsBinding) bindings[15];
        setContainedBinding(servicemanBinding);

        divider = (View) bindings[5];
        divider.setTag(null);

        historyList = (RecyclerView) bindings[6];
        historyList.setTag(null);

        enrollBinding = (ActionBinding2) bindings[16];
        setContainedBinding(enrollBinding);

        progressBar = (ProgressBar) bindings[8];
        progressBar.setTag(null);

        setRootTag(root);
        // Runs last, once every field is assigned, because it calls into each child binding and
        // sets bit 0x100 so the first pass writes every view, including the static strings.
        this.invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // The own flags are read under the lock, and the lock is released before the children are
        // asked, so no child is queried while this object is locked.
        synchronized (this) {
            if (_uiDirtyFlags != 0) {
                return true;
            }
        }
        if (headerBinding.hasPendingBindings()) {
            return true;
        }
        if (vehicleBinding.hasPendingBindings()) {
            return true;
        }
        if (dateTimeBinding.hasPendingBindings()) {
            return true;
        }
        if (addressBinding.hasPendingBindings()) {
            return true;
        }
        if (typeBinding.hasPendingBindings()) {
            return true;
        }
        if (dealerBinding.hasPendingBindings()) {
            return true;
        }
        if (servicemanBinding.hasPendingBindings()) {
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
            // 256 is 0x100; it replaces rather than ORs the flags because every mask tested in
            // executeBindings includes 0x100.
            _uiDirtyFlags = 256;
        }
        headerBinding.invalidateAll();
        vehicleBinding.invalidateAll();
        dateTimeBinding.invalidateAll();
        addressBinding.invalidateAll();
        typeBinding.invalidateAll();
        dealerBinding.invalidateAll();
        servicemanBinding.invalidateAll();
        enrollBinding.invalidateAll();
        // Schedules executeBindings; the child invalidations above are carried out there by
        // executeBindingsOn.
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only the view model id is accepted; a value of another type fails the cast, and any
        // other id returns false without side effects.
        if (BindingIds.viewModelId == variableId) {
            setMaintenance((MaintenanceDetailsPresenter) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int fieldId, Object object, int fieldIdx) {
        // fieldId is the slot given to updateRegistration: 0 presenter, 1 completed flag, 2 loaded
        // flag, 3 status, 4 send request flag; fieldIdx is the property id that changed.
        switch (fieldId) {
            case 0 :
                return onChangeMaintenance((MaintenanceDetailsPresenter) object, fieldIdx);
            case 1 :
                return onChangeIsCompleted((ObservableBoolean) object, fieldIdx);
            case 2 :
                return onChangeIsLoaded((ObservableBoolean) object, fieldIdx);
            case 3 :
                return onChangeStatus((ObservableField<String>) object, fieldIdx);
            case 4 :
                return onChangeSendRequestActive((ObservableBoolean) object, fieldIdx);
        }
        return false;
    }

    /**
     * Maps presenter property ids to bits, for example a serviceRecord change sets 0x20; the masks
     * containing 0x20 (0x121 and 0x1ff) then limit the next pass to the vehicle, dealer and
     * serviceman rows.
     */
    private boolean onChangeMaintenance(MaintenanceDetailsPresenter maintenance, int fieldId) {
        if (fieldId == BindingIds.allId) {
            synchronized (this) {
                _uiDirtyFlags |= 0x1L;
            }
            return true;
        }else if (fieldId == BindingIds.serviceRecord) {
            synchronized (this) {
                _uiDirtyFlags |= 0x20L;
            }
            return true;
        }else if (fieldId == BindingIds.registrationTime) {
            synchronized (this) {
                _uiDirtyFlags |= 0x40L;
            }
            return true;
        }else if (fieldId == BindingIds.serviceName) {
            synchronized (this) {
                _uiDirtyFlags |= 0x80L;
            }
            return true;
        }
        // Returning false tells the caller that the property is not used here, so no rebind is
        // requested.
        return false;
    }

    private boolean onChangeIsCompleted(ObservableBoolean isCompleted, int fieldId) {
        // Any change to the completed flag sets 0x2, which refreshes the header icon and both text
        // colors through mask 0x103.
        if (fieldId == BindingIds.allId) {
            synchronized (this) {
                _uiDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeStatus(ObservableField<String> status, int fieldId) {
        // Sets 0x8, which only re-reads the status text and writes the header label.
        if (fieldId == BindingIds.allId) {
            synchronized (this) {
                _uiDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeIsLoaded(ObservableBoolean isLoaded, int fieldId) {
        // Sets 0x4, which toggles the scroll view against the progress bar through mask 0x105.
        if (fieldId == BindingIds.allId) {
            synchronized (this) {
                _uiDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeSendRequestActive(ObservableBoolean sendRequestActive, int fieldId) {
        // Sets 0x10, which only updates the enroll progress indicator.
        if (fieldId == BindingIds.allId) {
            synchronized (this) {
                _uiDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    /**
     * One runnable is created lazily and reused, and it is re-pointed at whichever presenter is
     * current on each full presenter refresh.
     */
    private ActionRunnable mActionRunnable;

    public void setMaintenance(@Nullable MaintenanceDetailsPresenter maintenance) {
        // Moves the slot 0 listener from the previous presenter to the new one, or drops it when
        // the argument is null.
        updateRegistration(0, maintenance);
        this.maintenance = maintenance;
        synchronized (this) {
            // 0x1 is part of every mask in executeBindings, so a new presenter re-reads and
            // rewrites all presenter-derived views.
            _uiDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BindingIds.viewModelId);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long _dirtyFlags;
        // The flags are copied and zeroed under the lock; a change that arrives during the pass
        // sets fresh bits and causes another rebind instead of being lost.
        synchronized (this) {
            _dirtyFlags = _uiDirtyFlags;
            _uiDirtyFlags = 0;
        }
        MaintenanceDetailsPresenter mAllTargetsVar = this.maintenance;
        String status = null;
        int iconRes = 0;
        int secondaryTextColor = 0;
        int primaryTextColor = 0;
        String serviceType = null;
        String year = null;
        String vehicleImageUrl = null;
        String employeeThumbnailUrl = null;
        String dealerAddress = null;
        String maintenanceDate = null;
        String dealerName = null;
        String name = null;
        String model = null;
        RecyclerConfig historyListConfig = null;
        boolean isLoaded = false;
        boolean isLoadedInvert = false;
        int dealerVisibility = 0;
        int vehicleVisibility = 0;
        int employeeVisibility = 0;
        boolean showEnrollProgress = false;
        ActionRunnable mActionRunnableInner = null;
        boolean showContent = false;
        // 0x1ff covers all nine flag bits, so the read phase is skipped when nothing is dirty.
        if ((_dirtyFlags & 0x1ffL) != 0) {
            // 0x101 means the presenter itself changed or everything was invalidated.
            if ((_dirtyFlags & 0x101L) != 0) {
                boolean viewOnly = false;
                if (mAllTargetsVar != null) {
                    viewOnly = mAllTargetsVar.isViewOnly();

                    if (mActionRunnable == null) {
                        mActionRunnable = new ActionRunnable();
                    }
                    // The presenter is non-null here, so this returns the cached runnable now
                    // bound to it.
                    mActionRunnableInner = mActionRunnable.withMaintenance(mAllTargetsVar);

                    historyListConfig = mAllTargetsVar.getHistoryListConfig();
                }
                // showContent is true when there is no presenter, because viewOnly keeps its
                // default false.
                showContent = !viewOnly;
            }
            if (((_dirtyFlags & 0x141L) != 0) && (mAllTargetsVar != null)) {
                maintenanceDate = mAllTargetsVar.getRegistrationTime();
            }
            // Walks from the service record to the employee, vehicle and dealer; a null anywhere
            // leaves every value past it null and its row hidden.
            if ((_dirtyFlags & 0x121L) != 0) {
                MaintenanceServiceRecord serviceRecord = mAllTargetsVar != null ? mAllTargetsVar.getServiceRecord() : null;
                EmployeeSearchItem employee = null;
                UserVehicle userVehicle = null;
                DealerShort dealer = null;
                if (serviceRecord != null) {
                    employee = serviceRecord.getEmployee();
                    userVehicle = serviceRecord.getUserVehicle();
                    dealer = serviceRecord.getDealer();
                }

                ImageInfo thumbnail = null;
                if (employee != null) {
                    thumbnail = employee.getThumbnail();
                    name = employee.getName();
                }

                boolean employeeNonNull = employee != null;
                boolean userVehicleNonNull = userVehicle != null;
                boolean dealerNonNull = dealer != null;

                if ((_dirtyFlags & 0x121L) != 0) {
                    _dirtyFlags |= employeeNonNull ? 0x4000L : 0x2000L;
                }
                if ((_dirtyFlags & 0x121L) != 0) {
                    _dirtyFlags |= userVehicleNonNull ? 0x400L : 0x200L;
                }
                if ((_dirtyFlags & 0x121L) != 0) {
                    _dirtyFlags |= dealerNonNull ? 0x1000L : 0x800L;
                }

                Integer vehicleYear = null;
                CarModelBase modelInfo = null;
                ImageInfo image = null;
                if (userVehicle != null) {
                    vehicleYear = userVehicle.getYear();
                    modelInfo = userVehicle.getModel();
                    image = userVehicle.getImage();
                }
                if (dealer != null) {
                    dealerName = dealer.getName();
                    dealerAddress = dealer.getAddress();
                }

                employeeThumbnailUrl = thumbnail != null ? thumbnail.getUrl() : null;
                employeeVisibility = employeeNonNull ? View.VISIBLE : View.GONE;
                vehicleVisibility = userVehicleNonNull ? View.VISIBLE : View.GONE;
                dealerVisibility = dealerNonNull ? View.VISIBLE : View.GONE;
                // A null year unboxes to 0, so with no vehicle the year text becomes "0", though
                // the row is then hidden.
                int yearValue = ViewDataBinding.safeUnbox(vehicleYear);
                model = modelInfo != null ? modelInfo.getName() : null;
                vehicleImageUrl = image != null ? image.getUrl() : null;
                year = String.valueOf(yearValue);
            }
            if ((_dirtyFlags & 0x103L) != 0) {
                ObservableBoolean isCompletedField = null;
                if (mAllTargetsVar != null) {
                    isCompletedField = mAllTargetsVar.isCompleted;
                }
                // Re-registers slot 1 on the completed flag of the current presenter, so a
                // replaced presenter's old field stops triggering callbacks.
                updateRegistration(1, isCompletedField);
                boolean isCompleted = false;
                if (isCompletedField != null) {
                    isCompleted = isCompletedField.get();
                }
                // All three header values depend only on isCompleted, so they are recomputed
                // together.
                iconRes = ServiceIcons.iconServiceMaintenance(isCompleted);
                secondaryTextColor = ServiceIcons.secondaryTextColor(isCompleted);
                primaryTextColor = ServiceIcons.primaryTextColor(isCompleted);
            }
            if ((_dirtyFlags & 0x105L) != 0) {
                ObservableBoolean isLoadedField = null;
                if (mAllTargetsVar != null) {
                    isLoadedField = mAllTargetsVar.getIsLoaded();
                }
                // With no presenter or no loaded field, isLoaded stays false, which shows the
                // progress bar and hides the content.
                updateRegistration(2, isLoadedField);
                if (isLoadedField != null) {
                    isLoaded = isLoadedField.get();
                }
                isLoadedInvert = !isLoaded;
            }
            if ((_dirtyFlags & 0x109L) != 0) {
                ObservableField<String> statusField = null;
                if (mAllTargetsVar != null) {
                    statusField = mAllTargetsVar.getStatus();
                }
                // Slot 3 follows the current status field; a null field leaves the label null.
                updateRegistration(3, statusField);
                if (statusField != null) {
                    status = statusField.get();
                }
            }
            if ((_dirtyFlags & 0x111L) != 0) {
                ObservableBoolean sendRequestActive = null;
                if (mAllTargetsVar != null) {
                    sendRequestActive = mAllTargetsVar.getSendRequestActive();
                }
                // A missing send request flag leaves showEnrollProgress false.
                updateRegistration(4, sendRequestActive);
                if (sendRequestActive != null) {
                    showEnrollProgress = sendRequestActive.get();
                }
            }
            if (((_dirtyFlags & 0x181L) != 0) && (mAllTargetsVar != null)) {
                serviceType = mAllTargetsVar.getServiceName();
            }
        }
        // Writes start here; each block uses the same mask as the read block that produced its
        // values, so no view is written with a default left over from a skipped read.
        if ((_dirtyFlags & 0x105L) != 0) {
            BindingAdapters.setVisible(this.scrollView, isLoaded);
            BindingAdapters.setVisible(this.progressBar, isLoadedInvert);
        }
        if ((_dirtyFlags & 0x103L) != 0) {
            this.headerBinding.setCount(Integer.valueOf(iconRes));
            // The icon goes through setCount, the secondary text color through setIntValue and the
            // primary color through setIntegerValue, as the header binding stores them.
            this.headerBinding.setIntValue(secondaryTextColor);
            this.headerBinding.setIntegerValue(Integer.valueOf(primaryTextColor));
        }
        if ((_dirtyFlags & 0x109L) != 0) {
            this.headerBinding.setLabel(status);
        }
        // Runs only on full invalidation because these resource strings never depend on the
        // presenter.
        if ((_dirtyFlags & 0x100L) != 0) {
            this.headerBinding.setValue(getRoot().getResources().getString(ResourceIds.service_maintenance));
            this.dateTimeBinding.setSubtitleText(getRoot().getResources().getString(ResourceIds.date_and_time));
            this.addressBinding.setSubtitleText(getRoot().getResources().getString(ResourceIds.address));
            this.typeBinding.setSubtitleText(getRoot().getResources().getString(ResourceIds.maintenance_type));
            this.dealerBinding.setSubtitleText(getRoot().getResources().getString(ResourceIds.dealer));
            this.servicemanBinding.setSubtitle(getRoot().getResources().getString(ResourceIds.serviceman));
            this.enrollBinding.setButtonText(getRoot().getResources().getString(ResourceIds.service_enroll_desc));
            this.enrollBinding.setTitle(getRoot().getResources().getString(ResourceIds.enroll));
        }
        if ((_dirtyFlags & 0x121L) != 0) {
            // Visibility is set on each included row's root view, while the text goes through the
            // child binding setters.
            this.vehicleBinding.getRoot().setVisibility(vehicleVisibility);
            this.vehicleBinding.setButtonText(model);
            this.vehicleBinding.setSubtitle(year);
            this.vehicleBinding.setActionText(vehicleImageUrl);
            this.addressBinding.getRoot().setVisibility(dealerVisibility);
            this.addressBinding.setTitleText(dealerAddress);
            this.dealerBinding.getRoot().setVisibility(dealerVisibility);
            this.dealerBinding.setTitleText(dealerName);
            this.servicemanBinding.getRoot().setVisibility(employeeVisibility);
            this.servicemanBinding.setButtonText(name);
            this.servicemanBinding.setActionText(employeeThumbnailUrl);
            this.divider.setVisibility(employeeVisibility);
        }
        if ((_dirtyFlags & 0x141L) != 0) {
            this.dateTimeBinding.setTitleText(maintenanceDate);
        }
        if ((_dirtyFlags & 0x181L) != 0) {
            this.typeBinding.setTitleText(serviceType);
        }
        if ((_dirtyFlags & 0x101L) != 0) {
            // The recycler config, click handler and content flag all come from the 0x101 read
            // block above.
            BindingAdapters.setupRecycler(this.historyList, historyListConfig);
            this.enrollBinding.setOnClick(mActionRunnableInner);
            this.enrollBinding.setShowContent(showContent);
        }
        if ((_dirtyFlags & 0x111L) != 0) {
            // Boxed because the enroll binding's setter takes a Boolean.
            this.enrollBinding.setShowProgress(Boolean.valueOf(showEnrollProgress));
        }
        // Children run after their setters above, so they show the values written in this same
        // pass.
        ViewDataBinding.executeBindingsOn(this.headerBinding);
        ViewDataBinding.executeBindingsOn(this.vehicleBinding);
        ViewDataBinding.executeBindingsOn(this.dateTimeBinding);
        ViewDataBinding.executeBindingsOn(this.addressBinding);
        ViewDataBinding.executeBindingsOn(this.typeBinding);
        ViewDataBinding.executeBindingsOn(this.dealerBinding);
        ViewDataBinding.executeBindingsOn(this.servicemanBinding);
        ViewDataBinding.executeBindingsOn(this.enrollBinding);
    }

    /**
     * A Runnable handed to the enroll button that forwards clicks to the presenter held at the
     * time of the last full refresh.
     */
    public static class ActionRunnable implements Runnable {
        private MaintenanceDetailsPresenter maintenance;

        @Override
        public void run() {
            // Delegates directly to submitRequest on the stored presenter.
            maintenance.submitRequest();
        }

        /**
         * Returns null for a null presenter, so the button then gets no click handler; otherwise
         * it returns this same instance.
         */
        public ActionRunnable withMaintenance(MaintenanceDetailsPresenter maintenance) {
            this.maintenance = maintenance;
            return maintenance == null ? null : this;
        }
    }
}
