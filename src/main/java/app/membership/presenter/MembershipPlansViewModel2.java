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

import e.a.x.c_2;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("deprecation")
public class MembershipPlansViewModel2 extends BaseViewModel {

    /**
     * Plain copy of the last loaded plans, used to map a click position to a plan; positions must
     * match the list emitted by plansSubject.
     */
    private List<PlanSelection> plans = new ArrayList<>();
    private e.a.f0.a_2<List<PlanSelection>> plansSubject = e.a.f0.a_2.p();
    private e.a.f0.a_2<Boolean> trialEnabled = e.a.f0.a_2.p();
    private e.a.f0.a_2<String> buttonTitle = e.a.f0.a_2.p();
    private e.a.f0.a_2<Boolean> eulaUnavailable = e.a.f0.a_2.p();
    private e.a.f0.a_2<Boolean> privacyUnavailable = e.a.f0.a_2.p();
    private final ScreenPresenter screenPresenter;
    private final MembershipInteractor interactor;
    private final AppResources resources;
    private final AgreementService eulaRepository;
    private final NscRepository nscRepository;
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

    public void onPlanClick(int pos) {
        // Throws if pos is outside the loaded plans, including before the first load completes.
        PlanSelection plan = plans.get(pos);
        // The selection must be stored before startPayment, which reads it from the interactor.
        interactor.setSelectedPlan(plan);

        startPayment();
    }

    public e.a.m_2<List<PlanSelection>> getPlans() {
        return plansSubject.d();
    }

    public e.a.m_2<DataState> getDataState() {
        return dataState.h().d();
    }

    public ObservableList<ModelAbstract> getFeatureList() {
        return featureList;
    }

    public e.a.m_2<Boolean> getEulaUnavailable() {
        return eulaUnavailable.d();
    }

    public e.a.m_2<Boolean> getPrivacyUnavailable() {
        return privacyUnavailable.d();
    }

    public void init() {
        loadPlans();
    }

    protected void loadPlans() {
        e.a.t<PlanSelectionList> plansSingle = interactor.getPayments(PaymentStatus.INPROCESS)
                .a(e.a.w.c.a_2.a())
                .b(disposable -> dataState.a(DataState.LOADING))
                .a((List<Payment> l) -> {
                    // a payment still in progress takes priority over showing the plans
                    if (l.isEmpty()) {
                        return interactor.loadPlans(null);
                    } else {
                        // Only the first in-progress payment is resumed; its id and status are
                        // kept so the payment screen can continue it.
                        Payment payment = l.get(0);
                        PaymentStartResponse response = new PaymentStartResponse();
                        response.setId(payment.getId());
                        response.setStatus(payment.getStatus());
                        interactor.setPaymentStartResponse(response);

                        // Failing with this exception routes the flow to the payment-progress
                        // screen in the observer instead of showing plans.
                        return e.a.t.a(MembershipPaymentInProgressException::new);
                    }
                })
                .a((PlanSelectionList isEnabled) -> {
                    if (isEnabled.isMembershipEnabled()) {
                        return e.a.t.b(isEnabled);
                    } else {
                        // A disabled membership is turned into an error so the observer opens the
                        // plans-failure screen.
                        return e.a.t.a(MembershipIllegalStateException::new);
                    }
                })
                .a(e.a.w.c.a_2.a());

        ErrorReportingSuccessObserver<PlanSelectionList> observer =
                new ErrorReportingSuccessObserver<PlanSelectionList>(getBaseActivity()) {
                    @Override
                    public void onSuccess(PlanSelectionList response) {
                        super.onSuccess(response);

                        // The list and the subject are updated together so click positions match
                        // what is displayed.
                        plans = response.getPlans();
                        plansSubject.b(response.getPlans());

                        dataState.a(DataState.CONTENT);
                    }

                    @Override
                    public void a(Throwable e) {
                        super.a(e);

                        // Any error ends in ERROR; only the two membership exceptions also
                        // navigate away.
                        dataState.a(DataState.ERROR);

                        if (e instanceof MembershipIllegalStateException) {
                            screenPresenter.d("KEY_MEMBERSHIP_PLANS_FAIL");
                        } else if (e instanceof MembershipPaymentInProgressException) {
                            screenPresenter.d("KEY_MEMBERSHIP_PAYMENT_PROCESS");
                        }
                    }
                };

        plansSingle.c(observer);
        registerDisposable((c_2) observer);
    }

