/*
 * Drives the maintenance-booking wizard around one MaintenanceServiceRecord held in the inherited
 * record field. Each edit updates that record, republishes it on recordSubject and pushes a step
 * name on stepSubject, which navigateTo maps to screen keys on stateStore. A new booking starts in
 * initCreator, which resolves the record from the launch state; an existing one opens in
 * initViewer, which loads it by id and exposes its status. createRecord(PlanServiceRequest) serves
 * both paths by resolving vehicle, dealer, employee and service, and submitRequest turns the
 * record back into a PlanServiceRequest.
 */
package com.ralvadex.dm.lib.features.maintenance.typelist;

import com.ralvadex.dm.lib.commons.activities.BaseActivity;
import com.ralvadex.dm.lib.features.dealers.DealerService2;
import com.ralvadex.dm.lib.features.dealers.StaffSearchHelper;
import com.ralvadex.dm.lib.features.dealers.models.DealerShort;
import com.ralvadex.dm.lib.features.dealers.models.Department;
import com.ralvadex.dm.lib.features.employees.data.models.EmployeeSearchItem;
import com.ralvadex.dm.lib.features.maintenance.model.InitState;
import com.ralvadex.dm.lib.features.maintenance.model.MaintenanceServiceRecord;
import com.ralvadex.dm.lib.features.maintenance.model.PlanServiceRequest;
import com.ralvadex.dm.lib.features.maintenance.model.ServiceListInfo;
import com.ralvadex.dm.lib.features.maintenance.repository.MaintenanceRepository;
import com.ralvadex.dm.lib.features.profile.UserStore;
import com.ralvadex.dm.lib.features.profile.model.UserVehicle;
import com.ralvadex.dm.lib.features.services.model.RequestState;
import app.resources.BR;
import app.resources.ResourceIds;
import app.analytics.AnalyticsTracker;
import app.attach.viewmodel.AttachViewModel;
import app.navigation.ScreenPresenter;
import app.session.functional.Optional;
import app.session.rx.ErrorReportingSuccessObserver;
import app.session.rx.ProgressAwareErrorObserver;
import app.text.util.DateTimeFormats;
import app.text.util.ViewUtils;
import app.booking.select.VehicleFlowBase;
import app.services.presenter.ServicesPresenter;

import io.reactivex.Single;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.threeten.bp.ZoneId;
import org.threeten.bp.ZoneOffset;
import org.threeten.bp.ZonedDateTime;

public class MaintenanceDetailsPresenter extends VehicleFlowBase<InitState, MaintenanceServiceRecord> {
    /**
     * maintenanceRepository, analytics and employeeService are field-injected by
     * MaintenanceDetailsPresenterInjector after construction, so they are null inside the
     * constructor.
     */
    MaintenanceRepository maintenanceRepository;
    private ScreenPresenter stateStore;
    AnalyticsTracker analytics;
    /**
     * Not assigned from the constructor argument of the same type; that argument only goes to
     * super.
     */
    DealerService2 employeeService;

    public MaintenanceDetailsPresenter(final BaseActivity baseActivity,
      ScreenPresenter stateStore,
      AttachViewModel attachViewModel,
      UserStore userStore,
      ServicesPresenter servicesPresenter, DealerService2 employeeService){
        super(baseActivity, stateStore, attachViewModel, userStore, employeeService, servicesPresenter);
        this.stateStore = stateStore;
        // Each new record pushed to recordSubject refreshes the bound date and details labels.
        registerDisposable(recordSubject.subscribe(record -> {
            notifyPropertyChanged(BR.dateAndTimeName);
            notifyPropertyChanged(BR.detailsName);
        }));
    }

    /**
     * Begin, end and employee all depend on the dealer: employees are listed per dealer and times
     * use its UTC offset. A dealer change therefore clears them.
     */
    @Override
    protected void onDealerChanged(DealerShort dealer) {
        record.setBegin(null);
        record.setEnd(null);
        record.setEmployee(null);

    }

    /**
     * Stores the service, republishes the record so bound labels refresh, and returns to the
     * details step.
     */
    public void selectService(ServiceListInfo service) {
        record.setServiceDetail(service);
        recordSubject.onNext(record);
        stepSubject.onNext("details");

    }

