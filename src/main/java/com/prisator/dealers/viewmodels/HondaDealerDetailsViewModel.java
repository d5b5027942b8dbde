/*
 * Extends the dealer action view model with a check that runs before a service screen opens for a
 * dealer. A request needs a logged-in user first. An expired proof-of-ownership status then sends
 * the user to that screen instead. A verified or completed user passes straight through, and
 * anyone else passes only if the dealer tied to their selected device belongs to the same national
 * sales company as the shown dealer. A failed check emits the other company's name on
 * invalidSubject, and a passed check navigates to the matching service screen.
 */
package com.prisator.dealers.viewmodels;

import app.navigation.ScreenData;
import app.navigation.ScreenPresenter;
import app.navigation.ServiceLocator;
import app.insurance.screens.InsuranceRoutes;
import app.session.rx.ProgressAwareSuccessObserver;
import app.spareparts.nav.SparePartsScreens;
import app.text.util.ViewUtils;

import app.location.AuthSession;
import com.ralvadex.dm.lib.commons.activities.BaseActivity;
import com.ralvadex.dm.lib.commons.ui.UiMessenger;
import com.ralvadex.dm.lib.features.dealers.DealerService2;
import com.ralvadex.dm.lib.features.dealers.fake.DealersRepository;
import com.ralvadex.dm.lib.features.dealers.models.Dealer;
import com.ralvadex.dm.lib.features.dealers.models.DealerShort;
import com.ralvadex.dm.lib.features.dealers.search.DealerActionViewModel;
import com.ralvadex.dm.lib.features.maintenance.navigation.MaintenanceScreens;
import com.ralvadex.dm.lib.features.profile.UserStore;
import com.ralvadex.dm.lib.features.profile.model.UserVehicle;
import com.ralvadex.dm.lib.features.calnevo.data.models.ProofOfOwnershipUserStatus;
import com.ralvadex.dm.lib.features.rcc.api.RccApi;
import com.ralvadex.dm.lib.features.repair.navigation.RepairScreens;
import com.ralvadex.dm.lib.features.services.model.ServiceItemType;
import com.ralvadex.dm.lib.features.testdrive.navigation.TestDriveRequests;

import credit.flow.CreditScreens;

import io.reactivex.subjects.PublishSubject;
import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;

public class HondaDealerDetailsViewModel extends DealerActionViewModel {

    protected RccApi deviceStateApi;
    /**
     * A PublishSubject, so observers only get names emitted after they subscribe.
     */
    protected PublishSubject<String> invalidSubject = PublishSubject.create();

    /**
     * Written inside the network chain before the result reaches onSuccess, which reads it when
     * the check fails; on the verified or completed path it is not updated.
     */
    private String salesCompanyName;

    public HondaDealerDetailsViewModel(BaseActivity activity, UiMessenger uiMessenger, DealerShort dealer,
                                       DealerService2 dealerService, UserStore userStore, AuthSession authSession,
                                       DealersRepository dealersRepository, RccApi deviceStateApi,
                                       ScreenPresenter router) {
        super(activity, uiMessenger, dealer, dealerService, userStore, authSession, dealersRepository, router);
        this.deviceStateApi = deviceStateApi;
    }

    public Observable<String> getDealerInvalidSubject() {
        // hide() keeps callers from casting back to the subject and emitting into it.
        return invalidSubject.hide();
    }

    @Override
    public void request(ServiceItemType type) {
        // Nothing happens unless ensureLoggedIn returns true.
        if (ViewUtils.ensureLoggedIn(getBaseActivity())) {
            routeToService(type);
        }
    }

    @Override
    protected void onDealerLoaded(Dealer dealer) {

        // Distance is copied from the short dealer this view model was created with, but only when
        // the loaded dealer has none; a loaded distance is never overwritten.
        if (dealer != null && dealer.getDistance() == null && this.dealer != null) {
            dealer.setDistance(this.dealer.getDistance());
            dealer.setDistanceInMeters(this.dealer.getDistanceInMeters());
        }

        super.onDealerLoaded(dealer);
    }

