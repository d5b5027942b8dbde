/*
 * Runs the spare-parts request wizard over a shared service record, through dealer, details,
 * result and success steps. It works in creator mode for a new request or in viewer mode for an
 * existing one. Both modes build the record with buildServiceRecord, which looks up the vehicle
 * and dealer by id, then publish it on recordSubject. Photo changes and description input
 * recompute whether submitting is allowed, and submitRequest posts the record before advancing.
 */
package app.spareparts.ui;

import androidx.databinding.ObservableBoolean;

import app.resources.ResourceIds;
import app.core.MainApplication;
import app.analytics.AnalyticsTracker;
import app.attach.viewmodel.AttachViewModel;
import app.navigation.ScreenPresenter;
import app.session.rx.ErrorReportingSuccessObserver;
import app.session.rx.ProgressAwareErrorObserver;
import app.text.util.ViewUtils;
import app.booking.select.VehicleFlowBase;
import app.services.presenter.ServicesPresenter;
import app.spareparts.data.SparePartsRepository;

import com.ralvadex.dm.lib.commons.activities.BaseActivity;
import com.ralvadex.dm.lib.commons.fileattach.model.AttachedPhoto;
import com.ralvadex.dm.lib.features.dealers.DealerService2;
import com.ralvadex.dm.lib.features.dealers.models.DealerShort;
import com.ralvadex.dm.lib.features.profile.UserStore;
import com.ralvadex.dm.lib.features.profile.model.UserVehicle;
import com.ralvadex.dm.lib.features.services.model.RequestState;
import com.ralvadex.dm.lib.features.spareparts.model.InitState;
import com.ralvadex.dm.lib.features.spareparts.model.SparePartsEntity;
import com.ralvadex.dm.lib.features.spareparts.model.SparePartsRequest;
import com.ralvadex.dm.lib.features.spareparts.model.SparePartsServiceRecord;

import io.reactivex.Single;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.List;

public class SparePartsRequestPresenter extends VehicleFlowBase<InitState, SparePartsServiceRecord> {


    /**
     * Step keys used inside the wizard; the KEY_ constants are the router screen keys that
     * navigateTo maps them to.
     */
    private static final String STEP_DETAILS = "details";
    private static final String STEP_RESULT = "result";
    private static final String KEY_DEALER = "KEY_DEALER";
    private static final String KEY_DETAILS = "KEY_DETAILS";

    /**
     * Both are set by SparePartsRequestInjector after construction, so they are null inside the
     * constructor.
     */
    AnalyticsTracker analyticsTracker;
    SparePartsRepository sparePartsService;

    /**
     * Recomputed by updateSubmitState whenever the photos change or the description is set.
     */
    private ObservableBoolean submitEnabled = new ObservableBoolean(false);
    /**
     * Starts false and, being a BehaviorSubject, replays its latest value to each new subscriber.
     */
    private io.reactivex.subjects.BehaviorSubject<Boolean> photoHint = io.reactivex.subjects.BehaviorSubject.createDefault(false);

    private ScreenPresenter router;

    public SparePartsRequestPresenter(BaseActivity baseActivity, ScreenPresenter stepNavigator, AttachViewModel aps, UserStore u, DealerService2 ds, ServicesPresenter sp) {
        super(baseActivity, stepNavigator, aps, u, ds, sp);
        this.router = stepNavigator;

        // Each emission of the photo list recomputes the submit flag and the photo hint.
        registerDisposable(
                getAttachFileViewModel().getPhotos().getObservable()
                .subscribe(t -> {
                    updateSubmitState();
                    updatePhotoHint();
                }));
    }

    @Override
    protected void cancelRequest() {
        // Acts only in viewer mode with a known id. A completed request, cancelled or done, goes
        // to deleteAutoPartsRequest, and any other goes to deleteRequestWithHistory; on success
        // the flow is stopped.
        if(viewerMode && getServiceId() != null) {
            registerDisposable(
                    (isCompleted.get() ?
                            sparePartsService.deleteAutoPartsRequest(getServiceId()) :
                            sparePartsService.deleteRequestWithHistory(getServiceId()))
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeWith(
                            new ProgressAwareErrorObserver(getBaseActivity()) {
                                @Override
                                public void onComplete() {
                                    super.onComplete();
                                    stop();
                                }
                            }
                    )
            );
        }
    }

