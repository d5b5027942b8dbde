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
import com.client.android.app.BR;
import app.resources.ResourceIds;
import com.client.android.app.common.analytics.AnalyticsTracker;
import app.attach.viewmodel.AttachViewModel;
import app.navigation.ScreenPresenter;
import app.session.functional.Optional;
import app.session.rx.ErrorReportingSuccessObserver;
import app.session.rx.ProgressAwareErrorObserver;
import app.text.util.DateTimeFormats;
import app.text.util.ViewUtils;
import app.booking.select.VehicleFlowBase;
import app.services.presenter.ServicesPresenter;

import e.a.t;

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

/**
 * Wizard presenter for booking a maintenance visit and for viewing an existing one. The steps are
 * dealer, employee, details, result and success.
 */
public class MaintenanceDetailsPresenter extends VehicleFlowBase<InitState, MaintenanceServiceRecord> {
    MaintenanceRepository maintenanceRepository;
    private ScreenPresenter stateStore;
    AnalyticsTracker analytics;
    DealerService2 employeeService;

    public MaintenanceDetailsPresenter(final BaseActivity baseActivity,
      ScreenPresenter stateStore,
      AttachViewModel attachViewModel,
      UserStore userStore,
      ServicesPresenter servicesPresenter, DealerService2 employeeService){
        super(baseActivity, stateStore, attachViewModel, userStore, employeeService, servicesPresenter);
        this.stateStore = stateStore;
        // Each new record pushed to recordStore refreshes the bound date and details labels.
        registerDisposable(recordStore.d(record -> {
            notifyPropertyChanged(BR.dateAndTimeName);
            notifyPropertyChanged(BR.detailsName);
        }));
    }

    /**
     * Changing the dealer invalidates the chosen time and master, which belong to that dealer.
     */
    @Override
    protected void clearSelections(DealerShort dealer) {
        serviceRecord.setBegin(null);
        serviceRecord.setEnd(null);
        serviceRecord.setEmployee(null);

    }

    public void selectService(ServiceListInfo service) {
        serviceRecord.setServiceDetail(service);
        // The record is republished after each change so observers, including isComplete,
        // re-evaluate.
        recordStore.b(serviceRecord);
        navigator.b("details");

    }

    @Override
    public void checkDetails() {
        //no op

    }

    @Override
    public void share() {
    }

    /**
     * begin takes the date argument and end takes the time argument.
     */
    public void selectTimeslot(org.threeten.bp.i_2 date, org.threeten.bp.i_2 time) {
        analytics.logEvent(ResourceIds.Maintenance_MaintenanceDetails_DateTimeSelected);
        serviceRecord.setBegin(date);
        serviceRecord.setEnd(time);
        recordStore.b(serviceRecord);
        navigator.b("details");

    }

    public void setDescription(CharSequence charSequence) {
        analytics.logEvent(ResourceIds.Maintenance_MaintenanceDetails_DescriptionInput);
        serviceRecord.setDesc(charSequence.toString());
        recordStore.b(serviceRecord);

    }

    public void acceptDetails() {
        goNext();

    }

    public e.a.m_2<List<EmployeeSearchItem>> getEmployees() {
        // This needs a dealer already on the record, otherwise it throws.
        return employeeService.getDealerEmployees(serviceRecord.getDealer().getId(), Department.DepartmentType.SERVICEMANS);
    }

    public void selectEmployee(EmployeeSearchItem employeeShort) {
        serviceRecord.setEmployee(employeeShort);
        goNext();

    }

    public String getRegistrationTime() {
        // An unset begin shows as an empty string. An unset service name is null, not empty.
        return (serviceRecord.getBegin() != null ) ? DateTimeFormats.formatMediumDate(serviceRecord.getBegin()) : "";
    }

    public String getServiceName() {
        return (serviceRecord.getServiceDetail() != null) ? serviceRecord.getServiceDetail().name : null;
    }

    public void openDateSelection() {
        navigator.b("date");

    }

