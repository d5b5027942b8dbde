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

import e.a.t;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * Wizard for a spare parts request: dealer, details, result, then success; also shows an existing
 * request read-only.
 */
public class SparePartsRequestPresenter extends VehicleFlowBase<InitState, SparePartsServiceRecord> {


    private static final String STEP_DETAILS = "details";
    private static final String STEP_RESULT = "result";
    private static final String KEY_DEALER = "KEY_DEALER";
    private static final String KEY_DETAILS = "KEY_DETAILS";

    AnalyticsTracker analyticsTracker;
    SparePartsRepository sparePartsService;

    /**
     * Submit starts disabled until a vehicle, a non-empty description and valid or absent photos
     * are present.
     */
    private ObservableBoolean submitEnabled = new ObservableBoolean(false);
    private e.a.f0.a_2<Boolean> photoHint = e.a.f0.a_2.i(false);

    private ScreenPresenter router;

    public SparePartsRequestPresenter(BaseActivity baseActivity, ScreenPresenter stepNavigator, AttachViewModel aps, UserStore u, DealerService2 ds, ServicesPresenter sp) {
        super(baseActivity, stepNavigator, aps, u, ds, sp);
        this.router = stepNavigator;

        // Each change to the photo list rechecks the submit and hint state.
        registerDisposable(
                getAttachFileViewModel().getPhotos().getObservable()
                .d(t -> {
                    updateSubmitState();
                    updatePhotoHint();
                }));
    }

