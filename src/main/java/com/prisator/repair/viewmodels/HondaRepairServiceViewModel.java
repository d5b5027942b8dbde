package com.prisator.repair.viewmodels;

import core.client.android.app.common.analytics.AnalyticsTracker;
import app.attach.viewmodel.AttachViewModel;
import app.navigation.ScreenPresenter;
import app.navigation.ServiceLocator;
import app.session.rx.ErrorReportingSuccessObserver;
import app.session.rx.ProgressAwareErrorObserver;
import app.session.rx.ProgressAwareSuccessObserver;
import app.text.util.AppUtils;
import app.services.presenter.ServicesPresenter;

import com.ralvadex.dm.lib.commons.activities.BaseActivity;
import com.ralvadex.dm.lib.commons.fileattach.model.AttachedPhoto;
import com.ralvadex.dm.lib.commons.model.NationalSalesCompany;
import com.ralvadex.dm.lib.features.auth.data.NscRepository;
import com.ralvadex.dm.lib.features.dealers.DealerService;
import com.ralvadex.dm.lib.features.dealers.fake.DealersRepository;
import com.ralvadex.dm.lib.features.dealers.models.Dealer;
import com.ralvadex.dm.lib.features.dealers.models.DealerShort;
import com.ralvadex.dm.lib.features.dealers.models.DealersQueryResult;
import com.ralvadex.dm.lib.features.dealers.models.Department;
import com.ralvadex.dm.lib.features.profile.UserStore;
import com.ralvadex.dm.lib.features.profile.model.UserVehicle;
import com.ralvadex.dm.lib.features.calnevo.data.models.ProofOfOwnershipUserStatus;
import com.ralvadex.dm.lib.features.rcc.api.RccApi;
import com.ralvadex.dm.lib.features.rcc.models.DeviceState;
import com.ralvadex.dm.lib.features.repair.data.RepairRepository;
import com.ralvadex.dm.lib.features.repair.details.RepairDetailsViewModel;
import com.ralvadex.dm.lib.features.repair.model.InitState;
import com.ralvadex.dm.lib.features.repair.model.RepairRegistrationRecord;
import com.ralvadex.dm.lib.features.repair.model.RepairRequest;
import com.ralvadex.dm.lib.features.services.model.CreateRequestResponse;
import com.prisator.mapbox.R;

import e.a.t;
import e.a.v;
import e.a.w.c.a_2;
import e.a.x.c_2;
import e.a.y.l_2;

import org.threeten.bp.n;
import org.threeten.bp.o;

/**
 * Repair request details screen: enrolls a repair request, cancels it and restricts dealers to one
 * national sales company for telematics-only users.
 */
public class HondaRepairServiceViewModel extends RepairDetailsViewModel {

    public HondaRepairServiceViewModel(BaseActivity baseActivity,
                                       ScreenPresenter screenPresenter,
                                       AttachViewModel attachFileViewModel,
                                       UserStore userStore,
                                       ServicesPresenter servicesPresenter,
                                       DealerService dealerService,
                                       NscRepository nscRepository) {
        super(baseActivity, screenPresenter, attachFileViewModel, userStore, servicesPresenter, dealerService, nscRepository);
    }

    /**
     * These fields are set by the member injector after the constructor returns, so they are null
     * during construction.
     */
    public AnalyticsTracker analytics;

    public RepairRepository repairInteractor;

    DealersRepository dealerService;

    RccApi rccService;

    private NationalSalesCompany nationalSalesCompany;

