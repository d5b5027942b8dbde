/*
 * Drives the repair booking wizard, whose steps from createSteps run dealer, employee, details,
 * result, success, with moves made by emitting step names on stepSubject and navigateTo turning
 * names into navigator keys. In create mode initCreator seeds the record from an InitState; in
 * viewer mode initViewer loads an existing request by key. Both pass the request through
 * buildRegistrationRecord, then replace record and push it to recordSubject. Selection methods
 * write into record and recompute detailsFilled. enroll turns the record into a RepairRequest, and
 * cancelRequest cancels or deletes a viewed one.
 */
package com.ralvadex.dm.lib.features.repair.details;

import androidx.databinding.ObservableBoolean;

import app.resources.BR;
import app.resources.ResourceIds;
import app.core.MainApplication;
import app.analytics.AnalyticsTracker;
import app.attach.viewmodel.AttachViewModel;
import app.navigation.ScreenData;
import app.navigation.ScreenPresenter;
import app.session.rx.ErrorReportingSuccessObserver;
import app.session.rx.ProgressAwareErrorObserver;
import app.session.rx.ProgressAwareSuccessObserver;
import app.text.util.AppUtils;
import app.text.util.DateTimeFormats;
import app.text.util.ViewUtils;
import app.booking.select.StepPresenter;
import app.booking.select.TaxiOptionsViewModel;
import app.booking.select.VehicleFlowBase;
import app.services.presenter.ServicesPresenter;

import com.ralvadex.dm.lib.commons.activities.BaseActivity;
import com.ralvadex.dm.lib.commons.fileattach.model.AttachedPhoto;
import com.ralvadex.dm.lib.commons.model.NationalSalesCompany;
import com.ralvadex.dm.lib.features.auth.data.NscRepository;
import com.ralvadex.dm.lib.features.dealers.DealerService2;
import com.ralvadex.dm.lib.features.dealers.StaffSearchHelper;
import com.ralvadex.dm.lib.features.dealers.models.DealerShort;
import com.ralvadex.dm.lib.features.dealers.models.Department;
import com.ralvadex.dm.lib.features.employees.data.models.EmployeeSearchItem;
import com.ralvadex.dm.lib.features.profile.UserStore;
import com.ralvadex.dm.lib.features.profile.model.UserVehicle;
import com.ralvadex.dm.lib.features.repair.data.RepairRepository;
import com.ralvadex.dm.lib.features.repair.model.InitState;
import com.ralvadex.dm.lib.features.repair.model.RepairRegistrationRecord;
import com.ralvadex.dm.lib.features.repair.model.RepairRequest;
import com.ralvadex.dm.lib.features.repair.navigation.RepairScreens;
import com.ralvadex.dm.lib.features.services.model.CreateRequestResponse;
import com.ralvadex.dm.lib.features.services.model.RequestState;

import io.reactivex.Single;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

import org.threeten.bp.OffsetDateTime;

