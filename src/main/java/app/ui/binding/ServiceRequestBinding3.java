/*
 * Binds a maintenance service request screen to a MaintenanceDetailsPresenter using Android data
 * binding. The constructor resolves 16 binding slots: this layout's views plus eight sub-bindings
 * for included layouts. setViewModel and the observables read in executeBindings are registered as
 * six local field slots (0-5). Each change reported through onFieldChange only sets a bit in
 * dirtyFlags. executeBindings then takes and clears those bits under a lock on this binding, reads
 * only the presenter values those bits cover, and pushes them into the views and sub-bindings. It
 * finishes by running each sub-binding's own pending bindings.
 */
package app.ui.binding;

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
import com.ralvadex.dm.lib.features.maintenance.model.MaintenanceServiceRecord;
import com.ralvadex.dm.lib.features.maintenance.typelist.MaintenanceDetailsPresenter;
import com.ralvadex.dm.lib.features.profile.model.UserVehicle;

/**
 * The container view handed to the superclass is the FrameLayout at slot 6, which also hosts the
 * included enroll layout.
 */
public class ServiceRequestBinding3 extends ContainerBinding
{

    /**
     * Sub-bindings for included layouts. Each is registered through setContainedBinding in the
     * constructor and is invalidated, checked for pending work and executed together with this
     * binding, always in the same order.
     */
    private final ValueBinding headerBinding;
    private final TextActionsBinding vehicleBinding;
    private final TextActionsBinding servicemanBinding;
    private final TitleSubtitleBinding dateBinding;
    private final TitleSubtitleBinding addressBinding;
    private final TitleSubtitleBinding typeBinding;
    private final TitleSubtitleBinding dealerBinding;
    private final ActionBinding2 enrollBinding;

    /**
     * Sized to match the 16 slots that mapBindings fills: slots 0-7 are this layout's own views
     * and slots 8-15 are the included bindings.
     */
    private static final ViewDataBinding.IncludedLayouts INCLUDES = new ViewDataBinding.IncludedLayouts(16);
    private static final SparseIntArray VIEWS_WITH_IDS;

    static
    {
        // The details layout at slot 2 hosts the header at slot 8 and the vehicle row at slot 9.
        INCLUDES.setIncludes(2,
            new String[]{
                "layout_service_request_header", "item_img_title_subtitle"
            }, new int[]{8, 9}, new int[]{LayoutIds.layout_service_request_header, LayoutIds.item_img_title_subtitle});
        // The content layout at slot 3 hosts three identical property rows, at slots 10-12, that
        // are used for date, address and maintenance type.
        INCLUDES.setIncludes(3,
            new String[]{
                "layout_view_only_car_property",
                "layout_view_only_car_property",
                "layout_view_only_car_property"
            }, new int[]{10, 11, 12},
            new int[]{LayoutIds.layout_view_only_car_property, LayoutIds.layout_view_only_car_property, LayoutIds.layout_view_only_car_property});
        // The enroll layout at slot 4 hosts the dealer row at slot 13 and the serviceman row at
        // slot 14.
        INCLUDES.setIncludes(4,
            new String[]{
                "layout_view_only_car_property",
                "item_img_title_subtitle"
            }, new int[]{13, 14},
            new int[]{LayoutIds.layout_view_only_car_property, LayoutIds.item_img_title_subtitle});
        // The FrameLayout container at slot 6 hosts the enroll action layout at slot 15.
        INCLUDES.setIncludes(6,
            new String[]{"layout_service_enroll"},
            new int[]{15},
            new int[]{LayoutIds.layout_service_enroll});
        // With no id map, the array is filled only from tagged views and includes; no extra views
        // are looked up by id alone.
        VIEWS_WITH_IDS = null;
    }

