/*
 * Drives the test-drive wizard and its viewer mode on top of DealerFlowBase, with the step list,
 * screen routing and record building supplied here. In creator mode, initCreator resolves the
 * start vehicle, dealer and brand list into a record. The select methods then fill that record,
 * publish it on recordSubject and advance with nextStep, and enroll finally posts the request and
 * keeps its id. In viewer mode, initViewer loads a saved request, sets the status fields and
 * rebuilds the record through buildRecord, and cancelRequest deletes the request. Every Rx
 * subscription made here is handed to registerDisposable.
 */
package com.ralvadex.dm.lib.features.testdrive.registration;

import android.os.Bundle;

import app.analytics.AnalyticsTracker;
import app.activation.error.VehicleViewModel;
import app.booking.select.DealerFlowBase;
import app.core.MainApplication;
import app.core2.BackListener;
import app.navigation.ScreenData;
import app.navigation.ScreenPresenter;
import app.resources.BindingIds;
import app.resources.ResourceIds;
import app.services.presenter.ServicesPresenter;
import app.session.rx.ErrorReportingSuccessObserver;
import app.session.rx.ProgressAwareErrorObserver;
import app.session.rx.ProgressAwareSuccessObserver;
import app.text.util.AppUtils;
import app.text.util.DateTimeFormats;
import app.text.util.ViewUtils;

import com.ralvadex.dm.lib.commons.activities.BaseActivity;
import com.ralvadex.dm.lib.features.cars.model.Brand;
import com.ralvadex.dm.lib.features.cars.model.CatalogVehicle;
import com.ralvadex.dm.lib.features.dealers.DealerService2;
import com.ralvadex.dm.lib.features.dealers.StaffSearchHelper;
import com.ralvadex.dm.lib.features.dealers.models.DealerShort;
import com.ralvadex.dm.lib.features.dealers.models.Department;
import com.ralvadex.dm.lib.features.profile.UserStore;
import com.ralvadex.dm.lib.features.profile.model.UserInteractor;
import com.ralvadex.dm.lib.features.services.model.CreateRequestResponse;
import com.ralvadex.dm.lib.features.services.model.RequestState;
import com.ralvadex.dm.lib.features.testdrive.data.TestDriveService;
import com.ralvadex.dm.lib.features.testdrive.model.InitState;
import com.ralvadex.dm.lib.features.testdrive.model.TestDriveRegistrationRecord;
import com.ralvadex.dm.lib.features.testdrive.model.TestDriveRequest;
import com.ralvadex.dm.lib.features.testdrive.navigation.TestDriveRequests;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import org.threeten.bp.ZoneId;
import org.threeten.bp.ZoneOffset;
import org.threeten.bp.ZonedDateTime;
import org.threeten.bp.OffsetDateTime;

/**
 * Wizard presenter for booking a test drive: brand, car, car details, dealer, date, result and
 * success steps, in that order. It also serves as a read-only viewer of an existing request when
 * viewerMode is set.
 */