    public e.a.m_2<Boolean> getTrialEnabled() {
        return trialEnabled.d();
    }

    public void loadEulas() {
        e.a.t<List<AcceptedEulaInfo>> eulasSingle = eulaRepository.getEulas()
                .a(e.a.w.c.a_2.a());

        ProgressAwareSuccessObserver<List<AcceptedEulaInfo>> observer =
                new ProgressAwareSuccessObserver<List<AcceptedEulaInfo>>(getBaseActivity()) {
                    @Override
                    public void onSuccess(List<AcceptedEulaInfo> eulaInfos) {
                        super.onSuccess(eulaInfos);

                        // Only the first EULA is opened; an empty list or a missing EULA marks it
                        // unavailable instead.
                        if (!eulaInfos.isEmpty() && eulaInfos.get(0).getEula() != null) {
                            String link = eulaInfos.get(0).getEula().getLink();
                            screenPresenter.a(ServiceLocator.agreementFeature.eulaScreen(link));
                        } else {
                            eulaUnavailable.b(true);
                        }
                    }
                };

        eulasSingle.c(observer);
        registerDisposable((c_2) observer);
    }

    protected void startPayment() {
        e.a.t<PaymentStartResponse> paymentSingle = interactor.startPayment()
                .a(e.a.w.c.a_2.a());

        ProgressAwareSuccessObserver<PaymentStartResponse> observer =
                new ProgressAwareSuccessObserver<PaymentStartResponse>(getBaseActivity()) {
                    @Override
                    public void onSuccess(PaymentStartResponse response) {
                        super.onSuccess(response);

                        handlePaymentStatus(response);
                    }

                    @Override
                    public void a(Throwable e) {
                        super.a(e);
                    }
                };

        paymentSingle.c(observer);
        registerDisposable((c_2) observer);
    }

    public e.a.m_2<String> getButtonTitle() {
        // Returned as is rather than through d(), unlike the other getters.
        return buttonTitle;
    }

    public void openPrivacyPolicy() {
        e.a.t<NationalSalesCompany> nscSingle = nscRepository.getSelectedNsc()
                .b(e.a.e0.b_2.b())
                .a(e.a.w.c.a_2.a());

        ProgressAwareSuccessObserver<NationalSalesCompany> observer =
                new ProgressAwareSuccessObserver<NationalSalesCompany>(getBaseActivity()) {
                    @Override
                    public void onSuccess(NationalSalesCompany nationalSalesCompany) {
                        super.onSuccess(nationalSalesCompany);

                        // Without a privacy policy the screen is flagged instead of opening an
                        // empty link.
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
                            privacyUnavailable.b(true);
                        }
                    }
                };

        nscSingle.c(observer);
        registerDisposable((c_2) observer);
    }

    protected void updateFeatures(List<FeatureSelection> features) {

        List<ModelAbstract> availableFeatures = new ArrayList<>();

        for (FeatureSelection feature : features) {
            // Keeps every feature whose availability is anything other than UNAVAILABLE, including
            // null.
            if (feature.getAvailability() != FeatureSelection.Status.UNAVAILABLE) {
                availableFeatures.add(feature);
            }
        }

        featureList.set(availableFeatures);
    }

    public void selectPlan(int pos) {
        PlanSelection plan = plans.get(pos);

        updateFeatures(plan.getFeatures());
        // trialEnabled is true for paid plans and false for trial plans.
        trialEnabled.b(!plan.isTrial());

        buttonTitle.b(plan.isTrial()
                ? resources.getString(ResourceIds.activate_trial_button_title)
                : resources.getString(ResourceIds.buy_now_button_title));
    }

    protected void handlePaymentStatus(PaymentStartResponse response) {
        if (response.getStatus() == PaymentStatus.FAIL) {
            screenPresenter.d("KEY_MEMBERSHIP_PAYMENT_FAIL");
        } else if (response.getStatus() == PaymentStatus.SUCCESS) {
            screenPresenter.d("KEY_MEMBERSHIP_PAYMENT_SUCCESS");
        } else if (response.getStatus() == PaymentStatus.INPROCESS) {
            screenPresenter.d("KEY_MEMBERSHIP_PAYMENT_PROCESS");

            // The payment page is opened in an external viewer only when a URL was returned; the
            // progress screen is shown either way.
            if (!TextUtils.isEmpty(response.getPaymentUrl())) {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse(response.getPaymentUrl()));
                getBaseActivity().startActivity(intent);
            }
        }
    }
}