    // Cached so the same runnable instance is reused across rebinds
    private RequestRunnable viewModelSubmitRequest;
    /**
     * Bits of pending work, always read and written under synchronized(this): 0x1 status color,
     * 0x2 new or wholly changed presenter, 0x4 isCompleted, 0x8 isLoaded, 0x10 status text, 0x20
     * sendRequestActive, 0x40 serviceRecord, 0x80 registrationTime, 0x100 serviceName, 0x200 full
     * rebind. The constructor's invalidateAll replaces the initial -1 with 0x200.
     */
    private long dirtyFlags = -1;
    private final RelativeLayout rootLayout;
    private final ScrollView scrollView;
    private final LinearLayout detailsLayout;
    private final LinearLayout contentLayout;
    private final LinearLayout enrollLayout;
    private final RecyclerView historyList;

    private final ProgressBar progressBar;

    public ServiceRequestBinding3(DataBindingComponent bindingComponent, View root)
    {
        // mapBindings walks the inflated root and returns the 16-slot array that the private
        // constructor casts apart slot by slot.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 16, INCLUDES, VIEWS_WITH_IDS));
    }

    private ServiceRequestBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings)
    {
        // The 6 is the number of observable slots that onFieldChange handles, ids 0 to 5.
        super(bindingComponent, root, 6, (FrameLayout) bindings[6]);

        // Each view's tag is cleared once it has been taken from the bindings array, so no stale
        // tag stays on the view.
        container.setTag(null);
        rootLayout = (RelativeLayout) bindings[0];
        rootLayout.setTag(null);
        scrollView = (ScrollView) bindings[1];
        scrollView.setTag(null);
        detailsLayout = (LinearLayout) bindings[2];
        detailsLayout.setTag(null);
        headerBinding = (ValueBinding) bindings[8];
        // Registers each child as contained in this binding so it is driven as part of this
        // binding rather than on its own.
        setContainedBinding(headerBinding);
        vehicleBinding = (TextActionsBinding) bindings[9];
        setContainedBinding(vehicleBinding);
        contentLayout = (LinearLayout) bindings[3];
        contentLayout.setTag(null);
        dateBinding = (TitleSubtitleBinding) bindings[10];
        setContainedBinding(dateBinding);
        addressBinding = (TitleSubtitleBinding) bindings[11];
        setContainedBinding(addressBinding);
        typeBinding = (TitleSubtitleBinding) bindings[12];
        setContainedBinding(typeBinding);
        enrollLayout = (LinearLayout) bindings[4];
        enrollLayout.setTag(null);
        dealerBinding = (TitleSubtitleBinding) bindings[13];
        setContainedBinding(dealerBinding);
        servicemanBinding = (TextActionsBinding) bindings[14];
        setContainedBinding(servicemanBinding);
        historyList = (RecyclerView) bindings[5];
        historyList.setTag(null);
        enrollBinding = (ActionBinding2) bindings[15];
        setContainedBinding(enrollBinding);
        progressBar = (ProgressBar) bindings[7];
        progressBar.setTag(null);

        // Stores this binding on the root view so it can later be found from that view.
        setRootTag(root);

        // Runs last, after every field is assigned, because invalidateAll touches all eight
        // sub-bindings; it schedules the first pass, which also fills the static resource texts.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings()
    {
        // Only this binding's own bits need the lock; the children are asked afterwards, outside
        // it.
        synchronized (this)
        {
            if (dirtyFlags != 0)
            {
                return true;
            }
        }
        // Children are checked in declaration order and the first one with pending work ends the
        // check with true.
        if (headerBinding.hasPendingBindings())
        {
            return true;
        }
        if (vehicleBinding.hasPendingBindings())
        {
            return true;
        }
        if (dateBinding.hasPendingBindings())
        {
            return true;
        }
        if (addressBinding.hasPendingBindings())
        {
            return true;
        }
        if (typeBinding.hasPendingBindings())
        {
            return true;
        }
        if (dealerBinding.hasPendingBindings())
        {
            return true;
        }
        if (servicemanBinding.hasPendingBindings())
        {
            return true;
        }
        return enrollBinding.hasPendingBindings();
    }

    @Override
    public void invalidateAll()
    {
        synchronized (this)
        {
            // Assigns rather than ORs. 0x200 is part of every mask in executeBindings, so the next
            // pass recomputes every value no matter which bits were set before.
            dirtyFlags = 0x200L;
        }

        headerBinding.invalidateAll();
        vehicleBinding.invalidateAll();
        dateBinding.invalidateAll();
        addressBinding.invalidateAll();
        typeBinding.invalidateAll();
        dealerBinding.invalidateAll();
        servicemanBinding.invalidateAll();
        enrollBinding.invalidateAll();

        // The children are invalidated before the rebind is requested, so the scheduled pass finds
        // them dirty too and applies them through executeBindingsOn.
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable)
    {
        boolean variableSet = true;
        // Only the view model id is accepted. Any other id returns false, so the caller can tell
        // the variable does not belong to this layout.
        if (BindingIds.viewModelId == variableId)
        {
            setViewModel((MaintenanceDetailsPresenter) variable);
        }
        else
        {
            variableSet = false;
        }

        return variableSet;
    }

    public void setViewModel(MaintenanceDetailsPresenter viewModel)
    {
        // Registers the presenter as local slot 1, replacing any earlier one, so its property
        // notifications reach onChangeViewModel.
        updateRegistration(1, viewModel);
        mMaintenancePresenter = viewModel;
        synchronized (this)
        {
            // Bit 0x2 is in every compute mask, so a new presenter makes the next pass reread
            // every presenter-derived value and re-register slots 0 and 2-5.
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BindingIds.viewModelId);

        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId)
    {
        // localFieldId is the slot given to updateRegistration: 1 is set in setViewModel and the
        // rest in executeBindings. A true result tells the framework a rebind is needed.
        switch (localFieldId)
        {
            case 0:
                return onChangeStatusColor((ObservableInt) object, fieldId);
            case 1:
                return onChangeViewModel((MaintenanceDetailsPresenter) object, fieldId);
            case 2:
                return onChangeIsCompleted((ObservableBoolean) object, fieldId);
            case 3:
                return onChangeIsLoaded((ObservableBoolean) object, fieldId);
            case 4:
                return onChangeStatus((ObservableField<String>) object, fieldId);
            case 5:
                return onChangeSendRequestActive((ObservableBoolean) object, fieldId);
        }
        // Any slot outside 0-5 is ignored and triggers no rebind.
        return false;
    }

    private boolean onChangeStatusColor(ObservableInt StatusColor, int fieldId)
    {
        // Only a whole-object notification counts here; other field ids leave the flags unchanged
        // and return false.
        if (fieldId == BindingIds.allId)
        {
            synchronized (this)
            {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModel(MaintenanceDetailsPresenter viewModel, int fieldId)
    {
        // A whole-object notification is treated like a new presenter. The named properties set
        // narrower bits: notifying serviceName sets 0x100, so only the 0x302 block runs and only
        // the type row's subtitle is rewritten.
        if (fieldId == BindingIds.allId)
        {
            synchronized (this)
            {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == BindingIds.serviceRecord)
        {
            synchronized (this)
            {
                dirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == BindingIds.registrationTime)
        {
            synchronized (this)
            {
                dirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == BindingIds.serviceName)
        {
            synchronized (this)
            {
                dirtyFlags |= 0x100L;
            }
            return true;
        }
        // Notifications for other presenter properties mark nothing and cause no rebind.
        return false;
    }

    private boolean onChangeIsCompleted(ObservableBoolean IsCompleted, int fieldId)
    {
        if (fieldId == BindingIds.allId)
        {
            synchronized (this)
            {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeIsLoaded(ObservableBoolean IsLoaded, int fieldId)
    {
        if (fieldId == BindingIds.allId)
        {
            synchronized (this)
            {
                dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeStatus(ObservableField<String> Status, int fieldId)
    {
        if (fieldId == BindingIds.allId)
        {
            synchronized (this)
            {
                dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeSendRequestActive(ObservableBoolean SendRequestActive, int fieldId)
    {
        if (fieldId == BindingIds.allId)
        {
            synchronized (this)
            {
                dirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings()
    {
        // The bits are copied and reset in one locked step. A change that arrives while this pass
        // runs sets fresh bits and leads to another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized (this)
        {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // The presenter is read once, so every value in this pass comes from the same instance
        // even if setViewModel runs meanwhile.
        MaintenanceDetailsPresenter viewModel = mMaintenancePresenter;
        // These locals keep their defaults when the presenter or a nested object is null, so a
        // null presenter clears texts and hides or shows views by these defaults.
        int headerBinding_StatusColor = 0;
        boolean enrollBinding_IsVisible = false;
        int headerBinding_Icon = 0;
        int headerBinding_TextColor = 0;
        boolean viewModelIsLoaded_b = false;
        boolean progressBar_Visible = false;
        String headerBinding_Status = null;
        boolean viewModelSendRequestActive_b = false;
        String viewModelServiceName = null;
        RequestRunnable enrollBinding_Request = null;
        RecyclerConfig viewModelHistoryListConfig = null;
        String viewModelRegistrationTime = null;
        String dealerBindingAddress = null;
        String servicemanBindingTitle = null;
        String vehicleBindingImageUrl = null;
        String servicemanBindingThumbnailUrl = null;
        int vehicleBinding_Visibility = 0;
        String dealerBindingName = null;
        int dealerBinding_Visibility = 0;
        String vehicleBindingYear = null;
        String vehicleBindingModelName = null;

        // 0x3ff covers bits 0-9. If none of them is set, nothing is recomputed, and the apply
        // blocks below find no bits set either.
        if ((dirtyFlags & 0x3ffL) != 0)
        {

            // 0x203 means a full rebind, a new presenter or a status color change. Each block
            // below ORs 0x200 and 0x2 with its own bit in the same way.
            if ((dirtyFlags & 0x203L) != 0)
            {
                ObservableInt viewModelStatusColor = null;
                if ((viewModel) != null)
                {
                    // read viewModel.statusColor
                    viewModelStatusColor = viewModel.statusColor;
                }
                // Re-registering on each pass moves the listener from an old presenter's
                // statusColor to the current one; passing null drops the old listener.
                updateRegistration(0, viewModelStatusColor);

                if (viewModelStatusColor != null)
                {
                    // read viewModel.statusColor.get()
                    headerBinding_StatusColor = viewModelStatusColor.get();
                }
            }

            // Defaults to true but is only read after the 0x242 block, where a missing dealer sets
            // it to false.
            boolean dealerPresent = true;
            if ((dirtyFlags & 0x202L) != 0)
            {
                boolean viewModelViewOnly = false;
                if ((viewModel) != null)
                {
                    // read viewModel.viewOnly
                    viewModelViewOnly = viewModel.isViewOnly();
                    // read viewModel::submitRequest
                    if (viewModelSubmitRequest == null)
                    {
                        // Created once and kept in a field, so rebinding does not replace the
                        // enroll click handler with a new object each time.
                        viewModelSubmitRequest = new RequestRunnable();
                    }
                    // Points the cached runnable at the current presenter; with a null presenter
                    // this branch is skipped and the click handler stays null.
                    enrollBinding_Request = viewModelSubmitRequest.setRequest(viewModel);
                    // read viewModel.historyListConfig
                    viewModelHistoryListConfig = viewModel.getHistoryListConfig();
                }
                // Enroll content shows unless the presenter is view-only. A null presenter leaves
                // viewOnly false, so the content is shown but the click handler is null.
                enrollBinding_IsVisible = !viewModelViewOnly;
            }

            if ((dirtyFlags & 0x282L) != 0 && viewModel != null)
            {
                // read viewModel.registrationTime
                viewModelRegistrationTime = viewModel.getRegistrationTime();
            }

            // 0x242 means a full rebind, a new presenter or a serviceRecord notification. Each
            // nested getter runs only when its parent is non-null, so a missing record leaves
            // every derived value null.
            long serviceRecordDirtyFlags = dirtyFlags & 0x242L;
            if (serviceRecordDirtyFlags != 0)
            {
                MaintenanceServiceRecord viewModelServiceRecord = null;
                if ((viewModel) != null)
                {
                    // read viewModel.serviceRecord
                    viewModelServiceRecord = viewModel.getServiceRecord();
                }

                EmployeeSearchItem viewModelServiceRecordEmployee = null;
                UserVehicle viewModelServiceRecordUserVehicle = null;
                DealerShort viewModelServiceRecordDealer = null;
                if (viewModelServiceRecord != null)
                {
                    // read viewModel.serviceRecord.employee
                    viewModelServiceRecordEmployee = viewModelServiceRecord.getEmployee();
                    // read viewModel.serviceRecord.userVehicle
                    viewModelServiceRecordUserVehicle = viewModelServiceRecord.getUserVehicle();
                    // read viewModel.serviceRecord.dealer
                    viewModelServiceRecordDealer = viewModelServiceRecord.getDealer();
                }

                ImageInfo servicemanBinding_titleImageInfo = null;
                if (viewModelServiceRecordEmployee != null)
                {
                    // read viewModel.serviceRecord.employee.thumbnail
                    servicemanBinding_titleImageInfo = viewModelServiceRecordEmployee.getThumbnail();
                    // read viewModel.serviceRecord.employee.name
                    servicemanBindingTitle = viewModelServiceRecordEmployee.getName();
                }

                // Decides the vehicle row's visibility below; a record without a vehicle hides
                // that row.
                boolean vehiclePresent = viewModelServiceRecordUserVehicle != null;
                // When there is no dealer, both the dealer row and the address row are hidden
                // below.
                if (viewModelServiceRecordDealer == null)
                {
                    dealerPresent = false;
                }
                if (serviceRecordDirtyFlags != 0)
                {
                    dirtyFlags |= vehiclePresent ? 0x800L : 0x400L;
                }
                if ((dirtyFlags & 0x242L) != 0)
                {
                    dirtyFlags |= dealerPresent ? 0x2000L : 0x1000L;
                }

                Integer searchItemUserVehicleYear = null;
                CarModelBase viewModelServiceRecordUserVehicleModel = null;
                ImageInfo viewModelServiceRecordUserVehicleImage = null;
                if (viewModelServiceRecordUserVehicle != null)
                {
                    // read viewModel.serviceRecord.userVehicle.year
                    searchItemUserVehicleYear = viewModelServiceRecordUserVehicle.getYear();
                    // read viewModel.serviceRecord.userVehicle.model
                    viewModelServiceRecordUserVehicleModel = viewModelServiceRecordUserVehicle.getModel();
                    // read viewModel.serviceRecord.userVehicle.image
                    viewModelServiceRecordUserVehicleImage = viewModelServiceRecordUserVehicle.getImage();
                }

                if (viewModelServiceRecordDealer != null)
                {
                    // read viewModel.serviceRecord.dealer.name
                    dealerBindingName = viewModelServiceRecordDealer.getName();
                    // read viewModel.serviceRecord.dealer.address
                    dealerBindingAddress = viewModelServiceRecordDealer.getAddress();
                }

                // read viewModel.serviceRecord.employee.thumbnail.url
                servicemanBindingThumbnailUrl = (servicemanBinding_titleImageInfo != null) ? (servicemanBinding_titleImageInfo.getUrl()) : (null);

                // GONE rather than INVISIBLE, so a hidden row takes no space in its layout.
                vehicleBinding_Visibility = (vehiclePresent) ? (View.VISIBLE) : (View.GONE);
                dealerBinding_Visibility = (dealerPresent) ? (View.VISIBLE) : (View.GONE);

                // safeUnbox turns a null year into 0, so a vehicle without a year gets the
                // subtitle "0" rather than an empty one.
                int vehicleYear = ViewDataBinding.safeUnbox(searchItemUserVehicleYear);
                // read viewModel.serviceRecord.userVehicle.model.name
                vehicleBindingModelName = (viewModelServiceRecordUserVehicleModel != null) ? (viewModelServiceRecordUserVehicleModel.getName()) : (null);
                // read viewModel.serviceRecord.userVehicle.image.url
                vehicleBindingImageUrl = (viewModelServiceRecordUserVehicleImage != null) ? (viewModelServiceRecordUserVehicleImage.getUrl()) : (null);
                vehicleBindingYear = String.valueOf(vehicleYear);
            }

            // Both the header icon and its text color come from isCompleted through ServiceIcons.
            // A null presenter or null field counts as not completed.
            if ((dirtyFlags & 0x206L) != 0)
            {
                ObservableBoolean viewModelIsCompleted = null;
                if ((viewModel) != null)
                {
                    // read viewModel.isCompleted
                    viewModelIsCompleted = viewModel.isCompleted;
                }
                updateRegistration(2, viewModelIsCompleted);

                boolean viewModelIsCompleted_b = false;
                if (viewModelIsCompleted != null)
                {
                    // read viewModel.isCompleted.get()
                    viewModelIsCompleted_b = viewModelIsCompleted.get();
                }

                headerBinding_Icon = ServiceIcons.iconServiceMaintenance(viewModelIsCompleted_b);
                headerBinding_TextColor = ServiceIcons.primaryTextColor(viewModelIsCompleted_b);
            }

            // Scroll content and progress bar are opposite states. Example: when isLoaded is
            // false, or the presenter is null, the scroll view is hidden and the progress bar is
            // shown.
            if ((dirtyFlags & 0x20aL) != 0)
            {
                ObservableBoolean viewModelIsLoaded = null;
                if ((viewModel) != null)
                {
                    // read viewModel.isLoaded
                    viewModelIsLoaded = viewModel.getIsLoaded();
                }
                updateRegistration(3, viewModelIsLoaded);

                if (viewModelIsLoaded != null)
                {
                    // read viewModel.isLoaded.get()
                    viewModelIsLoaded_b = viewModelIsLoaded.get();
                }
                progressBar_Visible = !viewModelIsLoaded_b;
            }

            // A null status field leaves the header label null.
            if ((dirtyFlags & 0x212L) != 0)
            {
                ObservableField<String> viewModelStatus = null;
                if ((viewModel) != null)
                {
                    // read viewModel.status
                    viewModelStatus = viewModel.getStatus();
                }
                updateRegistration(4, viewModelStatus);

                if (viewModelStatus != null)
                {
                    // read viewModel.status.get()
                    headerBinding_Status = viewModelStatus.get();
                }
            }

            // Drives only the enroll button's progress state, applied under the same 0x222 mask
            // below.
            if ((dirtyFlags & 0x222L) != 0)
            {
                ObservableBoolean viewModelSendRequestActive = null;
                if ((viewModel) != null)
                {
                    // read viewModel.sendRequestActive
                    viewModelSendRequestActive = viewModel.getSendRequestActive();
                }
                updateRegistration(5, viewModelSendRequestActive);

                if (viewModelSendRequestActive != null)
                {
                    // read viewModel.sendRequestActive.get()
                    viewModelSendRequestActive_b = viewModelSendRequestActive.get();
                }
            }

            // Read only when the presenter exists; otherwise the type row's subtitle is set to
            // null.
            if ((dirtyFlags & 0x302L) != 0 && viewModel != null)
            {
                // read viewModel.serviceName
                viewModelServiceName = viewModel.getServiceName();
            }
        }
        // The apply phase repeats the compute masks, so a view is touched only when the values it
        // shows were just recomputed.
        if ((dirtyFlags & 0x20aL) != 0)
        {
            BindingAdapters.setVisible(scrollView, viewModelIsLoaded_b);
            BindingAdapters.setVisible(progressBar, progressBar_Visible);
        }
        if ((dirtyFlags & 0x206L) != 0)
        {
            // The icon resource and the text color derived from isCompleted are boxed and handed
            // to the header's setCount and setIntegerValue setters.
            headerBinding.setCount(Integer.valueOf(headerBinding_Icon));
            headerBinding.setIntegerValue(Integer.valueOf(headerBinding_TextColor));
        }
        if ((dirtyFlags & 0x212L) != 0)
        {
            headerBinding.setLabel(headerBinding_Status);
        }
        if ((dirtyFlags & 0x203L) != 0)
        {
            headerBinding.setIntValue(headerBinding_StatusColor);
        }
        // Only a full rebind sets these fixed captions, because no observable change can alter
        // them.
        if ((dirtyFlags & 0x200L) != 0)
        {
            headerBinding.setValue(getRoot().getResources().getString(ResourceIds.service_maintenance));
            dateBinding.setTitleText(getRoot().getResources().getString(ResourceIds.date_and_time));
            addressBinding.setTitleText(getRoot().getResources().getString(ResourceIds.address));
            typeBinding.setTitleText(getRoot().getResources().getString(ResourceIds.maintenance_type));
            dealerBinding.setTitleText(getRoot().getResources().getString(ResourceIds.dealer));
            servicemanBinding.setSubtitle(getRoot().getResources().getString(ResourceIds.serviceman));
            enrollBinding.setButtonText(getRoot().getResources().getString(ResourceIds.service_enroll_desc));
            enrollBinding.setTitle(getRoot().getResources().getString(ResourceIds.enroll));
        }
        // The vehicle row gets the model name as title, the year as subtitle and the image URL as
        // action text. Address and dealer rows share the dealer visibility, so both disappear
        // together when there is no dealer.
        if ((dirtyFlags & 0x242L) != 0)
        {
            vehicleBinding.getRoot().setVisibility(vehicleBinding_Visibility);
            vehicleBinding.setTitle(vehicleBindingModelName);
            vehicleBinding.setSubtitle(vehicleBindingYear);
            vehicleBinding.setActionText(vehicleBindingImageUrl);
            addressBinding.getRoot().setVisibility(dealerBinding_Visibility);
            addressBinding.setSubtitleText(dealerBindingAddress);
            dealerBinding.getRoot().setVisibility(dealerBinding_Visibility);
            dealerBinding.setSubtitleText(dealerBindingName);
            servicemanBinding.setTitle(servicemanBindingTitle);
            servicemanBinding.setActionText(servicemanBindingThumbnailUrl);
        }
        if ((dirtyFlags & 0x282L) != 0)
        {
            // A null registration time, or a null presenter, clears the date row's subtitle.
            dateBinding.setSubtitleText(viewModelRegistrationTime);
        }
        if ((dirtyFlags & 0x302L) != 0)
        {
            typeBinding.setSubtitleText(viewModelServiceName);
        }
        if ((dirtyFlags & 0x202L) != 0)
        {
            // The history list config and the click runnable are both null when there is no
            // presenter.
            BindingAdapters.setupRecycler(historyList, viewModelHistoryListConfig);
            enrollBinding.setOnClick(enrollBinding_Request);
            enrollBinding.setShowContent(enrollBinding_IsVisible);
        }
        if ((dirtyFlags & 0x222L) != 0)
        {
            // Boxed because the enroll binding's setter takes a Boolean; false when the presenter
            // or its field is missing.
            enrollBinding.setShowProgress(Boolean.valueOf(viewModelSendRequestActive_b));
        }
        // The sub-bindings run now, so the values set on them above reach their views in this same
        // pass instead of waiting for their own scheduled rebind.
        ViewDataBinding.executeBindingsOn(headerBinding);
        ViewDataBinding.executeBindingsOn(vehicleBinding);
        ViewDataBinding.executeBindingsOn(dateBinding);
        ViewDataBinding.executeBindingsOn(addressBinding);
        ViewDataBinding.executeBindingsOn(typeBinding);
        ViewDataBinding.executeBindingsOn(dealerBinding);
        ViewDataBinding.executeBindingsOn(servicemanBinding);
        ViewDataBinding.executeBindingsOn(enrollBinding);
    }

    /**
     * Adapts the presenter's submitRequest to a Runnable for the enroll button. One instance per
     * binding is cached and repointed on each rebind.
     */
    public static class RequestRunnable implements Runnable
    {
        private MaintenanceDetailsPresenter request;

        /**
         * Returns null for a null presenter, so the button gets no click handler, and returns
         * itself otherwise, so the result can be passed straight to setOnClick.
         */
        public RequestRunnable setRequest(MaintenanceDetailsPresenter request)
        {
            this.request = request;
            return request == null ? null : this;
        }

        @Override
        public void run()
        {
            // Calls the presenter last stored by setRequest, which is non-null whenever this
            // runnable was handed to the button.
            request.submitRequest();
        }
    }
}
