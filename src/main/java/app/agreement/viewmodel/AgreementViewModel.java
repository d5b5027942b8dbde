package app.agreement.viewmodel;

import androidx.databinding.k_2;

import app.agreement.service.AgreementService;
import app.core.util.common.AppUtils;
import app.session.rx.ProgressAwareErrorObserver;
import app.session.rx.ProgressAwareSuccessObserver;
import app.ui.base2.BaseViewModel;

import com.ralvadex.dm.lib.commons.activities.BaseActivity;
import com.ralvadex.dm.lib.commons.model.NationalSalesCompany;
import com.ralvadex.dm.lib.commons.network.NetworkErrorHandler;
import com.ralvadex.dm.lib.commons.ui.DataState;
import com.ralvadex.dm.lib.features.agreement.activities.AgreementInfoActivity;
import com.ralvadex.dm.lib.features.agreement.model.EulaInfo;
import com.ralvadex.dm.lib.features.auth.data.NscRepository;
import com.ralvadex.dm.lib.features.profile.UserStore;

import e.a.b_2;
import e.a.d_2;
import e.a.m_2;
import e.a.t;

import java.util.ArrayList;
import java.util.List;

/**
 * Works out which agreements the user still has to accept, then accepts or rejects them.
 */
public class AgreementViewModel extends BaseViewModel {

    protected final UserStore userStore;
    protected final AgreementService agreementService;
    protected final NscRepository nscRepository;

    /**
     * isAgree turns true only after the agreement calls succeed and the user is reloaded.
     */
    public k_2 isDecline = new k_2(false);
    public k_2 isAgree = new k_2(false);
    public final k_2 isPrivacyPolicyAgreementRequired = new k_2(false);
    public final k_2 isEulaAgreementRequired = new k_2(false);
    public androidx.databinding.l_2<EulaInfo> currentEula = new androidx.databinding.l_2<>();

    /**
     * This stays null until init succeeds; agree and reject check it before doing anything.
     */
    protected NationalSalesCompany company;

    public AgreementViewModel(BaseActivity activity, UserStore userStore, NscRepository nscRepository, AgreementService agreementService) {
        super(activity);
        this.userStore = userStore;
        this.agreementService = agreementService;
        this.nscRepository = nscRepository;
        init();
    }

    /**
     * Used when the server answers with a conflict, which is handled as already agreed: the user
     * is reloaded and then marked agreed.
     */
    private void confirmAgreement() {
        b_2 completable = this.userStore.awaitUser();
        ProgressAwareErrorObserver observer = new ProgressAwareErrorObserver(getBaseActivity()) {
            @Override
            public void onComplete() {
                super.onComplete();
                isAgree.a(true);
            }
        };
        completable.c(observer);
        registerDisposable(observer);
    }

    public void agreeEula() {
        if (this.company != null) {
            // Holds at most two calls, the privacy policy one and the EULA one; if neither is
            // required, the merge finishes at once.
            List<b_2> eula = new ArrayList<>(2);
            if (isPrivacyPolicyAgreementRequired.g())
                eula.add(this.agreementService.acceptPrivacyPolicy(this.company.getActualPrivacyPolicy().getId()));
            if (isEulaAgreementRequired.g()) {
                eula.add(eulaAgreement());
            }

            // The acceptances run together; only after all of them finish is the user awaited
            // again, so the flags get fresh values.
            b_2 agreement = b_2.a(eula)
                .b(e.a.e0.b_2.b())
                .a(e.a.w.c.a_2.a())
                .a((d_2) downstream -> {
                    this.userStore.awaitUser().a(downstream);
                });

            ProgressAwareErrorObserver observer =
                new ProgressAwareErrorObserver(
                      getBaseActivity()
                    , new NetworkErrorHandler(getBaseActivity()) {
                        @Override
                        protected void handleConflict(retrofit2.l_2 response) {
                            confirmAgreement();
                        }
                    }
                ) {
                    @Override
                    public void onComplete() {
                        super.onComplete();
                        isAgree.a(true);
                    }
                };

            agreement.c(observer);
            registerDisposable(observer);
        }
    }

    public void declineEula(boolean checked) {
        this.isDecline.a(checked);
    }

    protected b_2 eulaAgreement() {
        // Throws if the company has no EULA info.
        return this.agreementService.agreeEula(this.company.getEulaInfo().getId());
    }

    public m_2<DataState> getDataState() {
        return dataState.observe();
    }

    protected void init() {
        dataState.set(DataState.LOADING);

        // Both sources are zipped, so the flags are set only once a user and an NSC are both
        // present.
        registerDisposable(
            t.a(
                  userStore.observeUser()
                , nscRepository.getSelectedNsc()
                , (user, nsc) -> {
                    // The privacy policy is needed only if the NSC offers personal data agreement
                    // and the user has not accepted it.
                    isPrivacyPolicyAgreementRequired.a(nsc.isPersonalDataAgreementAvailable() && !user.isPrivacyPolicyAccepted());
                    isEulaAgreementRequired.a(!user.isEulaAccepted());
                    return nsc;
                }
            )
            .b(e.a.e0.b_2.b())
            .a(e.a.w.c.a_2.a())
            .a(
                  result -> {
                      this.company = result;
                      dataState.set(DataState.SUCCESS);
                  }
                , error -> {
                    // Errors are logged and then shown as the error state; retry calls init again.
                    l.a.a_2.a(error);
                    dataState.set(DataState.ERROR);
                }
            )
        );
    }

    public void logout() {
        userStore.logout();
        AppUtils.restartApp(getContext());
    }

    public void openEulaInfo() {
        // Loads the user's actual EULA; if the user is null this throws before any request is
        // made.
        t<EulaInfo> eulaInfo = this.agreementService
            .getEulaInfo(userStore.getUser().getActualEulaId())
            .a(e.a.w.c.a_2.a());

        ProgressAwareSuccessObserver<EulaInfo> observer =
            new ProgressAwareSuccessObserver<EulaInfo>(getBaseActivity()) {
                @Override
                public void onSuccess(EulaInfo eulaInfo) {
                    super.onSuccess(eulaInfo);

                    //нотификаем вью что нужно обновить данные
                    if (eulaInfo == currentEula.g()) {
                        currentEula.notifyChange();
                    } else {
                        currentEula.b(eulaInfo);
                    }
                }
            };

        eulaInfo.c(observer);
        registerDisposable(observer);
    }

    public void openPrivacyPolicy() {
        if (this.company != null) {
            if (this.company.getActualPrivacyPolicy() != null) {
                getActivity().startActivity(
                    AgreementInfoActivity.createIntent(
                          getContext()
                        , this.company.getActualPrivacyPolicy().getLink()
                    )
                );
            }
        }
    }

    public void reject() {
        if (this.company != null) {
            List<b_2> result = new ArrayList<>(2);

            // The rejections mirror agreeEula. The user is logged out whether they succeed or
            // fail.
            if (isPrivacyPolicyAgreementRequired.g())
                result.add(this.agreementService.rejectPrivacyPolicy(this.company.getActualPrivacyPolicy().getId()));
            if (isEulaAgreementRequired.g())
                result.add(this.agreementService.rejectEula(this.company.getEulaInfo().getId()));

            registerDisposable(
                b_2.a(result)
                    .b(e.a.e0.b_2.b())
                    .a(e.a.w.c.a_2.a())
                    .a(
                          this::logout
                        , error -> { logout(); }
                    )
            );
        } else {
            // With no company loaded there is nothing to reject, so the user is just logged out.
            logout();
        }
    }

    public void retry() {
        init();
    }
}