    @Override
    public void initViewer(String requestId) {
        super.initViewer(requestId);
        // Marks data as not loaded until the record arrives in onSuccess below.
        setDataLoaded(false);
        updatePhotoHint();

        // Status fields are set on the main thread, the vehicle and dealer lookups run on the io
        // scheduler, and the result comes back to the main thread.
        registerDisposable(
                sparePartsService.getSparePartsRequest(requestId)
                        .observeOn(AndroidSchedulers.mainThread())
                        .doOnSuccess(request -> {
                            // For example, a DONE status sets isCompleted, so a later
                            // cancelRequest deletes through deleteAutoPartsRequest.
                            isCompleted.set(request.getStatus() == RequestState.CANCELLED || request.getStatus() == RequestState.DONE);
                            statusText.set(ViewUtils.getStateLabel(MainApplication.getApp(), request.getStatus()));
                            statusColor.set(ViewUtils.getStateTextColor(getContext(), request.getStatus()));
                        })
                        .observeOn(io.reactivex.schedulers.Schedulers.io())
                        .flatMap(this::buildServiceRecord)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeWith(new ErrorReportingSuccessObserver<SparePartsServiceRecord>(getBaseActivity()) {
                            @Override
                            public void onSuccess(SparePartsServiceRecord serviceRecord) {
                                super.onSuccess(serviceRecord);
                                // Replaces the record and publishes it before the binding is told
                                // to refresh and loading is cleared.
                                SparePartsRequestPresenter.this.record = serviceRecord;
                                recordSubject.onNext(SparePartsRequestPresenter.this.record);
                                // The screen's binding reads the record's dealer and car when told.
                                notifyChange();
                                setDataLoaded(true);
                            }
                        })
        );
    }


    public boolean notFirstStep(){
        // True once the wizard is past index 0, the dealer step.
        return currentStep > 0;
    }

    public ObservableBoolean getSubmitEnabled() {
        return submitEnabled;
    }

    @Override
    public void onBack() {
        analyticsTracker.logEvent(ResourceIds.SpareParts_SparePartsDetails_BackButtonPushed);
        super.onBack();
    }

    @Override
    protected List<WizardStep> createSteps() {
        List<WizardStep> steps = new ArrayList<>();
        // Step order sets currentStep; index 0 is the dealer step, which onVehicleChanged and
        // notFirstStep rely on.
        steps.add(createDealerStep());
        steps.add(new SparePartsDetailsStep(this, STEP_DETAILS));
        steps.add(new SparePartsResultStep(this, STEP_RESULT));
        steps.add(new WizardStep("success"));
        return steps;
    }

    @Override
    protected SparePartsServiceRecord createRecord() {
        return new SparePartsServiceRecord();
    }

    @Override
    protected void navigateTo(String stepKey) {
        // The dealer and details keys open this flow's own screens through the router; other keys,
        // such as result and success, fall to the base navigation.
        switch (stepKey) {
            case "dealer":
                router.navigateTo(KEY_DEALER);
                break;
            case STEP_DETAILS:
                router.navigateTo(KEY_DETAILS);
                break;
            default:
                super.navigateTo(stepKey);
                break;
        }
    }

    @Override
    public void openCarSelection() {
        analyticsTracker.logEvent(ResourceIds.SpareParts_SparePartsDetails_CarSelectionPushed);
        // Emits the select_car key rather than advancing currentStep.
        stepSubject.onNext("select_car");
    }

    public void setDescription(CharSequence desc) {
        analyticsTracker.logEvent(ResourceIds.SpareParts_SparePartsDetails_DescriptionInput);
        // The description is stored as a String, and the submit state is then recomputed from it.
        record.setDesc(desc.toString());
        updateSubmitState();
    }

    private void updateSubmitState() {
        // Needs a vehicle, a non-empty description, and photos that are either absent or valid.
        // For example, a vehicle set and the description "brakes" with no photos gives true; the
        // same with an invalid photo set gives false.
        submitEnabled.set(record.getUserVehicle() != null && record.getDesc() != null && !record.getDesc().isEmpty()
                && (getAttachFileViewModel().hasNoPhotos() || getAttachFileViewModel().isValid()));
    }

    private void updatePhotoHint() {
        // In creator mode the hint is always true; in viewer mode it is true only when photos
        // exist.
        photoHint.onNext(!viewerMode || !getAttachFileViewModel().hasNoPhotos());
    }

