package calnevo.viewmodel;

import app.features.calnevo.ProofOfOwnershipManager;
import app.navigation.ScreenPresenter;
import app.session.rx.ErrorReportingSingleObserver;
import app.ui.base2.BaseViewModel;
import com.ralvadex.dm.lib.commons.activities.BaseActivity;
import com.ralvadex.dm.lib.commons.ui.DataState;
import com.ralvadex.dm.lib.features.calnevo.data.exceptions.ProofOfOwnershipReadinessException;
import com.ralvadex.dm.lib.features.calnevo.data.models.ProofOfOwnershipDeviceReadinessInfo;
import com.ralvadex.dm.lib.features.calnevo.data.models.ProofReadinessErrorCode;

import e.a.f0.a_2;
import e.a.m_2;

/**
 * Checks whether the device can start the procedure: online and engine-off each map to SUCCESS or
 * ERROR, while overall readiness maps to SUCCESS or LOADING.
 */
public class ProofOfOwnershipReadinessViewModel extends BaseViewModel {
    private final ScreenPresenter navigator;
    private final ProofOfOwnershipManager manager;
    private a_2<DataState> errorSubject = a_2.i(DataState.LOADING);
    private a_2<DataState> onlineSubject = a_2.i(DataState.LOADING);
    private a_2<DataState> engineOffSubject = a_2.i(DataState.LOADING);
    private a_2<String> readySubject = a_2.p();

    public ProofOfOwnershipReadinessViewModel(BaseActivity activity, ProofOfOwnershipManager viewModelManager, ScreenPresenter navigator) {
        super(activity);

        manager = viewModelManager;
        this.navigator = navigator;
    }

    public m_2<DataState> getOnlineState() {
        return onlineSubject;
    }

    public m_2<DataState> getEngineState() {
        return engineOffSubject;
    }

    /**
     * Returns the readiness state from errorSubject; the error text is in getErrorMessage.
     */
    public m_2<DataState> getReadyState() {
        return errorSubject;
    }

    public m_2<String> getErrorMessage() {
        return readySubject;
    }

    public void init() {
        checkReadiness();
    }

    protected void checkReadiness() {
        m_2<ProofOfOwnershipDeviceReadinessInfo> single = manager.observeReadiness()
            .a(e.a.w.c.a_2.a());

        ErrorReportingSingleObserver<ProofOfOwnershipDeviceReadinessInfo> observer = new ErrorReportingSingleObserver<ProofOfOwnershipDeviceReadinessInfo>(getBaseActivity()) {
            @Override
            public void b(ProofOfOwnershipDeviceReadinessInfo info) {
                super.b(info);

                onlineSubject.b(info.isOnline() ? DataState.SUCCESS : DataState.ERROR);
                engineOffSubject.b(info.isEngineIsOff() ? DataState.SUCCESS : DataState.ERROR);
                // Not ready stays LOADING rather than ERROR, so the screen keeps waiting.
                errorSubject.b(info.isReady() ? DataState.SUCCESS : DataState.LOADING);
            }

            @Override
            public void a(Throwable throwable) {
                // An ALREADY_STARTED readiness error goes straight to the process screen; any
                // other readiness error is dropped without a message, and only other throwables
                // are reported and shown.
                if (throwable instanceof ProofOfOwnershipReadinessException) {
                    ProofOfOwnershipReadinessException proofReadyException = (ProofOfOwnershipReadinessException) throwable;

                    if (proofReadyException.getError().getCode() == ProofReadinessErrorCode.ALREADY_STARTED) {
                        navigateToProcess();
                        return;
                    }
                } else {
                    super.a(throwable);
                    readySubject.b(throwable.getMessage());
                }
            }
        };

        single.c(observer);
        // Each retry adds another observer, and earlier ones are not disposed here.
        registerDisposable(observer);
    }

    public void retryCheck() {
        checkReadiness();
    }

    public void onProcessClick() {
        navigateToProcess();
    }

    protected void navigateToProcess() {
        navigator.b("KEY_POO_PROCESS");
    }

    public void onBack() {
        navigator.b();
    }
}
