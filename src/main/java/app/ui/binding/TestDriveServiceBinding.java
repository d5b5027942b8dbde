/*
 * Renders a test-drive request screen from a TestDriveRegistrationPresenter: a header, car, date,
 * address and dealer rows, a history list and an enroll action, with a progress bar shown until
 * loading finishes. Six observables are registered as local fields 0–5: status color, presenter,
 * loaded flag, status text, send-in-progress flag and completed flag. Their change callbacks,
 * setRecord and invalidateAll set bits in dirtyFlags. executeBindings reads and clears those bits,
 * recomputes only the values whose masks match and pushes them into the root's views and six
 * included bindings. It then runs each included binding's pending work in the same pass.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.resources.BindingIds;
import app.resources.LayoutIds;
import app.resources.ResourceIds;
import app.core2.RecyclerConfig;
import app.services.util.ServiceIcons;

import com.ralvadex.dm.lib.commons.model.ImageInfo;
import com.ralvadex.dm.lib.commons.ui.binding.BindingAdapters;
import com.ralvadex.dm.lib.features.cars.model.CatalogVehicle;
import com.ralvadex.dm.lib.features.dealers.models.DealerShort;
import com.ralvadex.dm.lib.features.testdrive.model.TestDriveRegistrationRecord;
import com.ralvadex.dm.lib.features.testdrive.registration.TestDriveRegistrationPresenter;

public class TestDriveServiceBinding extends TestDriveBinding2 {
    /**
     * 13 is the number of views collected by mapBindings: indices 0–6 are views of this layout and
     * 7–12 are the roots of included layouts.
     */
    private static final ViewDataBinding.IncludedLayouts BINDING_INCLUDES = new ViewDataBinding.IncludedLayouts(13);
    private static final SparseIntArray VIEW_IDS = null;

    /**
     * Cached across passes; executeBindings creates it once and re-points it at the current
     * presenter.
     */
    private EnrollClickListener enrollListener;
    /**
     * Bits: 1 status color, 2 presenter, 4 loaded, 8 status text, 16 send in progress, 32
     * completed, 64 service record, 128 time, 256 full invalidate.
     */
    private long dirtyFlags = -1L;
    private final ActionBinding2 enrollBinding;
    private final LinearLayout carLayout;
    private final LinearLayout infoLayout;
    private final NestedScrollView scrollView;
    private final ProgressBar progressBar;
    private final RecyclerView historyList;
    private final RelativeLayout rootLayout;
    private final TextActionsBinding imageTitleBinding;
    private final TitleSubtitleBinding addressBinding;
    private final TitleSubtitleBinding dateBinding;
    private final TitleSubtitleBinding dealerBinding;
    private final ValueBinding headerBinding;

    static {
        // The layout at index 2 hosts the header and the car image/title includes, bound at
        // indices 7 and 8.
        BINDING_INCLUDES.setIncludes(2, new String[]{"layout_service_request_header", "item_img_title_subtitle"}, new int[]{7, 8}, new int[]{LayoutIds.layout_service_request_header, LayoutIds.item_img_title_subtitle});
        // Index 3 hosts three copies of the same property layout, which become the date, address
        // and dealer rows at 9, 10 and 11.
        BINDING_INCLUDES.setIncludes(3, new String[]{"layout_view_only_car_property", "layout_view_only_car_property", "layout_view_only_car_property"}, new int[]{9, 10, 11}, new int[]{LayoutIds.layout_view_only_car_property, LayoutIds.layout_view_only_car_property, LayoutIds.layout_view_only_car_property});
        // Index 6 is the container handed to the superclass; it hosts the enroll action at index
        // 12.
        BINDING_INCLUDES.setIncludes(6, new String[]{"layout_service_enroll"}, new int[]{12}, new int[]{LayoutIds.layout_service_enroll});
    }

    public TestDriveServiceBinding(DataBindingComponent component, View v) {
        this(component, v, mapBindings(component, v, 13, BINDING_INCLUDES, VIEW_IDS));
    }

    private boolean onIsLoadedChanged(ObservableBoolean field, int i) {
        // Only a whole-value change (allId) matters for this ObservableBoolean; any other id
        // returns false and leaves the flags untouched.
        if (i == BindingIds.allId) {
            synchronized (this) {
                this.dirtyFlags |= 4;
            }
            return true;
        }
        return false;
    }

    private boolean onSendRequestActiveChanged(ObservableBoolean field, int i) {
        if (i == BindingIds.allId) {
            synchronized (this) {
                this.dirtyFlags |= 16;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int i, Object obj) {
        if (BindingIds.viewModelId == i) {
            setRecord((TestDriveRegistrationPresenter) obj);
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirty;
        synchronized (this) {
            dirty = this.dirtyFlags;
            // Copying and clearing under the lock keeps bits set by observable callbacks during
            // this pass for the next one.
            this.dirtyFlags = 0L;
        }
        TestDriveRegistrationPresenter presenter = this.viewModel;
        int statusColorValue;
        boolean loaded;
        boolean notLoaded;
        String statusText;
        int carVisibility;
        int headerTextColor;
        int headerIcon;
        boolean notViewOnly;
        EnrollClickListener enrollClickListener;
        String thumbnailUrl;
        RecyclerConfig recyclerConfig;
        String time;
        int timeVisibility;
        int dealerVisibility;
        String dealerName;
        String dealerAddress;
        boolean sendRequestActiveValue;
        String carName;
        // 511 is all nine bits; when none is set, every value takes its default from the else
        // branch and no view setter below runs.
        if ((511 & dirty) != 0) {
            // Each mask is the field's bit plus 2 and 256; for example 259 = 1 | 2 | 256. A new
            // presenter or a full invalidate can bring a new status color just as a change of the
            // color itself can.
            if ((259 & dirty) != 0) {
                ObservableInt statusColor = presenter != null ? presenter.statusColor : null;
                // Re-registering on every recompute moves the listener to the current presenter's
                // observable, so a later change arrives as onFieldChange with local id 0.
                updateRegistration(0, statusColor);
                statusColorValue = statusColor != null ? statusColor.get() : 0;
            } else {
                statusColorValue = 0;
            }
            if ((262 & dirty) != 0) {
                ObservableBoolean isLoaded = presenter != null ? presenter.getIsLoaded() : null;
                updateRegistration(2, isLoaded);
                // A missing presenter counts as not loaded, so the scroll view receives false and
                // the progress bar true.
                loaded = isLoaded != null ? isLoaded.get() : false;
                notLoaded = !loaded;
            } else {
                loaded = false;
                notLoaded = false;
            }
            if ((266 & dirty) != 0) {
                ObservableField<String> status = presenter != null ? presenter.getStatus() : null;
                updateRegistration(3, status);
                statusText = status != null ? status.get() : null;
            } else {
                statusText = null;
            }
            // Only presenter replacement or a full invalidate (258) rebuilds the listener, the
            // recycler config and the view-only flag, since these are read without observables.
            if ((258 & dirty) != 0) {
                boolean viewOnly;
                if (presenter != null) {
                    viewOnly = presenter.isViewOnly();
                    EnrollClickListener listener = enrollListener;
                    if (listener == null) {
                        listener = new EnrollClickListener();
                        enrollListener = listener;
                    }
                    // The presenter is non-null here, so withRecord returns the cached listener
                    // itself.
                    enrollClickListener = listener.withRecord(presenter);
                    recyclerConfig = presenter.getHistoryListConfig();
                } else {
                    enrollClickListener = null;
                    recyclerConfig = null;
                    viewOnly = false;
                }
                // The enroll content is shown only when the presenter is not view-only.
                notViewOnly = !viewOnly;
            } else {
                enrollClickListener = null;
                recyclerConfig = null;
                notViewOnly = false;
            }
            if ((274 & dirty) != 0) {
                ObservableBoolean sendRequestActive = presenter != null ? presenter.getSendRequestActive() : null;
                updateRegistration(4, sendRequestActive);
                sendRequestActiveValue = sendRequestActive != null ? sendRequestActive.get() : false;
            } else {
                sendRequestActiveValue = false;
            }
            // 386 = 128 | 2 | 256, so the time is re-read when the presenter reports a time
            // property change, not only when it is replaced.
            long timeDirty = dirty & 386;
            if (timeDirty != 0) {
                time = presenter != null ? presenter.getTime() : null;
                boolean hasTime = time != null;
                if (timeDirty != 0) {
                    dirty |= hasTime ? 16384L : 8192L;
                }
                // 0 and 8 are View.VISIBLE and View.GONE, so the date row is hidden when the
                // presenter has no time.
                timeVisibility = hasTime ? 0 : 8;
            } else {
                time = null;
                timeVisibility = 0;
            }
            // 322 = 64 | 2 | 256, so a serviceRecord property change refreshes the car and dealer
            // rows without recomputing the rest.
            long recordDirty = dirty & 322;
            if (recordDirty != 0) {
                TestDriveRegistrationRecord serviceRecord = presenter != null ? presenter.getServiceRecord() : null;
                DealerShort dealer;
                CatalogVehicle catalogVehicle;
                // A null record, dealer or vehicle only yields null texts and hides the related
                // rows.
                if (serviceRecord != null) {
                    dealer = serviceRecord.getDealer();
                    catalogVehicle = serviceRecord.getCatalogVehicle();
                } else {
                    catalogVehicle = null;
                    dealer = null;
                }
                if (dealer != null) {
                    dealerName = dealer.getName();
                    dealerAddress = dealer.getAddress();
                } else {
                    dealerName = null;
                    dealerAddress = null;
                }
                boolean hasDealer = dealer != null;
                boolean hasCar = catalogVehicle != null;
                if (recordDirty != 0) {
                    dirty |= hasDealer ? 1024L : 512L;
                }
                if ((322 & dirty) != 0) {
                    dirty |= hasCar ? 4096L : 2048L;
                }
                ImageInfo thumbnail;
                if (catalogVehicle != null) {
                    carName = catalogVehicle.getName();
                    thumbnail = catalogVehicle.getThumbnail();
                } else {
                    thumbnail = null;
                    carName = null;
                }
                // The address and dealer rows share one visibility: both are hidden when the
                // record has no dealer.
                dealerVisibility = hasDealer ? 0 : 8;
                carVisibility = hasCar ? 0 : 8;
                // The thumbnail URL is null whenever the vehicle or its thumbnail is missing.
                thumbnailUrl = thumbnail != null ? thumbnail.getUrl() : null;
            } else {
                thumbnailUrl = null;
                carName = null;
                dealerName = null;
                dealerAddress = null;
                carVisibility = 0;
                dealerVisibility = 0;
            }
            if ((290 & dirty) != 0) {
                ObservableBoolean completed = presenter != null ? presenter.isCompleted : null;
                updateRegistration(5, completed);
                boolean completedValue = completed != null ? completed.get() : false;
                // The header icon and text color both come from the completed flag, which counts
                // as false when the observable is absent.
                headerIcon = ServiceIcons.iconTestDrive(completedValue);
                headerTextColor = ServiceIcons.primaryTextColor(completedValue);
            } else {
                headerTextColor = 0;
                headerIcon = 0;
            }
        } else {
            statusText = null;
            carName = null;
            thumbnailUrl = null;
            dealerAddress = null;
            dealerName = null;
            time = null;
            recyclerConfig = null;
            enrollClickListener = null;
            headerTextColor = 0;
            statusColorValue = 0;
            loaded = false;
            notLoaded = false;
            carVisibility = 0;
            dealerVisibility = 0;
            notViewOnly = false;
            headerIcon = 0;
            sendRequestActiveValue = false;
            timeVisibility = 0;
        }
        // Each block below uses the same mask as the matching computation above, so a view setter
        // only runs with a value computed in this pass.
        if ((dirty & 262) != 0) {
            BindingAdapters.setVisible(this.scrollView, loaded);
            BindingAdapters.setVisible(this.progressBar, notLoaded);
        }
        if ((290 & dirty) != 0) {
            this.headerBinding.setCount(headerIcon);
            this.headerBinding.setIntegerValue(headerTextColor);
        }
        // For example, setRecord(p) sets bit 2, which every mask includes, so the whole screen
        // refreshes. A later status-text change sets only bit 8 and updates just this label.
        if ((266 & dirty) != 0) {
            this.headerBinding.setLabel(statusText);
        }
        if ((259 & dirty) != 0) {
            this.headerBinding.setIntValue(statusColorValue);
        }
        if ((256 & dirty) != 0) {
            // Bit 256 alone writes fixed labels from resources; they depend on no presenter data,
            // so only a full invalidate, as at construction, sets them.
            this.headerBinding.setValue(this.getRoot().getResources().getString(ResourceIds.test_drive_title));
            this.dateBinding.setSubtitleText(this.getRoot().getResources().getString(ResourceIds.date_and_time));
            this.addressBinding.setSubtitleText(this.getRoot().getResources().getString(ResourceIds.address));
            this.dealerBinding.setSubtitleText(this.getRoot().getResources().getString(ResourceIds.dealer));
            this.enrollBinding.setTitle(this.getRoot().getResources().getString(ResourceIds.enroll));
            this.enrollBinding.setButtonText(this.getRoot().getResources().getString(ResourceIds.service_enroll_desc));
        }
        if ((322 & dirty) != 0) {
            this.imageTitleBinding.getRoot().setVisibility(carVisibility);
            this.imageTitleBinding.setButtonText(carName);
            this.imageTitleBinding.setActionText(thumbnailUrl);
            this.addressBinding.getRoot().setVisibility(dealerVisibility);
            this.addressBinding.setTitleText(dealerAddress);
            this.dealerBinding.getRoot().setVisibility(dealerVisibility);
            this.dealerBinding.setTitleText(dealerName);
        }
        if ((386 & dirty) != 0) {
            this.dateBinding.getRoot().setVisibility(timeVisibility);
            this.dateBinding.setTitleText(time);
        }
        if ((258 & dirty) != 0) {
            // The history list and the enroll click target are refreshed together because both are
            // read straight from the presenter.
            BindingAdapters.setupRecycler(this.historyList, recyclerConfig);
            this.enrollBinding.setOnClick(enrollClickListener);
            this.enrollBinding.setShowContent(notViewOnly);
        }
        if ((dirty & 274) != 0) {
            // The enroll action's progress follows sendRequestActive and is re-read when that
            // observable or the presenter changes.
            this.enrollBinding.setShowProgress(sendRequestActiveValue);
        }
        // Included bindings are executed after their variables are set, so they render in this
        // same pass instead of waiting for their own rebind.
        ViewDataBinding.executeBindingsOn(this.headerBinding);
        ViewDataBinding.executeBindingsOn(this.imageTitleBinding);
        ViewDataBinding.executeBindingsOn(this.dateBinding);
        ViewDataBinding.executeBindingsOn(this.addressBinding);
        ViewDataBinding.executeBindingsOn(this.dealerBinding);
        ViewDataBinding.executeBindingsOn(this.enrollBinding);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        // The screen counts as pending if this binding or any of the six included bindings has
        // unapplied changes.
        return (((((this.headerBinding.hasPendingBindings() || this.imageTitleBinding.hasPendingBindings()) || this.dateBinding.hasPendingBindings()) || this.addressBinding.hasPendingBindings()) || this.dealerBinding.hasPendingBindings()) || this.enrollBinding.hasPendingBindings());
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning instead of OR-ing drops other bits, which loses nothing because 256 is in
            // every mask and recomputes everything.
            this.dirtyFlags = 256;
        }
        // Each included binding is invalidated too, so its next execution, run from
        // executeBindings, refreshes everything it shows.
        this.headerBinding.invalidateAll();
        this.imageTitleBinding.invalidateAll();
        this.dateBinding.invalidateAll();
        this.addressBinding.invalidateAll();
        this.dealerBinding.invalidateAll();
        this.enrollBinding.invalidateAll();
        requestRebind();
    }

    private TestDriveServiceBinding(DataBindingComponent component, View root, Object[] objArr) {
        // 6 is the number of observable local fields routed by onFieldChange; objArr[6] is the
        // container whose included enroll layout sits at index 12.
        super(component, root, 6, (FrameLayout) objArr[6]);
        this.container.setTag(null);
        this.rootLayout = (RelativeLayout) objArr[0];
        this.rootLayout.setTag(null);
        this.scrollView = (NestedScrollView) objArr[1];
        this.scrollView.setTag(null);
        this.infoLayout = (LinearLayout) objArr[2];
        this.infoLayout.setTag(null);
        this.headerBinding = (ValueBinding) objArr[7];
        // setContainedBinding links each included binding to this one, which later drives it
        // through executeBindingsOn.
        setContainedBinding(this.headerBinding);
        this.imageTitleBinding = (TextActionsBinding) objArr[8];
        setContainedBinding(this.imageTitleBinding);
        this.carLayout = (LinearLayout) objArr[3];
        this.carLayout.setTag(null);
        this.dateBinding = (TitleSubtitleBinding) objArr[9];
        setContainedBinding(this.dateBinding);
        this.addressBinding = (TitleSubtitleBinding) objArr[10];
        setContainedBinding(this.addressBinding);
        this.dealerBinding = (TitleSubtitleBinding) objArr[11];
        setContainedBinding(this.dealerBinding);
        this.historyList = (RecyclerView) objArr[4];
        this.historyList.setTag(null);
        this.progressBar = (ProgressBar) objArr[5];
        this.progressBar.setTag(null);
        this.enrollBinding = (ActionBinding2) objArr[12];
        setContainedBinding(this.enrollBinding);
        setRootTag(root);
        // Sets bit 256 so the first executeBindings fills the whole screen.
        invalidateAll();
    }

    public void setRecord(TestDriveRegistrationPresenter record) {
        // The presenter itself is observed as local field 1, so its serviceRecord and time
        // property notifications reach onRecordChanged.
        updateRegistration(1, record);
        this.viewModel = record;
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        notifyPropertyChanged(BindingIds.viewModelId);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local ids match the first argument of each updateRegistration call; ids outside 0–5
        // return false.
        switch (localFieldId) {
            case 0:
                return onStatusColorChanged((ObservableInt) object, fieldId);
            case 1:
                return onRecordChanged((TestDriveRegistrationPresenter) object, fieldId);
            case 2:
                return onIsLoadedChanged((ObservableBoolean) object, fieldId);
            case 3:
                return onStatusChanged((ObservableField<String>) object, fieldId);
            case 4:
                return onSendRequestActiveChanged((ObservableBoolean) object, fieldId);
            case 5:
                return onCompletedChanged((ObservableBoolean) object, fieldId);
        }

        return false;
    }

    private boolean onStatusColorChanged(ObservableInt field, int i) {
        if (i == BindingIds.allId) {
            synchronized (this) {
                this.dirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    private boolean onRecordChanged(TestDriveRegistrationPresenter testDriveRegistrationPresenter, int i) {
        // A whole-presenter change sets bit 2, which re-reads everything. The two specific
        // property ids set narrower bits: 64 for the service record and 128 for the time.
        if (i == BindingIds.allId) {
            synchronized (this) {
                this.dirtyFlags |= 2;
            }
            return true;
        } else if (i == BindingIds.serviceRecordId) {
            synchronized (this) {
                this.dirtyFlags |= 64;
            }
            return true;
        } else if (i != BindingIds.timeId) {
            return false;
        } else {
            synchronized (this) {
                this.dirtyFlags |= 128;
            }
            return true;
        }
    }

    private boolean onStatusChanged(ObservableField<String> field, int i) {
        if (i == BindingIds.allId) {
            synchronized (this) {
                this.dirtyFlags |= 8;
            }
            return true;
        }
        return false;
    }

    private boolean onCompletedChanged(ObservableBoolean field, int i) {
        if (i == BindingIds.allId) {
            synchronized (this) {
                this.dirtyFlags |= 32;
            }
            return true;
        }
        return false;
    }

    /**
     * Runnable given to the enroll action; it forwards a click to the presenter's enroll.
     */
    public static class EnrollClickListener implements Runnable {
        private TestDriveRegistrationPresenter presenter;

        public EnrollClickListener withRecord(TestDriveRegistrationPresenter presenter) {
            this.presenter = presenter;
            // Returning null for a null presenter gives callers null instead of a listener with no
            // presenter to call.
            return presenter == null ? null : this;
        }

        @Override
        public void run() {
            // executeBindings installs this instance only after withRecord has received a non-null
            // presenter.
            this.presenter.enroll();
        }
    }
}