    private void routeToService(ServiceItemType type) {
        UserVehicle userVehicle = null;
        // The vehicle lookup only runs while userStore.isProcessing() is true, and userVehicle is
        // kept for the screen opened below.
        boolean hasExpiredPoo = userStore.isProcessing() && (userVehicle = userStore.getVehicleById(userStore.getStoredToken()))
                .getProofOfOwnershipStatus() == ProofOfOwnershipUserStatus.Expired;

        if (hasExpiredPoo) {
            router.replaceWithScreen(ServiceLocator.proofOfOwnershipFeature.createProofOfOwnershipScreen(userVehicle, false, true));
        } else {

            // The whole flow is observed on the Android main thread, so onSuccess can use the
            // router and the subject directly.
            Single<Boolean> singleFlow = Single.just(userStore.getUserState()).flatMap((Function<UserStore.UserState, SingleSource<Boolean>>) state -> {

                // These two states skip the network check entirely.
                if (state == UserStore.UserState.VERIFIED || state == UserStore.UserState.COMPLETED) {
                    return Single.just(true);
                }

                // The selected device's state gives a dealer id, that dealer is fetched, and the
                // result is true only when both dealers have equal national sales company ids. For
                // example, ids A and A give true, while A and B give false and store B's company
                // name. singleOrError fails a step whose source emits no item or more than one.
                return deviceStateApi.deviceState(userStore.getSelectedDeviceNumber())
                        .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                        .singleOrError()
                        .flatMap(deviceState -> dealerService.getDealer(deviceState.getDealerId())
                                .singleOrError())
                        .map(dealer -> {
                            salesCompanyName = dealer.getNationalSalesCompany().getName();
                            return this.dealer.getNationalSalesCompany().getId()
                                    .equals(dealer.getNationalSalesCompany().getId());
                        });
            }).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());

            ProgressAwareSuccessObserver<Boolean> subscribedObserver = new ProgressAwareSuccessObserver<Boolean>
                    (getBaseActivity()) {
                @Override
                public void onSuccess(Boolean valid) {
                    super.onSuccess(valid);

                    if (valid) {
                        // Uses the dealer field, not the fetched one, so the screen opens for the
                        // dealer being shown.
                        router.navigateToScreen(createServiceFragment(type, dealer));
                    } else {
                        invalidSubject.onNext(salesCompanyName);
                    }
                }
            };

            singleFlow.subscribeWith(subscribedObserver);
            // The same observer object is the subscription handle, which is why it is cast to
            // Disposable for registerDisposable.
            registerDisposable((Disposable) subscribedObserver);
        }
    }

    /**
     * With a dealer, each type maps to that dealer's screen by id; with a null dealer, it maps to
     * the general screen for that type. A type matched by neither switch yields null.
     */
    private ScreenData createServiceFragment(ServiceItemType type, DealerShort dealer) {
        if (dealer != null) {
            switch (type) {
                case TESTDRIVE:
                    return TestDriveRequests.forDealerId(dealer.getId());
                case REPAIR:
                    return RepairScreens.dealerRepairScreen(dealer.getId());
                case MAINTENANCE:
                    return MaintenanceScreens.newForDealer(dealer.getId());
                case INSURANCE:
                    return InsuranceRoutes.insuranceForDealer(dealer.getId());
                case SPARE_PARTS:
                    return SparePartsScreens.forDealer(dealer.getId());
                case CREDIT:
                    return CreditScreens.forDealerId(dealer.getId());
            }
        } else {
            switch (type) {
                case TESTDRIVE:
                    return TestDriveRequests.create();
                case REPAIR:
                    return RepairScreens.repairScreen();
                case MAINTENANCE:
                    return MaintenanceScreens.newInstance();
                case INSURANCE:
                    return InsuranceRoutes.insuranceRoute();
                case SPARE_PARTS:
                    return SparePartsScreens.newScreen();
                case CREDIT:
                    return CreditScreens.newCredit();
            }
        }

        return null;
    }
}
