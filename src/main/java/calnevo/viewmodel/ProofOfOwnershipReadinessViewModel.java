/*
 * Checks whether the vehicle is ready for proof of ownership. Readiness updates from the shared
 * manager are observed on the main thread. Each update is split into an online state, an
 * engine-off state and an overall ready state. An ALREADY_STARTED readiness error goes straight to
 * the process screen. Any error that is not a readiness exception is reported by the base
 * observer, and its message is published. The user can retry the check, continue to the process
 * screen or exit.
 */
package calnevo.viewmodel;

import app.navigation.ScreenPresenter;
import app.session.rx.ErrorReportingSingleObserver;
import app.ui.base2.BaseViewModel;
import com.ralvadex.dm.lib.commons.activities.BaseActivity;
import com.ralvadex.dm.lib.commons.ui.DataState;
import com.ralvadex.dm.lib.features.calnevo.data.exceptions.ProofOfOwnershipReadinessException;
import com.ralvadex.dm.lib.features.calnevo.data.models.ProofOfOwnershipDeviceReadinessInfo;
import com.ralvadex.dm.lib.features.calnevo.data.models.ProofReadinessErrorCode;

import io.reactivex.subjects.BehaviorSubject;
import io.reactivex.Observable;

public class ProofOfOwnershipReadinessViewModel extends BaseViewModel {
    private final ScreenPresenter navigator;
    private final app.calnevo.viewmodel.ProofOfOwnershipViewModel manager;
    /**
     * This subject carries the overall ready state returned by getReadyState. All three state
     * subjects start as LOADING until the first update.
     */
    private BehaviorSubject<DataState> errorSubject = BehaviorSubject.createDefault(DataState.LOADING);
    private BehaviorSubject<DataState> onlineSubject = BehaviorSubject.createDefault(DataState.LOADING);
    private BehaviorSubject<DataState> engineOffSubject = BehaviorSubject.createDefault(DataState.LOADING);
    /**
     * Carries the error message returned by getErrorMessage and has no initial value.
     */
    private BehaviorSubject<String> readySubject = BehaviorSubject.create();

    public ProofOfOwnershipReadinessViewModel(BaseActivity activity, app.calnevo.viewmodel.ProofOfOwnershipViewModel viewModelManager, ScreenPresenter navigator) {
        super(activity);

        manager = viewModelManager;
        this.navigator = navigator;
    }

    public Observable<DataState> getOnlineState() {
        return onlineSubject;
    }

    public Observable<DataState> getEngineState() {
        return engineOffSubject;
    }

    public Observable<DataState> getReadyState() {
        return errorSubject;
    }

    public Observable<String> getErrorMessage() {
        return readySubject;
    }

    public void init() {
        checkReadiness();
    }

    protected void checkReadiness() {
        Observable<ProofOfOwnershipDeviceReadinessInfo> single = manager.observeReadiness()
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());

        ErrorReportingSingleObserver<ProofOfOwnershipDeviceReadinessInfo> observer = new ErrorReportingSingleObserver<ProofOfOwnershipDeviceReadinessInfo>(getBaseActivity()) {
            @Override
            public void onNext(ProofOfOwnershipDeviceReadinessInfo info) {
                super.onNext(info);

                // For example, online true, engine off false and ready false give online SUCCESS,
                // engine ERROR and ready LOADING. A device that is not ready keeps the ready state
                // at LOADING rather than ERROR.
                onlineSubject.onNext(info.isOnline() ? DataState.SUCCESS : DataState.ERROR);
                engineOffSubject.onNext(info.isEngineIsOff() ? DataState.SUCCESS : DataState.ERROR);
                errorSubject.onNext(info.isReady() ? DataState.SUCCESS : DataState.LOADING);
            }

            @Override
            public void onError(Throwable throwable) {
                if (throwable instanceof ProofOfOwnershipReadinessException) {
                    ProofOfOwnershipReadinessException proofReadyException = (ProofOfOwnershipReadinessException) throwable;

                    // A procedure that has already started needs no readiness check, so the screen
                    // moves on to the process screen and returns without publishing a message.
                    if (proofReadyException.getError().getCode() == ProofReadinessErrorCode.ALREADY_STARTED) {
                        navigateToProcess();
                        return;
                    }
                } else {
                    // The base handler reports the error first, then its message goes to the view.
                    // The message may be null.
                    super.onError(throwable);
                    readySubject.onNext(throwable.getMessage());
                }
            }
        };

        single.subscribeWith(observer);
        registerDisposable(observer);
    }

    public void retryCheck() {
        checkReadiness();
    }

    public void onProcessClick() {
        navigateToProcess();
    }

    protected void navigateToProcess() {
        // Pushes the process screen by its key onto the navigator's stack.
        navigator.navigateTo("KEY_POO_PROCESS");
    }

    public void onBack() {
        navigator.exit();
    }
}