    @Override
    public void checkDetails() {
        //no op

    }

    @Override
    public void share() {
    }

    /**
     * date becomes the record's begin and time becomes its end; submitRequest sends only begin.
     */
    public void selectTimeslot(org.threeten.bp.OffsetDateTime date, org.threeten.bp.OffsetDateTime time) {
        analytics.logEvent(ResourceIds.Maintenance_MaintenanceDetails_DateTimeSelected);
        record.setBegin(date);
        record.setEnd(time);
        recordSubject.onNext(record);
        stepSubject.onNext("details");

    }

    /**
     * charSequence must not be null, since it is converted with toString. It is stored and an
     * analytics event is logged on every call.
     */
    public void setDescription(CharSequence charSequence) {
        analytics.logEvent(ResourceIds.Maintenance_MaintenanceDetails_DescriptionInput);
        record.setDesc(charSequence.toString());
        recordSubject.onNext(record);

    }

    public void acceptDetails() {
        nextStep();

    }

    /**
     * Requires a dealer on the record, and lists that dealer's employees in the service-men
     * department.
     */
    public io.reactivex.Observable<List<EmployeeSearchItem>> getEmployees() {
        return employeeService.getDealerEmployees(record.getDealer().getId(), Department.DepartmentType.SERVICEMANS);
    }

    /**
     * Advances with nextStep rather than returning to details, unlike the other selections.
     */
    public void selectEmployee(EmployeeSearchItem employeeShort) {
        record.setEmployee(employeeShort);
        nextStep();

    }

    /**
     * Returns an empty string when no begin is set, whereas getServiceName returns null when no
     * service is set.
     */
    public String getRegistrationTime() {
        return (record.getBegin() != null ) ? DateTimeFormats.formatMediumDate(record.getBegin()) : "";
    }

    public String getServiceName() {
        return (record.getServiceDetail() != null) ? record.getServiceDetail().name : null;
    }

    public void openDateSelection() {
        stepSubject.onNext("date");

    }

    /**
     * Opens an existing request by id. Data is marked not loaded, the status fields are set on the
     * main thread, and createRecord is entered on the io scheduler. The finished record is then
     * installed and published on the main thread before data is marked loaded.
     */
    @Override
    public void initViewer(String id) {
        super.initViewer(id);
        setDataLoaded(false);
        Single<MaintenanceServiceRecord> state = maintenanceRepository
                .getPlanServiceRequestRx(id)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSuccess(planServiceRequest -> {

                    // CANCELLED and DONE count as completed; cancelRequest uses this flag to
                    // choose between deleting service history and deleting the plan request.
                    isCompleted.set((planServiceRequest.getStatus() == RequestState.CANCELLED || planServiceRequest.getStatus() == RequestState.DONE));
                    statusText.set(ViewUtils.getStateLabel(getContext(), planServiceRequest.getStatus()));
                    statusColor.set(ViewUtils.getStateColorRes(planServiceRequest.getStatus()));

                }).observeOn(Schedulers.io())
                .flatMap((Function<PlanServiceRequest, Single<MaintenanceServiceRecord>>) planRequest -> createRecord(planRequest))
                .observeOn(AndroidSchedulers.mainThread());

        final ErrorReportingSuccessObserver<MaintenanceServiceRecord> errorReportingSuccessObserver =
                new ErrorReportingSuccessObserver<MaintenanceServiceRecord>(getBaseActivity()) {
                    @Override
                    public void onSuccess(MaintenanceServiceRecord maintananceStateModelCollectionVehicleCase) {
                        super.onSuccess(maintananceStateModelCollectionVehicleCase);
                        // The loaded record replaces the field outright, then is published so
                        // bindings and isComplete see it.
                        record = maintananceStateModelCollectionVehicleCase;
                        recordSubject.onNext(record);
                        setDataLoaded(true);
                    }
                };
        state.subscribeWith(errorReportingSuccessObserver);
        registerDisposable((Disposable) errorReportingSuccessObserver);
    }

