/*
 * Drives the agreement screen, where the user accepts or rejects the EULA and the privacy policy
 * of the selected national sales company. init loads the user and the company together, decides
 * which of the two agreements still need consent, and stores the company. agreeEula and
 * openPrivacyPolicy do nothing until the company is set, and reject then just logs out. Accepting
 * sends the needed accept calls in order, waits for the user record and then raises isAgree.
 * Rejecting sends the needed reject calls and logs out whatever the outcome.
 */
package app.agreement.viewmodel;

import androidx.databinding.ObservableBoolean;

import app.agreement.service.AgreementService;
import app.text.util.ViewUtils;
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

import io.reactivex.Completable;
import io.reactivex.CompletableSource;
import io.reactivex.Observable;
import io.reactivex.Single;

import java.util.ArrayList;
import java.util.List;

public class AgreementViewModel extends BaseViewModel {

    protected final UserStore userStore;
    protected final AgreementService agreementService;
    protected final NscRepository nscRepository;

    /**
     * Set by declineEula from the view's checked state.
     */
    public ObservableBoolean isDecline = new ObservableBoolean(false);
    /**
     * Becomes true when the agreement calls and the wait for the user complete, either in
     * agreeEula or, after a conflict response, in confirmAgreement.
     */
    public ObservableBoolean isAgree = new ObservableBoolean(false);
    /**
     * Computed in init: true only when the company offers a personal data agreement and the user
     * has not yet accepted the privacy policy.
     */
    public final ObservableBoolean isPrivacyPolicyAgreementRequired = new ObservableBoolean(false);
    /**
     * Computed in init as the negation of the user's EULA-accepted flag.
     */
    public final ObservableBoolean isEulaAgreementRequired = new ObservableBoolean(false);
    /**
     * Holds the EULA fetched by openEulaInfo for the view to display.
     */
    public androidx.databinding.ObservableField<EulaInfo> currentEula = new androidx.databinding.ObservableField<>();

    /**
     * Null until init succeeds; agreeEula, reject and openPrivacyPolicy check it before use.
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
     * Used by the conflict handler in agreeEula. It skips the agreement calls, only waits for the
     * user record and then raises isAgree, and the progress-aware observer handles progress and
     * errors.
     */
    private void confirmAgreement() {
        Completable completable = this.userStore.awaitUser();
        ProgressAwareErrorObserver observer = new ProgressAwareErrorObserver(getBaseActivity()) {
            @Override
            public void onComplete() {
                super.onComplete();
                isAgree.set(true);
            }
        };
        completable.subscribeWith(observer);
        registerDisposable(observer);
    }

    public void agreeEula() {
        if (this.company != null) {
            // Has capacity 2 because at most a privacy policy accept and a EULA agree are added.
            // If neither flag is set, the list stays empty, concat completes at once and the flow
            // goes straight to waiting for the user.
            List<Completable> eula = new ArrayList<>(2);
            // Assumes the company has an actual privacy policy whenever this flag is set.
            if (isPrivacyPolicyAgreementRequired.get())
                eula.add(this.agreementService.acceptPrivacyPolicy(this.company.getActualPrivacyPolicy().getId()));
            if (isEulaAgreementRequired.get()) {
                eula.add(eulaAgreement());
            }

            // concat subscribes the calls one after another, so the EULA agree starts only after
            // the privacy policy accept completes. subscribeOn io also moves service calls that
            // set no scheduler of their own off the main thread.
            Completable agreement = Completable.concat(eula)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .andThen((CompletableSource) downstream -> {
                    this.userStore.awaitUser().subscribe(downstream);
                });

            // The custom NetworkErrorHandler sends conflict responses to confirmAgreement instead
            // of failing; other errors are left to the handler's own logic.
            ProgressAwareErrorObserver observer =
                new ProgressAwareErrorObserver(
                      getBaseActivity()
                    , new NetworkErrorHandler(getBaseActivity()) {
                        @Override
                        protected void handleConflict(retrofit2.Response response) {
                            confirmAgreement();
                        }
                    }
                ) {
                    // super runs first so that the progress-aware observer finishes its own
                    // completion work before isAgree updates the view.
                    @Override
                    public void onComplete() {
                        super.onComplete();
                        isAgree.set(true);
                    }
                };

            agreement.subscribeWith(observer);
            // Registered so that the subscription is disposed together with the view model.
            registerDisposable(observer);
        }
    }