    protected Single<SparePartsServiceRecord> buildServiceRecord(SparePartsRequest request) {

        // Combines the request with its vehicle and dealer lookups. A missing id skips the lookup,
        // and a failed lookup yields the NULL placeholder instead of an error. Only the dealer's
        // first emission is used.
        return Single.zip(
                Single.just(request),
                request.getVehicleId() != null ?
                userStore.findVehicleById(request.getVehicleId()).onErrorReturn(t -> UserVehicle.NULL) : Single.just(UserVehicle.NULL),
                request.getDealerId() != null ?
                dealers.getDealerShort(request.getDealerId()).firstOrError().onErrorReturn(t -> DealerShort.NULL) : Single.just(DealerShort.NULL),

                (r, vehicle, dealer) -> {

                    SparePartsServiceRecord record = new SparePartsServiceRecord();

                    // Placeholders are left out, so the record's vehicle or dealer stays unset
                    // rather than holding NULL.
                    if (!vehicle.isNull()) {
                        record.setUserVehicle(vehicle);
                    }

                    if (!dealer.isNULL()) {
                        record.setDealer(dealer);
                    }

                    if (r.getDescription() != null) {
                        record.setDesc(r.getDescription());
                    }

                    if (r.getImages() != null) {
                        // The images go into the shared attach view model rather than into the
                        // record.
                        getAttachFileViewModel().setPhotos(AttachedPhoto.fromImages(r.getImages()));
                    }

                    return record;
                });
    }

    public void acceptDetails() {
        nextStep();
    }

    public void submitRequest() {
        if(viewerMode) return;

        analyticsTracker.logEvent(ResourceIds.SpareParts_CheckDetails_EnrollButtonPushed);

        SparePartsEntity request = new SparePartsEntity();

        // The record must already hold a vehicle and a dealer here, because their ids are read
        // directly.
        request.setVehicleId(record.getUserVehicle().getId());
        request.setDealerId(record.getDealer().getId());
        request.setDescription(record.getDesc());

        // Photo ids are attached only when the attached photos are valid.
        if (getAttachFileViewModel().isValid()) {
            request.setPhotoCollection(AttachedPhoto.toIds(getAttachFileViewModel().getPhotoList()));
        }

        // Sending is switched off while the request is in flight. An error switches it back on for
        // a retry, and success advances to the result step, whose onEnter switches it on again.
        setSendRequestActive(false);

        registerDisposable(
                sparePartsService.createSparePartsRequest(request)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeWith(
                                new ProgressAwareErrorObserver(getBaseActivity()) {
                                    @Override
                                    public void onError(Throwable e) {
                                        super.onError(e);
                                        setSendRequestActive(true);
                                    }

                                    @Override
                                    public void onComplete() {
                                        super.onComplete();
                                        nextStep();
                                    }
                                }
                        )
        );
    }

    public void stop() {
        stepSubject.onNext("stop");
    }

    @Override
    public void share() {
        //not supported
    }

    @Override
    public void checkDetails() {
        //not supported
    }

    @Override
    protected void onVehicleChanged() {
        // After the dealer step, a vehicle change returns to the details step. On the dealer step
        // itself it advances, for example from currentStep 0 to the details step.
        if(currentStep > 0) {
            stepSubject.onNext(STEP_DETAILS);
        } else {
            nextStep();
        }
    }

    @Override
    public void initCreator(InitState params) {
        super.initCreator(params);

        // Data is marked loaded at once, and the loading step key is emitted until the record is
        // built.
        setDataLoaded(true);

        stepSubject.onNext("loading");

        // Only the dealer id and description come from the parameters. With no vehicle id, the
        // vehicle lookup is skipped and the record starts without a vehicle.
        SparePartsRequest request = new SparePartsRequest();
        request.setDealerId(params.getDealerId());
        request.setDescription(params.getDescription());

        registerDisposable(
                Single.just(request)
                        .flatMap(this::buildServiceRecord)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeWith(new ErrorReportingSuccessObserver<SparePartsServiceRecord>(getBaseActivity()) {
                            @Override
                            public void onSuccess(SparePartsServiceRecord serviceRecord) {
                                super.onSuccess(serviceRecord);
                                SparePartsRequestPresenter.this.record = serviceRecord;
                                SparePartsRequestPresenter.this.recordSubject.onNext(SparePartsRequestPresenter.this.record);
                                // Vehicle observation starts only after the record is assigned.
                                observeUserVehicles();
                            }
                        })
        );
    }

    @Override
    public void skip() {
        nextStep();
    }
}