    @Override
    public void enroll() {
        // Once data is loaded the request already exists, so enrolling again does nothing.
        if (dataLoaded) {
            return;
        }
        analytics.logEvent(R.string.Repair_CheckDetails_EnrollButtonPushed);
        RepairRequest request = new RepairRequest();
        request.vehicleId = registrationRecord.getUserVehicle().getId();
        request.setDealerId(registrationRecord.getDealer().getId());
        org.threeten.bp.i_2 beginDate = registrationRecord.getBegin();
        // Rebuilds the chosen begin time in the dealer's fixed UTC offset, dropping seconds and
        // nanoseconds, so the time sent is the dealer's local wall time.
        org.threeten.bp.q kievBeginDate = org.threeten.bp.q.a(
                beginDate.i(),
                beginDate.f().a(),
                beginDate.a(),
                beginDate.c(),
                beginDate.e(),
                0,
                0,
                n.a("UTC", o.b(registrationRecord.getDealer().getUtcDiff())));
        request.setRequestTime(kievBeginDate.o());
        if (registrationRecord.getServiceman() != null
                && registrationRecord.getServiceman().getDepartmentType() == Department.DepartmentType.SERVICEMANS) {
            request.masterId = registrationRecord.getServiceman().getId();
        }
        request.issueDescription = registrationRecord.getDesc();

        // Taxi and replacement car choices are sent only when a replacement car is available;
        // otherwise they stay at their defaults.
        if (getReplacementCarViewModel().getAvailable().g()) {
            request.taxiOrdered = registrationRecord.isTaxiEnabled();
            request.replacementCarOrdered = registrationRecord.isReplacementCarEnabled();
        }
        if (getAttachFileViewModel().hasPhotos()) {
            request.photoCollection = AttachedPhoto.toIds(getAttachFileViewModel().getPhotos());
        }
        // The send button is disabled until the request fails; success refreshes the screen
        // instead.
        setSendRequestActive(false);

        t<CreateRequestResponse> createRequest = repairInteractor.createRequest(request);
        // Unless the chosen dealer is the first favorite, it is removed from favorites once the request is created
        t<CreateRequestResponse> submitSingle = dealerService.query().setFavorite(true).build()
                .a((l_2<DealersQueryResult, v>) result -> {
                    // With no favourites at all, the chosen dealer is also removed from favorites
                    // after creation.
                    if (!result.getResult().isEmpty()) {
                        String dealerIdFavorite = result.getResult().get(0).id;
                        if (request.getDealerId().equals(dealerIdFavorite)) {
                            return createRequest;
                        } else {
                            return createRequest.a((l_2<CreateRequestResponse, v>) response -> {
                                // Blocks this thread until the favourite is deleted, so the
                                // response is emitted only afterwards.
                                dealerService.deleteFavorite(request.getDealerId()).b();
                                return t.b(response);
                            });
                        }
                    } else {
                        return createRequest.a((l_2<CreateRequestResponse, v>) response -> {
                            dealerService.deleteFavorite(request.getDealerId()).b();
                            return t.b(response);
                        });
                    }
                }).a(a_2.a());

        ProgressAwareSuccessObserver<CreateRequestResponse> observer =
                new ProgressAwareSuccessObserver<CreateRequestResponse>(getBaseActivity()) {
                    @Override
                    public void onSuccess(CreateRequestResponse createRequestResponse) {
                        super.onSuccess(createRequestResponse);
                        ((RepairRegistrationRecord) registrationRecord).setRequestId(createRequestResponse.getId());
                        refreshDetails();
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        super.onFailure(e);
                        // Re-enables sending so the user can retry after a failure.
                        setSendRequestActive(true);
                    }
                };
        submitSingle.c(observer);
        registerDisposable((c_2) observer);
    }

    @Override
    protected void cancelRequest() {
        // Nothing to cancel before the details are loaded or while there is no request id.
        if (!dataLoaded || getServiceId() == null) {
            return;
        }
        // A completed request is deleted, an open one is cancelled; either way its calendar events
        // are removed afterwards.
        e.a.b_2 completable = ((isCompleted.g()) ? repairInteractor.deleteRequest(getServiceId())
                : repairInteractor.cancelRequest(getServiceId()))
                .b(() -> AppUtils.deleteCalendarEvents(getContext(), getServiceId()))
                .a(a_2.a());
        ProgressAwareErrorObserver completeObserver = new ProgressAwareErrorObserver(getBaseActivity()) {
            @Override
            public void onComplete() {
                super.onComplete();
                loadingState.setState("stop");
            }
        };
        completable.c(completeObserver);
        registerDisposable((c_2) completeObserver);
    }

