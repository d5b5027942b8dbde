package calnevo.viewmodel;

import android.app.Activity;
import android.content.Intent;

import app.features.calnevo.ProofOfOwnershipManager;
import app.navigation.ScreenPresenter;
import app.session.rx.ErrorReportingSingleObserver;
import app.ui.base2.BaseViewModel;
import com.ralvadex.dm.lib.commons.activities.BaseActivity;
import com.ralvadex.dm.lib.commons.ui.DataState;
import com.ralvadex.dm.lib.features.calnevo.data.models.ProofOfOwnershipInfo;
import com.ralvadex.dm.lib.features.calnevo.data.models.ProofOfOwnershipProcedureStatus;
import com.ralvadex.dm.lib.features.calnevo.data.models.ProofOfOwnershipProcessResult;

import e.a.f0.a_2;
import e.a.m_2;

/**
 * Runs the ownership procedure and maps its status to LOADING, ERROR or SUCCESS for the screen.
 */
public class ProofOfOwnershipProcessViewModel extends BaseViewModel {
    private final ScreenPresenter navigator;
    private final ProofOfOwnershipManager manager;
    /**
     * Starts in LOADING so the screen shows progress before the first result.
     */
    private a_2<DataState> statusSubject = a_2.i(DataState.LOADING);
    private a_2<String> messageSubject2 = a_2.p();
    private ErrorReportingSingleObserver<ProofOfOwnershipProcessResult> processObserver;

    public ProofOfOwnershipProcessViewModel(BaseActivity activity, ProofOfOwnershipManager viewModelManager, ScreenPresenter navigator) {
        super(activity);

        manager = viewModelManager;
        this.navigator = navigator;
    }

    public m_2<DataState> getState() {
        return statusSubject;
    }

    public m_2<String> getErrorMessage() {
        return messageSubject2;
    }

    public void close() {
        // Disposes an active request before finishing, so no callback touches a finished activity.
        if (processObserver != null && !processObserver.a()) {
            processObserver.b();
        }

        getActivity().finish();
    }

    public void init() {
        loadProcessResult();
    }

    public void navigateBack() {
        navigator.b();
    }

    protected void loadProcessResult() {
        // Disposes any earlier request first, so on retry only the latest result can set the
        // state.
        if (processObserver != null && !processObserver.a()) {
            processObserver.b();
        }

        m_2<ProofOfOwnershipProcessResult> single = manager.startProofOfOwnership()
            .a(e.a.w.c.a_2.a());

        ErrorReportingSingleObserver<ProofOfOwnershipProcessResult>  observer = new ErrorReportingSingleObserver<ProofOfOwnershipProcessResult>(getBaseActivity()) {
            @Override
            public void b(ProofOfOwnershipProcessResult proofOfOwnershipProcessResult) {
                super.b(proofOfOwnershipProcessResult);
                ProofOfOwnershipInfo info = proofOfOwnershipProcessResult.getInfo();

                // A status other than these three leaves the state unchanged.
                if (info.getStatus() == ProofOfOwnershipProcedureStatus.INPROGRESS ) {
                    statusSubject.b(DataState.LOADING);
                } else if (info.getStatus() == ProofOfOwnershipProcedureStatus.FAILURE) {
                    statusSubject.b(DataState.ERROR);
                } else if (info.getStatus() == ProofOfOwnershipProcedureStatus.CONFIRMED) {
                    statusSubject.b(DataState.SUCCESS);
                    // Sets RESULT_OK with the success flag and the vehicle, so the caller can see
                    // the confirmed vehicle when this activity ends.
                    Intent returnIntent = new Intent();
                    returnIntent.putExtra("BUNDLE_POO_SUCCESS", true);
                    returnIntent.putExtra("BUNDLE_VEHICLE", proofOfOwnershipProcessResult.getUserVehicle());
                    getActivity().setResult(Activity.RESULT_OK, returnIntent);

                    navigator.a((String) null);
                    navigator.d("KEY_POO_SUCCESS");
                }
            }

            @Override
            public void a(Throwable throwable) {
                statusSubject.b(DataState.ERROR);
            }
        };

        single.c(observer);

        // Stored after subscribing so close and the next retry can dispose it.
        processObserver = observer;
        registerDisposable(processObserver);
    }

    public void retry() {
        loadProcessResult();
    }
}
