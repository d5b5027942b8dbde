/*
 * Builds the main road-assist list: an optional status card, an optional action button, a section
 * title and the phone entries. The list is rebuilt on the main thread each time the presenter's
 * road-assist stream emits. The card and button are chosen from presenter state in a fixed order
 * of checks, and a vehicle that is missing or held with guest access can only get the connecting
 * card. Button clicks lead to the membership or proof-of-ownership screens for a result, or
 * re-enable location tracking.
 */
package app.base.mobile.lib.features.evvodex.viewmodels;

import android.annotation.SuppressLint;
import android.content.Context;

import app.resources.DrawableIds;
import app.resources.ResourceIds;
import app.navigation.ScreenPresenter;
import app.navigation.ServiceLocator;
import app.ui.base2.BaseViewModel;
import app.core2.AppPreferences;
import app.text.util.DateTimeFormats;
import app.evvodex.presenter.EvvoDexPresenter;

import com.ralvadex.dm.lib.commons.activities.BaseActivity;
import com.ralvadex.dm.lib.commons.model.ListTitle;
import com.ralvadex.dm.lib.commons.model.ModelAbstract;
import com.ralvadex.dm.lib.commons.model.ObservableList;
import com.ralvadex.dm.lib.features.profile.model.UserVehicle;
import com.ralvadex.dm.lib.features.evvodex.models.ItemCheckPlansButton;
import com.ralvadex.dm.lib.features.evvodex.models.ItemInfo;
import com.ralvadex.dm.lib.features.evvodex.models.ItemLocationDisabledButton;
import com.ralvadex.dm.lib.features.evvodex.models.ItemProveOwnershipButton;
import com.ralvadex.dm.lib.features.evvodex.models.EvvoDex;

import java.util.List;

public class EvvoDexListViewModel extends BaseViewModel {

    protected final EvvoDexPresenter evvoDexManager;
    protected final ScreenPresenter navigator;
    protected final ObservableList<ModelAbstract> items = new ObservableList<>();

    @SuppressLint("CheckResult")
    public EvvoDexListViewModel(BaseActivity activity, EvvoDexPresenter manager, ScreenPresenter navigator) {
        super(activity);
        this.evvoDexManager = manager;
        this.navigator = navigator;

        registerDisposable(evvoDexManager.getRoadAssistsObservable().observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe((io.reactivex.functions.Consumer<List<EvvoDex>>) this::onRoadAssistsLoaded, (io.reactivex.functions.Consumer<Throwable>) timber.log.Timber::d));
        // Checked once, at construction: polling starts only if the presenter is already
        // connecting when this view model is created.
        if (evvoDexManager.isConnecting())
            evvoDexManager.pollDeviceInformation();
    }

    protected void onRoadAssistsLoaded(List<EvvoDex> phones) {
        items.clear();

        // A missing vehicle counts as not assigned, the same as guest access.
        boolean notAssigned = evvoDexManager.getVehicle() == null || evvoDexManager.getVehicle().getAccessType() == UserVehicle.AccessType.GUEST;
        ItemInfo infoItem = createInfoItem(notAssigned);
        if (infoItem != null)
            items.add(infoItem);

        ModelAbstract buttonItem = createButtonItem(notAssigned);
        if (buttonItem != null)
            items.add(buttonItem);

        // Unlike EvvoDexDetailsViewModel, the title is skipped when there are no phones, so an
        // empty phone list can still show the card and button.
        if (!phones.isEmpty())
            items.add(new ListTitle(ResourceIds.evvodex_call_section));

        items.addAll(phones);
    }

    protected ItemInfo createInfoItem(boolean notAssigned) {
        // The order of checks sets precedence: invalid membership, then expired proof, then
        // connecting, then untracked. Only the connecting branch ignores notAssigned. For example,
        // an owned vehicle that is connecting and untracked gets the connecting card here, while
        // createButtonItem, which has no connecting check, still returns the location-disabled
        // button.
        if (!notAssigned && evvoDexManager.isMembershipInvalid()) {
            return new ItemInfo(DrawableIds.ic_illustration_memberships, ResourceIds.membership_notification_title, ResourceIds.membership_notification_subtitle);
        } else if (!notAssigned && evvoDexManager.isProofExpired()) {
            ItemInfo item = new ItemInfo(DrawableIds.ic_illustration_proof_of_ownership, ResourceIds.proof_of_ownership_notification_title, 0);

            org.threeten.bp.ZonedDateTime expiryDate = evvoDexManager.getProofExpiry();

            // The title gets one format argument: the medium-formatted expiry date, or an empty
            // string when the presenter has none.
            item.setTitleArgs(new Object[]{expiryDate == null ? "" : DateTimeFormats.formatMedium((org.threeten.bp.temporal.TemporalAccessor) expiryDate)});

            return item;
        } else if (evvoDexManager.isConnecting()) {
            ItemInfo item = new ItemInfo(DrawableIds.ic_illustration_dongle_connection, ResourceIds.opt_out_connecting_notification_title, ResourceIds.opt_out_connecting_notification_subtitle);
            item.setShowProgress(true);

            return item;
        } else if (!notAssigned && evvoDexManager.isUntracked()) {
            return new ItemInfo(DrawableIds.ic_illustration_no_location, ResourceIds.opt_out_disabled_notification_title, ResourceIds.opt_out_disabled_notification_subtitle);
        }
        // null means no card; onRoadAssistsLoaded then adds nothing.
        return null;
    }

    public void enableLocationTracking() {
        // Clears the hidden flag for the tracking message before reloading the server config; the
        // Disposable returned by loadServerConfig is registered like the other subscriptions.
        AppPreferences.setLocationTrackingMessageHidden(getContext(), false);
        registerDisposable(evvoDexManager.loadServerConfig());
    }

    public ObservableList<ModelAbstract> getPhoneNumbersList() {
        return items;
    }

    public void makeCall(Context context, EvvoDex phone) {
        evvoDexManager.callEvvoDex(context, phone);
    }

    public void onCheckPlansClick() {
        navigator.navigateForResult(ServiceLocator.membershipFeature.createMembershipIntent(evvoDexManager.getVehicle(), false), 10000);
    }

    public void onProveTheOwnershipClicked() {
        navigator.navigateForResultByKey("KEY_PROOF_OF_OWNERSHIP", 4352);
    }

    protected ModelAbstract createButtonItem(boolean notAssigned) {
        // Guest or missing vehicles get no button. Otherwise the first true check among
        // membership, proof and tracking picks the button, which matches the card chosen by
        // createInfoItem except while connecting.
        if (!notAssigned) {
            if (evvoDexManager.isMembershipInvalid()) {
                return new ItemCheckPlansButton();
            } else if (evvoDexManager.isProofExpired()) {
                return new ItemProveOwnershipButton();
            } else if (evvoDexManager.isUntracked()) {
                return new ItemLocationDisabledButton();
            }
        }
        return null;
    }

}