    @Override
    protected void cancelRequest() {
        // Only a loaded existing request is deleted; completed ones take a different delete call,
        // and the flow stops only on success.
        if(isReadOnly && getServiceId() != null) {
            registerDisposable(
                    (isCompleted.g() ?
                            sparePartsService.deleteAutoPartsRequest(getServiceId()) :
                            sparePartsService.deleteRequestWithHistory(getServiceId()))
                    .a(AndroidSchedulers.mainThread())
                    .c(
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
        // The viewer is marked not loaded until the request and its linked vehicle and dealer are
        // resolved.
        setDataLoaded(false);
        updatePhotoHint();

        registerDisposable(
                sparePartsService.getSparePartsRequest(requestId)
                        .a(AndroidSchedulers.mainThread())
                        .c(request -> {
                            // CANCELLED and DONE both count as completed, which decides the delete
                            // call in cancelRequest.
                            isCompleted.a(request.getStatus() == RequestState.CANCELLED || request.getStatus() == RequestState.DONE);
                            statusText.b(ViewUtils.getStateLabel(MainApplication.getApp(), request.getStatus()));
                            statusColor.f(ViewUtils.getStateTextColor(getContext(), request.getStatus()));
                        })
                        .a(e.a.e0.b_2.b())
                        .a(this::buildServiceRecord)
                        .a(AndroidSchedulers.mainThread())
                        .c(new ErrorReportingSuccessObserver<SparePartsServiceRecord>(getBaseActivity()) {
                            @Override
                            public void onSuccess(SparePartsServiceRecord serviceRecord) {
                                super.onSuccess(serviceRecord);
                                SparePartsRequestPresenter.this.serviceRecord = serviceRecord;
                                serviceRecordHolder.b(SparePartsRequestPresenter.this.serviceRecord);
                                setDataLoaded(true);
                            }
                        })
        );
    }


    public boolean notFirstStep(){
        return currentStepIndex > 0;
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
        // Step order sets currentStepIndex; index 0 is the dealer step, which navigateBack and
        // notFirstStep rely on.
        steps.add(createDealerStep());
        steps.add(new SparePartsDetailsStep(this, STEP_DETAILS));
        steps.add(new SparePartsResultStep(this, STEP_RESULT));
        steps.add(new WizardStep("success"));
        return steps;
    }

    @Override
    protected SparePartsServiceRecord createServiceRecord() {
        return new SparePartsServiceRecord();
    }

    @Override
    protected void navigateToStep(String stepKey) {
        // Dealer and details steps map to router keys; others go to the superclass navigator.
        switch (stepKey) {
            case "dealer":
                router.navigateTo(KEY_DEALER);
                break;
            case STEP_DETAILS:
                router.navigateTo(KEY_DETAILS);
                break;
            default:
                super.navigateToStep(stepKey);
                break;
        }
    }

    @Override
    public void openCarSelection() {
        analyticsTracker.logEvent(ResourceIds.SpareParts_SparePartsDetails_CarSelectionPushed);
        stepNavigator.b("select_car");
    }

    public void setDescription(CharSequence desc) {
        analyticsTracker.logEvent(ResourceIds.SpareParts_SparePartsDetails_DescriptionInput);
        serviceRecord.setDesc(desc.toString());
        updateSubmitState();
    }

    private void updateSubmitState() {
        // Photos block submit only when some exist and fail validation.
        submitEnabled.set(serviceRecord.getUserVehicle() != null && serviceRecord.getDesc() != null && !serviceRecord.getDesc().isEmpty()
                && (getAttachFileViewModel().hasNoPhotos() || getAttachFileViewModel().isValid()));
    }

    private void updatePhotoHint() {
        // The hint shows while editing, or when a read-only request has photos.
        photoHint.b(!isReadOnly || !getAttachFileViewModel().hasNoPhotos());
    }

    protected t<SparePartsServiceRecord> buildServiceRecord(SparePartsRequest request) {

        // Lookups failing or ids missing yield NULL placeholders, so the zip always completes and
        // the record just leaves those fields unset.
        return t.a(
                t.b(request),
                request.getVehicleId() != null ?
                userStore.findVehicleById(request.getVehicleId()).f(t -> UserVehicle.NULL) : t.b(UserVehicle.NULL),
                request.getDealerId() != null ?
                dealers.getDealerShort(request.getDealerId()).c().f(t -> DealerShort.NULL) : t.b(DealerShort.NULL),

                (r, vehicle, dealer) -> {

                    SparePartsServiceRecord record = new SparePartsServiceRecord();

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
                        // Photos are pushed to the attach view model as a side effect, which fires
                        // the photo observer.
                        getAttachFileViewModel().setPhotos(AttachedPhoto.fromImages(r.getImages()));
                    }

                    return record;
                });
    }

    public void acceptDetails() {
        finish();
    }

    public void submitRequest() {
        // Read-only viewers cannot submit.
        if(isReadOnly) return;

        analyticsTracker.logEvent(ResourceIds.SpareParts_CheckDetails_EnrollButtonPushed);

        SparePartsEntity request = new SparePartsEntity();

        // Assumes both a vehicle and a dealer are set; the submit state checks only the vehicle.
        request.setVehicleId(serviceRecord.getUserVehicle().getId());
        request.setDealerId(serviceRecord.getDealer().getId());
        request.setDescription(serviceRecord.getDesc());

        if (getAttachFileViewModel().isValid()) {
            request.setPhotoCollection(AttachedPhoto.toIds(getAttachFileViewModel().getPhotoList()));
        }

        // Sending is disabled while the call runs and enabled again only on error, blocking double
        // submits.
        setSendRequestActive(false);

        registerDisposable(
                sparePartsService.createSparePartsRequest(request)
                        .a(AndroidSchedulers.mainThread())
                        .c(
                                new ProgressAwareErrorObserver(getBaseActivity()) {
                                    @Override
                                    public void handleError(Throwable e) {
                                        super.handleError(e);
                                        setSendRequestActive(true);
                                    }

                                    @Override
                                    public void onComplete() {
                                        super.onComplete();
                                        finish();
                                    }
                                }
                        )
        );
    }

    public void stop() {
        stepNavigator.b("stop");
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
    protected void navigateBack() {
        // Any step past the first returns to details rather than one step back.
        if(currentStepIndex > 0) {
            stepNavigator.b(STEP_DETAILS);
        } else {
            finish();
        }
    }

    @Override
    public void initCreator(InitState params) {
        super.initCreator(params);

        // Creator mode starts as loaded, unlike the viewer, since no remote request is fetched
        // first.
        setDataLoaded(true);

        stepNavigator.b("loading");

        // Only the dealer and description from the start state are carried over; the vehicle comes
        // later from observeUserVehicles.
        SparePartsRequest request = new SparePartsRequest();
        request.setDealerId(params.getDealerId());
        request.setDescription(params.getDescription());

        registerDisposable(
                t.b(request)
                        .a(this::buildServiceRecord)
                        .a(AndroidSchedulers.mainThread())
                        .c(new ErrorReportingSuccessObserver<SparePartsServiceRecord>(getBaseActivity()) {
                            @Override
                            public void onSuccess(SparePartsServiceRecord serviceRecord) {
                                super.onSuccess(serviceRecord);
                                SparePartsRequestPresenter.this.serviceRecord = serviceRecord;
                                SparePartsRequestPresenter.this.serviceRecordHolder.b(SparePartsRequestPresenter.this.serviceRecord);
                                observeUserVehicles();
                            }
                        })
        );
    }

    @Override
    public void skip() {
        finish();
    }
}