    public void declineEula(boolean checked) {
        this.isDecline.set(checked);
    }

    /**
     * Protected hook for the EULA accept call; it assumes the company carries EULA info.
     */
    protected Completable eulaAgreement() {
        return this.agreementService.agreeEula(this.company.getEulaInfo().getId());
    }

    /**
     * Exposes the LOADING, SUCCESS or ERROR state held in BaseViewModel's dataState as an
     * Observable.
     */
    public Observable<DataState> getDataState() {
        return dataState.observe();
    }

    /**
     * Sets LOADING and then zips the user and the selected company. The zipper sets both required
     * flags from the pair and passes the company on, with the sources subscribed on io and the
     * results handled on the main thread. On success the company is stored and the state becomes
     * SUCCESS; a failure is logged and the state becomes ERROR. Example: the company offers a
     * personal data agreement, and the user has accepted the EULA but not the policy, so only
     * isPrivacyPolicyAgreementRequired is true.
     */
    protected void init() {
        dataState.setState(DataState.LOADING);

        registerDisposable(
            Single.zip(
                  userStore.observeUser()
                , nscRepository.getSelectedNsc()
                , (user, nsc) -> {
                    isPrivacyPolicyAgreementRequired.set(nsc.isPersonalDataAgreementAvailable() && !user.isPrivacyPolicyAccepted());
                    isEulaAgreementRequired.set(!user.isEulaAccepted());
                    return nsc;
                }
            )
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe(
                  result -> {
                      this.company = result;
                      dataState.setState(DataState.SUCCESS);
                  }
                , error -> {
                    timber.log.Timber.d(error);
                    dataState.setState(DataState.ERROR);
                }
            )
        );
    }

    /**
     * Logs the user out through the user store and then calls ViewUtils.restartApp with the view
     * model's context.
     */
    public void logout() {
        userStore.logout();
        ViewUtils.restartApp(getContext());
    }

    /**
     * Fetches the user's actual EULA by id and delivers it to currentEula on the main thread;
     * getUser must return a user when this is called.
     */
    public void openEulaInfo() {
        Single<EulaInfo> eulaInfo = this.agreementService
            .getEulaInfo(userStore.getUser().getActualEulaId())
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());

        ProgressAwareSuccessObserver<EulaInfo> observer =
            new ProgressAwareSuccessObserver<EulaInfo>(getBaseActivity()) {
                @Override
                public void onSuccess(EulaInfo eulaInfo) {
                    super.onSuccess(eulaInfo);

                    //нотификаем вью что нужно обновить данные
                    if (eulaInfo == currentEula.get()) {
                        // ObservableField.set does not notify when the same instance is set again,
                        // so for an identical instance notifyChange forces the bound view to
                        // refresh.
                        currentEula.notifyChange();
                    } else {
                        currentEula.set(eulaInfo);
                    }
                }
            };

        eulaInfo.subscribeWith(observer);
        registerDisposable(observer);
    }

    /**
     * Opens AgreementInfoActivity with the link of the company's actual privacy policy. It does
     * nothing if the company is not loaded or has no actual policy.
     */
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

    /**
     * Sends a reject call for each agreement still required, in order, and then logs out whether
     * they succeed or fail. With no company loaded it logs out at once. With neither flag set, the
     * list is empty, concat completes immediately and logout follows.
     */
    public void reject() {
        if (this.company != null) {
            List<Completable> result = new ArrayList<>(2);

            if (isPrivacyPolicyAgreementRequired.get())
                result.add(this.agreementService.rejectPrivacyPolicy(this.company.getActualPrivacyPolicy().getId()));
            if (isEulaAgreementRequired.get())
                result.add(this.agreementService.rejectEula(this.company.getEulaInfo().getId()));

            registerDisposable(
                Completable.concat(result)
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(
                          this::logout
                        , error -> { logout(); }
                    )
            );
        } else {
            logout();
        }
    }

    /**
     * Reruns init, which resets the state to LOADING and loads the user and the company again.
     */
    public void retry() {
        init();
    }
}
