/*
 * Binds a TestDriveRegistrationPresenter to the test drive screen. The screen shows either loading
 * progress or scroll content, plus a status header, vehicle, date, address and dealer rows, a
 * history list and an enroll action. The presenter and four of its observables are registered in
 * slots 0 to 4, and a change in any of them sets a dirty bit through onFieldChange.
 * executeBindings recomputes only the sections whose masks match, pushes the results into six
 * included child bindings and then runs their pending bindings in the same pass. invalidateAll
 * marks this binding and every child.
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

import app.resources.BR;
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

public class TestDriveBinding extends TestDriveBaseBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    // views
    @NonNull
    private final LinearLayout bodyLayout;
    @NonNull
    private final RecyclerView historyList;
    @NonNull
    private final ProgressBar progressBar;
    @NonNull
    private final ScrollView scrollView;
    @NonNull
    private final LinearLayout footerLayout;
    @NonNull
    private final RelativeLayout containerLayout;
    // included
    @NonNull
    private final ActionBinding2 enrollBinding;
    @NonNull
    private final TitleSubtitleBinding dateTimeBinding;
    @NonNull
    private final TitleSubtitleBinding addressBinding;
    @NonNull
    private final TitleSubtitleBinding dealerBinding;
    @NonNull
    private final TextActionsBinding vehicleBinding;
    @NonNull
    private final ValueBinding headerBinding;
    // data
    private EnrollAction enrollAction;
    /**
     * Bits: 0x1 presenter set or its BR.all, 0x2 isLoaded, 0x4 status, 0x8 sendRequestActive, 0x10
     * isCompleted, 0x20 serviceRecord property, 0x40 time property, 0x80 full invalidation. Each
     * section tests its own bit together with 0x1 and 0x80.
     */
    private long dirtyFlags = -1;

    static {
        // There are 13 slots in all. The includes claim slots 7 to 12 inside the parents at slots
        // 2, 3 and 6, which is why the constructor reads the six child bindings from those
        // indexes.
        sIncludes = new ViewDataBinding.IncludedLayouts(13);
        sIncludes.setIncludes(2, new String[]{"layout_service_request_header", "item_img_title_subtitle"},
                new int[]{7, 8}, new int[]{LayoutIds.layout_service_request_header, LayoutIds.item_img_title_subtitle});
        sIncludes.setIncludes(3, new String[]{"layout_view_only_car_property", "layout_view_only_car_property", "layout_view_only_car_property"},
                new int[]{9, 10, 11}, new int[]{LayoutIds.layout_view_only_car_property, LayoutIds.layout_view_only_car_property, LayoutIds.layout_view_only_car_property});
        sIncludes.setIncludes(6, new String[]{"layout_service_enroll"},
                new int[]{12}, new int[]{LayoutIds.layout_service_enroll});
        sViewsWithIds = null;
    }

    public TestDriveBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }

    private TestDriveBinding(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        // The 5 declares observable slots 0 to 4 used by updateRegistration; the frame in slot 6
        // goes to the superclass.
        super(bindingComponent, root, 5, (FrameLayout) bindings[6]);
        frame.setTag(null);
        containerLayout = (RelativeLayout) bindings[0];
        containerLayout.setTag(null);
        scrollView = (ScrollView) bindings[1];
        scrollView.setTag(null);
        bodyLayout = (LinearLayout) bindings[2];
        bodyLayout.setTag(null);
        headerBinding = (ValueBinding) bindings[7];
        // Registers the included binding as a child of this one; each include below is registered
        // the same way.
        setContainedBinding(headerBinding);
        vehicleBinding = (TextActionsBinding) bindings[8];
        setContainedBinding(vehicleBinding);
        footerLayout = (LinearLayout) bindings[3];
        footerLayout.setTag(null);
        dateTimeBinding = (TitleSubtitleBinding) bindings[9];
        setContainedBinding(dateTimeBinding);
        addressBinding = (TitleSubtitleBinding) bindings[10];
        setContainedBinding(addressBinding);
        dealerBinding = (TitleSubtitleBinding) bindings[11];
        setContainedBinding(dealerBinding);
        historyList = (RecyclerView) bindings[4];
        historyList.setTag(null);
        progressBar = (ProgressBar) bindings[5];
        progressBar.setTag(null);
        enrollBinding = (ActionBinding2) bindings[12];
        setContainedBinding(enrollBinding);
        setRootTag(root);
        // Marks this binding and every child for a full first pass before any presenter is set.
        invalidateAll();
    }

    public void setTestDrive(final TestDriveRegistrationPresenter testDrive) {
        // Moves the slot 0 listener from the previous presenter to this one, so its property
        // changes reach onFieldChange.
        updateRegistration(0, testDrive);
        this.TestDrivePresenter = testDrive;
        synchronized(this) {
            dirtyFlags |= 0x1;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // The slot is the one passed to updateRegistration: 0 presenter, 1 isLoaded, 2 status, 3
        // sendRequestActive, 4 isCompleted. Returning true makes the framework schedule a rebind.
        switch (localFieldId) {
            case 0: {
                return onChangeViewModel((TestDriveRegistrationPresenter) object, fieldId);
            }
            case 1: {
                return onChangeIsLoaded((ObservableBoolean) object, fieldId);
            }
            case 2: {
                return onChangeStatus((ObservableField) object, fieldId);
            }
            case 3: {
                return onChangeSendRequestActive((ObservableBoolean) object, fieldId);
            }
            case 4: {
                return onChangeIsCompleted((ObservableBoolean) object, fieldId);
            }
        }
        return false;
    }

    private boolean onChangeViewModel(final TestDriveRegistrationPresenter viewModel, final int n) {
        // BR.all means any presenter property may have changed, so it sets 0x1, which every
        // presenter-dependent section tests.
        if (n == BR.all) {
            synchronized(this) {
                dirtyFlags |= 0x1;
                return true;
            }
        }
        // A serviceRecord change refreshes only the vehicle, address and dealer rows (mask 0xA1),
        // and a time change only the date row (0xC1). Other property ids return false and cause no
        // rebind.
        if (n == BR.serviceRecord) {
            synchronized(this) {
                dirtyFlags |= 0x20;
                return true;
            }
        }
        if (n == BR.time) {
            synchronized(this) {
                dirtyFlags |= 0x40;
                return true;
            }
        }
        return false;
    }

    private boolean onChangeIsLoaded(final ObservableBoolean isLoaded, final int n) {
        // Only BR.all is handled here and in the three handlers below; any other id returns false.
        if (n == BR.all) {
            synchronized(this) {
                dirtyFlags |= 0x2;
                return true;
            }
        }
        return false;
    }

    private boolean onChangeStatus(final ObservableField<String> status, final int n) {
        if (n == BR.all) {
            synchronized(this) {
                dirtyFlags |= 0x4;
                return true;
            }
        }
        return false;
    }

    private boolean onChangeSendRequestActive(final ObservableBoolean sendRequestActive, final int n) {
        if (n == BR.all) {
            synchronized(this) {
                dirtyFlags |= 0x8;
                return true;
            }
        }
        return false;
    }

    private boolean onChangeIsCompleted(final ObservableBoolean isCompleted, final int n) {
        if (n == BR.all) {
            synchronized(this) {
                dirtyFlags |= 0x10;
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0L;
        // Snapshots and clears the bits under the lock, so changes arriving mid-pass mark the next
        // pass.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        final TestDriveRegistrationPresenter TestDrivePresenter = this.TestDrivePresenter;
        int count = 0;
        boolean loaded = false;
        boolean b = false;
        String status = null;
        int visibility = 0;
        int color = 0;
        boolean showContent = false;
        EnrollAction withViewModel = null;
        RecyclerConfig historyListConfig = null;
        String time = null;
        int visibility2 = 0;
        int dealerVisibility = 0;
        String name = null;
        String address = null;
        String name2 = null;
        boolean booleanValue = false;
        int color2 = 0;
        String url = null;
        // With no bit of this binding set, every value keeps its default and no view here is
        // touched; only the children are executed at the end.
        if ((dirtyFlags & 0xFFL) != 0x0L) {
            if ((dirtyFlags & 0x83L) != 0x0L) {
                ObservableBoolean isLoaded;
                if (TestDrivePresenter != null) {
                    isLoaded = TestDrivePresenter.getIsLoaded();
                }
                else {
                    isLoaded = null;
                }
                // Registration is redone on every matching pass so slot 1 follows the current
                // presenter's isLoaded; with no presenter the slot is left without an observable.
                updateRegistration(1, isLoaded);
                if (isLoaded != null) {
                    loaded = isLoaded.get();
                }
                // Without a presenter or isLoaded, loaded stays false, so the progress bar shows
                // and the scroll view hides.
                b = !loaded;
            }
            if ((dirtyFlags & 0x85L) != 0x0L) {
                ObservableField<String> statusField;
                if (TestDrivePresenter != null) {
                    statusField = TestDrivePresenter.getStatus();
                }
                else {
                    statusField = null;
                }
                updateRegistration(2, statusField);
                if (statusField != null) {
                    status = statusField.get();
                }
            }
            if ((dirtyFlags & 0x81L) != 0x0L) {
                boolean viewOnly = false;
                if (TestDrivePresenter != null) {
                    viewOnly = TestDrivePresenter.isViewOnly();
                    // One EnrollAction is created lazily and reused, then pointed at the current
                    // presenter on each pass.
                    withViewModel = this.enrollAction;
                    if (withViewModel == null) {
                        withViewModel = new EnrollAction();
                        this.enrollAction = withViewModel;
                    }
                    withViewModel = withViewModel.withViewModel(TestDrivePresenter);
                    historyListConfig = TestDrivePresenter.getHistoryListConfig();
                }
                // With a null presenter viewOnly stays false, so the enroll content is shown, but
                // with a null click action and a null history config.
                showContent = !viewOnly;
            }
            if ((dirtyFlags & 0x89L) != 0x0L) {
                ObservableBoolean sendRequestActive;
                if (TestDrivePresenter != null) {
                    sendRequestActive = TestDrivePresenter.getSendRequestActive();
                }
                else {
                    sendRequestActive = null;
                }
                // Slot 3; its value drives the enroll row's progress indicator further down.
                updateRegistration(3, sendRequestActive);
                if (sendRequestActive != null) {
                    booleanValue = sendRequestActive.get();
                }
            }
            if ((dirtyFlags & 0xC1L) != 0x0L) {
                if (TestDrivePresenter != null) {
                    time = TestDrivePresenter.getTime();
                }
                final boolean hasTime = time != null;
                if ((dirtyFlags & 0xC1L) != 0x0L) {
                    if (hasTime) {
                        // Bits 0x1000 and above record the branch taken only in the local copy.
                        dirtyFlags |= 0x2000L;
                    }
                    else {
                        dirtyFlags |= 0x1000L;
                    }
                }
                if (hasTime) {
                    // 0 is View.VISIBLE and 8 is View.GONE: the date row disappears when getTime
                    // returns null.
                    visibility = 0;
                }
                else {
                    visibility = 8;
                }
            }
            if ((dirtyFlags & 0xA1L) != 0x0L) {
                TestDriveRegistrationRecord serviceRecord = null;
                if (TestDrivePresenter != null) {
                    serviceRecord = TestDrivePresenter.getServiceRecord();
                }
                DealerShort dealer = null;
                CatalogVehicle catalogVehicle = null;
                if (serviceRecord != null) {
                    dealer = serviceRecord.getDealer();
                    catalogVehicle = serviceRecord.getCatalogVehicle();
                }
                if (dealer != null) {
                    name = dealer.getName();
                    address = dealer.getAddress();
                }
                // The address and dealer rows share one visibility, set by whether the record has
                // a dealer; the vehicle row depends on the vehicle alone. A null record hides all
                // three rows.
                final boolean hasDealer = dealer != null;
                final boolean hasVehicle = catalogVehicle != null;
                if ((dirtyFlags & 0xA1L) != 0x0L) {
                    if (hasDealer) {
                        dirtyFlags |= 0x200L;
                    }
                    else {
                        dirtyFlags |= 0x100L;
                    }
                }
                if ((dirtyFlags & 0xA1L) != 0x0L) {
                    if (hasVehicle) {
                        dirtyFlags |= 0x800L;
                    }
                    else {
                        dirtyFlags |= 0x400L;
                    }
                }
                ImageInfo thumbnail = null;
                if (catalogVehicle != null) {
                    name2 = catalogVehicle.getName();
                    thumbnail = catalogVehicle.getThumbnail();
                }
                if (hasDealer) {
                    dealerVisibility = 0;
                }
                else {
                    dealerVisibility = 8;
                }
                if (hasVehicle) {
                    visibility2 = 0;
                }
                else {
                    visibility2 = 8;
                }
                if (thumbnail != null) {
                    // The thumbnail URL goes to the vehicle row as its action text, and the
                    // vehicle name as its button text.
                    url = thumbnail.getUrl();
                }
            }
            if ((dirtyFlags & 0x91L) != 0x0L) {
                ObservableBoolean isCompleted;
                if (TestDrivePresenter != null) {
                    isCompleted = TestDrivePresenter.isCompleted;
                }
                else {
                    isCompleted = null;
                }
                updateRegistration(4, isCompleted);
                if (isCompleted != null) {
                    // count first holds completion as 0 or 1 and is then overwritten with the
                    // icon. Example: isCompleted true gives count 1, and both colors and the icon
                    // are chosen for true, so count ends as iconTestDrive(true); a missing
                    // isCompleted gives the false variants.
                    count = (isCompleted.get() ? 1 : 0);
                }
                color = ServiceIcons.secondaryTextColor(count != 0);
                final int icon = ServiceIcons.iconTestDrive(count != 0);
                color2 = ServiceIcons.primaryTextColor(count != 0);
                count = icon;
            }
        }
        if ((dirtyFlags & 0x83L) != 0x0L) {
            BindingAdapters.setVisible(scrollView, loaded);
            BindingAdapters.setVisible(progressBar, b);
        }
        if ((dirtyFlags & 0x91L) != 0x0L) {
            // The header's count receives the test drive icon, its intValue the secondary color
            // and its integerValue the primary color.
            headerBinding.setCount(count);
            headerBinding.setIntValue(color);
            headerBinding.setIntegerValue(color2);
        }
        if ((dirtyFlags & 0x85L) != 0x0L) {
            headerBinding.setLabel(status);
        }
        // Mask 0x80 alone: the fixed labels are loaded from resources only on a full invalidation.
        if ((dirtyFlags & 0x80L) != 0x0L) {
            headerBinding.setValue(getRoot().getResources().getString(ResourceIds.test_drive_title));
            dateTimeBinding.setSubtitleText(getRoot().getResources().getString(ResourceIds.date_and_time));
            addressBinding.setSubtitleText(getRoot().getResources().getString(ResourceIds.address));
            dealerBinding.setSubtitleText(getRoot().getResources().getString(ResourceIds.dealer));
            enrollBinding.setTitle(getRoot().getResources().getString(ResourceIds.enroll));
            enrollBinding.setButtonText(getRoot().getResources().getString(ResourceIds.service_enroll_desc));
        }
        if ((dirtyFlags & 0xA1L) != 0x0L) {
            vehicleBinding.getRoot().setVisibility(visibility2);
            vehicleBinding.setButtonText(name2);
            vehicleBinding.setActionText(url);
            addressBinding.getRoot().setVisibility(dealerVisibility);
            addressBinding.setTitleText(address);
            dealerBinding.getRoot().setVisibility(dealerVisibility);
            dealerBinding.setTitleText(name);
        }
        if ((dirtyFlags & 0xC1L) != 0x0L) {
            dateTimeBinding.getRoot().setVisibility(visibility);
            dateTimeBinding.setTitleText(time);
        }
        if ((dirtyFlags & 0x81L) != 0x0L) {
            BindingAdapters.setupRecycler(historyList, historyListConfig);
            // withViewModel is null without a presenter, so the row gets no runnable rather than
            // one that would call enroll on null.
            enrollBinding.setOnClick(withViewModel);
            enrollBinding.setShowContent(showContent);
        }
        if ((dirtyFlags & 0x89L) != 0x0L) {
            enrollBinding.setShowProgress(booleanValue);
        }
        // Children run after their variables are set, so the whole screen updates in this single
        // pass.
        executeBindingsOn(headerBinding);
        executeBindingsOn(vehicleBinding);
        executeBindingsOn(dateTimeBinding);
        executeBindingsOn(addressBinding);
        executeBindingsOn(dealerBinding);
        executeBindingsOn(enrollBinding);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending if this binding or any child has unapplied changes; the children are checked
            // outside the lock.
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }
        if (this.headerBinding.hasPendingBindings()) {
            return true;
        }
        if (this.vehicleBinding.hasPendingBindings()) {
            return true;
        }
        if (this.dateTimeBinding.hasPendingBindings()) {
            return true;
        }
        if (this.addressBinding.hasPendingBindings()) {
            return true;
        }
        if (this.dealerBinding.hasPendingBindings()) {
            return true;
        }
        if (this.enrollBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigning 128 satisfies every section, since each mask includes 0x80; the children
            // are invalidated too so they rebind their own views.
            dirtyFlags = 128L;
        }
        headerBinding.invalidateAll();
        vehicleBinding.invalidateAll();
        dateTimeBinding.invalidateAll();
        addressBinding.invalidateAll();
        dealerBinding.invalidateAll();
        enrollBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean setVariable(final int n, final Object viewModel) {
        // Only viewModel is accepted, and it goes through setTestDrive so that slot 0 registration
        // is updated.
        if (BR.viewModel != n) {
            return false;
        }
        setTestDrive((TestDriveRegistrationPresenter) viewModel);
        return true;
    }

    /**
     * Adapts the presenter's enroll method to Runnable for the enroll row's click handler; the
     * enclosing binding keeps one instance.
     */
    public static class EnrollAction implements Runnable
    {
        private TestDriveRegistrationPresenter viewModel;

        public EnrollAction withViewModel(final TestDriveRegistrationPresenter viewModel) {
            // Stores the presenter and returns this, or returns null when the presenter is null.
            return (this.viewModel = viewModel) == null ? null : this;
        }

        @Override
        public void run() {
            // Requires that withViewModel was last called with a non-null presenter; the binding
            // hands the instance out only after such a call.
            this.viewModel.enroll();
        }
    }
}
