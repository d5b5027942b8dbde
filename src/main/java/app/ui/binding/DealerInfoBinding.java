/*
 * Binds a dealer card layout to a DealerActionViewModel. It maps the inflated views into fields,
 * watches eight observable values of the view model, and copies their current values into text,
 * images, visibility, recycler setups and click actions. Changes are tracked in one bitmask,
 * mDirtyFlags: each observed value owns a bit, setDealer owns 0x2 and invalidateAll owns 0x100.
 * Observers and setters only set bits and request a rebind; executeBindings later reads and clears
 * the mask and updates just the views whose bits are set. Eight small Runnable classes carry the
 * view model to click handlers, and two included info-row bindings (address and site) are fed and
 * flushed at the end of each pass.
 */
package app.ui.binding;

import android.text.SpannableString;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import app.core2.RecyclerConfig;

import com.ralvadex.dm.lib.commons.ui.CustomTextView;
import com.ralvadex.dm.lib.commons.ui.ExpandableView;
import com.ralvadex.dm.lib.commons.ui.binding.BindingAdapters;
import com.ralvadex.dm.lib.features.dealers.models.DealerShort;
import com.ralvadex.dm.lib.features.dealers.search.DealerActionViewModel;

public class DealerInfoBinding extends DealerCardBinding2 {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Describes the includes for a binding array of 22 slots (indices 0 to 21). The view in
        // slot 6, the footer, holds two layout_info_row includes whose bindings land in slots 19
        // and 20; these are later read as addressView and siteView.
        sIncludes = new ViewDataBinding.IncludedLayouts(22);
        sIncludes.setIncludes(6, new String[]{"layout_info_row", "layout_info_row"}, new int[]{19, 20}, new int[]{app.resources.LayoutIds.layout_info_row, app.resources.LayoutIds.layout_info_row});
        // Views found by id rather than by binding tag go here. The brands view is placed in slot
        // 21 and is handed to the superclass as its LinearLayout.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(app.resources.ViewIds.brands, 21);
    }

    // views
    @NonNull
    private final LinearLayout container;
    @NonNull
    private final CustomTextView callbackButton;
    @NonNull
    private final CustomTextView chatButton;
    @NonNull
    private final CustomTextView requestButton;
    @NonNull
    private final TextView offersLabel;
    @NonNull
    private final View offersDivider;
    @NonNull
    private final RecyclerView offersList;
    @NonNull
    private final View offersEmptyView;
    @NonNull
    private final TextView showAllMastersText;
    @NonNull
    private final RecyclerView mastersList;
    @NonNull
    private final LinearLayout footerLayout;
    @NonNull
    private final IconTextBaseBinding addressView;
    @NonNull
    private final IconTextBaseBinding siteView;
    @NonNull
    private final ExpandableView openCloseView;
    @NonNull
    private final RecyclerView workDaysList;
    @NonNull
    private final CustomTextView callButton;
    // variables
    private long mDirtyFlags = -1L;
    /**
     * Listener holders are created lazily in executeBindings and then kept for every later dealer.
     * Each pass re-points the same instance with withDealer instead of allocating a new one.
     */
    private SiteClickListener mSiteClickListener;
    private CallClickListener mCallClickListener;
    private AddressClickListener mAddressClickListener;
    private CallbackClickListener mCallbackClickListener;
    private ShowAllMastersListener mShowAllMastersListener;
    private ShowOnMapListener mShowOnMapListener;
    private RequestClickListener mRequestClickListener;
    private ChatClickListener mChatClickListener;

    /**
     * mapBindings walks the root view and fills a 22-slot array using the two static tables above.
     * The private constructor then casts each slot to its view type.
     */
    public DealerInfoBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }

    private DealerInfoBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 8 passed up is the count of observed local fields, matching ids 0 to 7 in
        // onFieldChange. Slots 21, 5, 1, 2, 3 and 4 become the superclass's brands layout, action
        // button, three icons and status text.
        super(bindingComponent, root, 8,
                (LinearLayout) bindings[21],
                (Button) bindings[5],
                (ImageView) bindings[1],
                (ImageView) bindings[2],
                (ImageView) bindings[3],
                (TextView) bindings[4]);

        // Each mapped view has its tag set to null once it has been located through mapBindings.
        this.actionButton.setTag(null);
        this.iconOne.setTag(null);
        this.iconTwo.setTag(null);
        this.iconThree.setTag(null);

        this.container = (LinearLayout) bindings[0];
        this.container.setTag(null);
        this.callbackButton = (CustomTextView) bindings[10];
        this.callbackButton.setTag(null);
        this.chatButton = (CustomTextView) bindings[11];
        this.chatButton.setTag(null);
        this.requestButton = (CustomTextView) bindings[12];
        this.requestButton.setTag(null);
        this.offersLabel = (TextView) bindings[13];
        this.offersLabel.setTag(null);
        this.offersDivider = (View) bindings[14];
        this.offersDivider.setTag(null);
        this.offersList = (RecyclerView) bindings[15];
        this.offersList.setTag(null);
        this.offersEmptyView = (View) bindings[16];
        this.offersEmptyView.setTag(null);
        this.showAllMastersText = (TextView) bindings[17];
        this.showAllMastersText.setTag(null);
        this.mastersList = (RecyclerView) bindings[18];
        this.mastersList.setTag(null);
        this.footerLayout = (LinearLayout) bindings[6];
        this.footerLayout.setTag(null);
        // The two included rows are not views but child bindings. setContainedBinding registers
        // them with this binding so they are tracked as its children.
        this.addressView = (IconTextBaseBinding) bindings[19];
        setContainedBinding(this.addressView);
        this.siteView = (IconTextBaseBinding) bindings[20];
        setContainedBinding(this.siteView);
        this.openCloseView = (ExpandableView) bindings[7];
        this.openCloseView.setTag(null);
        this.workDaysList = (RecyclerView) bindings[8];
        this.workDaysList.setTag(null);
        this.callButton = (CustomTextView) bindings[9];
        this.callButton.setTag(null);
        this.statusText.setTag(null);
        setRootTag(root);
        // invalidateAll sets 0x100, which every block in executeBindings tests. The first pass
        // therefore fills every view even if no setter has been called yet.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // The binding is pending when any own dirty bit is set or when either included info row
        // still has work. The lock is the same one every writer of mDirtyFlags takes.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (addressView.hasPendingBindings()) {
            return true;
        }
        if (siteView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This assigns the mask rather than ORing it: 0x100 alone is enough because every
            // compute and apply mask in executeBindings contains 0x100. The included rows are
            // invalidated too, so they redo their own bindings.
            mDirtyFlags = 0x100L;
        }
        addressView.invalidateAll();
        siteView.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Routes a change from observed local field N to the handler that sets bit 1<<N: 0 title,
        // 1 dealer, 2 offersLoaded, 3 distance, 4 mastersLoaded, 5 isBrandIconVisible, 6
        // openCloseState, 7 site. An unknown id reports no change.
        switch (localFieldId) {
            case 0:
                return onTitleChanged((ObservableField<String>) object, fieldId);
            case 1:
                return onDealerChanged((DealerActionViewModel) object, fieldId);
            case 2:
                return onOffersLoadedChanged((ObservableBoolean) object, fieldId);
            case 3:
                return onDistanceChanged((ObservableField<String>) object, fieldId);
            case 4:
                return onMastersLoadedChanged((ObservableBoolean) object, fieldId);
            case 5:
                return onBrandIconVisibleChanged((ObservableBoolean) object, fieldId);
            case 6:
                return onOpenCloseStateChanged((ObservableField<SpannableString>) object, fieldId);
            case 7:
                return onSiteChanged((ObservableField<String>) object, fieldId);
        }
        return false;
    }

    private boolean onTitleChanged(ObservableField<String> title, int fieldId) {
        // Only a change reported with allId marks the title bit 0x1 and returns true. Any other
        // field id returns false, so no rebind is queued. The handlers below follow the same
        // pattern, each with its own bit.
        if (fieldId == app.resources.BindingIds.allId) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onDealerChanged(DealerActionViewModel dealer, int fieldId) {
        // Bit 0x2 is shared with setDealer. Every block in executeBindings tests it, so a
        // whole-object change of the view model refreshes the entire card.
        if (fieldId == app.resources.BindingIds.allId) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onOffersLoadedChanged(ObservableBoolean offersLoaded, int fieldId) {
        if (fieldId == app.resources.BindingIds.allId) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onDistanceChanged(ObservableField<String> distance, int fieldId) {
        if (fieldId == app.resources.BindingIds.allId) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    private boolean onMastersLoadedChanged(ObservableBoolean mastersLoaded, int fieldId) {
        if (fieldId == app.resources.BindingIds.allId) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    private boolean onBrandIconVisibleChanged(ObservableBoolean isBrandIconVisible, int fieldId) {
        if (fieldId == app.resources.BindingIds.allId) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    private boolean onOpenCloseStateChanged(ObservableField<SpannableString> openCloseState, int fieldId) {
        if (fieldId == app.resources.BindingIds.allId) {
            synchronized (this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    private boolean onSiteChanged(ObservableField<String> site, int fieldId) {
        if (fieldId == app.resources.BindingIds.allId) {
            synchronized (this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (app.resources.BindingIds.viewModelId == variableId) {
            setDealer((DealerActionViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setDealer(DealerActionViewModel dealer) {
        // Registers the new view model as observed local field 1 before storing it, so later
        // whole-object changes reach onDealerChanged. It then marks bit 0x2 and requests a rebind.
        updateRegistration(1, dealer);
        this.viewModel = dealer;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(app.resources.BindingIds.viewModelId);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Takes and clears the mask under the lock. A change that arrives while views are being
        // updated sets fresh bits and leads to another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        // Every value starts as null or false. Each value is computed and applied under the same
        // mask, so these defaults reach the views only when the view model is null, for example a
        // hidden chat button and null click actions.
        String title = null;
        DealerActionViewModel dealer = this.viewModel;
        DealerShort dealer1 = null;
        RecyclerConfig offersListConfig = null;
        ObservableBoolean offersLoaded = null;
        RecyclerConfig mastersListConfig = null;
        boolean offersLoaded_androidDatabindingViewModelGetOffersLoaded = false;
        String distance = null;
        ObservableBoolean mastersLoaded = null;
        ObservableBoolean isBrandIconVisible = null;
        SpannableString openCloseState = null;
        ObservableField<String> title_androidDatabindingViewModelTitle = null;
        ObservableField<String> site_androidDatabindingViewModelSite = null;
        String siteListener = null;
        SiteClickListener site1 = null;
        CallClickListener call = null;
        String administratorPhotoUrl = null;
        AddressClickListener address = null;
        RecyclerConfig workDaysListConfig = null;
        ObservableField<String> distance_androidDatabindingViewModelDistance = null;
        CallbackClickListener callback = null;
        String dealerLogo = null;
        boolean isBrandIconVisible_androidDatabindingViewModelIsBrandIconVisible = false;
        String address1 = null;
        RequestClickListener request = null;
        ObservableField<SpannableString> openCloseState_androidDatabindingViewModelOpenCloseState = null;
        ShowAllMastersListener showAll = null;
        boolean mastersLoaded_androidDatabindingViewModelMastersLoaded = false;
        ShowOnMapListener onMap = null;
        String dealerMark = null;
        ChatClickListener chat = null;
        boolean chatEnabled = false;
        // 0x1FF covers all nine bits. Each inner block tests its own bit plus 0x2 (dealer
        // replaced) and 0x100 (full invalidate). For example, a pending mask of 0x8 from a
        // distance change runs only the 0x10A block, while 0x2 runs all of them.
        if ((dirtyFlags & 0x1FFL) != 0) {

            if ((dirtyFlags & 0x103L) != 0) {
                if (dealer != null) {
                    title_androidDatabindingViewModelTitle = dealer.title;
                }
                // Re-points local field 0 at the current dealer's title, so a later whole-object
                // change of that field calls onTitleChanged. The same register-then-read step
                // repeats for fields 2 to 7 below.
                updateRegistration(0, title_androidDatabindingViewModelTitle);

                if (title_androidDatabindingViewModelTitle != null) {
                    title = title_androidDatabindingViewModelTitle.get();
                }
            }
            // The values read here are not observed, so they refresh only when bit 0x2 or 0x100 is
            // set. The listener holders are created on first use and re-pointed at this dealer.
            if ((dirtyFlags & 0x102L) != 0) {
                if (dealer != null) {
                    dealer1 = dealer.getDealer();

                    if (mSiteClickListener == null) {
                        mSiteClickListener = new SiteClickListener();
                    }
                    site1 = mSiteClickListener.withDealer(dealer);

                    if (mCallClickListener == null) {
                        mCallClickListener = new CallClickListener();
                    }
                    call = mCallClickListener.withDealer(dealer);
                    chatEnabled = dealer.isChatEnabled();
                    // Brand icons at indices 0, 1 and 2 end up in iconOne, iconTwo and iconThree
                    // respectively; see the 0x102 apply block.
                    dealerLogo = dealer.getBrandIcon(0);

                    if (mAddressClickListener == null) {
                        mAddressClickListener = new AddressClickListener();
                    }
                    address = mAddressClickListener.withDealer(dealer);
                    workDaysListConfig = dealer.getWorkDaysListConfig();
                    mastersListConfig = dealer.getMastersListConfig();
                    offersListConfig = dealer.getOffersListConfig();

                    if (mCallbackClickListener == null) {
                        mCallbackClickListener = new CallbackClickListener();
                    }
                    callback = mCallbackClickListener.withDealer(dealer);
                    administratorPhotoUrl = dealer.getBrandIcon(1);

                    if (mShowAllMastersListener == null) {
                        mShowAllMastersListener = new ShowAllMastersListener();
                    }
                    showAll = mShowAllMastersListener.withDealer(dealer);

                    if (mShowOnMapListener == null) {
                        mShowOnMapListener = new ShowOnMapListener();
                    }
                    onMap = mShowOnMapListener.withDealer(dealer);

                    if (mRequestClickListener == null) {
                        mRequestClickListener = new RequestClickListener();
                    }
                    request = mRequestClickListener.withDealer(dealer);
                    dealerMark = dealer.getBrandIcon(2);

                    if (mChatClickListener == null) {
                        mChatClickListener = new ChatClickListener();
                    }
                    chat = mChatClickListener.withDealer(dealer);
                }
                // The address is taken from the DealerShort. A null DealerShort leaves address1
                // null, and that null is what the address row receives.
                if (dealer1 != null) {
                    address1 = dealer1.getAddress();
                }
            }
            if ((dirtyFlags & 0x106L) != 0) {
                if (dealer != null) {
                    offersLoaded = dealer.offersLoaded;
                }
                updateRegistration(2, offersLoaded);

                // A null observable leaves the flag false. In the apply step that hides the offers
                // label, divider and list, and shows the empty view.
                if (offersLoaded != null) {
                    offersLoaded_androidDatabindingViewModelGetOffersLoaded = offersLoaded.get();
                }
            }
            if ((dirtyFlags & 0x10AL) != 0) {
                if (dealer != null) {
                    distance_androidDatabindingViewModelDistance = dealer.distance;
                }
                updateRegistration(3, distance_androidDatabindingViewModelDistance);

                if (distance_androidDatabindingViewModelDistance != null) {
                    distance = distance_androidDatabindingViewModelDistance.get();
                }
            }
            if ((dirtyFlags & 0x112L) != 0) {
                if (dealer != null) {
                    mastersLoaded = dealer.mastersLoaded;
                }
                updateRegistration(4, mastersLoaded);

                if (mastersLoaded != null) {
                    mastersLoaded_androidDatabindingViewModelMastersLoaded = mastersLoaded.get();
                }
            }
            if ((dirtyFlags & 0x122L) != 0) {
                if (dealer != null) {
                    isBrandIconVisible = dealer.isBrandIconVisible;
                }
                updateRegistration(5, isBrandIconVisible);

                if (isBrandIconVisible != null) {
                    isBrandIconVisible_androidDatabindingViewModelIsBrandIconVisible = isBrandIconVisible.get();
                }
            }
            if ((dirtyFlags & 0x142L) != 0) {
                if (dealer != null) {
                    openCloseState_androidDatabindingViewModelOpenCloseState = dealer.openCloseState;
                }
                updateRegistration(6, openCloseState_androidDatabindingViewModelOpenCloseState);

                if (openCloseState_androidDatabindingViewModelOpenCloseState != null) {
                    openCloseState = openCloseState_androidDatabindingViewModelOpenCloseState.get();
                }
            }
            if ((dirtyFlags & 0x182L) != 0) {
                if (dealer != null) {
                    site_androidDatabindingViewModelSite = dealer.site;
                }
                updateRegistration(7, site_androidDatabindingViewModelSite);

                if (site_androidDatabindingViewModelSite != null) {
                    siteListener = site_androidDatabindingViewModelSite.get();
                }
            }
        }
        // From here on, each view update uses the same mask as the block that computed its value,
        // so a view is touched only when its input may have changed. The distance string becomes
        // the action button's text.
        if ((dirtyFlags & 0x10AL) != 0) {
            TextViewBindingAdapter.setText(this.actionButton, distance);
        }
        if ((dirtyFlags & 0x102L) != 0) {
            // All non-observed dealer values are pushed together here. The action button's click
            // runs showOnMap through the ShowOnMapListener holder.
            BindingAdapters.setOnClickRunnable(this.actionButton, onMap);
            BindingAdapters.loadImageUrl(this.iconOne, dealerLogo);
            BindingAdapters.loadImageUrl(this.iconTwo, administratorPhotoUrl);
            BindingAdapters.loadImageUrl(this.iconThree, dealerMark);
            BindingAdapters.setOnClickRunnable(this.callbackButton, callback);
            BindingAdapters.setVisible(this.chatButton, chatEnabled);
            BindingAdapters.setOnClickRunnable(this.chatButton, chat);
            BindingAdapters.setOnClickRunnable(this.requestButton, request);
            BindingAdapters.setupRecycler(this.offersList, offersListConfig);
            BindingAdapters.setOnClickRunnable(this.showAllMastersText, showAll);
            BindingAdapters.setupRecycler(this.mastersList, mastersListConfig);
            // The address row's text and click action are handed to the included binding here.
            // They reach its views when executeBindingsOn runs at the end of this method.
            this.addressView.setText(address1);
            this.addressView.setClickAction(address);
            this.siteView.setClickAction(site1);
            BindingAdapters.setupRecycler(this.workDaysList, workDaysListConfig);
            BindingAdapters.setOnClickRunnable(this.callButton, call);
        }
        // One flag shows or hides all three brand icons together.
        if ((dirtyFlags & 0x122L) != 0) {
            BindingAdapters.setVisible(this.iconOne, isBrandIconVisible_androidDatabindingViewModelIsBrandIconVisible);
            BindingAdapters.setVisible(this.iconTwo, isBrandIconVisible_androidDatabindingViewModelIsBrandIconVisible);
            BindingAdapters.setVisible(this.iconThree, isBrandIconVisible_androidDatabindingViewModelIsBrandIconVisible);
        }
        if ((dirtyFlags & 0x106L) != 0) {
            // All four offers views use the same boolean. The empty view uses its negation, so it
            // is shown exactly when the list is hidden.
            BindingAdapters.setVisible(this.offersLabel, offersLoaded_androidDatabindingViewModelGetOffersLoaded);
            BindingAdapters.setVisible(this.offersDivider, offersLoaded_androidDatabindingViewModelGetOffersLoaded);
            BindingAdapters.setVisible(this.offersList, offersLoaded_androidDatabindingViewModelGetOffersLoaded);
            BindingAdapters.setVisible(this.offersEmptyView, !offersLoaded_androidDatabindingViewModelGetOffersLoaded);
        }
        // Only the masters list is shown or hidden by mastersLoaded.
        if ((dirtyFlags & 0x112L) != 0) {
            BindingAdapters.setVisible(this.mastersList, mastersLoaded_androidDatabindingViewModelMastersLoaded);
        }

        // The row icons are fixed drawable resources, so they are set only on a full invalidate
        // (0x100), not on dealer or field changes.
        if ((dirtyFlags & 0x100L) != 0) {
            this.addressView.setIcon(ViewDataBinding.getDrawableFromResource(getRoot(), app.resources.DrawableIds.ic_pin_blue));
            this.siteView.setIcon(ViewDataBinding.getDrawableFromResource(getRoot(), app.resources.DrawableIds.ic_small_links));
        }
        // siteListener holds the string read from dealer.site in the 0x182 block.
        if ((dirtyFlags & 0x182L) != 0) {
            this.siteView.setText(siteListener);
        }
        if ((dirtyFlags & 0x142L) != 0) {
            this.openCloseView.setTitle(openCloseState);
        }
        // The title observable feeds the superclass's statusText view.
        if ((dirtyFlags & 0x103L) != 0) {
            TextViewBindingAdapter.setText(this.statusText, title);
        }
        // The included rows run their own pending bindings last, after this pass has handed them
        // new text, icons and click actions, so one executeBindings call leaves the whole card up
        // to date.
        ViewDataBinding.executeBindingsOn(addressView);
        ViewDataBinding.executeBindingsOn(siteView);
    }

    /**
     * Click holder for the call button. withDealer stores the view model and returns this, or null
     * when given null so the view gets no action; run calls dealer.call(). One instance is reused,
     * so withDealer re-targets every view already holding it. The seven classes below have the
     * same shape.
     */
    public static class CallClickListener implements Runnable {
        private DealerActionViewModel dealer;

        public CallClickListener withDealer(DealerActionViewModel dealerVew) {
            dealer = dealerVew;
            return (dealerVew == null) ? null : this;
        }

        @Override
        public void run() {
            dealer.call();
        }
    }

    /**
     * The site row's click action; it runs onSiteClicked.
     */
    public static class SiteClickListener implements Runnable {
        private DealerActionViewModel dealer;

        public SiteClickListener withDealer(DealerActionViewModel dealerVew) {
            dealer = dealerVew;
            return (dealerVew == null) ? null : this;
        }

        @Override
        public void run() {
            dealer.onSiteClicked();
        }
    }

    /**
     * Bound to the chat button, whose visibility also follows isChatEnabled.
     */
    public static class ChatClickListener implements Runnable {
        private DealerActionViewModel dealer;

        public ChatClickListener withDealer(DealerActionViewModel dealerVew) {
            dealer = dealerVew;
            return (dealerVew == null) ? null : this;
        }

        @Override
        public void run() {
            dealer.chat();
        }
    }

    /**
     * Bound to the request button.
     */
    public static class RequestClickListener implements Runnable {
        private DealerActionViewModel dealer;

        public RequestClickListener withDealer(DealerActionViewModel dealerVew) {
            dealer = dealerVew;
            return (dealerVew == null) ? null : this;
        }

        @Override
        public void run() {
            dealer.request();
        }
    }

    /**
     * Bound to the action button, which also shows the distance text.
     */
    public static class ShowOnMapListener implements Runnable {
        private DealerActionViewModel dealer;

        public ShowOnMapListener withDealer(DealerActionViewModel dealerVew) {
            dealer = dealerVew;
            return (dealerVew == null) ? null : this;
        }

        @Override
        public void run() {
            dealer.showOnMap();
        }
    }

    /**
     * Bound to the show-all-masters text view.
     */
    public static class ShowAllMastersListener implements Runnable {
        private DealerActionViewModel dealer;

        public ShowAllMastersListener withDealer(DealerActionViewModel dealerVew) {
            dealer = dealerVew;
            return (dealerVew == null) ? null : this;
        }

        @Override
        public void run() {
            dealer.showAllMasters();
        }
    }

    /**
     * Bound to the callback button.
     */
    public static class CallbackClickListener implements Runnable {
        private DealerActionViewModel dealer;

        public CallbackClickListener withDealer(DealerActionViewModel dealerVew) {
            dealer = dealerVew;
            return (dealerVew == null) ? null : this;
        }

        @Override
        public void run() {
            dealer.callback();
        }
    }

    /**
     * The address row's click action; it runs onAddressClicked.
     */
    public static class AddressClickListener implements Runnable {
        private DealerActionViewModel dealer;

        public AddressClickListener withDealer(DealerActionViewModel dealerVew) {
            dealer = dealerVew;
            return (dealerVew == null) ? null : this;
        }

        @Override
        public void run() {
            dealer.onAddressClicked();
        }
    }
}