    /**
     * Sends the booking and does nothing in viewer mode. The record must hold a vehicle, a dealer,
     * a begin and a service detail, since each is dereferenced without a check.
     */
    public void submitRequest() {
        if (viewerMode) {
            return;
        }
        analytics.logEvent(ResourceIds.Maintenance_CheckDetails_EnrollButtonPushed);
        // Sending stays disabled while the call is in flight. The error handler re-enables it, and
        // on completion the flow moves on with nextStep.
        setSendRequestActive(false);
        PlanServiceRequest transformToServiceRequest = new PlanServiceRequest();
        transformToServiceRequest.vehicleId =
                record.getUserVehicle().getId();
        transformToServiceRequest.setDealerId(record.getDealer().getId());
        // Example: a begin of 10:30 with any offset and a dealer utcDiff of 3 becomes 10:30+03:00.
        // The begin's own offset is discarded, and seconds and nanos are zeroed.
        org.threeten.bp.OffsetDateTime begin = record.getBegin();
        // the selected local time is interpreted in the dealer's UTC offset
        transformToServiceRequest.setRequestTime(ZonedDateTime.of(begin.getYear(), begin.getMonth().getValue(), begin.getDayOfMonth(),
                begin.getHour(), begin.getMinute(), 0, 0, ZoneId.ofOffset("UTC", ZoneOffset.ofHours(record.getDealer().getUtcDiff()))
        ).withFixedOffsetZone());

        // masterId is set only for an employee from the service-men department; otherwise it stays
        // unset.
        if (record.getEmployee() != null && record.getEmployee().getDepartmentType() == Department.DepartmentType.SERVICEMANS) {
            transformToServiceRequest.masterId = record.getEmployee().getId();
        }
        transformToServiceRequest.description = record.getDesc();
        transformToServiceRequest.serviceId = record.getServiceDetail().id;
        io.reactivex.Completable completable = maintenanceRepository.addPlanServiceRequest(transformToServiceRequest).observeOn(AndroidSchedulers.mainThread());
        final ProgressAwareErrorObserver errorReportingSuccessObserver = new ProgressAwareErrorObserver(getBaseActivity()) {
            @Override
            public void onError(Throwable t) {
                super.onError(t);
                setSendRequestActive(true);
            }

            @Override
            public void onComplete() {
                super.onComplete();
                nextStep();
            }
        };
        completable.subscribeWith(errorReportingSuccessObserver);
        registerDisposable((Disposable) errorReportingSuccessObserver);
    }

    /**
     * Maps wizard step names to screen keys. The details screen also logs an opened event on every
     * visit, and any other name, such as result or success, goes to the base class.
     */
    @Override
    protected void navigateTo(String stepName) {
        switch (stepName) {
            case "dealer":
                stateStore.navigateTo("KEY_DEALER");
                break;
            case "employee":
                stateStore.navigateTo("KEY_EMPLOYEE");
                break;
            case "date":
                stateStore.navigateTo("KEY_TIME");
                break;
            case "details":
                analytics.logEvent(ResourceIds.Maintenance_MaintenanceDetails_ScreenOpened);
                stateStore.navigateTo("KEY_DETAILS");
                break;
            case "maintenance_type":
                stateStore.navigateTo("KEY_TYPE");
                break;
            default:
                super.navigateTo(stepName);
        }
    }

    /**
     * Steps are added in this order: dealer, employee, details, result, success. The employee
     * step's isNeeded is false when the dealer has no service men.
     */
    @Override
    protected List<WizardStep> createSteps() {
        final List<WizardStep> steps = new ArrayList<>();
        steps.add(createDealerStep());
        steps.add(employeeStep());
        steps.add(detailsStep());
        steps.add(new ResultStep(this, "result"));
        steps.add(new WizardStep("success"));
        return steps;
    }

    /**
     * Protected so a subclass can supply a different employee step.
     */
    protected WizardStep employeeStep() {
        return new EmployeeStep(this, "employee");
    }

    @Override
    public void onBack() {
        analytics.logEvent(ResourceIds.Maintenance_MaintenanceDetails_BackButtonPushed);
        super.onBack();
    }

    /**
     * The selected service comes from the maintenance grid of the vehicle's model, so it is
     * cleared. Past the first step the flow returns to details; otherwise it advances.
     */
    @Override
    protected void onVehicleChanged() {
        record.setServiceDetail(null);
        if (currentStep > 0) {
            stepSubject.onNext("details");
        } else {
            nextStep();
        }
    }

