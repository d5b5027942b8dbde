/*
 * Drives a membership plan screen that first checks for a payment already in progress, then loads
 * the selectable plans, and finally starts a payment for the plan the user taps. Results reach the
 * view through BehaviorSubjects and a feature list, and loading progress goes through the base
 * class's dataState. The plans field is shared by loadPlans, selectPlan and onPlanClick, so init
 * must have delivered plans before either click handler is called. Payment outcomes replace the
 * root screen, and a pending payment can also open its payment URL in an external viewer.
 */
package app.membership.presenter;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import app.agreement.service.AgreementService;
import app.di.modules.AppResources;
import app.membership.MembershipInteractor;
import app.navigation.ScreenPresenter;
import app.navigation.ServiceLocator;
import app.resources.ResourceIds;
import app.session.rx.ErrorReportingSuccessObserver;
import app.session.rx.ProgressAwareSuccessObserver;
import app.ui.base2.BaseViewModel;

import com.ralvadex.dm.lib.commons.activities.BaseActivity;
import com.ralvadex.dm.lib.commons.model.ModelAbstract;
import com.ralvadex.dm.lib.commons.model.NationalSalesCompany;
import com.ralvadex.dm.lib.commons.model.ObservableList;
import com.ralvadex.dm.lib.commons.ui.DataState;
import com.ralvadex.dm.lib.features.agreement.activities.AgreementInfoActivity;
import com.ralvadex.dm.lib.features.agreement.model.AcceptedEulaInfo;
import com.ralvadex.dm.lib.features.auth.data.NscRepository;
import com.ralvadex.dm.lib.features.membership.data.exceptions.MembershipIllegalStateException;
import com.ralvadex.dm.lib.features.membership.data.exceptions.MembershipPaymentInProgressException;
import com.ralvadex.dm.lib.features.membership.data.model.FeatureSelection;
import com.ralvadex.dm.lib.features.membership.data.model.Payment;
import com.ralvadex.dm.lib.features.membership.data.model.PaymentStartResponse;
import com.ralvadex.dm.lib.features.membership.data.model.PaymentStatus;
import com.ralvadex.dm.lib.features.membership.data.model.PlanSelection;
import com.ralvadex.dm.lib.features.membership.data.model.PlanSelectionList;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("deprecation")
public class MembershipPlansViewModel2 extends BaseViewModel {

    /**
     * Starts empty and is replaced only when plans load, so selectPlan or onPlanClick called
     * before that throws IndexOutOfBoundsException for any position.
     */
    private List<PlanSelection> plans = new ArrayList<>();
    /**
     * BehaviorSubject replays the last plan list to a subscriber that attaches late, for example
     * after the view is recreated.
     */
    private io.reactivex.subjects.BehaviorSubject<List<PlanSelection>> plansSubject = io.reactivex.subjects.BehaviorSubject.create();
    /**
     * Receives the negation of the selected plan's isTrial, so it is true for a paid plan and
     * false for a trial plan.
     */
    private io.reactivex.subjects.BehaviorSubject<Boolean> trialEnabled = io.reactivex.subjects.BehaviorSubject.create();
    /**
     * Holds the localized label for the action button. selectPlan switches it between the trial
     * text and the buy-now text.
     */
    private io.reactivex.subjects.BehaviorSubject<String> buttonTitle = io.reactivex.subjects.BehaviorSubject.create();
    /**
     * Emits true only when no EULA link could be found. No false value is ever pushed.
     */
    private io.reactivex.subjects.BehaviorSubject<Boolean> eulaUnavailable = io.reactivex.subjects.BehaviorSubject.create();
    /**
     * Emits true only when the selected sales company has no privacy policy.
     */
    private io.reactivex.subjects.BehaviorSubject<Boolean> privacyUnavailable = io.reactivex.subjects.BehaviorSubject.create();
    private final ScreenPresenter screenPresenter;
    private final MembershipInteractor interactor;
    private final AppResources resources;
    private final AgreementService eulaRepository;
    private final NscRepository nscRepository;
    /**
     * Holds only the features of the selected plan that are not UNAVAILABLE. updateFeatures
     * replaces its whole contents.
     */
    private ObservableList<ModelAbstract> featureList;


    public MembershipPlansViewModel2(
            BaseActivity activity,
            ScreenPresenter screenPresenter,
            MembershipInteractor membershipInteractor,
            AppResources resources,
            AgreementService eulaRepository,
            NscRepository nscRepository) {
        super(activity);

        this.screenPresenter = screenPresenter;
        this.interactor = membershipInteractor;
        this.resources = resources;
        this.eulaRepository = eulaRepository;
        this.nscRepository = nscRepository;

        featureList = new ObservableList<>();
    }

    /**
     * Stores the tapped plan on the interactor before starting the payment, because startPayment
     * takes no plan argument and relies on that stored selection.
     */
    public void onPlanClick(int pos) {
        PlanSelection plan = plans.get(pos);
        interactor.setSelectedPlan(plan);

        startPayment();
    }

