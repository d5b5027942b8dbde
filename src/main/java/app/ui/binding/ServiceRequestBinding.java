/*
 * Binds a credit service request screen to a CreditDetailsViewModel: a status header, payment and
 * duration rows, dealer address and name rows, a history list, and an enroll action with a
 * progress state. Changes come in two ways: through setViewModel, or through onFieldChange, which
 * turns each watched observable's change into a bit in mDirtyFlags. executeBindings takes and
 * clears those bits under the lock. It reads from the view model only the values whose bits are
 * set, writes them to the views and included bindings, and then runs the included bindings' own
 * pending work. invalidateAll sets a separate bit that forces a full pass and also pushes the
 * fixed resource strings.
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
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.resources.BindingIds;
import app.resources.LayoutIds;
import app.resources.ResourceIds;
import app.credit.dealerselect.CreditDetailsViewModel;
import app.services.util.ServiceIcons;
import app.core2.RecyclerConfig;

import com.ralvadex.dm.lib.commons.ui.binding.BindingAdapters;
import com.ralvadex.dm.lib.features.credit.models.CreditServiceRecord;
import com.ralvadex.dm.lib.features.dealers.models.DealerShort;
import com.ralvadex.dm.lib.features.services.model.DealerServiceRecord;

/**
 * The class fills two inherited fields: container is the FrameLayout that holds the included
 * enroll layout, and state holds the current view model.
 */
@SuppressWarnings("unchecked,deprecation")
public class ServiceRequestBinding extends FrameContainerBinding {
    /**
     * Says which included layouts sit inside which parent slot: slot 2 holds the header at slot 8,
     * slots 3 and 4 each hold two property rows (9–10 and 11–12), and slot 6 holds the enroll
     * layout at 13.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Null here, so no slot is filled by view id alone; every slot comes from binding tags or from
     * the includes above.
     */
    private static final SparseIntArray sViewsWithIds;
    private final RelativeLayout rootLayout;
    private final ScrollView scrollView;
    private final LinearLayout contentLayout;
    /**
     * setCount, setIntValue and setIntegerValue on this header receive the icon and the two text
     * colours chosen from the completion state.
     */
    private final ValueBinding headerView;
    private final LinearLayout secondaryLayout;
    private final TitleSubtitleBinding initialPaymentRow;
    private final TitleSubtitleBinding durationRow;
    private final LinearLayout creditLayout;
    private final TitleSubtitleBinding addressRow;
    private final TitleSubtitleBinding dealerRow;
    /**
     * Configured by BindingAdapters.setupRecycler with the view model's history list config
     * whenever the view model bits change.
     */
    private final RecyclerView historyList;
    private final ActionBinding2 enrollView;
    private final ProgressBar progressBar;

    /**
     * Created on first use and then reused; each rebind points it at the current view model
     * through withModel.
     */
    private ModelRunnable modelRunnable;
    /**
     * Bit map: 0x1 view model, 0x2 isLoaded, 0x4 status, 0x8 sendRequestActive, 0x10 isCompleted,
     * 0x20 amountText, 0x40 durationText, 0x80 serviceRecord, 0x100 full invalidation. The
     * invalidateAll call in the constructor replaces this initial value with 0x100.
     */
    private long mDirtyFlags = -1L;

    static {
        // 14 slots in total: indices 0–7 are views in this layout and 8–13 are the included
        // bindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(14);
        sIncludes.setIncludes(
                2,
                new String[]{"layout_service_request_header"},
                new int[]{8},
                new int[]{LayoutIds.layout_service_request_header});
        sIncludes.setIncludes(
                3,
                new String[]{"layout_view_only_car_property", "layout_view_only_car_property"},
                new int[]{9, 10},
                new int[]{LayoutIds.layout_view_only_car_property, LayoutIds.layout_view_only_car_property});
        sIncludes.setIncludes(
                4,
                new String[]{"layout_view_only_car_property", "layout_view_only_car_property"},
                new int[]{11, 12},
                new int[]{LayoutIds.layout_view_only_car_property, LayoutIds.layout_view_only_car_property});
        sIncludes.setIncludes(
                6,
                new String[]{"layout_service_enroll"},
                new int[]{13},
                new int[]{LayoutIds.layout_service_enroll});
        sViewsWithIds = null;
    }

