/*
 * Drives the screen that runs the proof of ownership. loadProcessResult starts the procedure
 * through the shared manager and observes the results on the main thread. It maps each status to a
 * DataState for the view. On CONFIRMED it sets an OK activity result carrying the vehicle and
 * makes the success screen the new root. retry reloads, and close disposes the active observer and
 * finishes the activity.
 */
package calnevo.viewmodel;

import android.app.Activity;
import android.content.Intent;

import app.navigation.ScreenPresenter;
import app.session.rx.ErrorReportingSingleObserver;
import app.ui.base2.BaseViewModel;
import com.ralvadex.dm.lib.commons.activities.BaseActivity;
import com.ralvadex.dm.lib.commons.ui.DataState;
import com.ralvadex.dm.lib.features.calnevo.data.models.ProofOfOwnershipInfo;
import com.ralvadex.dm.lib.features.calnevo.data.models.ProofOfOwnershipProcedureStatus;
import com.ralvadex.dm.lib.features.calnevo.data.models.ProofOfOwnershipProcessResult;

import io.reactivex.subjects.BehaviorSubject;
import io.reactivex.Observable;

public class ProofOfOwnershipProcessViewModel extends BaseViewModel {
    private final ScreenPresenter navigator;
    private final app.calnevo.viewmodel.ProofOfOwnershipViewModel manager;
    /**
     * Starts as LOADING so a subscriber sees the loading state before any result arrives.
     */
    private BehaviorSubject<DataState> statusSubject = BehaviorSubject.createDefault(DataState.LOADING);
    private BehaviorSubject<String> messageSubject2 = BehaviorSubject.create();
    private ErrorReportingSingleObserver<ProofOfOwnershipProcessResult> processObserver;

    public ProofOfOwnershipProcessViewModel(BaseActivity activity, app.calnevo.viewmodel.ProofOfOwnershipViewModel viewModelManager, ScreenPresenter navigator) {
        super(activity);

        manager = viewModelManager;
        this.navigator = navigator;
    }

    public Observable<DataState> getState() {
        return statusSubject;
    }

    public Observable<String> getErrorMessage() {
        return messageSubject2;
    }

    public void close() {
        // Disposing before finish stops a late result from updating state or setting the activity
        // result.
        if (processObserver != null && !processObserver.isDisposed()) {
            processObserver.dispose();
        }

        getActivity().finish();
    }

    public void init() {
        loadProcessResult();
    }

    public void navigateBack() {
        navigator.exit();
    }

    protected void loadProcessResult() {
        // Keeps at most one active observer, so after a retry only one stream updates the status.
        if (processObserver != null && !processObserver.isDisposed()) {
            processObserver.dispose();
        }

        Observable<ProofOfOwnershipProcessResult> single = manager.startProofOfOwnership()
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());

        ErrorReportingSingleObserver<ProofOfOwnershipProcessResult>  observer = new ErrorReportingSingleObserver<ProofOfOwnershipProcessResult>(getBaseActivity()) {
            @Override
            public void onNext(ProofOfOwnershipProcessResult proofOfOwnershipProcessResult) {
                super.onNext(proofOfOwnershipProcessResult);
                ProofOfOwnershipInfo info = proofOfOwnershipProcessResult.getInfo();

                // A status other than the three checked here leaves the published state unchanged.
                if (info.getStatus() == ProofOfOwnershipProcedureStatus.INPROGRESS ) {
                    statusSubject.onNext(DataState.LOADING);
                } else if (info.getStatus() == ProofOfOwnershipProcedureStatus.FAILURE) {
                    statusSubject.onNext(DataState.ERROR);
                } else if (info.getStatus() == ProofOfOwnershipProcedureStatus.CONFIRMED) {
                    statusSubject.onNext(DataState.SUCCESS);
                    Intent returnIntent = new Intent();
                    returnIntent.putExtra("BUNDLE_POO_SUCCESS", true);
                    returnIntent.putExtra("BUNDLE_VEHICLE", proofOfOwnershipProcessResult.getUserVehicle());
                    // The result intent carries a success flag and the vehicle for the activity
                    // that started this one.
                    getActivity().setResult(Activity.RESULT_OK, returnIntent);

                    // The navigator first goes back with a null target and then sets the success
                    // key as the root screen, so success replaces the process screen instead of
                    // stacking on it.
                    navigator.backTo(null);
                    navigator.newRootScreen("KEY_POO_SUCCESS");
                }
            }

            @Override
            public void onError(Throwable throwable) {
                // Unlike onNext, the base handler is not called here; the error only becomes the
                // ERROR state.
                statusSubject.onNext(DataState.ERROR);
            }
        };

        single.subscribeWith(observer);

        // Stored so that the next load or close can dispose it.
        processObserver = observer;
        registerDisposable(processObserver);
    }

    public void retry() {
        loadProcessResult();
    }
}