    @Override
    public boolean isDealerValid(DealerShort dealer) {
        // Only telematics-only users are limited to one national sales company; everyone else may
        // pick any dealer.
        if (!userStore.isTelematicsOnly()) {
            return true;
        } else {
            // Needs nationalSalesCompany, which initCreator sets only for users that are not
            // verified or completed.
            return dealer.getNationalSalesCompany().getId().equals(nationalSalesCompany.getId());
        }

    }

    @Override
    public void selectDealer(DealerShort dealer) {
        if (!isDealerValid(dealer)) {
            // The message shown is the required company's name.
            viewState.showMessage(nationalSalesCompany.getName());
            return;
        }
        // Data tied to the previous dealer is reset only when the dealer actually changes.
        if (registrationRecord.getDealer() != null && !registrationRecord.getDealer().equals(dealer)) {
            resetDependentData(dealer);
        }
        registrationRecord.setDealer(dealer);
        screenPresenter.replaceWithScreen(registrationRecord);
        refreshDetails();
    }

    @Override
    public void initCreator(final InitState state) {
        applyInitState(state);
        // Marked loaded before the record arrives, which also blocks enroll while it loads.
        setDataLoaded(true);
        loadingState.setState("loading");
        RepairRequest request = new RepairRequest();
        request.setDealerId((state.getDealerId()));
        request.setIssueDescription(state.getDescription());

        t<RepairRegistrationRecord> requestSingle = t
                .b(request)
                .a((l_2<RepairRequest, t>) request1 -> buildRegistrationRecord(request1));


        final boolean isProcessing = userStore.isProcessing();
        final UserVehicle storedVehicle = isProcessing ? userStore.getVehicleById(userStore.getStoredToken()) : null;
        // Only a processing user's stored vehicle is checked; an expired proof of ownership leads
        // to that screen instead of the request.
        final boolean isProofExpired = isProcessing && storedVehicle.getProofOfOwnershipStatus() == ProofOfOwnershipUserStatus.Expired;
        if (isProofExpired) {
            navigator.replaceWithScreen(ServiceLocator.PROOF_OF_OWNERSHIP.create(storedVehicle));
        } else {
            // Users who are not verified yet get the national sales company of their device's dealer first
            t<RepairRegistrationRecord> single = t.b(userStore.getUserState())
                    .a(new l_2<UserStore.UserState, v>() {
                        @Override
                        public v apply(UserStore.UserState state) {
                            // The device lookup runs on the e.a.e0.b_2.b() scheduler.
                            return (state != UserStore.UserState.VERIFIED && state != UserStore.UserState.COMPLETED)
                                    ? rccService.deviceState(userStore.getSelectedDeviceNumber())
                                    .b(e.a.e0.b_2.b())
                                    .i()
                                    .a((l_2<DeviceState, v<Dealer>>) rccDeviceState ->
                                            dealerService.getDealer(rccDeviceState.getDealerId()).i())
                                    .c(dealer -> nationalSalesCompany = dealer.getNationalSalesCompany())
                                    .a((l_2<Dealer, v>) dealer -> requestSingle)
                                    : requestSingle;
                        }
                    })
                    .a(a_2.a());

            ErrorReportingSuccessObserver<RepairRegistrationRecord> observer =
                    new ErrorReportingSuccessObserver<RepairRegistrationRecord>(getBaseActivity()) {
                        @Override
                        public void onSuccess(RepairRegistrationRecord repairRegistrationRecord) {
                            super.onSuccess(repairRegistrationRecord);
                            registrationRecord = repairRegistrationRecord;
                            screenPresenter.replaceWithScreen(registrationRecord);
                            // The record is replaced before its details load so both use the new
                            // record.
                            loadRegistrationDetails();
                        }
                    };
            single.c(observer);
            registerDisposable((c_2) observer);
        }
    }
}