    @Override
    protected void cancelRequest() {
        // The delete only runs for a request opened in the viewer and a service id exists. Otherwise
        // nothing happens.
        if (viewerMode) {
            if (getServiceId() != null) {
                // isCompleted, set in initViewer for CANCELLED or DONE requests, selects
                // deleteServiceHistory; other requests are removed with deletePlanServiceRequest.
                // On completion the step stream receives stop.
                io.reactivex.Completable completable = (isCompleted.get()
                        ? maintenanceRepository.deleteServiceHistory(getServiceId())
                        : maintenanceRepository.deletePlanServiceRequest(getServiceId()))
                        .observeOn(AndroidSchedulers.mainThread());
                ProgressAwareErrorObserver observer = new ProgressAwareErrorObserver(getBaseActivity()) {
                    @Override
                    public void onComplete() {
                        super.onComplete();
                        stepSubject.onNext("stop");

                    }
                };
                completable.subscribeWith(observer);
                registerDisposable((Disposable) observer);
            }
        }
    }

    /**
     * True once currentStep has moved past 0.
     */
    public boolean notFirstStep() {
        return currentStep > 0;
    }

    /**
     * Resolves the parts of a stored request into a record. Each lookup is either a constant
     * placeholder when its ids are missing or ends in onErrorReturn, so a failed lookup yields a
     * placeholder instead of failing the whole result.
     */
    protected Single<MaintenanceServiceRecord> createRecord(PlanServiceRequest planRequest) {
        Single<PlanServiceRequest> request = Single.just(planRequest);
        Single<UserVehicle> vehicle;
        if (planRequest.getVehicleId() != null) {
            vehicle = userStore.findVehicleById(planRequest.getVehicleId()).onErrorReturn(vehicleShort -> UserVehicle.NULL);
        } else {
            vehicle = Single.just(UserVehicle.NULL);
        }
        Single<DealerShort> dealer;
        if (planRequest.getDealerId() != null) {
            // firstOrError keeps only the first emitted dealer.
            dealer = employeeService.getDealerShort(planRequest.getDealerId()).firstOrError()
                    .onErrorReturn(dealerShort -> DealerShort.NULL);
        } else {
            dealer = Single.just(DealerShort.NULL);
        }
        Single<EmployeeSearchItem> employee;
        // The employee lookup needs both ids, and searches the dealer's service-men department for
        // the master id.
        if (planRequest.getDealerId() != null && planRequest.getMasterId() != null) {
            employee = employeeService.getDealerDepartments(planRequest.getDealerId()).firstOrError().map(list -> StaffSearchHelper.findStaffMember(list, Department.DepartmentType.SERVICEMANS, planRequest.getMasterId()))
                    .onErrorReturn(employeeSearchItem -> StaffSearchHelper.emptyStaffItem);
        } else {
            employee = Single.just(StaffSearchHelper.emptyStaffItem);
        }

        Single<Optional<ServiceListInfo>> service;
        // The vehicle is fetched again here because the service list is the maintenance grid of
        // its model. The first entry whose id equals the stored service id wins, and no match
        // yields an empty Optional.
        if (planRequest.getServiceId() != null && planRequest.getVehicleId() != null) {
            service = userStore.findVehicleById(planRequest.getVehicleId())
                    .flatMap((Function<UserVehicle, Single<List<ServiceListInfo>>>) vehicleShort -> servicesPresenter.getMaintenanceGrid(vehicleShort.getModel().getId()).firstOrError())
                    .flatMap((Function<List<ServiceListInfo>, Single<Optional<ServiceListInfo>>>) info -> {
                        for (Iterator it = info.iterator(); it.hasNext();) {
                            ServiceListInfo item = (ServiceListInfo) it.next();
                            if (planRequest.getServiceId().equals(item.id)) {
                                return Single.just(Optional.of(item));
                            }
                        }
                        return Single.just(Optional.<ServiceListInfo>empty());
                    })
                    .onErrorReturn(serviceError -> Optional.<ServiceListInfo>empty());
        } else {
            service = Single.just(Optional.<ServiceListInfo>empty());
        }


        // Zip waits for all five sources. Placeholders are filtered by isNull, isNULL,
        // StaffSearchHelper.hasNoId and isPresent, so the matching record fields stay null.
        return Single.zip(request, vehicle, dealer, employee, service, (f1, f2, f3, f4, f5) -> {
            final MaintenanceServiceRecord model = new MaintenanceServiceRecord();
            if (!f2.isNull()) {
                model.setUserVehicle(f2);
            }
            if (!f3.isNULL()) {
                model.setDealer(f3);
            }
            if (!StaffSearchHelper.hasNoId(f4)) {
                model.setEmployee(f4);
            }
            if (f1.getDescription() != null) {
                model.setDesc(f1.getDescription());
            }
            // Begin is set only when the dealer resolved, since its offset is required. For
            // example, a stored 07:30Z with utcDiff 3 becomes a begin of 10:30+03:00, the reverse
            // of submitRequest's conversion.
            if (f1.getRequestTime() != null) {
                if (model.getDealer() != null) {
                    model.setBegin(f1.getRequestTime().toOffsetDateTime().withOffsetSameInstant(ZoneOffset.ofHours(model.getDealer().getUtcDiff())));
                }
            }
            if (f5.isPresent()) {
                model.setServiceDetail(f5.get());
            }
            return model;
        });

    }