    /**
     * hide() exposes the subject as a read-only Observable, so views cannot push values into it.
     */
    public io.reactivex.Observable<List<PlanSelection>> getPlans() {
        return plansSubject.hide();
    }

    /**
     * distinctUntilChanged drops repeated states, so LOADING set twice in a row reaches the view
     * once.
     */
    public io.reactivex.Observable<DataState> getDataState() {
        return dataState.observe().distinctUntilChanged();
    }

    public ObservableList<ModelAbstract> getFeatureList() {
        return featureList;
    }

    public io.reactivex.Observable<Boolean> getEulaUnavailable() {
        return eulaUnavailable.hide();
    }

    public io.reactivex.Observable<Boolean> getPrivacyUnavailable() {
        return privacyUnavailable.hide();
    }

    /**
     * Entry point for the view. It runs the whole load chain once per call.
     */
    public void init() {
        loadPlans();
    }

    /**
     * Two checks run before any plans are shown. An in-process payment turns into
     * MembershipPaymentInProgressException, and a plan list with membership disabled turns into
     * MembershipIllegalStateException. onError maps each exception to its own root screen.
     */
    protected void loadPlans() {
        // LOADING is set in doOnSubscribe, so it is set as soon as the chain is subscribed, before
        // either request returns.
        io.reactivex.Single<PlanSelectionList> plansSingle = interactor.getPayments(PaymentStatus.INPROCESS)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> dataState.setState(DataState.LOADING))
                .flatMap((List<Payment> l) -> {
                    // a payment still in progress takes priority over showing the plans
                    if (l.isEmpty()) {
                        // Only an empty list of in-process payments leads to loading plans. The
                        // null argument is passed through to the interactor unchanged.
                        return interactor.loadPlans(null);
                    } else {
                        // Only the first in-process payment is used. Its id and status are copied
                        // into a fresh PaymentStartResponse and stored on the interactor,
                        // presumably for the payment-process screen, and then the chain fails on
                        // purpose.
                        Payment payment = l.get(0);
                        PaymentStartResponse response = new PaymentStartResponse();
                        response.setId(payment.getId());
                        response.setStatus(payment.getStatus());
                        interactor.setPaymentStartResponse(response);

                        return io.reactivex.Single.error(MembershipPaymentInProgressException::new);
                    }
                })
                .flatMap((PlanSelectionList isEnabled) -> {
                    // A loaded list whose membership flag is off becomes an error, so onSuccess
                    // only ever sees plan lists with membership enabled.
                    if (isEnabled.isMembershipEnabled()) {
                        return io.reactivex.Single.just(isEnabled);
                    } else {
                        return io.reactivex.Single.error(MembershipIllegalStateException::new);
                    }
                })
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());

        ErrorReportingSuccessObserver<PlanSelectionList> observer =
                new ErrorReportingSuccessObserver<PlanSelectionList>(getBaseActivity()) {
                    @Override
                    public void onSuccess(PlanSelectionList response) {
                        super.onSuccess(response);

                        // The plans field and the subject are updated together, so a position
                        // taken from the emitted list indexes the same list in selectPlan and
                        // onPlanClick.
                        plans = response.getPlans();
                        plansSubject.onNext(response.getPlans());

                        dataState.setState(DataState.CONTENT);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);

                        // Every failure sets ERROR first. Only the two membership exceptions also
                        // replace the root screen, and any other error leaves the user on this
                        // screen.
                        dataState.setState(DataState.ERROR);

                        if (e instanceof MembershipIllegalStateException) {
                            screenPresenter.newRootScreen("KEY_MEMBERSHIP_PLANS_FAIL");
                        } else if (e instanceof MembershipPaymentInProgressException) {
                            screenPresenter.newRootScreen("KEY_MEMBERSHIP_PAYMENT_PROCESS");
                        }
                    }
                };

        plansSingle.subscribeWith(observer);
        // The observer is itself a Disposable and is handed to the base class, so the view model
        // can dispose of it with its other subscriptions.
        registerDisposable((Disposable) observer);
    }

    public io.reactivex.Observable<Boolean> getTrialEnabled() {
        return trialEnabled.hide();
    }

    /**
     * Uses only the first accepted EULA. If the list is empty or that entry has a null EULA, the
     * view is told the EULA is unavailable instead of navigating.
     */
    public void loadEulas() {
        io.reactivex.Single<List<AcceptedEulaInfo>> eulasSingle = eulaRepository.getEulas()
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());

        ProgressAwareSuccessObserver<List<AcceptedEulaInfo>> observer =
                new ProgressAwareSuccessObserver<List<AcceptedEulaInfo>>(getBaseActivity()) {
                    @Override
                    public void onSuccess(List<AcceptedEulaInfo> eulaInfos) {
                        super.onSuccess(eulaInfos);

                        if (!eulaInfos.isEmpty() && eulaInfos.get(0).getEula() != null) {
                            String link = eulaInfos.get(0).getEula().getLink();
                            screenPresenter.navigateToScreen(ServiceLocator.agreementFeature.eulaInfoArguments(link));
                        } else {
                            eulaUnavailable.onNext(true);
                        }
                    }
                };

        eulasSingle.subscribeWith(observer);
        registerDisposable((Disposable) observer);
    }

    /**
     * Relies on the plan already stored by interactor.setSelectedPlan. The response is routed
     * through handlePaymentStatus on the main thread.
     */
    protected void startPayment() {
        io.reactivex.Single<PaymentStartResponse> paymentSingle = interactor.startPayment()
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());

        ProgressAwareSuccessObserver<PaymentStartResponse> observer =
                new ProgressAwareSuccessObserver<PaymentStartResponse>(getBaseActivity()) {
                    @Override
                    public void onSuccess(PaymentStartResponse response) {
                        super.onSuccess(response);

                        handlePaymentStatus(response);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                };

        paymentSingle.subscribeWith(observer);
        registerDisposable((Disposable) observer);
    }

    public io.reactivex.Observable<String> getButtonTitle() {
        return buttonTitle;
    }

    /**
     * The company lookup is subscribed on the io scheduler and observed on the main thread, so
     * starting the activity or emitting to privacyUnavailable happens on the UI thread.
     */
    public void openPrivacyPolicy() {
        io.reactivex.Single<NationalSalesCompany> nscSingle = nscRepository.getSelectedNsc()
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());

        ProgressAwareSuccessObserver<NationalSalesCompany> observer =
                new ProgressAwareSuccessObserver<NationalSalesCompany>(getBaseActivity()) {
                    @Override
                    public void onSuccess(NationalSalesCompany nationalSalesCompany) {
                        super.onSuccess(nationalSalesCompany);

                        // The policy's link is opened in AgreementInfoActivity. A null policy
                        // emits privacyUnavailable instead of opening anything.
                        if (nationalSalesCompany.getActualPrivacyPolicy() != null) {
                            MembershipPlansViewModel2.this.getActivity().startActivity(
                                    AgreementInfoActivity.newIntent(
                                            MembershipPlansViewModel2.this.getContext(),
                                            nationalSalesCompany
                                                    .getActualPrivacyPolicy()
                                                    .getLink()
                                    )
                            );
                        } else {
                            privacyUnavailable.onNext(true);
                        }
                    }
                };

        nscSingle.subscribeWith(observer);
        registerDisposable((Disposable) observer);
    }

    /**
     * Only features whose availability is UNAVAILABLE are dropped, so any other status is kept.
     * For example, three features with one UNAVAILABLE leave two in the list. An empty input
     * empties the list.
     */
    protected void updateFeatures(List<FeatureSelection> features) {

        List<ModelAbstract> availableFeatures = new ArrayList<>();

        for (FeatureSelection feature : features) {
            if (feature.getAvailability() != FeatureSelection.Status.UNAVAILABLE) {
                availableFeatures.add(feature);
            }
        }

        featureList.set(availableFeatures);
    }

    /**
     * Updates features, the trial flag and the button label from a single plan lookup. It does not
     * store the selection on the interactor; only onPlanClick does that.
     */
    public void selectPlan(int pos) {
        PlanSelection plan = plans.get(pos);

        updateFeatures(plan.getFeatures());
        trialEnabled.onNext(!plan.isTrial());

        // A trial plan gets the activate-trial label and any other plan gets the buy-now label,
        // both read from app resources.
        buttonTitle.onNext(plan.isTrial()
                ? resources.getString(ResourceIds.activate_trial_button_title)
                : resources.getString(ResourceIds.buy_now_button_title));
    }

    /**
     * Maps each of the three handled statuses to its own root screen. A response with any other
     * status changes nothing.
     */
    protected void handlePaymentStatus(PaymentStartResponse response) {
        if (response.getStatus() == PaymentStatus.FAIL) {
            screenPresenter.newRootScreen("KEY_MEMBERSHIP_PAYMENT_FAIL");
        } else if (response.getStatus() == PaymentStatus.SUCCESS) {
            screenPresenter.newRootScreen("KEY_MEMBERSHIP_PAYMENT_SUCCESS");
        } else if (response.getStatus() == PaymentStatus.INPROCESS) {
            screenPresenter.newRootScreen("KEY_MEMBERSHIP_PAYMENT_PROCESS");

            // For a pending payment, the URL is opened with ACTION_VIEW only after the root screen
            // switches. TextUtils.isEmpty treats both null and "" as no URL.
            if (!TextUtils.isEmpty(response.getPaymentUrl())) {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse(response.getPaymentUrl()));
                getBaseActivity().startActivity(intent);
            }
        }
    }
}