public class RepairDetailsViewModel
		extends VehicleFlowBase<InitState, RepairRegistrationRecord> {
	/**
	 * Step names: DETAILS, EMPLOYEE and DATE are matched in navigateTo, and DETAILS and EMPLOYEE
	 * also name wizard steps in createSteps.
	 */
	public static final String DETAILS = "details";
	public static final String EMPLOYEE = "employee";
	public static final String DATE = "date";
	public static final String MAINTENANCE_TYPE = "maintenance_type";

	RepairRepository repairApi;
	DealerService2 dealerRepository;

	AnalyticsTracker analytics;

	/**
	 * Latest completeness of the details form, starting false; updateDetailsFilled pushes each new
	 * value and isDetailsFilled exposes it, so a late subscriber still gets the current value.
	 */
	private io.reactivex.subjects.BehaviorSubject<Boolean> detailsFilled = io.reactivex.subjects.BehaviorSubject.createDefault(false);

	public ObservableBoolean attachFileAvailable = new ObservableBoolean();
	protected ScreenPresenter navigator;

	public RepairDetailsViewModel(BaseActivity activity,
			ScreenPresenter presenter,
			AttachViewModel attachFileViewModel,
			UserStore userStore,
			ServicesPresenter servicesPresenter,
			DealerService2 dealerRepository,
			NscRepository selectedNscRepository) {

		super(activity, presenter, attachFileViewModel, userStore, dealerRepository,
				servicesPresenter);
		this.navigator = presenter;
		// No taxi options view model is kept here (the record does not exist before initCreator):
		// getReplacementCarViewModel builds a fresh one over the current record on every call.

		Disposable onUserVehicleChanged =
				recordSubject
				.subscribe(v -> notifyPropertyChanged(BR.registrationTime));

		// Each emission of the photo list rechecks completeness, since updateDetailsFilled's photo
		// condition depends on the attached photos.
		Disposable onPhotosLoaded = getAttachFileViewModel()
				.getPhotos().getObservable()
				.subscribe(ignored -> updateDetailsFilled());

		// Attachment availability follows each selected company emitted, mapped through
		// isNotExcludedCompany.
		Disposable afterSelectedNscLoaded = selectedNscRepository.getSelectedNsc()
				.map(this::isNotExcludedCompany)
				.subscribe(isAvailable -> {
					attachFileAvailable.set(isAvailable);
				});

		registerDisposable(
				onUserVehicleChanged,
				onPhotosLoaded,
				afterSelectedNscLoaded
		);
	}

	/**
	 * True only when a vehicle, a start time and a non-empty description are set and the photos
	 * are either absent or valid; an empty description keeps it false even with vehicle and slot
	 * chosen.
	 */
	private void updateDetailsFilled() {
		detailsFilled.onNext(
				record.getUserVehicle() != null &&
						record.getBegin() != null &&
						record.getDesc() != null &&
						!record.getDesc().isEmpty() &&
						(getAttachFileViewModel().hasNoPhotos() || getAttachFileViewModel().isValid())
		);
	}


	/**
	 * Moves from the details step to the next entry of createSteps.
	 */
	public void acceptDetails() {
		nextStep();
	}

	@Override protected RepairRegistrationRecord createRecord() {
		return new RepairRegistrationRecord();
	}

	@Override public void initCreator(InitState data) {
		super.initCreator(data);
		setDataLoaded(true);
		// The loading step shows while the record is rebuilt; observeUserVehicles in the success callback
		// replaces it.
		stepSubject.onNext("loading");

		// Only the dealer and the description from the init state go into the request that seeds
		// the record.
		RepairRequest request = new RepairRequest();
		request.setDealerId(data.getDealerId());
		request.setIssueDescription(data.getDescription());

		Single<RepairRegistrationRecord> single = Single.just(request)
				.flatMap(this::buildRegistrationRecord)
				.observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
		ErrorReportingSuccessObserver<RepairRegistrationRecord> d =
				new ErrorReportingSuccessObserver<RepairRegistrationRecord>(
						getBaseActivity()) {
					@Override public void onSuccess(RepairRegistrationRecord value) {
						super.onSuccess(value);

						// The built record replaces the one from super.initCreator and is
						// published to recordSubject, which also refreshes the registrationTime
						// binding through the constructor's subscription.
						record = value;
						recordSubject.onNext(record);
						observeUserVehicles();
					}
					};
		single.subscribeWith(d);

		registerDisposable((Disposable) d);
	}

	@Override public void initViewer(String key) {
		super.initViewer(key);
		setDataLoaded(false);
		// Status fields are set on the main thread from the fetched request; the record is then
		// built on the io scheduler and delivered back on the main thread.
		Single<RepairRegistrationRecord> single = repairApi.getServiceRequest(key)
				.observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
				.doOnSuccess(request -> {
					isCompleted
							.set(request.getStatus() == RequestState.CANCELLED ||
									request.getStatus() == RequestState.DONE);

					statusText
							.set(ViewUtils.getStateLabel(MainApplication.getApp(),
									request.getStatus()));

					statusColor
							.set(ViewUtils.getStateColorRes(request.getStatus()));
				})
				.observeOn(io.reactivex.schedulers.Schedulers.io())
				.flatMap(v -> buildRegistrationRecord(v))
				.observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
		ErrorReportingSuccessObserver<RepairRegistrationRecord> d =
				new ErrorReportingSuccessObserver<RepairRegistrationRecord>(
						getBaseActivity()) {
					@Override public void onSuccess(RepairRegistrationRecord value) {
						super.onSuccess(value);
						record = value;
						recordSubject.onNext(record);
						// Data is marked loaded only once the record arrives, whereas create mode
						// marks it at once.
						setDataLoaded(true);
					}
				};
		single.subscribeWith(d);

		registerDisposable((Disposable) d);
	}

	/**
	 * Sends a new repair request built from the record, and does nothing in viewer mode. It needs
	 * a vehicle, a dealer and a start time in the record, since their getters are used here
	 * without null checks.
	 */
	public void enroll()
	{
		if (viewerMode)
		{
			return;
		}

		analytics.logEvent(ResourceIds.Repair_CheckDetails_EnrollButtonPushed);

		RepairRequest request = new RepairRequest();
		request.vehicleId = record.getUserVehicle().getId();
		request.setDealerId(record.getDealer().getId());
		// Only the wall-clock fields of begin are kept and then reattached to the dealer's fixed
		// offset. A 10:30 slot with utcDiff 3 is sent as 10:30+03:00, whatever offset begin
		// carried, and seconds and nanos become zero.
		OffsetDateTime begin = record.getBegin();

		// The selected slot is local time at the dealer
		request.setRequestTime(org.threeten.bp.ZonedDateTime
				.of(begin.getYear(),
						begin.getMonth().getValue(),
						begin.getDayOfMonth(),
						begin.getHour(),
						begin.getMinute(),
						0,
						0,
						org.threeten.bp.ZoneId.ofOffset("UTC", org.threeten.bp.ZoneOffset.ofHours(record.getDealer().getUtcDiff()))
				).withFixedOffsetZone());

		// A serviceman is sent as master only when it belongs to the SERVICEMANS department.
		if (record.getServiceman() != null
				&& record.getServiceman().getDepartmentType() == Department.DepartmentType.SERVICEMANS)
		{
			request.masterId = record.getServiceman().getId();
		}

		request.issueDescription = record.getDesc();

		// Taxi and replacement car choices are copied only when the options view model's flag is
		// set; otherwise the request keeps its own values for them.
		if (getReplacementCarViewModel().getTaxiOrReplacementFlag().get())
		{
			request.taxiOrdered = record.isTaxiEnabled();
			request.replacementCarOrdered = record.isReplacementCarEnabled();
		}

		// Photo ids are attached only when the attach state is valid.
		if (getAttachFileViewModel().isValid())
		{
			request.photoCollection = AttachedPhoto.toIds(
					getAttachFileViewModel().getPhotoList());
		}
		// Sending is disabled while the request is in flight and re-enabled on error, so a failed
		// send can be retried. On success the returned id is stored for checkDetails and the
		// wizard advances.
		setSendRequestActive(false);
		Single<CreateRequestResponse> single = repairApi.createServiceRequest(request)
				.observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
		ProgressAwareSuccessObserver<CreateRequestResponse> d =
				new ProgressAwareSuccessObserver<CreateRequestResponse>(
						getBaseActivity()) {

					@Override
					public void onSuccess(CreateRequestResponse value)
					{
						super.onSuccess(value);
						record.setRequestId(value.getId());
						nextStep();
					}

					@Override public void onError(Throwable e)
					{
						super.onError(e);
						setSendRequestActive(true);
					}
				};
		single.subscribeWith(d);

		registerDisposable((Disposable) d);
	}

	@Override
	public void onBack()
	{
		analytics.logEvent(ResourceIds.Repair_RepairDetails_BackButtonPushed);

		super.onBack();
	}

	@Override public void share() {}

	/**
	 * Does nothing until enroll has stored a request id; otherwise it stops the wizard and opens
	 * the screen for that request.
	 */
	@Override public void checkDetails() {
		if (AppUtils.isEmpty(record.getRequestId()))
		{
			return;
		}

		stop();
		ScreenData f = RepairScreens.serviceRepairScreen(record.getRequestId());
		navigator.navigateToScreen(f);

	}



	@Override public void openCarSelection()
	{
		analytics.logEvent(ResourceIds.Repair_RepairDetails_CarSelectionPushed);

		stepSubject.onNext("select_car");
	}

	@Override public void skip() {
		nextStep();
	}

	public void showDetails() {
		stepSubject.onNext(DETAILS);
	}

	public void stop() {
		stepSubject.onNext("stop");
	}

	/**
	 * False when no dealer is set, so the check is safe to call before the dealer step.
	 */
	public boolean getReplacementCarAvailable() {
		return (record.getDealer() != null)
				&& record.getDealer().isAvailableReplacementCar();
	}

	public void openDateSelection() {
		stepSubject.onNext(DATE);
	}

	protected StepPresenter<InitState, RepairRegistrationRecord>.WizardStep
	createEmployeeStep() {
		return new EmployeeStep(this, EMPLOYEE);
	}

	protected StepPresenter<InitState, RepairRegistrationRecord>.WizardStep
	createDetailsStep() {
		return new StepPresenter.WizardStep(DETAILS);
	}

	/**
	 * Order defines the wizard: dealer, employee, details, result, success; currentStep indexes this
	 * list.
	 */
	@Override protected List<StepPresenter<InitState, RepairRegistrationRecord>.WizardStep>
	createSteps() {
		List<StepPresenter<InitState, RepairRegistrationRecord>.WizardStep> steps =
				new ArrayList<>();
		steps.add(createDealerStep());
		steps.add(createEmployeeStep());
		steps.add(createDetailsStep());
		steps.add(new ResultStep(this, "result"));
		steps.add(new StepPresenter.WizardStep("success"));

		return steps;
	}

	public void setDescription(CharSequence text) {
		analytics.logEvent(ResourceIds.Repair_RepairDetails_DescriptionInput);

		record.setDesc(text.toString());
		updateDetailsFilled();
	}

	public io.reactivex.Observable<Boolean> isDetailsFilled() {
		return detailsFilled;
	}

	/**
	 * Index 0 is the dealer step in createSteps, so this is true once the dealer step has been
	 * passed.
	 */
	public boolean notFirstStep() {
		return currentStep > 0;
	}

	/**
	 * On the first step a vehicle choice advances the wizard; on any later step it returns to the
	 * details step.
	 */
	@Override protected void onVehicleChanged() {
		if (currentStep > 0) {
			stepSubject.onNext(DETAILS);
		}
		else {
			nextStep();
		}
	}

	/**
	 * Acts only on a viewed request that has a service id. Finished requests (cancelled or done,
	 * per initViewer) are removed from history, open ones are cancelled, and completion emits
	 * "stop".
	 */
	@Override protected void cancelRequest() {
		if (viewerMode && getServiceId() != null) {

			io.reactivex.Completable c;
			if (isCompleted.get())
			{
				c = repairApi.deleteServiceHistory(getServiceId());
			}
			else {
				c = repairApi.cancelServiceRequest(getServiceId());
			}

			io.reactivex.Completable completable = c.observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
			ProgressAwareErrorObserver d =
					new ProgressAwareErrorObserver(getBaseActivity()) {
						@Override public void onComplete() {
							super.onComplete();
							stepSubject.onNext("stop");
						}
					};
			completable.subscribeWith(d);
			registerDisposable((Disposable) d);
		}
	}

	/**
	 * The named constants and "dealer" map to navigator keys here; any other step name goes to the
	 * base class.
	 */
	@Override protected void navigateTo(String step) {
		switch (step) {
			case DATE:
				navigator.navigateTo("KEY_TIME");
				break;
			case DETAILS:
				navigator.navigateTo("KEY_DETAILS");
				break;
			case EMPLOYEE:
				navigator.navigateTo("KEY_EMPLOYEE");
				break;
			case "dealer":
				navigator.navigateTo("KEY_DEALER");
				break;
			default:
				super.navigateTo(step);
		}
	}

	/**
	 * A new dealer clears the chosen slot, whose offset comes from the dealer, and the serviceman,
	 * who belonged to the old dealer. Completeness is rechecked because begin is now null.
	 */
	@Override protected void onDealerChanged(DealerShort d) {
		record.setBegin(null);
		record.setEnd(null);
		record.setServiceman(null);
		updateDetailsFilled();
	}

	/**
	 * Stores the chosen serviceman and advances past the employee step.
	 */
	public void selectEmployee(EmployeeSearchItem employee) {
		record.setServiceman(employee);
		nextStep();

	}

	/**
	 * Requires a dealer in the record and lists only its SERVICEMANS staff.
	 */
	public io.reactivex.Observable<List<EmployeeSearchItem>> getEmployeesObservable() {
		return dealerRepository.getDealerEmployees(
						record.getDealer().getId(),
						Department.DepartmentType.SERVICEMANS);
	}

	/**
	 * Stores the slot, refreshes the bound registration time and completeness, then shows the
	 * details step ("details" equals DETAILS).
	 */
	public void selectTimeslot(OffsetDateTime begin, OffsetDateTime end) {
		analytics.logEvent(ResourceIds.Repair_RepairDetails_DateTimeSelected);

		record.setBegin(begin);
		record.setEnd(end);
		notifyPropertyChanged(BR.registrationTime);
		updateDetailsFilled();
		stepSubject.onNext("details");
	}

	/**
	 * Backs the registrationTime binding; null until a slot is chosen.
	 */
	public String getRegistrationTime() {
		return record.getBegin() != null
				? DateTimeFormats.formatMediumDate(record.getBegin())
				: null;
	}

	// Photo attachments are turned off for this one national sales company
	public Boolean isNotExcludedCompany(NationalSalesCompany company) {
		return !company.getId().equals(
				"21b0e4af-9fc5-4173-bd0f-f2eaf21ef6bc");
	}

	public TaxiOptionsViewModel getReplacementCarViewModel()
	{
		return new TaxiOptionsViewModel(getBaseActivity(), record);
	}

	/**
	 * Zips the request with three lookups. A lookup skipped for a missing id, or one that fails,
	 * yields a NULL or empty sentinel, so a failed lookup leaves that field unset instead of
	 * failing the whole build. The serviceman lookup needs both dealer and master ids and searches
	 * the dealer's SERVICEMANS department.
	 */
	protected Single<RepairRegistrationRecord> buildRegistrationRecord(
			RepairRequest request) {
		return Single.zip(
				Single.just(request),
				request.getVehicleId() != null
						? userStore.findVehicleById(request.getVehicleId())
						.onErrorReturn(e -> UserVehicle.NULL)
						: Single.just(UserVehicle.NULL),
				request.getDealerId() != null
						? dealerRepository.getDealerShort(request.getDealerId())
						.firstOrError()
						.onErrorReturn(e -> DealerShort.NULL)
						: Single.just(DealerShort.NULL),
				request.getDealerId() != null && request.getMasterId() != null
						? dealerRepository
						.getDealerDepartments(request.getDealerId()).firstOrError()
						.map(ds -> StaffSearchHelper.findStaffMember(ds,
								Department.DepartmentType.SERVICEMANS,
								request.getMasterId()))
						.onErrorReturn(e -> StaffSearchHelper.emptyStaffItem)
						: Single.just(StaffSearchHelper.emptyStaffItem),
				(r, v, d, m) -> {
					RepairRegistrationRecord data = new RepairRegistrationRecord();

					if (!v.isNull()) {
						data.setUserVehicle(v);
					}
					if (!d.isNULL()) {
						data.setDealer(d);
					}
					if (!StaffSearchHelper.hasNoId(m)) {
						data.setServiceman(m);
					}
					if (r.getIssueDescription() != null) {
						data.setDesc(r.getIssueDescription());
					}
					// Taxi and replacement car flags are copied as stored on the request.
					data.setReplacementCarEnabled(r.isReplacementCarOrdered());
					data.setTaxiEnabled(r.isTaxiOrdered());

					// The start time needs the dealer's utcDiff: the stored instant is shown at
					// the dealer offset, so 07:30Z with utcDiff 3 becomes 10:30+03:00, the reverse
					// of enroll. The end time is not restored.
					if (r.getRequestTime() != null && data.getDealer() != null)
					{
						OffsetDateTime dateTime = r.getRequestTime().toOffsetDateTime()
							.withOffsetSameInstant(org.threeten.bp.ZoneOffset.ofHours(data.getDealer()
									.getUtcDiff()));
						data.setBegin(dateTime);
					}

					return data;
				});
	}

}
