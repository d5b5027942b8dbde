/*
 * Extends the repair details flow to create service requests, cancel or delete opened requests,
 * check dealer choices against a national sales company, and prepare a new registration record.
 * Some dependencies come through the constructor and are passed on to RepairDetailsViewModel; the
 * rest are fields set by the member injector after construction. Each RxJava chain is observed on
 * the Android main thread, where results update the shared record, publish it through
 * recordSubject and advance the flow through nextStep or stepSubject. The national sales company
 * field is written only during the device lookup in initCreator and is read by the dealer checks.
 */
package com.prisator.repair.viewmodels;

import app.analytics.AnalyticsTracker;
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
import com.ralvadex.dm.lib.features.dealers.DealerService2;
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

import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;

import org.threeten.bp.ZoneId;
import org.threeten.bp.ZoneOffset;

public class HondaRepairServiceViewModel extends RepairDetailsViewModel {

    public HondaRepairServiceViewModel(BaseActivity baseActivity,
                                       ScreenPresenter screenPresenter,
                                       AttachViewModel attachFileViewModel,
                                       UserStore userStore,
                                       ServicesPresenter servicesPresenter,
                                       DealerService2 dealerService,
                                       NscRepository nscRepository) {
        super(baseActivity, screenPresenter, attachFileViewModel, userStore, servicesPresenter, dealerService, nscRepository);
    }

    /**
     * Set by the member injector after construction; used to log the enroll button press.
     */
    public AnalyticsTracker analytics;

    /**
     * Creates, cancels and deletes service requests; set by the member injector after
     * construction.
     */
    public RepairRepository repairInteractor;

    /**
     * A dealers repository, separate from the DealerService2 passed to the parent constructor; it
     * serves the favourite query and makeFavorite in enroll and the dealer lookup in initCreator.
     */
    DealersRepository dealerService;

    /**
     * Reports the state of the user's selected device, which names the dealer looked up in
     * initCreator.
     */
    RccApi rccService;

    /**
     * Assigned only when initCreator takes the path for users who are not verified; isDealerValid
     * and selectDealer read it for telematics-only users.
     */
    private NationalSalesCompany nationalSalesCompany;

