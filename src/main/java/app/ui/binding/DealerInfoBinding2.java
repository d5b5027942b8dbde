/*
 * Data binding for the dealer info layout, driven by a DealerActionViewModel. setViewModel and the
 * observable callbacks set bits in mDirtyFlags and request a rebind. executeBindings takes and
 * clears those bits, reads only the values whose masks match, pushes them into the views and the
 * four included rows, then runs the rows' own bindings. Click wiring has two paths: view-model
 * actions go through small Runnable wrappers refreshed on each view-model change, and the two
 * service rows use ClickHandler ids that come back in _internalCallbackRun.
 */
package app.ui.binding;

import app.generated.callback.ClickHandler;

import android.text.SpannableString;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import app.resources.BindingIds;
import app.resources.DrawableIds;
import app.resources.LayoutIds;
import app.resources.ResourceIds;
import app.resources.ViewIds;
import app.core2.RecyclerConfig;
import app.text.util.AppUtils;
import com.ralvadex.dm.lib.commons.ui.CustomTextView;
import com.ralvadex.dm.lib.commons.ui.ExpandableView;
import com.ralvadex.dm.lib.commons.ui.binding.BindingAdapters;
import com.ralvadex.dm.lib.features.dealers.models.DealerShort;
import com.ralvadex.dm.lib.features.dealers.search.DealerActionViewModel;
import com.ralvadex.dm.lib.features.services.model.ServiceItemType;

/**
 * Binds the dealer info layout to a DealerActionViewModel. Each observed value owns one bit of
 * mDirtyFlags and is re-read and re-applied only when its bit, the view model bit 0x1 or the full
 * rebind bit 0x100 is set.
 */
public class DealerInfoBinding2 extends DealerActionBinding implements ClickHandler.Listener {

    /**
     * Describes which parent slots contain included layouts, and which slots and layouts those
     * includes fill.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        // The layout holds 30 binding slots. Slots 25 to 28 are the included rows, and slot 29 is
        // the brands container found by its view id.
        sIncludes = new ViewDataBinding.IncludedLayouts(30);
        // Each include row maps a parent slot to the child slots and layouts. The child slot
        // numbers must match the casts to IconTextBaseBinding and ItemActionBaseBinding in the
        // constructor.
        sIncludes.setIncludes(6, new String[] {"layout_info_row"}, new int[] {25}, new int[] {LayoutIds.layout_info_row});
        // Slot 9 is the site layout and holds the site row in slot 26, just as slot 6, the footer,
        // holds the address row in slot 25.
        sIncludes.setIncludes(9, new String[] {"layout_info_row"}, new int[] {26}, new int[] {LayoutIds.layout_info_row});
        // Both included rows of this container use the same layout. They are told apart only by
        // slots 27 (service row) and 28 (test drive row).
        sIncludes.setIncludes(14, new String[] {"layout_info_row_without_tint", "layout_info_row_without_tint"}, new int[] {27, 28},
                new int[] {LayoutIds.layout_info_row_without_tint, LayoutIds.layout_info_row_without_tint});
        // Views listed here are found by view id rather than by binding tag.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.brands, 29);
    }

    // Bits 0x1..0x80 track the view model and its observed fields; 0x100 forces a full rebind.
    private long mDirtyFlags = -1L;
    /**
     * The view fields are final and filled once from the bindings array in the private
     * constructor. The bracketed numbers there are their slots.
     */
    private final android.widget.LinearLayout rootLayout;
    private final CustomTextView firstNameView;
    private final CustomTextView secondNameView;
    private final CustomTextView thirdNameView;
    private final CustomTextView fourthNameView;
    private final android.widget.LinearLayout headerLayout;
    /**
     * Included bindings rather than views. They are updated through their own setters and run at
     * the end of executeBindings.
     */
    private final ItemActionBaseBinding serviceActionRow;
    private final ItemActionBaseBinding testDriveActionRow;
    private final android.widget.TextView divider1;
    private final android.view.View divider2;
    private final android.view.View divider3;
    private final android.view.View divider4;
    private final TextView offersTitle;
    private final android.view.View offersDivider;
    private final RecyclerView offersList;
    private final android.view.View offersSpacer;
    private final android.widget.TextView showAllMastersView;
    private final RecyclerView mastersList;
    private final android.widget.LinearLayout footerLayout;
    private final IconTextBaseBinding addressRow;
    private final ExpandableView openCloseView;
    private final RecyclerView workDaysList;
    private final android.widget.LinearLayout siteLayout;
    private final IconTextBaseBinding siteRow;
    /**
     * Holds ClickHandler id 1 and is set as the service row's action, so a tap ends in a REPAIR
     * request.
     */
    private final java.lang.Runnable onChatRunnable;
    private final java.lang.Runnable onTestDriveRunnable;
    /**
     * The action wrappers start null and are created on the first pass that has a non-null view
     * model. After that they are reused.
     */
    private ShowAllMastersAction showAllMastersAction;
    private ShowOnMapAction showOnMapAction;
    private RequestAction requestAction;
    private SiteClickAction siteClickAction;
    private CallAction callAction;
    private AddressClickAction addressClickAction;
    private CallbackAction callbackAction;
    private ChatAction chatAction;