public class TestDriveRegistrationPresenter extends DealerFlowBase<InitState, TestDriveRegistrationRecord>
                                            implements BackListener {
    public static final String BRAND = "brand";
    public static final String CAR = "car";
    public static final String CAR_DETAILS = "car_details";
    /**
     * DEALER has no case in navigateTo, so that key falls through to the base class's navigation.
     */
    public static final String DEALER = "dealer";
    public static final String DATE = "date";

    DealerService2 dealerService;
    TestDriveService testDriveApi;

    public ScreenPresenter router;

    AnalyticsTracker analytics;

    VehicleViewModel tracker;
    UserStore userStore;

    UserInteractor userInteractor;

    public TestDriveRegistrationPresenter(BaseActivity baseActivity, ServicesPresenter servicesPresenter) {
        super(baseActivity, servicesPresenter);
        // Every record published on recordSubject fires a data-binding change for the record
        // property, so bound views re-read it.
        registerDisposable(recordSubject.subscribe(b -> notifyPropertyChanged(BindingIds.record)));
    }

    @Override
    protected void cancelRequest(){
        // Deletion only applies to an existing request opened in viewer mode; in creator mode, or
        // without a service id, nothing happens.
        if (!viewerMode || getServiceId() == null) return;

        // A request that initViewer marked completed (cancelled or done) is removed from service
        // history; an open request is deleted as a test-drive request.
        Completable call = (isCompleted.get() ?
                testDriveApi.deleteServiceHistory(getServiceId()) :
                testDriveApi.deleteTestDriveRequest(getServiceId()))
                .observeOn(AndroidSchedulers.mainThread());

        ProgressAwareErrorObserver observer = new ProgressAwareErrorObserver(getBaseActivity()) {
            @Override
            public void onComplete() {
                super.onComplete();
                // This is the same signal that stop() sends, but it is emitted only after the
                // server confirms the deletion.
                stepSubject.onNext("stop");
            }
        };
        call.subscribe(observer);
        registerDisposable(observer);
    }

    @Override
    public void checkDetails() {
        // Without a request id there is nothing to show; the id is set only when enroll succeeds.
        if (AppUtils.isEmpty(record.getRequestId())) return;
        // The wizard is stopped before the router swaps in the detail screen for the new request.
        stop();
        ScreenData screen = TestDriveRequests.forServiceId(record.getRequestId());
        router.replaceWithScreen(screen);
    }

    public void enroll() {
        // Viewer mode shows an existing request, so it must never submit a new one.
        if (viewerMode) return;
        analytics.logEvent(ResourceIds.TestDrive_CheckDetails_EnrollButtonPushed);
        // The send action stays disabled while the call runs. Only onError turns it back on,
        // because success moves the wizard forward.
        setSendRequestActive(false);

        TestDriveRequest testDriveRequest = new TestDriveRequest();
        // This assumes the car and dealer steps have filled the record; a missing vehicle or
        // dealer throws NullPointerException here.
        testDriveRequest.carId = record.getCatalogVehicle().getId();
        testDriveRequest.setDealerId(record.getDealer().getId());
        OffsetDateTime date = record.getBeginDate();
        // The chosen wall-clock fields are kept and labelled with the dealer's offset instead of
        // being converted, and seconds are dropped. For example, 14:30:45+01:00 with utcDiff 3
        // becomes 14:30+03:00.
        ZonedDateTime requestTime = ZonedDateTime.of(date.getYear(), date.getMonth().getValue(), date.getDayOfMonth(),
                date.getHour(), date.getMinute(),0, 0,
                ZoneId.ofOffset("UTC", ZoneOffset.ofHours(record.getDealer().getUtcDiff())));
        // withFixedOffsetZone replaces the UTC-prefixed zone id with the plain +03:00 offset.
        testDriveRequest.setRequestTime(requestTime.withFixedOffsetZone());
        // A salesman id is sent only when the chosen staff member belongs to the sales department;
        // any other staff type is left out of the request.
        if (record.getSalesman() != null && record.getSalesman().getDepartmentType() == Department.DepartmentType.SALESMANS)
            testDriveRequest.salesmanId = record.getSalesman().getId();

        Single<CreateRequestResponse> call = testDriveApi.createTestDriveRequest(testDriveRequest)
                .observeOn(AndroidSchedulers.mainThread());
        ProgressAwareSuccessObserver observer = new ProgressAwareSuccessObserver<CreateRequestResponse>(getBaseActivity()) {
            @Override
            public void onSuccess(CreateRequestResponse t) {
                super.onSuccess(t);
                // The id is stored before advancing so that checkDetails can open the created
                // request.
                record.setRequestId(t.getId());
                TestDriveRegistrationPresenter.this.nextStep();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // Re-enabled so the user can send again after a failure.
                setSendRequestActive(true);
            }
        };
        call.subscribe(observer);
        registerDisposable(observer);
    }

    public Observable<List<DealerShort>> getDealers() {
        // Dealers are looked up for the chosen vehicle. With no vehicle, an empty list is emitted
        // and the API is not called.
        if (record.getCatalogVehicle() != null) {
            return testDriveApi.getDealersByVehicleId(record.getCatalogVehicle().getId())
                    .toObservable();
        }
        return Observable.just(new ArrayList<DealerShort>());
    }

    public Observable<List<CatalogVehicle>> getTestDriveCars() {
        // Cars are looked up for the chosen brand. With no brand, an empty list is emitted and the
        // API is not called.
        if (record.getBrand() != null) {
            return testDriveApi.getVehiclesByBrandId(record.getBrand().getId())
                    .toObservable();
        }
        return Observable.just(new ArrayList<CatalogVehicle>());
    }

    public String getTime() {
       // Returns null until a timeslot has been chosen.
       if (record.getBeginDate() != null) return DateTimeFormats.formatMediumDate(record.getBeginDate());
        return null;
    }

    /**
     * The list order is the wizard order. navigateTo and the step classes refer to these keys.
     */
    @Override
    protected List<WizardStep> createSteps() {
        List<WizardStep> steps = new ArrayList<>();
        steps.add(createBrandStep());
        steps.add(createCarStep());
        // Car details uses a plain step with the base behaviour, and the dealer step comes from
        // the inherited createDealerStep.
        steps.add(new WizardStep(CAR_DETAILS));
        steps.add(createDealerStep());
        steps.add(createDateStep());
        steps.add(createResultStep());
        steps.add(createSuccessStep());

        return steps;
    }

    @Override
    protected void navigateTo(String step) {
        // Each key listed below opens its own router screen. Keys with no case here, such as
        // dealer, result and success, go to the base implementation.
        switch (step) {
            case BRAND:
                router.navigateTo("KEY_BRAND");
                return;
            case CAR:
                router.navigateTo("KEY_CARS");
                return;
            case CAR_DETAILS:
                // With no vehicle in the record, no screen is opened for this step.
                if (record.getCatalogVehicle() != null) {
                    Bundle args = new Bundle();
                    args.putSerializable("CATALOG_VEHICLE", record.getCatalogVehicle());
                    ScreenData screenData = new ScreenData("KEY_CAR_DETAILS", args);
                    router.navigateToScreen(screenData);
                }
                return;
            case DATE:
                router.navigateTo("KEY_TIME");
                return;
            default:
                super.navigateTo(step);
        }
    }

    @Override
    public void initViewer(String id) {
        super.initViewer(id);
        // The data stays marked as not loaded until both the request and its rebuilt record have
        // arrived.
        setDataLoaded(false);

        Single<TestDriveRegistrationRecord> call =
                testDriveApi.getTestDriveRequest(id)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSuccess(r -> {
                    // Cancelled and done requests count as completed, which decides which delete
                    // call cancelRequest uses.
                    isCompleted.set(r.getStatus() == RequestState.CANCELLED || r.getStatus() == RequestState.DONE);
                    statusText.set(ViewUtils.getStateLabel(MainApplication.getApp(), r.getStatus()));
                    statusColor.set(ViewUtils.getStateColorRes(r.getStatus()));
                })
                .observeOn(Schedulers.io())
                .flatMap(this::buildRecord)
                .observeOn(AndroidSchedulers.mainThread());
        ErrorReportingSuccessObserver<TestDriveRegistrationRecord> callback = new ErrorReportingSuccessObserver<TestDriveRegistrationRecord>(getBaseActivity()) {
            @Override
            public void onSuccess(TestDriveRegistrationRecord value) {
                super.onSuccess(value);
                // The loaded record replaces the current one entirely and is published so that
                // bindings refresh.
                record = value;
                recordSubject.onNext(record);
                setDataLoaded(true);
            }
        };
        call.subscribe(callback);
        registerDisposable(callback);
    }

    @Override
    public void initCreator(InitState creatorState) {
        super.initCreator(creatorState);
        // The screen counts as loaded at once, while the step stream is set to the loading key
        // until the record is built.
        setDataLoaded(true);
        stepSubject.onNext("loading");

        // Only the start vehicle and dealer ids are set, so buildRecord resolves them in the same
        // way it does for a saved request.
        TestDriveRequest request = new TestDriveRequest();
        request.setCarId(creatorState.getCatalogVehicleId());
        request.setDealerId(creatorState.getDealerId());

        // zip needs both sources to succeed. A failed brand list fails the whole call, whereas
        // failed lookups inside buildRecord fall back to placeholders.
        Single<TestDriveRegistrationRecord> call = Single.zip(
                Single.just(request).flatMap(this::buildRecord),
                testDriveApi.getBrands(),
                (value, brands) -> {
                    // the brand is preselected only when exactly one is offered
                    value.setBrand(brands.size() == 1 ? brands.get(0) : null);
                    return value;
                }
        ).observeOn(AndroidSchedulers.mainThread());
        ErrorReportingSuccessObserver<TestDriveRegistrationRecord> callback =
                new ErrorReportingSuccessObserver<TestDriveRegistrationRecord>(getBaseActivity()) {
            @Override
            public void onSuccess(TestDriveRegistrationRecord value) {
                super.onSuccess(value);
                // This replaces the record, so any values set on the previous record are dropped.
                record = value;
                recordSubject.onNext(record);
                // Advancing after the record is set lets the steps' isNeeded checks see the
                // preselected brand.
                nextStep();
            }

        };
        call.subscribe(callback);
        registerDisposable(callback);
    }

    public void next() {
        nextStep();
    }

    public void stop() {
        // Only the step stream is signalled; the record is left unchanged.
        stepSubject.onNext("stop");
    }

    public void selectBrand(Brand brand) {
        // Each select method stores the choice, publishes the record and then advances the wizard.
        record.setBrand(brand);
        recordSubject.onNext(record);
        nextStep();
    }

    public void selectCatalogVehicle(CatalogVehicle vehicle) {
        record.setCatalogVehicle(vehicle);
        recordSubject.onNext(record);
        nextStep();
    }

    @Override
    public void selectDealer(DealerShort selectedItem) {
        record.setDealer(selectedItem);
        recordSubject.onNext(record);
        nextStep();
    }

    public void selectTimeslot(OffsetDateTime beginDate, OffsetDateTime endDate) {
        // Unlike the other select methods, nothing is published on recordSubject here, so no
        // record change notification fires.
        record.setBeginDate(beginDate);
        record.setEndDate(endDate);
        nextStep();
    }

    protected WizardStep createBrandStep() {
        return new BrandStep(this, BRAND);
    }

    protected WizardStep createCarStep() {
        return new CarStep(this, CAR);
    }

    protected WizardStep createDateStep() {
        return new DateStep(this, DATE);
    }

    protected WizardStep createResultStep() {
        // The result and success keys are literals with no constants, so navigateTo always hands
        // them to the base class.
        return new ResultStep(this, "result");
    }

    protected WizardStep createSuccessStep() {
        return new WizardStep("success");
    }

    @Override
    protected TestDriveRegistrationRecord createRecord() {
        return new TestDriveRegistrationRecord();
    }

    @Override
    public void onBack() {
        // The back press is logged before the base class handles it.
        analytics.logEvent(ResourceIds.TestDrive_CheckDetails_BackButtonPushed);
        super.onBack();
    }

    @Override
    public void share() {
    }

    protected  Single<TestDriveRegistrationRecord> buildRecord(TestDriveRequest request) {
        // Four lookups are zipped into a fresh record. A lookup that is skipped or that fails
        // yields a NULL placeholder, so one missing item never fails the whole record.
        return Single.zip(
                Single.just(request),
                request.carId != null ?
                        testDriveApi.getVehicle(request.carId)
                        .map(full -> (CatalogVehicle) full)
                        .onErrorReturn(e -> CatalogVehicle.NULL) :
                        Single.just(CatalogVehicle.NULL),
                request.getDealerId() != null ?
                        dealerService.getDealerShort(request.getDealerId())
                                .firstOrError()
                                .onErrorReturn(e -> DealerShort.NULL) :
                        Single.just(DealerShort.NULL),
                request.getDealerId() != null && request.getSalesmanId() != null ?
                        dealerService.getDealerDepartments(request.getDealerId())
                        .firstOrError()
                        .map(departments ->
                            StaffSearchHelper.findStaffMember(departments, Department.DepartmentType.SALESMANS, request.getSalesmanId())
                        )
                        .onErrorReturn(e -> StaffSearchHelper.emptyStaffItem)
                        :
                        Single.just(StaffSearchHelper.emptyStaffItem),
                (r, vehicle, dealer, salesman) -> {
                    TestDriveRegistrationRecord record = new TestDriveRegistrationRecord();
                    // Placeholders are never copied into the record, so any item that was not
                    // found stays unset.
                    if (!vehicle.isNULL()) record.setCatalogVehicle(vehicle);
                    if (!dealer.isNULL()) record.setDealer(dealer);
                    if (!StaffSearchHelper.hasNoId(salesman)) record.setSalesman(salesman);
                    // the stored request time is shown in the dealer's time zone
                    if (r.getRequestTime() != null && record.getDealer() != null) {
                        // This converts the instant rather than relabelling it. A stored 11:00Z
                        // with utcDiff 3 becomes 14:00+03:00, which matches the wall time that
                        // enroll sent.
                        record.setBeginDate(
                                r.getRequestTime().toOffsetDateTime()
                                        .withOffsetSameInstant(ZoneOffset.ofHours(record.getDealer().getUtcDiff())));
                    }

                    return record;
                }
        );
    }
}