    @Override
    public void initViewer(String id) {
        super.initViewer(id);
        // The flag stays false until the loaded record arrives in onSuccess.
        setDataLoaded(false);
        t<MaintenanceServiceRecord> state = maintenanceRepository
                .getPlanServiceRequestRx(id)
                .a(AndroidSchedulers.mainThread())
                .c(planServiceRequest -> {

                    // Cancelled and done requests count as completed. deleteRequest uses this to
                    // choose the history delete.
                    isCompleted.a((planServiceRequest.getStatus() == RequestState.CANCELLED || planServiceRequest.getStatus() == RequestState.DONE));
                    statusText.b(ViewUtils.getStateLabel(getContext(), planServiceRequest.getStatus()));
                    statusColor.f(ViewUtils.getStateColorRes(planServiceRequest.getStatus()));

                }).a(Schedulers.b())
                .a((Function<PlanServiceRequest, t<MaintenanceServiceRecord>>) planRequest -> createRecord(planRequest))
                .a(AndroidSchedulers.mainThread());

        final ErrorReportingSuccessObserver<MaintenanceServiceRecord> errorReportingSuccessObserver =
                new ErrorReportingSuccessObserver<MaintenanceServiceRecord>(getBaseActivity()) {
                    @Override
                    public void onSuccess(MaintenanceServiceRecord maintananceStateModelCollectionVehicleCase) {
                        super.onSuccess(maintananceStateModelCollectionVehicleCase);
                        serviceRecord = maintananceStateModelCollectionVehicleCase;
                        recordStore.b(serviceRecord);
                        setDataLoaded(true);
                    }
                };
        state.c(errorReportingSuccessObserver);
        // The observer is registered so the subscription is disposed along with the presenter.
        registerDisposable((Disposable) errorReportingSuccessObserver);
    }

    public void submitRequest() {
        // This guards against a second submit while one is already in flight.
        if (isSubmitting) {
            return;
        }
        analytics.logEvent(ResourceIds.Maintenance_CheckDetails_EnrollButtonPushed);
        // The send button is disabled until the request fails or the result step is entered again.
        setSendRequestActive(false);
        PlanServiceRequest transformToServiceRequest = new PlanServiceRequest();
        transformToServiceRequest.vehicleId =
                serviceRecord.getUserVehicle().getId();
        transformToServiceRequest.setDealerId(serviceRecord.getDealer().getId());
        org.threeten.bp.i_2 begin = serviceRecord.getBegin();
        // the selected local time is interpreted in the dealer's UTC offset
        transformToServiceRequest.setRequestTime(ZonedDateTime.of(begin.i(), begin.f().a(), begin.a(),
                begin.c(), begin.e(), 0, 0, ZoneId.ofOffset("UTC", ZoneOffset.b(serviceRecord.getDealer().getUtcDiff()))
        ).o());

        // A master is only sent when the chosen employee belongs to the service staff department.
        if (serviceRecord.getEmployee() != null && serviceRecord.getEmployee().getDepartmentType() == Department.DepartmentType.SERVICEMANS) {
            transformToServiceRequest.masterId = serviceRecord.getEmployee().getId();
        }
        transformToServiceRequest.description = serviceRecord.getDesc();
        transformToServiceRequest.serviceId = serviceRecord.getServiceDetail().id;
        e.a.b_2 completable = maintenanceRepository.addPlanServiceRequest(transformToServiceRequest).a(AndroidSchedulers.mainThread());
        final ProgressAwareErrorObserver errorReportingSuccessObserver = new ProgressAwareErrorObserver(getBaseActivity()) {
            @Override
            public void handleError(Throwable t) {
                super.handleError(t);
                // The button is enabled again only on error. On success the flow moves on.
                setSendRequestActive(true);
            }

            @Override
            public void onComplete() {
                super.onComplete();
                goNext();
            }
        };
        completable.c(errorReportingSuccessObserver);
        registerDisposable((Disposable) errorReportingSuccessObserver);
    }