    public ServiceRequestBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the root view and returns a 14-slot array indexed as described by
        // sIncludes, and the private constructor casts each slot to its type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }

    private ServiceRequestBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 5 matches the listener slots 0 through 4 handled in onFieldChange; bindings[6]
        // becomes the inherited container.
        super(bindingComponent, root, 5
                , (FrameLayout) bindings[6]
        );
        // Clears the layout tags that mapBindings used to locate each view, now that each view is
        // held in a field.
        this.container.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);

        this.scrollView = (ScrollView) bindings[1];
        this.scrollView.setTag(null);
        this.contentLayout = (LinearLayout) bindings[2];
        this.contentLayout.setTag(null);
        this.headerView = (ValueBinding) bindings[8];
        // Links the included binding to this one so it is treated as a child of this binding.
        setContainedBinding(this.headerView);
        this.secondaryLayout = (LinearLayout) bindings[3];
        this.secondaryLayout.setTag(null);
        this.initialPaymentRow = (TitleSubtitleBinding) bindings[9];
        setContainedBinding(this.initialPaymentRow);
        this.durationRow = (TitleSubtitleBinding) bindings[10];
        setContainedBinding(this.durationRow);
        this.creditLayout = (LinearLayout) bindings[4];
        this.creditLayout.setTag(null);
        this.addressRow = (TitleSubtitleBinding) bindings[11];
        setContainedBinding(this.addressRow);
        this.dealerRow = (TitleSubtitleBinding) bindings[12];
        setContainedBinding(this.dealerRow);
        this.historyList = (RecyclerView) bindings[5];
        this.historyList.setTag(null);
        this.enrollView = (ActionBinding2) bindings[13];
        setContainedBinding(this.enrollView);
        this.progressBar = (ProgressBar) bindings[7];
        this.progressBar.setTag(null);
        setRootTag(root);
        // A full pass is needed before the first frame, so the first executeBindings runs every
        // section and sets the resource strings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assignment rather than OR: any earlier bits are dropped, but 0x100 is part of every
            // mask in executeBindings, so each section runs anyway.
            mDirtyFlags = 256L;
        }
        // Children are invalidated too, so their own views are rewritten on the next pass.
        this.headerView.invalidateAll();
        this.initialPaymentRow.invalidateAll();
        this.durationRow.invalidateAll();
        this.addressRow.invalidateAll();
        this.dealerRow.invalidateAll();
        this.enrollView.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Own bits are checked first, then each included binding in order; any one with
            // pending work makes the whole binding report true.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (headerView.hasPendingBindings()) {
            return true;
        }
        if (initialPaymentRow.hasPendingBindings()) {
            return true;
        }
        if (durationRow.hasPendingBindings()) {
            return true;
        }
        if (addressRow.hasPendingBindings()) {
            return true;
        }
        if (dealerRow.hasPendingBindings()) {
            return true;
        }
        if (enrollView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only the view model variable is accepted; any other id returns false so the caller knows
        // the variable does not belong here.
        boolean variableSet = true;
        if (BindingIds.viewModelId == variableId) {
            setViewModel((CreditDetailsViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(CreditDetailsViewModel ViewModel) {
        // Watches the view model itself in slot 0, so its property notifications reach
        // onChangeViewModel.
        updateRegistration(0, ViewModel);
        this.state = ViewModel;
        synchronized (this) {
            // Bit 0x1 is part of every mask in executeBindings, so a new view model recomputes and
            // rewrites every view-model-dependent section.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BindingIds.viewModelId);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers match the updateRegistration calls. A true return means a bit was set, and
        // the base class then schedules a rebind; an unknown slot returns false.
        switch (localFieldId) {
            case 0:
                return onChangeViewModel((CreditDetailsViewModel) object, fieldId);
            case 1:
                return onChangeIsLoaded((ObservableBoolean) object, fieldId);
            case 2:
                return onChangeStatus((ObservableField<String>) object, fieldId);
            case 3:
                return onChangeSendRequestActive((ObservableBoolean) object, fieldId);
            case 4:
                return onChangeIsCompleted((ObservableBoolean) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModel(CreditDetailsViewModel ViewModel, int fieldId) {
        // allId means the whole model changed, so 0x1 forces a full recompute. A specific property
        // id sets only its own bit: amountTextId sets 0x20, and only the sections under mask 0x121
        // then run.
        if (fieldId == BindingIds.allId) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        if (fieldId == BindingIds.amountTextId) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        if (fieldId == BindingIds.durationTextId) {
            synchronized (this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        if (fieldId == BindingIds.serviceRecordId) {
            synchronized (this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    /**
     * These observables are matched only on allId; any other field id is ignored and returns
     * false.
     */
    private boolean onChangeIsLoaded(ObservableBoolean IsLoaded, int fieldId) {
        if (fieldId == BindingIds.allId) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeStatus(ObservableField<String> Status, int fieldId) {
        if (fieldId == BindingIds.allId) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeSendRequestActive(ObservableBoolean SendRequestActive, int fieldId) {
        if (fieldId == BindingIds.allId) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeIsCompleted(ObservableBoolean IsCompleted, int fieldId) {
        if (fieldId == BindingIds.allId) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Bits are copied and cleared under the lock, so a change that arrives during this pass
        // sets fresh bits for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        CreditDetailsViewModel viewModel = this.state;
        // These defaults are what the views receive when the view model or one of its observables
        // is null.
        boolean isLoadedGet = false;
        boolean isNotLoaded = false;
        String viewModelStatusGet = null;
        ModelRunnable submitRunnable = null;
        RecyclerConfig viewModelHistoryListConfig = null;
        boolean isViewOnly = false;
        boolean canEnroll = false;
        boolean sendRequestActiveGet = false;
        String dealerShortName = null;
        String dealerShortAddress = null;
        int dealerRowsVisibility = 0;
        int headerIcon = 0;
        int headerSecondaryTextColor = 0;
        int headerPrimaryTextColor = 0;
        String amountText = null;
        int initialPaymentRowVisibility = 0;
        String durationText = null;
        int durationRowVisibility = 0;
        // 0x1ff covers bits 0 through 8, so the computing phase is skipped only when no bit at all
        // is set.
        if ((dirtyFlags & 0x1ffL) != 0) {

            // Example: a change to isLoaded sets only 0x2, so among the computing blocks only this
            // one runs, and later only the visibility block under 0x103 runs.
            if ((dirtyFlags & 0x103L) != 0) {
                ObservableBoolean isLoaded = null;
                if (viewModel != null) {
                    isLoaded = viewModel.getIsLoaded();
                }
                // Points slot 1 at the current view model's isLoaded observable, so a replaced
                // view model's observable stops driving this binding; a null here leaves slot 1
                // watching nothing.
                updateRegistration(1, isLoaded);
                if (isLoaded != null) {
                    isLoadedGet = isLoaded.get();
                }
                isNotLoaded = !isLoadedGet;
            }
            if ((dirtyFlags & 0x105L) != 0) {
                ObservableField<String> status = null;
                if (viewModel != null) {
                    status = viewModel.getStatus();
                }
                updateRegistration(2, status);

                if (status != null) {
                    viewModelStatusGet = status.get();
                }
            }
            // The view-only flag, the history config and the click action depend only on the view
            // model, so they are recomputed only on bits 0x1 or 0x100.
            if ((dirtyFlags & 0x101L) != 0) {
                if (viewModel != null) {
                    isViewOnly = viewModel.isViewOnly();
                    viewModelHistoryListConfig = viewModel.getHistoryListConfig();
                    if (modelRunnable == null) {
                        modelRunnable = new ModelRunnable();
                    }
                    // withModel returns null for a null view model, so the enroll click is then
                    // cleared instead of running against no model.
                    submitRunnable = modelRunnable.withModel(viewModel);
                }
                // With no view model isViewOnly stays false, so canEnroll is true and the enroll
                // content is still shown, without a click action.
                canEnroll = !isViewOnly;
            }
            if ((dirtyFlags & 0x109L) != 0) {
                ObservableBoolean sendRequestActive = null;
                if (viewModel != null) {
                    sendRequestActive = viewModel.getSendRequestActive();
                }
                updateRegistration(3, sendRequestActive);

                if (sendRequestActive != null) {
                    sendRequestActiveGet = sendRequestActive.get();
                }
            }
            // If the service record or its dealer is missing, the address and dealer rows are both
            // hidden and given null text.
            if ((dirtyFlags & 0x181L) != 0) {
                DealerServiceRecord serviceRecord = null;
                if (viewModel != null) {
                    serviceRecord = viewModel.getServiceRecord();
                }
                DealerShort dealerShort = null;
                if (serviceRecord != null) {
                    dealerShort = serviceRecord.getDealer();
                }
                if (dealerShort != null) {
                    dealerShortName = dealerShort.getName();
                    dealerShortAddress = dealerShort.getAddress();
                }
                boolean hasDealer = dealerShort != null;
                dirtyFlags |= hasDealer ? 1024L : 512L;
                // 0 and 8 are View.VISIBLE and View.GONE.
                dealerRowsVisibility = hasDealer ? 0 : 8;
            }
            if ((dirtyFlags & 0x111L) != 0) {
                ObservableBoolean viewModelIsCompleted = null;
                if (viewModel != null) {
                    viewModelIsCompleted = viewModel.isCompleted;
                }
                updateRegistration(4, viewModelIsCompleted);

                boolean isCompletedGet = false;
                if (viewModelIsCompleted != null) {
                    isCompletedGet = viewModelIsCompleted.get();
                }

                // Icon and both text colours are chosen from the completion state; with no
                // observable, isCompletedGet stays false.
                headerIcon = ServiceIcons.iconCredit(isCompletedGet);
                headerSecondaryTextColor = ServiceIcons.secondaryTextColor(isCompletedGet);
                headerPrimaryTextColor = ServiceIcons.primaryTextColor(isCompletedGet);
            }
            if ((dirtyFlags & 0x121L) != 0) {
                if (viewModel != null) {
                    amountText = viewModel.amountText();
                }
                // Only null hides the initial payment row; an empty string still shows it.
                boolean hasAmountText = amountText != null;
                dirtyFlags |= hasAmountText ? 4096L : 2048L;
                initialPaymentRowVisibility = hasAmountText ? 0 : 8;
            }
            if ((dirtyFlags & 0x141L) != 0) {
                if (viewModel != null) {
                    durationText = viewModel.durationText();
                }
                // Same rule as the amount: only a null duration text hides the duration row.
                boolean hasDurationText = durationText != null;
                dirtyFlags |= hasDurationText ? 16384L : 8192L;
                durationRowVisibility = hasDurationText ? 0 : 8;
            }
        }
        // Exactly one of scroll view and progress bar is visible. With no view model isLoadedGet
        // stays false, so the progress bar shows and the content is hidden.
        if ((dirtyFlags & 0x103L) != 0) {
            BindingAdapters.setVisible(this.scrollView, isLoadedGet);
            BindingAdapters.setVisible(this.progressBar, isNotLoaded);
        }
        if ((dirtyFlags & 0x111L) != 0) {
            this.headerView.setCount(Integer.valueOf(headerIcon));
            this.headerView.setIntValue(Integer.valueOf(headerSecondaryTextColor));
            this.headerView.setIntegerValue(Integer.valueOf(headerPrimaryTextColor));
        }
        if ((dirtyFlags & 0x105L) != 0) {
            this.headerView.setLabel(viewModelStatusGet);
        }
        // These strings do not depend on the view model, so they are written only on a full
        // invalidation.
        if ((dirtyFlags & 0x100L) != 0) {
            this.headerView.setValue(this.getRoot().getResources().getString(ResourceIds.service_credit));
            this.initialPaymentRow.setSubtitleText(this.getRoot().getResources().getString(ResourceIds.credit_initial_payment));
            this.durationRow.setSubtitleText(this.getRoot().getResources().getString(ResourceIds.credit_duration));
            this.addressRow.setSubtitleText(this.getRoot().getResources().getString(ResourceIds.address));
            this.dealerRow.setSubtitleText(this.getRoot().getResources().getString(ResourceIds.dealer));
            this.enrollView.setButtonText(this.getRoot().getResources().getString(ResourceIds.service_enroll_desc));
            this.enrollView.setTitle(this.getRoot().getResources().getString(ResourceIds.enroll));
        }
        if ((dirtyFlags & 0x121L) != 0) {
            this.initialPaymentRow.getRoot().setVisibility(initialPaymentRowVisibility);
            this.initialPaymentRow.setTitleText(amountText);
        }
        if ((dirtyFlags & 0x141L) != 0) {
            this.durationRow.getRoot().setVisibility(durationRowVisibility);
            this.durationRow.setTitleText(durationText);
        }
        if ((dirtyFlags & 0x181L) != 0) {
            // Both dealer rows share one visibility, so address and name always appear or hide
            // together.
            this.addressRow.getRoot().setVisibility(dealerRowsVisibility);
            this.addressRow.setTitleText(dealerShortAddress);
            this.dealerRow.getRoot().setVisibility(dealerRowsVisibility);
            this.dealerRow.setTitleText(dealerShortName);
        }
        if ((dirtyFlags & 0x101L) != 0) {
            BindingAdapters.setupRecycler(this.historyList, viewModelHistoryListConfig);
            this.enrollView.setOnClick(submitRunnable);
            this.enrollView.setShowContent(Boolean.valueOf(canEnroll));
        }
        if ((dirtyFlags & 0x109L) != 0) {
            // Shows the enroll progress while a request is being sent; this runs on bit 0x8
            // without redoing the other enroll setters.
            this.enrollView.setShowProgress(Boolean.valueOf(sendRequestActiveGet));
        }
        // Runs after the setters above, so the values just handed to each included binding reach
        // its views in this same pass.
        ViewDataBinding.executeBindingsOn(this.headerView);
        ViewDataBinding.executeBindingsOn(this.initialPaymentRow);
        ViewDataBinding.executeBindingsOn(this.durationRow);
        ViewDataBinding.executeBindingsOn(this.addressRow);
        ViewDataBinding.executeBindingsOn(this.dealerRow);
        ViewDataBinding.executeBindingsOn(this.enrollView);
    }

    // Submits the view model's request when the enroll action runs.
    public static class ModelRunnable implements Runnable {
        /**
         * Set by withModel on every rebind that recomputes the click action.
         */
        private CreditDetailsViewModel model;

        public ModelRunnable withModel(CreditDetailsViewModel ViewModel) {
            this.model = ViewModel;
            // Returning null for a null model lets the caller pass the result straight to
            // setOnClick to clear the click.
            return (ViewModel == null) ? null : this;
        }

        @Override
        public void run() {
            // Calls submitRequest on the model from the most recent withModel call.
            model.submitRequest();
        }
    }
}
