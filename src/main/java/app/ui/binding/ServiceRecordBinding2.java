/*
 * Binds a SparePartsRequestPresenter to a service-record screen. The screen has a status title, a
 * scroll area holding included header, address, dealer and enroll layouts, a history list and a
 * progress bar. setViewModel registers the presenter under local id 1 and sets bit 0x02.
 * executeBindings registers the presenter's statusColor, isLoaded, status and sendRequestActive
 * observables under ids 0, 2, 3 and 4, so their changes return through onFieldChange as bits 0x01,
 * 0x04, 0x08 and 0x10. Only groups whose masks meet the dirty bits are recomputed, and the pass
 * ends by running the four included bindings.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import app.core2.RecyclerConfig;
import app.resources.BindingIds;
import app.resources.LayoutIds;
import app.resources.ResourceIds;
import app.resources.ViewIds;
import app.spareparts.ui.SparePartsRequestPresenter;

import com.ralvadex.dm.lib.commons.model.ImageInfo;
import com.ralvadex.dm.lib.commons.ui.binding.BindingAdapters;
import com.ralvadex.dm.lib.features.cars.model.CarModelBase;
import com.ralvadex.dm.lib.features.dealers.models.DealerShort;
import com.ralvadex.dm.lib.features.profile.model.UserVehicle;
import com.ralvadex.dm.lib.features.spareparts.model.SparePartsServiceRecord;

/**
 * Разметка записи на сервис
 */
public class ServiceRecordBinding2 extends FrameTextBinding {
    // region Binding

    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    /**
     * Maps frameLayout ids that have no binding expression to their slots in the bindings array:
     * service_img is slot 12, service_title is slot 13.
     */
    private static final SparseIntArray VIEWS_WITH_IDS;

    static {
        // Fourteen slots, one for each entry in the bindings array that mapBindings builds.
        INCLUDES = new ViewDataBinding.IncludedLayouts(14);
        // The layout in slot 2 includes item_img_title_subtitle, whose binding lands in slot 8 and
        // becomes headerItem.
        INCLUDES.setIncludes(2, new String[]{"item_img_title_subtitle"}, new int[]{8}, new int[]{LayoutIds.item_img_title_subtitle});
        // Slot 4 includes the same car-property layout twice, giving slots 9 and 10, which become
        // addressItem and dealerItem.
        INCLUDES.setIncludes(4,
                new String[]{"layout_view_only_car_property", "layout_view_only_car_property"},
                new int[]{9, 10},
                new int[]{LayoutIds.layout_view_only_car_property, LayoutIds.layout_view_only_car_property});
        // Slot 6 includes the enroll layout as slot 11, which becomes enrollItem. Slot 6 itself is
        // the frame handed to the base class.
        INCLUDES.setIncludes(6, new String[]{"layout_service_enroll"}, new int[]{11}, new int[]{LayoutIds.layout_service_enroll});

        VIEWS_WITH_IDS = new SparseIntArray();
        VIEWS_WITH_IDS.put(ViewIds.service_img, 12);
        VIEWS_WITH_IDS.put(ViewIds.service_title, 13);
    }

    private long mDirtyFlags = -1L;
    private final ActionBinding2 enrollItem;
    private final LinearLayout detailsLayout;
    private final ScrollView scrollView;
    private final TextActionsBinding headerItem;
    private final LinearLayout propertiesLayout;
    private final TitleSubtitleBinding addressItem;
    private final TitleSubtitleBinding dealerItem;
    private final RecyclerView historyList;
    private final ProgressBar progressBar;