    @Override
    protected void navigateToStep(String stepName) {
        // Each step name maps to a screen key. Unknown names fall through to the base class.
        switch (stepName) {
            case "dealer":
                stateStore.showScreen("KEY_DEALER");
                break;
            case "employee":
                stateStore.showScreen("KEY_EMPLOYEE");
                break;
            case "date":
                stateStore.showScreen("KEY_TIME");
                break;
            case "details":
                analytics.logEvent(ResourceIds.Maintenance_MaintenanceDetails_ScreenOpened);
                stateStore.showScreen("KEY_DETAILS");
                break;
            case "maintenance_type":
                stateStore.showScreen("KEY_TYPE");
                break;
            default:
                super.navigateToStep(stepName);
        }
    }

    @Override
    protected List<WizardStep> createSteps() {
        // The order of this list is the order of the wizard.
        final List<WizardStep> steps = new ArrayList<>();
        steps.add(dealerStep());
        steps.add(employeeStep());
        steps.add(detailsStep());
        steps.add(new ResultStep(this, "result"));
        steps.add(new WizardStep("success"));
        return steps;
    }

    protected WizardStep employeeStep() {
        return new EmployeeStep(this, "employee");
    }

    @Override
    public void onBack() {
        analytics.logEvent(ResourceIds.Maintenance_MaintenanceDetails_BackButtonPushed);
        super.onBack();
    }

    @Override
    protected void goBackStep() {
        // Going back always clears the chosen service.
        serviceRecord.setServiceDetail(null);
        if (currentStep > 0) {
            navigator.b("details");
        } else {
            goNext();
        }
    }

    @Override
    protected void deleteRequest() {
        // The delete only runs while isSubmitting is set and a service id exists. Otherwise
        // nothing happens.
        if (isSubmitting) {
            if (getServiceId() != null) {
                e.a.b_2 completable = (isCompleted.g()
                        ? maintenanceRepository.deleteServiceHistory(getServiceId())
                        : maintenanceRepository.deletePlanServiceRequest(getServiceId()))
                        .a(AndroidSchedulers.mainThread());
                ProgressAwareErrorObserver observer = new ProgressAwareErrorObserver(getBaseActivity()) {
                    @Override
                    public void onComplete() {
                        super.onComplete();
                        navigator.b("stop");

                    }
                };
                completable.c(observer);
                registerDisposable((Disposable) observer);
            }
        }
    }

    public boolean notFirstStep() {
        return currentStep > 0;
    }

