/*
 * Runs the test-drive booking wizard on top of the inherited registration presenter, sharing its
 * record, subjects and router. initCreator either sends a user with an expired ownership proof to
 * the proof screen, or loads the record; for users who are not verified or completed, it first
 * loads the national sales company that isDealerValid checks. selectDealer stores a valid dealer.
 * enroll turns the record into a request, sends it and makes the dealer the favourite. In viewer
 * mode enroll does nothing, and cancelRequest deletes the request or history entry. Results are
 * handled on the main thread through observers registered for disposal.
 */
package com.prisator.testdrive.viewmodels;

import app.analytics.AnalyticsTracker;
import app.navigation.ServiceLocator;
import app.services.presenter.ServicesPresenter;
import app.session.rx.ErrorReportingSuccessObserver;
import app.session.rx.ProgressAwareErrorObserver;
import app.session.rx.ProgressAwareSuccessObserver;
import app.text.util.AppUtils;

import com.ralvadex.dm.lib.commons.activities.BaseActivity;
import com.ralvadex.dm.lib.commons.model.NationalSalesCompany;
import com.ralvadex.dm.lib.features.cars.model.Brand;
import com.ralvadex.dm.lib.features.dealers.models.DealerShort;
import com.ralvadex.dm.lib.features.dealers.models.Department;
import com.ralvadex.dm.lib.features.dealers.fake.DealersRepository;
import com.ralvadex.dm.lib.features.profile.UserStore;
import com.ralvadex.dm.lib.features.profile.model.UserVehicle;
import com.ralvadex.dm.lib.features.calnevo.data.models.ProofOfOwnershipUserStatus;
import com.ralvadex.dm.lib.features.rcc.api.RccApi;
import com.ralvadex.dm.lib.features.services.model.CreateRequestResponse;
import com.ralvadex.dm.lib.features.testdrive.data.TestDriveService;
import com.ralvadex.dm.lib.features.testdrive.model.InitState;
import com.ralvadex.dm.lib.features.testdrive.model.TestDriveRegistrationRecord;
import com.ralvadex.dm.lib.features.testdrive.model.TestDriveRequest;
import com.ralvadex.dm.lib.features.testdrive.registration.TestDriveRegistrationPresenter;
import com.prisator.mapbox.R;

import io.reactivex.Completable;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import org.threeten.bp.LocalDateTime;
import org.threeten.bp.ZoneId;
import org.threeten.bp.ZoneOffset;
import org.threeten.bp.ZonedDateTime;

public class HondaTestDriveServiceViewModel extends TestDriveRegistrationPresenter {

    /**
     * These five fields are set by the member injector after construction and are null inside the
     * constructor.
     */
    AnalyticsTracker messages;
    UserStore userStore;
    TestDriveService testDriveApi;
    DealersRepository dealersRepository;
    RccApi deviceApi;
    
    /**
     * Set in initCreator only for users neither verified nor completed, from the dealer of the
     * selected device; isDealerValid compares against it.
     */
    private NationalSalesCompany salesCompany;

    public HondaTestDriveServiceViewModel(BaseActivity baseActivity, ServicesPresenter servicesPresenter) {
        super(baseActivity, servicesPresenter);
    }