    @Override
    public void enroll() {
        // A request opened in the viewer already exists, so enrolling again does nothing.
        if (viewerMode) {
            return;
        }
        analytics.logEvent(R.string.Repair_CheckDetails_EnrollButtonPushed);
        RepairRequest request = new RepairRequest();
        // The record must already hold a vehicle and a dealer, because both ids are read here.
        request.vehicleId = record.getUserVehicle().getId();
        request.setDealerId(record.getDealer().getId());
        org.threeten.bp.OffsetDateTime beginDate = record.getBegin();
        // Keeps the wall-clock fields of the begin time, drops seconds and nanos, and reads them
        // at the dealer's UTC offset in whole hours: a begin of 10:30:45 with utcDiff 3 becomes
        // 10:30:00 at +03:00, whatever offset the begin had.
        org.threeten.bp.ZonedDateTime kievBeginDate = org.threeten.bp.ZonedDateTime.of(
                beginDate.getYear(),
                beginDate.getMonth().getValue(),
                beginDate.getDayOfMonth(),
                beginDate.getHour(),
                beginDate.getMinute(),
                0,
                0,
                ZoneId.ofOffset("UTC", ZoneOffset.ofHours(record.getDealer().getUtcDiff())));
        request.setRequestTime(kievBeginDate.withFixedOffsetZone());
        // A master is set only when the chosen serviceman belongs to the SERVICEMANS department;
        // otherwise masterId stays unset.
        if (record.getServiceman() != null
                && record.getServiceman().getDepartmentType() == Department.DepartmentType.SERVICEMANS) {
            request.masterId = record.getServiceman().getId();
        }
        request.issueDescription = record.getDesc();

        // Taxi and replacement-car choices are sent only while the flag is on; otherwise those
        // request fields keep their defaults.
        if (getReplacementCarViewModel().getTaxiOrReplacementFlag().get()) {
            request.taxiOrdered = record.isTaxiEnabled();
            request.replacementCarOrdered = record.isReplacementCarEnabled();
        }
        // Photos are attached as a list of ids, and only when the attach view model reports a
        // valid state.
        if (getAttachFileViewModel().isValid()) {
            request.photoCollection = AttachedPhoto.toIds(getAttachFileViewModel().getPhotoList());
        }
        // Sending stays disabled until the chain ends; only onError turns it back on, while
        // success moves to the next step.
        setSendRequestActive(false);

        // Nothing is sent until the chain below subscribes to this inside flatMap.
        Single<CreateRequestResponse> createRequest = repairInteractor.createServiceRequest(request);
        // Unless the chosen dealer is the first favorite, it is made the favorite once the request is created
        Single<CreateRequestResponse> submitSingle = dealerService.query().setFavorite(true).build()
                .flatMap((Function<DealersQueryResult, SingleSource<CreateRequestResponse>>) result -> {
                    // With no favourites at all, the chosen dealer is also made the favorite
                    // after creation.
                    if (!result.getResult().isEmpty()) {
                        // For example, with favourites [A, B] and dealer B, B is not first, so it
                        // is made the favourite after creation.
                        String dealerIdFavorite = result.getResult().get(0).id;
                        if (request.getDealerId().equals(dealerIdFavorite)) {
                            return createRequest;
                        } else {
                            return createRequest.flatMap((Function<CreateRequestResponse, SingleSource<CreateRequestResponse>>) response -> {
                                // Blocks this thread until the favourite is set, so the
                                // response is emitted only afterwards.
                                dealerService.makeFavorite(request.getDealerId()).blockingAwait();
                                return Single.just(response);
                            });
                        }
                    } else {
                        return createRequest.flatMap((Function<CreateRequestResponse, SingleSource<CreateRequestResponse>>) response -> {
                            // If makeFavorite fails, blockingAwait throws inside this function and
                            // the observer's onError receives the error, even though the request
                            // was already created.
                            dealerService.makeFavorite(request.getDealerId()).blockingAwait();
                            return Single.just(response);
                        });
                    }
                }).observeOn(AndroidSchedulers.mainThread());

        ProgressAwareSuccessObserver<CreateRequestResponse> observer =
                new ProgressAwareSuccessObserver<CreateRequestResponse>(getBaseActivity()) {
                    @Override
                    public void onSuccess(CreateRequestResponse createRequestResponse) {
                        super.onSuccess(createRequestResponse);
                        // The new request id is stored on the shared record before advancing, so
                        // later steps can read it.
                        record.setRequestId(createRequestResponse.getId());
                        nextStep();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        setSendRequestActive(true);
                    }
                };
        submitSingle.subscribeWith(observer);
        registerDisposable((Disposable) observer);
    }

    @Override
    protected void cancelRequest() {
        // Only a request opened in the viewer with an id can be cancelled.
        if (!viewerMode || getServiceId() == null) {
            return;
        }
        // A completed service is removed from history and an open one is cancelled; calendar
        // events for the id are deleted only after the server call completes, so a failed call
        // leaves them in place.
        io.reactivex.Completable completable = ((isCompleted.get()) ? repairInteractor.deleteServiceHistory(getServiceId())
                : repairInteractor.cancelServiceRequest(getServiceId()))
                .doOnComplete(() -> AppUtils.deleteCalendarEvents(getContext(), getServiceId()))
                .observeOn(AndroidSchedulers.mainThread());
        ProgressAwareErrorObserver completeObserver = new ProgressAwareErrorObserver(getBaseActivity()) {
            @Override
            public void onComplete() {
                super.onComplete();
                // Tells the step stream to stop once cancellation or deletion has finished; on
                // error no step is emitted.
                stepSubject.onNext("stop");
            }
        };
        completable.subscribeWith(completeObserver);
        registerDisposable((Disposable) completeObserver);
    }

    @Override
    public boolean isDealerValid(DealerShort dealer) {
        // Only telematics-only users are restricted; every other user may pick any dealer.
        if (!userStore.isTelematicsOnly()) {
            return true;
        } else {
            // Compares the dealer's national sales company id with the one stored by initCreator.
            return dealer.getNationalSalesCompany().getId().equals(nationalSalesCompany.getId());
        }

    }

