/*
 * Builds the content of the roadside-assistance list and handles its actions. When services load,
 * the list is rebuilt in this order: at most one info card, an optional button row, a title, then
 * the services. Check-plans opens a subscription page through a VIEW intent. Prove-ownership reads
 * the selected vehicle once, then navigates for a result. Three subjects carry progress, error and
 * old-firmware events to the fragment, which gets them as read-only observables on the main
 * thread.
 */
package com.prisator.evvodex.viewmodels;

import android.content.Intent;
import android.net.Uri;

import app.navigation.ScreenPresenter;
import app.navigation.ServiceLocator;
import app.evvodex.presenter.EvvoDexPresenter;
import app.base.mobile.lib.features.evvodex.viewmodels.EvvoDexListViewModel;

import com.ralvadex.dm.lib.commons.activities.BaseActivity;
import com.ralvadex.dm.lib.commons.model.ListTitle;
import com.ralvadex.dm.lib.commons.model.ModelAbstract;
import com.ralvadex.dm.lib.features.auth.data.NscIdProvider;
import com.ralvadex.dm.lib.features.profile.UserStore;
import com.ralvadex.dm.lib.features.profile.model.UserVehicle;
import com.ralvadex.dm.lib.features.rcc.api.RccApi;
import com.ralvadex.dm.lib.features.evvodex.models.ItemInfo;
import com.ralvadex.dm.lib.features.evvodex.models.EvvoDex;
import com.prisator.mapbox.R;
import com.prisator.membership.HondaMembershipUtils;

import io.reactivex.subjects.PublishSubject;
import io.reactivex.Observable;

import java.util.List;

public class HondaListViewModel extends EvvoDexListViewModel {

    /**
     * PublishSubject does not replay, so events emitted before the fragment subscribes are lost.
     */
    private PublishSubject<Boolean> progressSubject = PublishSubject.create();
    private PublishSubject<Throwable> errorSubject = PublishSubject.create();
    private PublishSubject<Object> oldFirmwareSubject = PublishSubject.create();
    private final NscIdProvider nscIdProvider;

    /**
     * Set by the member injector after construction, not by the constructor.
     */
    RccApi rccApi;

    UserStore userStore;

    public HondaListViewModel(BaseActivity baseActivity,
                        EvvoDexPresenter evvoDexPresenter,
                        ScreenPresenter navigator, NscIdProvider nscIdProvider) {
        super(baseActivity, evvoDexPresenter, navigator);
        this.nscIdProvider = nscIdProvider;
    }

    @Override
    protected ItemInfo createInfoItem(boolean guest) {
        if (!guest && evvoDexManager.isMembershipInvalid()) {
            return new ItemInfo(
                    R.drawable.ic_illustration_memberships,
                    R.string.membership_notification_title,
                    R.string.membership_notification_subtitle
            );
        }

        if (evvoDexManager.isProofExpired()) {
            // Guests see a feature-unavailable title and others see an expired-proof title; 0
            // stands in the subtitle position.
            return new ItemInfo(
                    R.drawable.ic_remoto_smooth,
                    guest ? R.string.route_history_feature_unavailable : R.string.proof_of_ownership_notification_title_expired_ra,
                    0
            );
        }

        if (evvoDexManager.isConnecting()) {
            ItemInfo connectionNotice = new ItemInfo(
                    R.drawable.ic_illustration_dongle_connection,
                    R.string.opt_out_connecting_notification_title,
                    R.string.opt_out_connecting_notification_subtitle
            );
            // Only the connecting card shows a progress indicator.
            connectionNotice.setShowProgress(true);
            return connectionNotice;
        }

        if (!guest && evvoDexManager.isUntracked()) {
            return new ItemInfo(
                    R.drawable.ic_illustration_no_location,
                    R.string.opt_out_disabled_notification_title,
                    R.string.opt_out_disabled_notification_subtitle
            );
        }

        return null;
    }

    @Override
    protected void onRoadAssistsLoaded(List<EvvoDex> items) {
        // The parameter shadows the field: this.items is the displayed list, and items holds the
        // loaded services.
        this.items.clear();

        // With no vehicle at all, the user is treated as a guest.
        boolean guest = evvoDexManager.getVehicle() == null || evvoDexManager.getVehicle().getAccessType() == UserVehicle.AccessType.GUEST;

        ItemInfo infoItem = createInfoItem(guest);
        if (infoItem != null) {
            this.items.add(infoItem);
        }

        ModelAbstract buttonItem = createButtonItem(guest);
        if (buttonItem != null) {
            this.items.add(buttonItem);
        }

        // The section title is added only when there is at least one service to list under it.
        if (!items.isEmpty()) {
            this.items.add(new ListTitle(R.string.call_services));
        }

        this.items.addAll(items);
    }

    public Observable<Throwable> getErrorSubj() {
        // hide() keeps callers from casting back to the subject and pushing events into it.
        return errorSubject.hide().observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
    }

    public Observable<Object> getOldFirmwareSubj() {
        return oldFirmwareSubject.hide().observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
    }

    public Observable<Boolean> getProgressSubj() {
        return progressSubject.hide().observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
    }

    @Override
    public void onCheckPlansClick() {
        String siteUrl = HondaMembershipUtils.DEFAULT_SERVICE_SUBSCRIPTION.getPaymentLink();
        // The URL for the selected NSC id is preferred; when the map has no entry, the default
        // payment link is used.
        String nscUrl = HondaMembershipUtils.HONDA_COUNTRIES_SERVICE_SUBSCRIPTIONS.get(nscIdProvider.getSelectedNscId());

        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(nscUrl == null ? siteUrl : nscUrl));

        getBaseActivity().startActivity(intent);
    }

    @Override
    public void onProveTheOwnershipClicked() {
        // firstOrError takes the current vehicle state once and fails if the stream completes
        // without a value. Progress is switched on when the subscription starts.
        registerDisposable(userStore.getSelectedVehicleState().firstOrError()
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .doOnSubscribe((disposable) -> progressSubject.onNext(true))
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(uv -> {
                    // Progress is cleared on success before navigating, and on failure as well, so
                    // it never stays on.
                    progressSubject.onNext(false);
                    // 4352 is the request code of the proof-of-ownership screen
                    navigator.navigateForResult(
                            ServiceLocator.proofOfOwnershipFeature.createScreen(uv),
                            4352
                    );
                }, throwable -> {
                    progressSubject.onNext(false);
                    // The fragment shows this error in a dialog.
                    errorSubject.onNext(throwable);
                }));
    }

}