    @Override
    public void enroll() {
        // A request opened in the viewer is never sent again.
        if (viewerMode) return;
        messages.logEvent(R.string.TestDrive_CheckDetails_EnrollButtonPushed);
        // Sending is disabled while the request is in flight; onError enables it again, and
        // success moves to the next step instead.
        setSendRequestActive(false);
        TestDriveRequest request = new TestDriveRequest();
        // The record must already hold a car, a dealer and a begin date here.
        request.carId = record.getCatalogVehicle().getId();
        request.setDealerId(record.getDealer().getId());
        LocalDateTime d1 = record.getBeginDate().toLocalDateTime();
        // Rebuilds the chosen wall-clock time in the dealer's fixed UTC offset with seconds and
        // nanos zeroed. Example: 14:30:45 with utcDiff 3 becomes 14:30:00+03:00, whatever zone the
        // begin date had.
        ZonedDateTime d2 = ZonedDateTime.of(
                d1.getYear(),
                d1.getMonth().getValue(),
                d1.getDayOfMonth(),
                d1.getHour(),
                d1.getMinute(),
                0,
                0,
                ZoneId.ofOffset("UTC", ZoneOffset.ofHours(record.getDealer().getUtcDiff()))
        );
        request.setRequestTime(d2.withFixedOffsetZone());
        // A salesman id is sent only for someone from the sales department.
        if (record.getSalesman() != null && record.getSalesman().getDepartmentType() == Department.DepartmentType.SALESMANS) {
            request.salesmanId = record.getSalesman().getId();
        }
        Single<CreateRequestResponse> createRequest = testDriveApi.createTestDriveRequest(request);
        // The request is created in every branch. The booked dealer is made the favourite
        // afterwards unless it is the first favourite already.
        Single<CreateRequestResponse> newDealerFlow = dealersRepository.query().setFavorite(true).build().flatMap(r -> {
            // Only the first favourite is compared. Example: favourites [A, B] and booked dealer A
            // send the request alone; booking B, or having no favourites, also calls
            // makeFavorite(B).
            if (!r.getResult().isEmpty()) {
                DealerShort dealer = r.getResult().get(0);
                if (request.getDealerId().equals(dealer.id)) {
                    return createRequest;
                } else {
                    return createRequest.flatMap(response -> {
                        // Blocks until the favourite is set, so the response is emitted only
                        // after that call finishes.
                        dealersRepository.makeFavorite(request.getDealerId()).blockingAwait();
                        return Single.just(response);
                    });
                }
            } else {
                return createRequest.flatMap(response -> {
                    dealersRepository.makeFavorite(request.getDealerId()).blockingAwait();
                    return Single.just(response);
                });
            }
        });
        ProgressAwareSuccessObserver<CreateRequestResponse> observer = new ProgressAwareSuccessObserver<CreateRequestResponse>(getBaseActivity()) {
            @Override
            public void onSuccess(CreateRequestResponse createRequestResponse) {
                super.onSuccess(createRequestResponse);
                // Keeps the server id on the record before moving to the next step.
                record.setRequestId(createRequestResponse.getId());
                nextStep();
            }

            @Override
            public void onError(Throwable throwable) {
                super.onError(throwable);
                // Re-enables the enroll action so the user can retry.
                setSendRequestActive(true);
            }
        };
        // The favourite query, request and favourite update start only with this subscription; the
        // outcome is handled on the main thread.
        newDealerFlow.observeOn(AndroidSchedulers.mainThread()).subscribeWith(observer);
        registerDisposable(observer);
    }

    @Override
    public boolean isDealerValid(DealerShort dealer) {
        // Unless the user is telematics-only, every dealer is accepted; otherwise the dealer's
        // national sales company id must equal the one loaded in initCreator.
        if (!userStore.isTelematicsOnly())
            return true;
        return dealer.getNationalSalesCompany().getId().equals(salesCompany.getId());
    }

    @Override
    protected WizardStep createDealerStep() {
        // navigateTo has no case for "dealer", so that key goes to the superclass.
        return new DealerStep(this, "dealer");
    }

    @Override
    public void selectDealer(DealerShort dealer) {
        // A valid dealer is stored, published on recordSubject, and the wizard advances. For an
        // invalid dealer, the required sales company's name goes out on messageSubject and the
        // step stays.
        if (isDealerValid(dealer)) {
            record.setDealer(dealer);
            recordSubject.onNext(record);
            nextStep();
        } else {
            messageSubject.onNext(salesCompany.getName());
        }
    }

    /**
     * The order of this list is the order of the wizard steps, and the step keys feed navigateTo.
     */
    @Override
    protected List<WizardStep> createSteps() {
        List<WizardStep> steps = new ArrayList<>();
        // DealerStep stays in this list even when a dealer id is preset; its isNeeded then reports
        // false.
        steps.add(createBrandStep());
        steps.add(createCarStep());
        steps.add(createDealerStep());
        steps.add(createDateStep());
        // the car details step is the check page (the chosen car, dealer and time, then enroll),
        // and the summary the success screen
        steps.add(createResultStep());
        steps.add(createSuccessStep());
        return steps;
    }
    
    /**
     * For a request opened in the viewer with a service id, deletes the history entry if the service is
     * completed, otherwise the pending request. The service is removed locally only after the
     * server delete succeeds.
     */
    @Override
    protected void cancelRequest() {
        // Only a viewer with a service id can cancel; in creator mode this call does nothing.
        if (viewerMode && getServiceId() != null) {
            Completable completable = (isCompleted.get() ? testDriveApi.deleteServiceHistory(getServiceId()) : testDriveApi.deleteTestDriveRequest(getServiceId()))
                    .doOnComplete(() -> AppUtils.removeService(getContext(), getServiceId()))
                    .observeOn(AndroidSchedulers.mainThread());
            ProgressAwareErrorObserver observer = new ProgressAwareErrorObserver(getBaseActivity()) {
                @Override
                public void onComplete() {
                    super.onComplete();
                    // The "stop" step is emitted only after the server delete and the local
                    // removal complete; on error no step is emitted.
                    stepSubject.onNext("stop");
                }
            };
            completable.subscribeWith(observer);
            registerDisposable(observer);
        }
    }