    @Override
    public void selectDealer(DealerShort dealer) {
        if (!isDealerValid(dealer)) {
            // Rejects the dealer by publishing the allowed company's name as a message and leaves
            // the record unchanged.
            messageSubject.onNext(nationalSalesCompany.getName());
            return;
        }
        // onDealerChanged fires only when a different dealer was already chosen; a first choice or
        // an equal dealer skips it.
        if (record.getDealer() != null && !record.getDealer().equals(dealer)) {
            onDealerChanged(dealer);
        }
        record.setDealer(dealer);
        recordSubject.onNext(record);
        nextStep();
    }

    @Override
    public void initCreator(final InitState state) {
        setInitState(state);
        // The creator has no remote record to wait for, so loading is reported as done at once.
        setDataLoaded(true);
        // Puts the screen in its loading step until the record arrives.
        stepSubject.onNext("loading");
        RepairRequest request = new RepairRequest();
        request.setDealerId((state.getDealerId()));
        request.setIssueDescription(state.getDescription());

        // Wrapping the request in Single.just and flatMap defers buildRegistrationRecord until
        // subscription, so on the device path it runs after the national sales company is stored.
        Single<RepairRegistrationRecord> requestSingle = Single
                .just(request)
                .flatMap((Function<RepairRequest, Single<RepairRegistrationRecord>>) request1 -> buildRegistrationRecord(request1));


        // Proof of ownership is checked only while the user is processing, for the vehicle matched
        // by the stored token.
        final boolean isProcessing = userStore.isProcessing();
        final UserVehicle storedVehicle = isProcessing ? userStore.getVehicleById(userStore.getStoredToken()) : null;
        final boolean isProofExpired = isProcessing && storedVehicle.getProofOfOwnershipStatus() == ProofOfOwnershipUserStatus.Expired;
        if (isProofExpired) {
            // An expired proof replaces this screen with the proof-of-ownership screen, and no
            // record is built.
            navigator.replaceWithScreen(ServiceLocator.proofOfOwnershipFeature.createScreen(storedVehicle));
        } else {
            // Users who are not verified yet get the national sales company of their device's dealer first
            Single<RepairRegistrationRecord> single = Single.just(userStore.getUserState())
                    .flatMap(new Function<UserStore.UserState, SingleSource<RepairRegistrationRecord>>() {
                        // Single.just reads the user state once, when the chain is built. On the
                        // device path the order is device state, then its dealer, then the record,
                        // and an empty source fails through singleOrError.
                        @Override
                        public SingleSource<RepairRegistrationRecord> apply(UserStore.UserState state) {
                            // The device lookup runs on the io.reactivex.schedulers.Schedulers.b() scheduler.
                            return (state != UserStore.UserState.VERIFIED && state != UserStore.UserState.COMPLETED)
                                    ? rccService.deviceState(userStore.getSelectedDeviceNumber())
                                    .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                                    .singleOrError()
                                    .flatMap((Function<DeviceState, SingleSource<Dealer>>) rccDeviceState ->
                                            dealerService.getDealer(rccDeviceState.getDealerId()).singleOrError())
                                    .doOnSuccess(dealer -> nationalSalesCompany = dealer.getNationalSalesCompany())
                                    .flatMap((Function<Dealer, SingleSource<RepairRegistrationRecord>>) dealer -> requestSingle)
                                    : requestSingle;
                        }
                    })
                    .observeOn(AndroidSchedulers.mainThread());

            // On success the built record replaces the current one, is published, and observation
            // of the user's vehicles begins.
            ErrorReportingSuccessObserver<RepairRegistrationRecord> observer =
                    new ErrorReportingSuccessObserver<RepairRegistrationRecord>(getBaseActivity()) {
                        @Override
                        public void onSuccess(RepairRegistrationRecord repairRegistrationRecord) {
                            super.onSuccess(repairRegistrationRecord);
                            record = repairRegistrationRecord;
                            recordSubject.onNext(record);
                            observeUserVehicles();
                        }
                    };
            single.subscribeWith(observer);
            registerDisposable((Disposable) observer);
        }
    }
}