    public ServiceRecordBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, INCLUDES, VIEWS_WITH_IDS));
    }

    private ServiceRecordBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 5 is the count of local observable ids, 0 through 4, used with updateRegistration.
        // Slots 12 and 13 are the two views found by id.
        super(bindingComponent, root, 5,
                (FrameLayout) bindings[6],
                (TextView) bindings[3],
                (ImageView) bindings[12],
                (TextView) bindings[13]);

        // Only views found by tag get their tags cleared. Slots 12 and 13 were found by id and
        // keep theirs.
        frameLayout.setTag(null);
        titleText.setTag(null);
        rootLayout = (RelativeLayout) bindings[0];
        rootLayout.setTag(null);
        scrollView = (ScrollView) bindings[1];
        scrollView.setTag(null);
        detailsLayout = (LinearLayout) bindings[2];
        detailsLayout.setTag(null);
        headerItem = (TextActionsBinding) bindings[8];
        // Registers each included binding as a child of this one.
        setContainedBinding(headerItem);
        propertiesLayout = (LinearLayout) bindings[4];
        propertiesLayout.setTag(null);
        addressItem = (TitleSubtitleBinding) bindings[9];
        setContainedBinding(addressItem);
        dealerItem = (TitleSubtitleBinding) bindings[10];
        setContainedBinding(dealerItem);
        historyList = (RecyclerView) bindings[5];
        historyList.setTag(null);
        enrollItem = (ActionBinding2) bindings[11];
        setContainedBinding(enrollItem);
        progressBar = (ProgressBar) bindings[7];
        progressBar.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x40 is in every mask tested in executeBindings, so each group and the resource
            // strings are recomputed.
            mDirtyFlags = 0x40L;
        }
        // The included bindings keep their own dirty flags, so they must be invalidated
        // separately.
        headerItem.invalidateAll();
        addressItem.invalidateAll();
        dealerItem.invalidateAll();
        enrollItem.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in any included binding counts too, because executeBindings ends by running
        // them.
        return headerItem.hasPendingBindings()
                || addressItem.hasPendingBindings()
                || dealerItem.hasPendingBindings()
                || enrollItem.hasPendingBindings();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (BindingIds.viewModelId == variableId) {
            setViewModel((SparePartsRequestPresenter) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The case numbers are the local ids passed to updateRegistration: 0 statusColor, 1
        // mViewModel, 2 isLoaded, 3 status text, 4 sendRequestActive.
        switch (localFieldId) {
            case 0:
                return onChangeStatusColor((ObservableInt) object, fieldId);
            case 1:
                return onChangeStatus((SparePartsRequestPresenter) object, fieldId);
            case 2:
                return onChangeIsLoaded((ObservableBoolean) object, fieldId);
            case 3:
                return onChangeStatusText((ObservableField<String>) object, fieldId);
            case 4:
                return onChangeSendRequestActive((ObservableBoolean) object, fieldId);
        }
        return false;
    }

    private boolean onChangeStatusColor(ObservableInt observable, int fieldId) {
        // Any change of the ObservableInt arrives as allId and marks only the statusColor group.
        if (fieldId == BindingIds.allId) {
            synchronized (this) {
                mDirtyFlags |= 0x01L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeStatus(SparePartsRequestPresenter mViewModel, int fieldId) {
        if (fieldId == BindingIds.allId) {
            synchronized (this) {
                mDirtyFlags |= 0x02L;
            }
            return true;
        } else if (fieldId == BindingIds.submitEnabledId) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        // Other presenter property ids return false, so no rebind is queued for them.
        return false;
    }

    private boolean onChangeIsLoaded(ObservableBoolean observable, int fieldId) {
        if (fieldId == BindingIds.allId) {
            synchronized (this) {
                mDirtyFlags |= 0x04L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeStatusText(ObservableField<String> observable, int fieldId) {
        if (fieldId == BindingIds.allId) {
            synchronized (this) {
                mDirtyFlags |= 0x08L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeSendRequestActive(ObservableBoolean observable, int fieldId) {
        if (fieldId == BindingIds.allId) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    // endregion

    // region Fields

    private final RelativeLayout rootLayout;

    /**
     * Created on the first bind with a non-null presenter and reused after that.
     */
    private ModelRefresher refresher;

    // endregion

    @Override
    public void setViewModel(SparePartsRequestPresenter mViewModel) {
        // Moves the listener from the previous presenter to this one, or drops it when mViewModel
        // is null.
        updateRegistration(1, mViewModel);
        this.mViewModel = mViewModel;
        synchronized (this) {
            // 0x02 is part of every group mask, so swapping the presenter re-reads all of its
            // observables and re-registers them.
            mDirtyFlags |= 0x02L;
        }
        notifyPropertyChanged(BindingIds.viewModelId);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        int headerVisible = 0;
        boolean showProgress = false;
        String vehicleYear = null;
        String vehicleModel = null;
        int dealerVisible = 0;
        boolean isLoaded = false;
        boolean loading = false;
        String vehicleImgUrl = null;
        int statusTitleColor = 0;
        String status = null;
        String dealerAddress = null;
        String dealerName = null;
        RecyclerConfig historyConfig = null;
        ModelRefresher modelRefresher = null;
        boolean showContent = false;

        SparePartsRequestPresenter mViewModel = this.mViewModel;

        // 0x7f covers bits 0x01 through 0x40. Bits 0x80 to 0x400 are set only inside this block.
        if ((dirtyFlags & 0x7f) != 0) {

            ObservableInt statusColor = null;
            // Every mask below contains 0x40 (full refresh) and 0x02 (frameLayout model replaced), plus
            // that group's own field bit. For example, 0x43 is 0x40, 0x02 and 0x01 for
            // statusColor.
            if ((dirtyFlags & 0x43) != 0) {
                if (mViewModel != null) {
                    statusColor = mViewModel.statusColor;
                }
                // Re-registering under id 0 points the listener at the current statusColor, or
                // removes it when there is none.
                updateRegistration(0, statusColor);

                if (statusColor != null) {
                    // Without a presenter or observable the color stays 0, which setTextColor
                    // treats as fully transparent.
                    statusTitleColor = statusColor.get();
                }
            }

            ObservableBoolean loaded = null;
            if ((dirtyFlags & 0x46) != 0) {
                if (mViewModel != null) {
                    loaded = mViewModel.getIsLoaded();
                }
                updateRegistration(2, loaded);

                if (loaded != null) {
                    isLoaded = loaded.get();
                }

                // With no frameLayout model, isLoaded stays false, so the progress bar is shown and the
                // content is hidden.
                loading = !isLoaded;
            }

            ObservableField<String> statusText = null;
            // 0x4a is 0x40, 0x08 and 0x02, the status text group. With no presenter, status stays
            // null.
            if ((dirtyFlags & 0x4a) != 0) {
                if (mViewModel != null) {
                    statusText = mViewModel.getStatus();
                }
                updateRegistration(3, statusText);

                if (statusText != null) {
                    status = statusText.get();
                }
            }

            boolean viewMode = false;
            // 0x42 has no field bit of its own, so these values are read only on a presenter
            // change or full refresh and are never observed.
            if ((dirtyFlags & 0x42) != 0) {
                if (mViewModel != null) {
                    viewMode = mViewModel.isViewOnly();
                    historyConfig = mViewModel.getHistoryListConfig();
                    // A single ModelRefresher is reused and re-pointed at the current frameLayout model.
                    // It returns null when there is no frameLayout model, so no click handler is set.
                    if (refresher == null) {
                        refresher = new ModelRefresher();
                    }
                    modelRefresher = refresher.bind(mViewModel);
                }
                // With no presenter, viewMode stays false, so showContent becomes true.
                showContent = !viewMode;
            }

            ObservableBoolean sendActive = null;
            // 0x52 is 0x40, 0x10 and 0x02. This group drives only the enroll item's progress.
            if ((dirtyFlags & 0x52) != 0) {
                if (mViewModel != null) {
                    sendActive = mViewModel.getSendRequestActive();
                }
                updateRegistration(4, sendActive);

                if (sendActive != null) {
                    showProgress = sendActive.get();
                }
            }

            // 0x62 is 0x40, 0x20 and 0x02, so a submitEnabledId change rebuilds these values as
            // well.
            if ((dirtyFlags & 0x62) != 0) {

                SparePartsServiceRecord serviceRecord = null;
                if (mViewModel != null) {
                    serviceRecord = mViewModel.getServiceRecord();
                }

                UserVehicle vehicle = null;
                DealerShort dealer = null;
                if (serviceRecord != null) {
                    vehicle = serviceRecord.getUserVehicle();
                    dealer = serviceRecord.getDealer();
                }

                // A missing record leaves both vehicle and dealer null, which hides the header,
                // address and dealer items.
                boolean vehicleSelected = vehicle != null;
                boolean dealerSelected = dealer != null;

                if ((dirtyFlags & 0x62) != 0) {
                    if (vehicleSelected) {
                        dirtyFlags |= 0x100;
                    } else {
                        dirtyFlags |= 0x80;
                    }
                }

                if ((dirtyFlags & 0x62) != 0) {
                    if (dealerSelected) {
                        dirtyFlags |= 0x400;
                    } else {
                        dirtyFlags |= 0x200;
                    }
                }

                Integer year = null;
                CarModelBase model = null;
                ImageInfo vehicleImage = null;
                if (vehicle != null) {
                    year = vehicle.getYear();
                    model = vehicle.getModel();
                    vehicleImage = vehicle.getImage();
                }

                if (dealer != null) {
                    dealerAddress = dealer.getAddress();
                    dealerName = dealer.getName();
                }

                headerVisible = vehicleSelected ? View.VISIBLE : View.GONE;
                dealerVisible = dealerSelected ? View.VISIBLE : View.GONE;

                // A missing vehicle or a null year gives "0", since safeUnbox turns null into 0.
                vehicleYear = String.valueOf(safeUnbox(year));
                vehicleModel = model != null ? model.getName() : null;
                vehicleImgUrl = vehicleImage != null ? vehicleImage.getUrl() : null;
            }
        }

        if ((dirtyFlags & 0x4a) != 0) {
            TextViewBindingAdapter.setText(this.titleText, status);
        }

        if ((dirtyFlags & 0x43) != 0) {
            titleText.setTextColor(statusTitleColor);
        }

        if ((dirtyFlags & 0x46) != 0) {
            // The scroll view and progress bar take opposite visibility from the same isLoaded
            // value.
            BindingAdapters.setVisible(scrollView, isLoaded);
            BindingAdapters.setVisible(progressBar, loading);
        }

        if ((dirtyFlags & 0x62) != 0) {
            // Visibility is set directly on each included root. The texts go through the child
            // setters and reach their views when executeBindingsOn runs below.
            headerItem.getRoot().setVisibility(headerVisible);
            headerItem.setSubtitle(vehicleYear);
            headerItem.setButtonText(vehicleModel);
            headerItem.setActionText(vehicleImgUrl);

            addressItem.getRoot().setVisibility(dealerVisible);
            addressItem.setTitleText(dealerAddress);

            // Address and dealer items share dealerVisible, so they show or hide together.
            dealerItem.getRoot().setVisibility(dealerVisible);
            dealerItem.setTitleText(dealerName);
        }

        // The resource strings do not depend on the frameLayout model, so they are only set on a full
        // refresh.
        if ((dirtyFlags & 0x40) != 0) {
            // The strings are read from the root view's resources.
            addressItem.setSubtitleText(getRoot().getResources().getString(ResourceIds.address));
            dealerItem.setSubtitleText(getRoot().getResources().getString(ResourceIds.dealer));
            enrollItem.setButtonText(getRoot().getResources().getString(ResourceIds.service_enroll_desc));
            enrollItem.setTitle(getRoot().getResources().getString(ResourceIds.enroll));
        }

        if ((dirtyFlags & 0x42) != 0) {
            BindingAdapters.setupRecycler(historyList, historyConfig);
            // modelRefresher is null when there is no presenter, so the enroll item then gets no
            // click runnable.
            enrollItem.setOnClick(modelRefresher);
            enrollItem.setShowContent(showContent);
        }

        if ((dirtyFlags & 0x52) != 0) {
            enrollItem.setShowProgress(showProgress);
        }

        // The children run after their setters above, so the values pushed in this pass reach
        // their views in the same pass.
        ViewDataBinding.executeBindingsOn(headerItem);
        ViewDataBinding.executeBindingsOn(addressItem);
        ViewDataBinding.executeBindingsOn(dealerItem);
        ViewDataBinding.executeBindingsOn(enrollItem);
    }

    /**
     * The Runnable given to the enroll item as its click action. run calls submitRequest on the
     * presenter that was last bound.
     */
    public static class ModelRefresher implements Runnable {

        private SparePartsRequestPresenter mViewModel;

        public ModelRefresher bind(SparePartsRequestPresenter value) {
            this.mViewModel = value;
            // Returning null for a null presenter lets the caller pass the result straight to
            // setOnClick.
            return mViewModel == null ? null : this;
        }

        @Override
        public void run() {
            // Throws a NullPointerException if run after bind(null). executeBindings only passes
            // the refresher on when it is bound to a non-null frameLayout model.
            mViewModel.submitRequest();
        }
    }
}