    @Override
    public void initCreator(InitState initState) {
        // The init state must be set before anything reads it, including DealerStep.
        setInitState(initState);
        // The creator has no remote record to wait for, so loading is reported as done at once.
        setDataLoaded(true);
        // The loading step is announced first; nextStep, once the record arrives, moves past it.
        stepSubject.onNext("loading");
        // The request holds only the car and dealer ids from the init state and serves as input
        // for buildRecord.
        TestDriveRequest request = new TestDriveRequest();
        request.setCarId(initState.getCatalogVehicleId());
        request.setDealerId(initState.getDealerId());
        Single<TestDriveRegistrationRecord> singleRecord =
                Single.just(request).flatMap(this::buildRecord);
        Single<List<Brand>> brandApi = testDriveApi.getBrands();
        // zip waits for both the record and the brand list. Exactly one brand preselects it; any
        // other count, including zero, leaves the brand null. Example: [X] sets X, [X, Y] sets
        // null.
        Single<TestDriveRegistrationRecord> recordWithBrands = Single.zip(singleRecord, brandApi, (testDriveRegistrationRecord, brands) -> {
            testDriveRegistrationRecord.setBrand(brands.size() == 1 ? brands.get(0) : null);
            return testDriveRegistrationRecord;
        });
        // The proof-of-ownership route applies only when the user store is processing and the
        // stored vehicle's status is Expired.
        boolean routeToPoo = userStore.isProcessing();

        UserVehicle vehicle = null;
        if (routeToPoo) {
            // The stored token serves as the vehicle id here; the vehicle found is later passed to
            // the proof screen.
            vehicle = userStore.getVehicleById(userStore.getStoredToken());
            routeToPoo = vehicle.getProofOfOwnershipStatus() == ProofOfOwnershipUserStatus.Expired;
        }

        if (routeToPoo){
            // This branch loads no record and does not call nextStep.
            router.navigateToScreen(ServiceLocator.proofOfOwnershipFeature.createScreen(vehicle));
        }else{
            Single<TestDriveRegistrationRecord> newDealerFlow =
                    Single.just(userStore.getUserState()).flatMap(
                            userState -> {
                                // Verified or completed users load the record directly, and
                                // salesCompany stays unset.
                                if (userState == UserStore.UserState.VERIFIED || userState == UserStore.UserState.COMPLETED) {
                                    return recordWithBrands;
                                } else {
                                    // the national sales company is taken from the dealer of the selected device
                                    return deviceApi.deviceState(userStore.getSelectedDeviceNumber())
                                            .subscribeOn(Schedulers.io())
                                            .singleOrError()
                                            .flatMap(deviceState -> dealersRepository.getDealer(deviceState.getDealerId()).singleOrError())
                                            .doOnSuccess(dealer -> this.salesCompany = dealer.getNationalSalesCompany())
                                            .flatMap(new DealerPassthroughFunction(recordWithBrands));
                                }
                            });

            ErrorReportingSuccessObserver<TestDriveRegistrationRecord> observer = new ErrorReportingSuccessObserver<TestDriveRegistrationRecord>(getBaseActivity()){
                @Override
                public void onSuccess(TestDriveRegistrationRecord testDriveRegistrationRecord) {
                    super.onSuccess(testDriveRegistrationRecord);
                    // The loaded record replaces the presenter's record, is published, and the
                    // wizard advances.
                    record = testDriveRegistrationRecord;
                    recordSubject.onNext(record);
                    nextStep();
                }
            };
            // Subscribing starts the whole chain; the record is applied on the main thread.
            newDealerFlow.observeOn(AndroidSchedulers.mainThread()).subscribeWith(observer);
            registerDisposable(observer);
        }
    }

    @Override
    protected void navigateTo(String step) {
        // Maps step keys to router keys: "brand" and "car" go to their own screens, and both
        // "car_details" and "date" go to KEY_TIME. Any other key, such as "dealer", goes to the
        // superclass.
        switch (step) {
            case "brand":
                router.navigateTo("KEY_BRAND");
                break;

            case "car":
                router.navigateTo("KEY_CARS");
                break;
            case "car_details":
            case "date":
                router.navigateTo("KEY_TIME");
                break;

            default:
                super.navigateTo(step);
                break;
        }
    }

}