    @Override
    protected MaintenanceServiceRecord createRecord() {
        return new MaintenanceServiceRecord();
    }

    private WizardStep detailsStep() {
       return new WizardStep("details");
    }

    /**
     * Emits readiness on each record publication, requiring a vehicle, a service and a begin. It
     * reads the record field, not the emitted value; every onNext in this class passes that same
     * field.
     */
    public io.reactivex.Observable<Boolean> isComplete() {

        return recordSubject.map(maintananceStateModelCollectionVehicleCase ->
                record.getUserVehicle() != null &&
                record.getServiceDetail() != null &&
                        record.getBegin() != null);

    }

    public void showDetails() {
        stepSubject.onNext("details");
    }

    public void stop() {
        stepSubject.onNext("stop");
    }

    /**
     * Starts a new booking. Data counts as loaded at once, and the step stream shows loading while
     * a request holding only the launch dealer id and description is resolved through
     * createRecord. The result becomes the record before user vehicles are observed.
     */
    @Override
    public void initCreator(InitState initState) {
        super.initCreator(initState);

        setDataLoaded(true);
        stepSubject.onNext("loading");
        PlanServiceRequest request = new PlanServiceRequest();
        request.setDealerId(initState.getDealerId());
        request.setDescription(initState.getDescription());
        Single<PlanServiceRequest> source = Single.just(request);
        final ErrorReportingSuccessObserver<MaintenanceServiceRecord> errorReportingSuccessObserver =
                new ErrorReportingSuccessObserver<MaintenanceServiceRecord>(getBaseActivity()) {
            @Override
            public void onSuccess(MaintenanceServiceRecord maintananceStateModelCollectionVehicleCase) {
                super.onSuccess(maintananceStateModelCollectionVehicleCase);
                record = maintananceStateModelCollectionVehicleCase;
                recordSubject.onNext(record);
                observeUserVehicles();

            }
        };
        // No scheduler switch precedes flatMap, so createRecord is called on the subscribing
        // thread; only delivery moves to the main thread.
        source.flatMap((Function<PlanServiceRequest, Single<MaintenanceServiceRecord>>) planRequest -> createRecord(planRequest)).observeOn(AndroidSchedulers.mainThread()).subscribeWith(errorReportingSuccessObserver);
        registerDisposable((Disposable) errorReportingSuccessObserver);

    }

    /**
     * Requires a vehicle on the record, whose model id selects the maintenance grid.
     */
    io.reactivex.Observable<List<ServiceListInfo>> getServiceList() {
        return servicesPresenter.getMaintenanceGrid(record.getUserVehicle().getModel().getId());
    }

    /**
     * Logs the choice and shows the maintenance-type screen through the maintenance_type step.
     */
    public void selectMaintenanceType() {
        analytics.logEvent(ResourceIds.Maintenance_MaintenanceDetails_MaintenanceTypeSelected);
        stepSubject.onNext("maintenance_type");

    }
}