    /**
     * Combines the request with its looked-up vehicle, dealer, master and service. A failed lookup
     * becomes a null or empty placeholder, so the zip still completes.
     */
    protected t<MaintenanceServiceRecord> createRecord(PlanServiceRequest planRequest) {
        t<PlanServiceRequest> request = t.b(planRequest);
        t<UserVehicle> vehicle;
        if (planRequest.getVehicleId() != null) {
            vehicle = userStore.findVehicleById(planRequest.getVehicleId()).f(vehicleShort -> UserVehicle.NULL);
        } else {
            vehicle = t.b(UserVehicle.NULL);
        }
        t<DealerShort> dealer;
        if (planRequest.getDealerId() != null) {
            dealer = employeeService.getDealerShort(planRequest.getDealerId()).c()
                    .f(dealerShort -> DealerShort.NULL);
        } else {
            dealer = t.b(DealerShort.NULL);
        }
        t<EmployeeSearchItem> employee;
        if (planRequest.getDealerId() != null && planRequest.getMasterId() != null) {
            employee = employeeService.getDealerDepartments(planRequest.getDealerId()).c().d(list -> StaffSearchHelper.findStaffMember(list, Department.DepartmentType.SERVICEMANS, planRequest.getMasterId()))
                    .f(employeeSearchItem -> StaffSearchHelper.emptyStaffItem);
        } else {
            employee = t.b(StaffSearchHelper.emptyStaffItem);
        }

        t<Optional<ServiceListInfo>> service;
        // The service is looked up by id in the vehicle model's service list. If no id matches,
        // the result is empty.
        if (planRequest.getServiceId() != null && planRequest.getVehicleId() != null) {
            service = userStore.findVehicleById(planRequest.getVehicleId())
                    .a((Function<UserVehicle, t<List<ServiceListInfo>>>) vehicleShort -> serviceListRepository.loadServiceList(vehicleShort.getModel().getId()).c())
                    .a((Function<List<ServiceListInfo>, t<Optional<ServiceListInfo>>>) info -> {
                        for (Iterator it = info.iterator(); it.hasNext();) {
                            ServiceListInfo item = (ServiceListInfo) it.next();
                            if (planRequest.getServiceId().equals(item.id)) {
                                return t.b(Optional.of(item));
                            }
                        }
                        return t.b(Optional.<ServiceListInfo>empty());
                    });
        } else {
            service = t.b(Optional.<ServiceListInfo>empty());
        }


        // Placeholder values are skipped, so the matching record fields stay null.
        return t.a(request, vehicle, dealer, employee, service, (f1, f2, f3, f4, f5) -> {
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
            if (f1.getRequestTime() != null) {
                // The stored UTC time is shown in the dealer's offset. Without a dealer, begin
                // stays unset.
                if (model.getDealer() != null) {
                    model.setBegin(f1.getRequestTime().l().a(ZoneOffset.b(model.getDealer().getUtcDiff())));
                }
            }
            if (f5.isPresent()) {
                model.setServiceDetail(f5.get());
            }
            return model;
        });

    }

    @Override
    protected MaintenanceServiceRecord createNewRecord() {
        return new MaintenanceServiceRecord();
    }

    private WizardStep detailsStep() {
       return new WizardStep("details");
    }

    public e.a.m_2<Boolean> isComplete() {

        // The record counts as complete once it has a vehicle, a service and a begin time. The
        // employee and description are optional.
        return recordStore.g(maintananceStateModelCollectionVehicleCase ->
                serviceRecord.getUserVehicle() != null &&
                serviceRecord.getServiceDetail() != null &&
                        serviceRecord.getBegin() != null);

    }

    public void showDetails() {
        navigator.b("details");
    }

    public void stop() {
        navigator.b("stop");
    }

    @Override
    public void initCreator(InitState initState) {
        super.initCreator(initState);

        // The creation path marks data as loaded at once, because the record is built locally from
        // initState.
        setDataLoaded(true);
        navigator.b("loading");
        PlanServiceRequest request = new PlanServiceRequest();
        request.setDealerId(initState.getDealerId());
        request.setDescription(initState.getDescription());
        t<PlanServiceRequest> source = t.b(request);
        final ErrorReportingSuccessObserver<MaintenanceServiceRecord> errorReportingSuccessObserver =
                new ErrorReportingSuccessObserver<MaintenanceServiceRecord>(getBaseActivity()) {
            @Override
            public void onSuccess(MaintenanceServiceRecord maintananceStateModelCollectionVehicleCase) {
                super.onSuccess(maintananceStateModelCollectionVehicleCase);
                serviceRecord = maintananceStateModelCollectionVehicleCase;
                recordStore.b(serviceRecord);
                onRecordLoaded();

            }
        };
        source.a((Function<PlanServiceRequest, t<MaintenanceServiceRecord>>) planRequest -> createRecord(planRequest)).a(AndroidSchedulers.mainThread()).c(errorReportingSuccessObserver);
        registerDisposable((Disposable) errorReportingSuccessObserver);

    }

    e.a.m_2<List<ServiceListInfo>> getServiceList() {
        // This needs a vehicle with a model on the record.
        return serviceListRepository.loadServiceList(serviceRecord.getUserVehicle().getModel().getId());
    }

    public void selectMaintenanceType() {
        analytics.logEvent(ResourceIds.Maintenance_MaintenanceDetails_MaintenanceTypeSelected);
        navigator.b("maintenance_type");

    }
}