    public DealerInfoBinding2(DataBindingComponent bindingComponent, View root) {
        // mapBindings fills one array of 30 entries that the private constructor then reads by
        // slot index.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 30, sIncludes, sViewsWithIds));
    }
    /**
     * The base class receives the brands container (slot 29), the action button (5), three brand
     * icons (1 to 3) and the title (4), in the order its constructor declares them.
     */
    private DealerInfoBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 8 is the number of observable slots. It must cover the registration ids 0 to 7 used
        // in updateRegistration and onFieldChange.
        super(bindingComponent, root, 8
            , (android.widget.LinearLayout) bindings[29]
            , (android.widget.Button) bindings[5]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[4]
            );
        // The tags are cleared on bound views so they are not read again as binding markers.
        this.actionButton.setTag(null);
        this.firstIcon.setTag(null);
        this.secondIcon.setTag(null);
        this.thirdIcon.setTag(null);
        // Slot 0 is the root LinearLayout of the layout.
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.firstNameView = (CustomTextView) bindings[10];
        this.firstNameView.setTag(null);
        this.secondNameView = (CustomTextView) bindings[11];
        this.secondNameView.setTag(null);
        this.thirdNameView = (CustomTextView) bindings[12];
        this.thirdNameView.setTag(null);
        this.fourthNameView = (CustomTextView) bindings[13];
        this.fourthNameView.setTag(null);
        this.headerLayout = (android.widget.LinearLayout) bindings[14];
        this.headerLayout.setTag(null);
        // Slots 27 and 28 are the two rows of the header container in slot 14.
        this.serviceActionRow = (ItemActionBaseBinding) bindings[27];
        // Registering the included binding ties it to this binding's lifecycle. Its own pending
        // work is still run explicitly at the end of executeBindings.
        setContainedBinding(this.serviceActionRow);
        this.testDriveActionRow = (ItemActionBaseBinding) bindings[28];
        setContainedBinding(this.testDriveActionRow);
        this.divider1 = (android.widget.TextView) bindings[15];
        this.divider1.setTag(null);
        this.divider2 = (android.view.View) bindings[16];
        this.divider2.setTag(null);
        this.divider3 = (android.view.View) bindings[17];
        this.divider3.setTag(null);
        this.divider4 = (android.view.View) bindings[18];
        this.divider4.setTag(null);
        this.offersTitle = (TextView) bindings[19];
        this.offersTitle.setTag(null);
        this.offersDivider = (android.view.View) bindings[20];
        this.offersDivider.setTag(null);
        this.offersList = (RecyclerView) bindings[21];
        this.offersList.setTag(null);
        this.offersSpacer = (android.view.View) bindings[22];
        this.offersSpacer.setTag(null);
        this.showAllMastersView = (android.widget.TextView) bindings[23];
        this.showAllMastersView.setTag(null);
        this.mastersList = (RecyclerView) bindings[24];
        this.mastersList.setTag(null);
        this.footerLayout = (android.widget.LinearLayout) bindings[6];
        this.footerLayout.setTag(null);
        // The address row is included inside the footer. Its text and click action are set from
        // the dealer on each view-model pass.
        this.addressRow = (IconTextBaseBinding) bindings[25];
        setContainedBinding(this.addressRow);
        this.openCloseView = (ExpandableView) bindings[7];
        this.openCloseView.setTag(null);
        this.workDaysList = (RecyclerView) bindings[8];
        this.workDaysList.setTag(null);
        this.siteLayout = (android.widget.LinearLayout) bindings[9];
        this.siteLayout.setTag(null);
        this.siteRow = (IconTextBaseBinding) bindings[26];
        setContainedBinding(this.siteRow);
        // title belongs to the base class, and its text comes from the title field under bit 0x20.
        this.title.setTag(null);
        // Tags the root so the binding can later be looked up from its view.
        setRootTag(root);
        // The ids 1 and 2 come back in handleRequestClick. Id 1 is given to the service row and id
        // 2 to the test drive row.
        this.onChatRunnable = new ClickHandler(this, 1);
        this.onTestDriveRunnable = new ClickHandler(this, 2);
        // Runs last, so every view field is already assigned when the first rebind is requested.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The flags are replaced rather than ORed. Bit 0x100 alone makes every group in
                // executeBindings run, because every mask includes it.
                mDirtyFlags = 0x100L;
        }
        // The included rows keep their own dirty state and must be invalidated separately.
        this.addressRow.invalidateAll();
        this.siteRow.invalidateAll();
        this.serviceActionRow.invalidateAll();
        this.testDriveActionRow.invalidateAll();
        // Schedules executeBindings instead of running it immediately, so several invalidations
        // fold into one pass.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reports pending work if this binding or any of the four included rows has unapplied
        // changes.
        synchronized(this) {
            // The lock covers only this binding's flags. The included rows are asked outside it,
            // each under its own state.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (addressRow.hasPendingBindings()) {
            return true;
        }
        if (siteRow.hasPendingBindings()) {
            return true;
        }
        if (serviceActionRow.hasPendingBindings()) {
            return true;
        }
        if (testDriveActionRow.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only the viewModel variable is accepted. Any other id returns false so the caller can
        // try elsewhere.
        if (BindingIds.viewModel == variableId) {
            setViewModel((DealerActionViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(DealerActionViewModel viewModel) {
        // Slot 0 moves the property listener from the old view model to the new one. Passing null
        // only unregisters it.
        updateRegistration(0, viewModel);
        // Assigned after the registration switch, so observer callbacks and the pass below see the
        // same view model.
        this.viewModel = viewModel;
        synchronized(this) {
            // Bit 0x1 alone re-reads every view-model-derived value, because each mask in
            // executeBindings includes 0x1.
            mDirtyFlags |= 0x1L;
        }
        // Lets observers of this binding's viewModel property hear that it was replaced.
        notifyPropertyChanged(BindingIds.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Case numbers are the registration slots passed to updateRegistration. Each case sets the
        // matching bit: slot n maps to bit 1 << n.
        switch (localFieldId) {
            case 0 :
                return onChangeDealer((DealerActionViewModel) object, fieldId);
            case 1 :
                return onChangeOffersLoaded((ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeDistance((ObservableField<String>) object, fieldId);
            case 3 :
                return onChangeMastersLoaded((ObservableBoolean) object, fieldId);
            case 4 :
                return onChangeOpenCloseState((ObservableField<SpannableString>) object, fieldId);
            case 5 :
                return onChangeTitle((ObservableField<String>) object, fieldId);
            case 6 :
                return onChangeBrandIconVisible((ObservableBoolean) object, fieldId);
            case 7 :
                return onChangeSite((ObservableField<String>) object, fieldId);
        }
        // An unknown slot returns false. The base class requests a rebind only when a case returns
        // true.
        return false;
    }
    private boolean onChangeDealer(DealerActionViewModel object, int fieldId) {
        // Only a change of all properties counts. A change of a single property id on the view
        // model is ignored and returns false.
        if (fieldId == BindingIds._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 1 maps to bit 0x2, which re-reads offersLoaded and the four offers views.
     */
    private boolean onChangeOffersLoaded(ObservableBoolean object, int fieldId) {
        if (fieldId == BindingIds._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 2 maps to bit 0x4, which updates the action button's distance text.
     */
    private boolean onChangeDistance(ObservableField<String> object, int fieldId) {
        if (fieldId == BindingIds._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 3 maps to bit 0x8, which updates only the masters list visibility.
     */
    private boolean onChangeMastersLoaded(ObservableBoolean object, int fieldId) {
        if (fieldId == BindingIds._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 4 maps to bit 0x10, which updates the open/close view's title.
     */
    private boolean onChangeOpenCloseState(ObservableField<SpannableString> object, int fieldId) {
        if (fieldId == BindingIds._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 6 maps to bit 0x40, which toggles the three brand icons. The bit follows the slot
     * number, not the order of these methods.
     */
    private boolean onChangeBrandIconVisible(ObservableBoolean object, int fieldId) {
        if (fieldId == BindingIds._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 5 maps to bit 0x20, which updates the title text.
     */
    private boolean onChangeTitle(ObservableField<String> object, int fieldId) {
        if (fieldId == BindingIds._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 7 maps to bit 0x80, which re-reads the site text and its visibility together.
     */
    private boolean onChangeSite(ObservableField<String> object, int fieldId) {
        if (fieldId == BindingIds._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock. A change that arrives while views are being updated
        // sets fresh bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The view model is read once into a local, so one pass never mixes values from two models
        // if setViewModel runs meanwhile.
        DealerActionViewModel viewModel = this.viewModel;
        // Starts as null because only the site group assigns it, and only when the site field
        // exists.
        String siteText = null;
        // Every local below is assigned on each path before use. The else branches fill
        // placeholders that the later mask checks keep from being applied.
        String brandIcon0;
        ShowOnMapAction viewModelShowOnMap;
        RequestAction viewModelRequest;
        int serviceVisibility;
        boolean service;
        AddressClickAction viewModelAddressClick;
        String brandIcon1;
        String brandIcon2;
        boolean sales;
        RecyclerConfig workDaysListConfig;
        String address;
        ChatAction viewModelChat;
        ShowAllMastersAction viewModelShowAllMasters;
        boolean mastersLoadedValue;
        SpannableString openCloseStateValue;
        String titleValue;
        int siteVisibility;
        SiteClickAction viewModelSiteClick;
        CallAction viewModelCall;
        String distanceValue;
        RecyclerConfig mastersListConfig;
        CallbackAction viewModelCallback;
        int salesVisibility;
        RecyclerConfig offersListConfig;
        boolean brandIconVisibleValue;
        boolean offersLoadedValue;

        // 0x1ff covers the eight observed bits plus the full rebind bit. If none is set, every
        // value stays at its default and no view is touched.
        if ((dirtyFlags & 0x1ffL) != 0) {
            // Example: a change to distance alone gives dirtyFlags 0x4. Then 0x4 & 0x101 is 0, so
            // click handlers and list configs are not rebuilt, while 0x4 & 0x105 is nonzero, so
            // only the action button text updates.
            long viewModelFlags = dirtyFlags & 0x101L;
            if (viewModelFlags != 0) {
                DealerShort dealer;
                if (viewModel != null) {
                    // Brand icons 0 to 2 feed the three ImageViews of the base class.
                    brandIcon0 = viewModel.getBrandIcon(0);
                    mastersListConfig = viewModel.getMastersListConfig();
                    brandIcon1 = viewModel.getBrandIcon(1);
                    // Each action wrapper is created once and reused. setReference only swaps the
                    // view model it forwards to.
                    ShowAllMastersAction showAllMastersAction = this.showAllMastersAction;
                    if (showAllMastersAction == null) {
                        showAllMastersAction = new ShowAllMastersAction();
                        this.showAllMastersAction = showAllMastersAction;
                    }
                    // setReference returns null for a null view model. The view then gets no click
                    // handler rather than one that would dereference null in run.
                    viewModelShowAllMasters = showAllMastersAction.setReference(viewModel);
                    ShowOnMapAction showOnMapAction = this.showOnMapAction;
                    if (showOnMapAction == null) {
                        showOnMapAction = new ShowOnMapAction();
                        this.showOnMapAction = showOnMapAction;
                    }
                    viewModelShowOnMap = showOnMapAction.setReference(viewModel);
                    RequestAction requestAction = this.requestAction;
                    if (requestAction == null) {
                        requestAction = new RequestAction();
                        this.requestAction = requestAction;
                    }
                    viewModelRequest = requestAction.setReference(viewModel);
                    brandIcon2 = viewModel.getBrandIcon(2);
                    // Address, service and sales below come from this dealer summary.
                    dealer = viewModel.getDealer();
                    SiteClickAction siteClickAction = this.siteClickAction;
                    if (siteClickAction == null) {
                        siteClickAction = new SiteClickAction();
                        this.siteClickAction = siteClickAction;
                    }
                    viewModelSiteClick = siteClickAction.setReference(viewModel);
                    CallAction callAction = this.callAction;
                    if (callAction == null) {
                        callAction = new CallAction();
                        this.callAction = callAction;
                    }
                    viewModelCall = callAction.setReference(viewModel);
                    AddressClickAction addressClickAction = this.addressClickAction;
                    if (addressClickAction == null) {
                        addressClickAction = new AddressClickAction();
                        this.addressClickAction = addressClickAction;
                    }
                    viewModelAddressClick = addressClickAction.setReference(viewModel);
                    workDaysListConfig = viewModel.getWorkDaysListConfig();
                    offersListConfig = viewModel.getOffersListConfig();
                    CallbackAction callbackAction = this.callbackAction;
                    if (callbackAction == null) {
                        callbackAction = new CallbackAction();
                        this.callbackAction = callbackAction;
                    }
                    viewModelCallback = callbackAction.setReference(viewModel);
                    ChatAction chatAction = this.chatAction;
                    if (chatAction == null) {
                        chatAction = new ChatAction();
                        this.chatAction = chatAction;
                    }
                    viewModelChat = chatAction.setReference(viewModel);
                } else {
                    // With no view model, every click runnable is null, so the views below lose
                    // their click handlers.
                    viewModelChat = null;
                    brandIcon0 = null;
                    mastersListConfig = null;
                    viewModelCallback = null;
                    viewModelShowAllMasters = null;
                    viewModelAddressClick = null;
                    viewModelShowOnMap = null;
                    viewModelRequest = null;
                    viewModelSiteClick = null;
                    viewModelCall = null;
                    brandIcon1 = null;
                    brandIcon2 = null;
                    dealer = null;
                    workDaysListConfig = null;
                    offersListConfig = null;
                }
                // With no dealer, address is null and both service and sales are false, so both
                // action rows are hidden.
                if (dealer != null) {
                    address = dealer.getAddress();
                    service = dealer.isService();
                    // service and sales decide which action rows and dividers show.
                    sales = dealer.isSales();
                } else {
                    address = null;
                    sales = false;
                    service = false;
                }
                // The bits ORed here are above 0x1ff. They only go into the local copy and are
                // never stored back in mDirtyFlags.
                if (viewModelFlags != 0) {
                    if (service) {
                        dirtyFlags = dirtyFlags | 0x1000L | 0x4000L | 0x10000L;
                    } else {
                        dirtyFlags = dirtyFlags | 0x800L | 0x2000L | 0x8000L;
                    }
                }
                if ((dirtyFlags & 0x101L) != 0) {
                    dirtyFlags |= sales ? 0x400000L : 0x200000L;
                }
                // The service row shows only for service dealers and the test drive row only for
                // sales dealers.
                serviceVisibility = service ? View.VISIBLE : View.GONE;
                salesVisibility = sales ? View.VISIBLE : View.GONE;
            } else {
                // These placeholders, such as a visibility of 0 (View.VISIBLE), are never applied,
                // because the view-model block further down checks the same 0x101 mask.
                viewModelShowAllMasters = null;
                address = null;
                brandIcon0 = null;
                mastersListConfig = null;
                viewModelCallback = null;
                viewModelAddressClick = null;
                viewModelShowOnMap = null;
                viewModelRequest = null;
                viewModelSiteClick = null;
                viewModelCall = null;
                brandIcon1 = null;
                brandIcon2 = null;
                workDaysListConfig = null;
                offersListConfig = null;
                viewModelChat = null;
                service = false;
                serviceVisibility = 0;
                sales = false;
                salesVisibility = 0;
            }
            // Every observable group below first calls updateRegistration on its own slot, even
            // when the field is null, so a replaced or cleared field stops notifying this binding.
            if ((dirtyFlags & 0x103L) != 0) {
                // Mask 0x103 is the view model, offersLoaded or a full rebind.
                ObservableBoolean offersLoaded;
                if (viewModel != null) {
                    offersLoaded = viewModel.offersLoaded;
                } else {
                    offersLoaded = null;
                }
                // Slot 1 must stay in step with case 1 in onFieldChange and bit 0x2.
                updateRegistration(1, offersLoaded);
                if (offersLoaded != null) {
                    // A null field leaves offersLoadedValue false, which hides the offers section.
                    offersLoadedValue = offersLoaded.get();
                } else {
                    offersLoadedValue = false;
                }
            } else {
                offersLoadedValue = false;
            }
            if ((dirtyFlags & 0x105L) != 0) {
                ObservableField<String> distance;
                if (viewModel != null) {
                    // Mask 0x105 reruns this group when the distance field itself changes or the
                    // view model is replaced.
                    distance = viewModel.distance;
                } else {
                    distance = null;
                }
                updateRegistration(2, distance);
                if (distance != null) {
                    distanceValue = distance.get();
                } else {
                    distanceValue = null;
                }
            } else {
                distanceValue = null;
            }
            // Mask 0x109 covers mastersLoaded. A missing field counts as not loaded and hides the
            // list.
            if ((dirtyFlags & 0x109L) != 0) {
                ObservableBoolean mastersLoaded;
                if (viewModel != null) {
                    mastersLoaded = viewModel.mastersLoaded;
                } else {
                    mastersLoaded = null;
                }
                updateRegistration(3, mastersLoaded);
                if (mastersLoaded != null) {
                    mastersLoadedValue = mastersLoaded.get();
                } else {
                    mastersLoadedValue = false;
                }
            } else {
                mastersLoadedValue = false;
            }
            // Mask 0x111 covers openCloseState. A null state passes null as the title.
            if ((dirtyFlags & 0x111L) != 0) {
                ObservableField<SpannableString> openCloseState;
                if (viewModel != null) {
                    openCloseState = viewModel.openCloseState;
                } else {
                    openCloseState = null;
                }
                updateRegistration(4, openCloseState);
                if (openCloseState != null) {
                    openCloseStateValue = openCloseState.get();
                } else {
                    openCloseStateValue = null;
                }
            } else {
                openCloseStateValue = null;
            }
            // Mask 0x121 covers the title field.
            if ((dirtyFlags & 0x121L) != 0) {
                ObservableField<String> title;
                if (viewModel != null) {
                    title = viewModel.title;
                } else {
                    title = null;
                }
                updateRegistration(5, title);
                if (title != null) {
                    titleValue = title.get();
                } else {
                    titleValue = null;
                }
            } else {
                titleValue = null;
            }
            // Mask 0x141 covers isBrandIconVisible. A null field hides all three icons.
            if ((dirtyFlags & 0x141L) != 0) {
                ObservableBoolean isBrandIconVisible;
                if (viewModel != null) {
                    isBrandIconVisible = viewModel.isBrandIconVisible;
                } else {
                    isBrandIconVisible = null;
                }
                updateRegistration(6, isBrandIconVisible);
                if (isBrandIconVisible != null) {
                    brandIconVisibleValue = isBrandIconVisible.get();
                } else {
                    brandIconVisibleValue = false;
                }
            } else {
                brandIconVisibleValue = false;
            }
            // Mask 0x181 covers the site field. Text and visibility are derived from one read.
            long siteFlags = dirtyFlags & 0x181L;
            if (siteFlags != 0) {
                ObservableField<String> site;
                if (viewModel != null) {
                    site = viewModel.site;
                } else {
                    site = null;
                }
                updateRegistration(7, site);
                if (site != null) {
                    // When the field is null, siteText stays null and the layout is hidden.
                    siteText = site.get();
                }
                // An empty or missing site hides the whole site layout, not just its text.
                boolean siteHasValue = AppUtils.hasValue(siteText);
                if (siteFlags != 0) {
                    dirtyFlags |= siteHasValue ? 0x100000L : 0x80000L;
                }
                // Example: a site of "" gives GONE for the layout and sets empty text on the row.
                // A real URL gives VISIBLE.
                siteVisibility = siteHasValue ? View.VISIBLE : View.GONE;
            } else {
                siteText = null;
                siteVisibility = 0;
            }
        } else {
            // Nothing relevant is dirty, so these are placeholders only. No view is touched below
            // because every mask misses.
            distanceValue = null;
            brandIcon1 = null;
            viewModelChat = null;
            brandIcon0 = null;
            viewModelCallback = null;
            brandIcon2 = null;
            viewModelShowOnMap = null;
            viewModelRequest = null;
            viewModelCall = null;
            offersListConfig = null;
            titleValue = null;
            viewModelSiteClick = null;
            address = null;
            mastersListConfig = null;
            viewModelShowAllMasters = null;
            openCloseStateValue = null;
            viewModelAddressClick = null;
            workDaysListConfig = null;
            siteText = null;
            salesVisibility = 0;
            service = false;
            serviceVisibility = 0;
            sales = false;
            siteVisibility = 0;
            mastersLoadedValue = false;
            brandIconVisibleValue = false;
            offersLoadedValue = false;
        }

        // Recomputed from the updated local flags. In this mask only 0x1 and 0x100 matter.
        long viewModelFlags = dirtyFlags & 0x101L;
        int actionsVisibility;
        int dividerVisibility;
        if (viewModelFlags != 0) {
            // Any action row shown: service or sales; the divider between the rows needs both.
            boolean hasActions;
            // hasActions is service or sales.
            if (service) {
                hasActions = true;
            } else {
                hasActions = sales;
            }
            // From here on, sales means service and sales together. This drives divider3, which
            // shows only when both action rows are visible.
            if (!service) {
                sales = false;
            }
            if (viewModelFlags != 0) {
                dirtyFlags |= hasActions ? 0x400L : 0x200L;
            }
            if ((dirtyFlags & 0x101L) != 0) {
                dirtyFlags |= sales ? 0x40000L : 0x20000L;
            }
            // Example: service true and sales false gives dividers 1, 2 and 4 visible and divider3
            // gone. If both are false, all four dividers are gone.
            if (hasActions) {
                actionsVisibility = View.VISIBLE;
            } else {
                actionsVisibility = View.GONE;
            }
            // Example: service and sales both true make divider3 visible. Sales alone leaves it
            // gone even though the test drive row shows.
            dividerVisibility = sales ? View.VISIBLE : View.GONE;
        } else {
            // Placeholders that the 0x101 check below keeps from being applied.
            actionsVisibility = 0;
            dividerVisibility = 0;
        }

        if ((dirtyFlags & 0x105L) != 0) {
            // The action button shows the distance text and, below, opens the map on click.
            TextViewBindingAdapter.setText(this.actionButton, distanceValue);
        }
        if ((dirtyFlags & 0x101L) != 0) {
            // A tap on the action button runs showOnMap. A null runnable removes the click
            // handler.
            BindingAdapters.setOnClickRunnable(this.actionButton, viewModelShowOnMap);
            // With no view model the URLs are null and are passed on as null.
            BindingAdapters.loadImageUrl(this.firstIcon, brandIcon0);
            BindingAdapters.loadImageUrl(this.secondIcon, brandIcon1);
            BindingAdapters.loadImageUrl(this.thirdIcon, brandIcon2);
            // The four name views are wired to call, callback, chat and request in that order.
            // Reordering them changes which action each view triggers.
            BindingAdapters.setOnClickRunnable(this.firstNameView, viewModelCall);
            BindingAdapters.setOnClickRunnable(this.secondNameView, viewModelCallback);
            BindingAdapters.setOnClickRunnable(this.thirdNameView, viewModelChat);
            BindingAdapters.setOnClickRunnable(this.fourthNameView, viewModelRequest);
            // The two action rows are hidden or shown on their root views, independently of their
            // own bindings.
            this.serviceActionRow.getRoot().setVisibility(serviceVisibility);
            this.testDriveActionRow.getRoot().setVisibility(salesVisibility);
            this.divider1.setVisibility(actionsVisibility);
            this.divider2.setVisibility(actionsVisibility);
            this.divider3.setVisibility(dividerVisibility);
            this.divider4.setVisibility(actionsVisibility);
            // Each list gets its configuration from the view model. A null configuration is passed
            // on when there is none.
            BindingAdapters.setupRecycler(this.offersList, offersListConfig);
            BindingAdapters.setOnClickRunnable(this.showAllMastersView, viewModelShowAllMasters);
            BindingAdapters.setupRecycler(this.mastersList, mastersListConfig);
            // Text and action are pushed into the included row and applied when executeBindingsOn
            // runs at the end.
            this.addressRow.setText(address);
            this.addressRow.setClickAction(viewModelAddressClick);
            BindingAdapters.setupRecycler(this.workDaysList, workDaysListConfig);
            this.siteRow.setClickAction(viewModelSiteClick);
        }
        // The icon images load under the view-model mask, and their visibility follows the
        // separate brand-icon field.
        if ((dirtyFlags & 0x141L) != 0) {
            BindingAdapters.setVisible(this.firstIcon, brandIconVisibleValue);
            BindingAdapters.setVisible(this.secondIcon, brandIconVisibleValue);
            BindingAdapters.setVisible(this.thirdIcon, brandIconVisibleValue);
        }
        // Only a full rebind sets the static titles, icons and row click runnables. They do not
        // depend on the view model.
        if ((dirtyFlags & 0x100L) != 0) {
            // Strings and drawables are looked up from the root's resources, so they follow the
            // current configuration.
            this.serviceActionRow.setTitle(getRoot().getResources().getString(ResourceIds.service_maintenance));
            this.serviceActionRow.setIcon(ViewDataBinding.getDrawableFromResource(getRoot(), DrawableIds.ic_service_mode_hist));
            // The service row sends id 1 to handleRequestClick, which requests REPAIR.
            this.serviceActionRow.setAction(this.onChatRunnable);
            this.testDriveActionRow.setTitle(getRoot().getResources().getString(ResourceIds.service_test_drive));
            this.testDriveActionRow.setIcon(ViewDataBinding.getDrawableFromResource(getRoot(), DrawableIds.ic_small_test_black));
            // The test drive row sends id 2, which requests TESTDRIVE.
            this.testDriveActionRow.setAction(this.onTestDriveRunnable);
            this.addressRow.setIcon(ViewDataBinding.getDrawableFromResource(getRoot(), DrawableIds.ic_pin_blue));
            this.siteRow.setIcon(ViewDataBinding.getDrawableFromResource(getRoot(), DrawableIds.ic_small_links));
        }
        if ((dirtyFlags & 0x103L) != 0) {
            // The offers title, divider, list and spacer are shown or hidden together by
            // offersLoaded. A null field counts as not loaded.
            BindingAdapters.setVisible(this.offersTitle, offersLoadedValue);
            BindingAdapters.setVisible(this.offersDivider, offersLoadedValue);
            BindingAdapters.setVisible(this.offersList, offersLoadedValue);
            BindingAdapters.setVisible(this.offersSpacer, offersLoadedValue);
        }
        if ((dirtyFlags & 0x109L) != 0) {
            // Only the list follows mastersLoaded. The show-all view's visibility is not bound
            // here.
            BindingAdapters.setVisible(this.mastersList, mastersLoadedValue);
        }
        if ((dirtyFlags & 0x111L) != 0) {
            // The SpannableString is passed as it is, keeping any styling the view model put in
            // it.
            this.openCloseView.setTitle(openCloseStateValue);
        }
        // Site visibility and text update together, from the same site read.
        if ((dirtyFlags & 0x181L) != 0) {
            this.siteLayout.setVisibility(siteVisibility);
            this.siteRow.setText(siteText);
        }
        if ((dirtyFlags & 0x121L) != 0) {
            // Sets the base class's title text, or null when the field or view model is missing.
            TextViewBindingAdapter.setText(this.title, titleValue);
        }
        // The included rows are run last, after this binding has pushed text, icons and click
        // handlers into them, so they apply the new values in the same pass.
        ViewDataBinding.executeBindingsOn(this.addressRow);
        ViewDataBinding.executeBindingsOn(this.siteRow);
        ViewDataBinding.executeBindingsOn(this.serviceActionRow);
        ViewDataBinding.executeBindingsOn(this.testDriveActionRow);
    }
    // Listener Stub Implementations
    public static class AddressClickAction implements Runnable {
        /**
         * Each wrapper keeps the current view model. setReference returns the wrapper only for a
         * non-null model, so run is only ever attached with a model present.
         */
        private DealerActionViewModel value;
        public AddressClickAction setReference(DealerActionViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void run() {
            // Attached to the address row's click action.
            this.value.onAddressClicked();
        }
    }
    public static class CallbackAction implements Runnable {
        private DealerActionViewModel value;
        public CallbackAction setReference(DealerActionViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void run() {
            // Attached to the second name view.
            this.value.callback();
        }
    }
    public static class CallAction implements Runnable {
        private DealerActionViewModel value;
        public CallAction setReference(DealerActionViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void run() {
            // Attached to the first name view.
            this.value.call();
        }
    }
    public static class ChatAction implements Runnable {
        private DealerActionViewModel value;
        public ChatAction setReference(DealerActionViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void run() {
            // Attached to the third name view.
            this.value.chat();
        }
    }
    public static class RequestAction implements Runnable {
        private DealerActionViewModel value;
        public RequestAction setReference(DealerActionViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void run() {
            // Attached to the fourth name view. This is the no-argument request, unlike the typed
            // requests of the two service rows.
            this.value.request();
        }
    }
    public static class ShowAllMastersAction implements Runnable {
        private DealerActionViewModel value;
        public ShowAllMastersAction setReference(DealerActionViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void run() {
            // Attached to the show-all-masters view.
            this.value.showAllMasters();
        }
    }
    public static class ShowOnMapAction implements Runnable {
        private DealerActionViewModel value;
        public ShowOnMapAction setReference(DealerActionViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void run() {
            // Attached to the action button that shows the distance.
            this.value.showOnMap();
        }
    }
    public static class SiteClickAction implements Runnable {
        private DealerActionViewModel value;
        public SiteClickAction setReference(DealerActionViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void run() {
            // Attached to the site row's click action.
            this.value.onSiteClicked();
        }
    }
    // Called by the ClickHandler runnables of the service (1) and test drive (2) rows
    @Override
    public final void _internalCallbackRun(int id){
        // Any id other than 1 or 2 does nothing.
        switch(id) {
            // Id 2 is the test drive row.
            case 2 : {

                // The view model is read at click time, so a tap after it was cleared does
                // nothing.
                DealerActionViewModel viewModel = this.viewModel;

                boolean viewModelNotNull = (viewModel != null);
                if (viewModelNotNull) {


                    viewModel.request(ServiceItemType.TESTDRIVE);
                }
                break;
            }
            // Id 1 is the service row, which requests a REPAIR item.
            case 1 : {

                DealerActionViewModel viewModel = this.viewModel;

                boolean viewModelNotNull = (viewModel != null);
                if (viewModelNotNull) {


                    // Called from the service row, which shows the maintenance title and icon.
                    viewModel.request(ServiceItemType.REPAIR);
                }
                break;
            }
        }
    }
}
