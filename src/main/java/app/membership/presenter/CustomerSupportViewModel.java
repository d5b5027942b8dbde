/*
 * Loads the server configuration to get the support contact settings. When the user taps support,
 * it either dials the support phone or publishes the sorted working days so the view can show when
 * support is open. init starts the load: the shared data state goes to LOADING when the
 * subscription starts, then back to CONTENT on success or on error. The loaded support settings
 * are kept in a field that onSupportClick reads. A separate pay action starts a payment and routes
 * to a success or in-process screen, opening the returned payment link in a browser when there is
 * one.
 */
package app.membership.presenter;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import app.membership.MembershipInteractor;
import app.navigation.ScreenPresenter;
import app.session.rx.ProgressAwareSuccessObserver;
import app.text.util.AppUtils;
import app.ui.base2.BaseViewModel;

import com.ralvadex.dm.lib.commons.activities.BaseActivity;
import com.ralvadex.dm.lib.commons.ui.DataState;
import com.ralvadex.dm.lib.features.membership.data.model.PaymentStartResponse;
import com.ralvadex.dm.lib.features.membership.data.model.PaymentStatus;
import com.ralvadex.dm.lib.features.sys.models.ServerConfig;
import com.ralvadex.dm.lib.features.sys.models.SupportSettings;
import com.ralvadex.dm.lib.features.sys.models.WorkingDay;

import io.reactivex.subjects.BehaviorSubject;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.disposables.Disposable;

import java.util.List;

public class CustomerSupportViewModel extends BaseViewModel {

    /**
     * Seeded with false until a successful config load reports, through the interactor, whether a
     * support contact exists.
     */
    private BehaviorSubject<Boolean> supportAvailableSubject = BehaviorSubject.createDefault(false);

    /**
     * Null until the config load succeeds; onSupportClick ignores taps while it is null, including
     * after a failed load.
     */
    private SupportSettings supportSettings;


    /**
     * A PublishSubject, so working days pushed before the view subscribes are not replayed to it.
     */
    private PublishSubject<List<WorkingDay>> workingDaysSubject = PublishSubject.create();

    private ScreenPresenter router;
    private MembershipInteractor repository;


    public CustomerSupportViewModel(BaseActivity baseActivity,
                                    ScreenPresenter router, MembershipInteractor repository) {
        super(baseActivity);
        this.router = router;
        this.repository = repository;
    }

    public Observable<List<WorkingDay>> getWorkingDays() {
        return workingDaysSubject.hide();
    }

    public Observable<DataState> getDataState() {
        // distinctUntilChanged drops repeats, so setting CONTENT twice in a row reaches the view
        // once.
        return dataState.observe().distinctUntilChanged();
    }

    protected void loadServerConfig() {
        // Callbacks run on the Android main thread because they write fields and subjects read by
        // the UI; LOADING is set as soon as the subscription starts.
        Single<ServerConfig> observable = repository.getServerConfig()
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .doOnSubscribe(d -> {
                    dataState.setState(DataState.LOADING);
                });

        ProgressAwareSuccessObserver<ServerConfig> unit = new ProgressAwareSuccessObserver<ServerConfig>(getBaseActivity()) {
            @Override
            public void onSuccess(ServerConfig result) {
                super.onSuccess(result);
                supportSettings = result.supportSettings;

                supportAvailableSubject.onNext(repository.hasSupportContact(result));

                dataState.setState(DataState.CONTENT);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);

                // A failed load still moves from LOADING to CONTENT, so the screen is shown with
                // supportSettings still null and support taps doing nothing.
                dataState.setState(DataState.CONTENT);
            }
        };
        observable.subscribeWith(unit);
        // Cast to Disposable so the observer can be handed to registerDisposable like the view
        // model's other subscriptions.
        registerDisposable((Disposable) unit);
    }

    public void onSupportClick() {
        if (supportSettings == null) {
            return;
        }
        // When the interactor says support is open now, the phone is dialled; otherwise the
        // working days, sorted by the interactor, go to the view instead.
        if (repository.isOpenNow(supportSettings)) {
            AppUtils.dialPhone(getContext(), supportSettings.getPhone(), null);
        } else {
            workingDaysSubject.onNext(repository.sortWorkDays(supportSettings.getWorkDays()));
        }
    }

    public void init() {
        loadServerConfig();
    }

    public void onPayClick() {
        loadPaymentStart();
    }

    protected void loadPaymentStart() {
        // Unlike the config load, this sets no LOADING state; any progress display is left to the
        // observer built with the activity.
        Single<PaymentStartResponse> observable = repository.startPayment()
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());

        ProgressAwareSuccessObserver<PaymentStartResponse> unit = new ProgressAwareSuccessObserver<PaymentStartResponse>(getBaseActivity()) {
            @Override
            public void onSuccess(PaymentStartResponse result) {
                super.onSuccess(result);
                handlePaymentStart(result);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }
        };

        observable.subscribeWith(unit);
        registerDisposable((Disposable) unit);
    }

    protected void handlePaymentStart(PaymentStartResponse paymentStartResponse) {
        // Statuses other than SUCCESS and INPROCESS cause no navigation at all.
        if (paymentStartResponse.getStatus() == PaymentStatus.SUCCESS) {
            router.newRootScreen("KEY_MEMBERSHIP_PAYMENT_SUCCESS");
        } else if (paymentStartResponse.getStatus() == PaymentStatus.INPROCESS) {
            router.newRootScreen("KEY_MEMBERSHIP_PAYMENT_PROCESS");
            // The browser is opened after the root screen switch, and only when a non-empty
            // payment URL came back; TextUtils.isEmpty treats null as empty.
            if (!TextUtils.isEmpty(paymentStartResponse.getPaymentUrl())) {
                Intent browserIntent = new Intent(Intent.ACTION_VIEW);
                browserIntent.setData(Uri.parse(paymentStartResponse.getPaymentUrl()));
                getBaseActivity().startActivity(browserIntent);
            }
        }
    }
}
