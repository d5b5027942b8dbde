/*
 * Backs the proof-of-ownership success screen. init publishes a description chosen by
 * fromCarConnection and shows the OK button only when that flag is false. When the flag is true,
 * onContinueClick runs by itself three seconds later on the main thread. Continuing either opens
 * the consents feature for a result or exits the flow.
 */
package calnevo.viewmodel;

import app.di.modules.AppResources;
import app.navigation.ScreenPresenter;
import app.navigation.ServiceLocator;
import app.resources.StringIds;
import app.ui.base2.BaseViewModel;
import com.ralvadex.dm.lib.commons.activities.BaseActivity;
import com.ralvadex.dm.lib.features.profile.UserStore;

import io.reactivex.Completable;
import io.reactivex.subjects.BehaviorSubject;
import io.reactivex.Observable;

import java.util.concurrent.TimeUnit;

public class ProofOfOwnershipConfirmedViewModel extends BaseViewModel {
    private final app.calnevo.viewmodel.ProofOfOwnershipViewModel proofOfOwnership;
    private final UserStore userStore;
    private final ScreenPresenter navigator;
    private final Boolean fromCarConnection;
    private final AppResources resources;
    /**
     * Behavior subjects replay their latest value to late subscribers, and the getters expose them
     * through hide() so callers cannot push values.
     */
    private BehaviorSubject<String> descriptionSubject = BehaviorSubject.create();
    private BehaviorSubject<Boolean> showOwnerSubject = BehaviorSubject.create();

    public ProofOfOwnershipConfirmedViewModel(BaseActivity activity,
                                              app.calnevo.viewmodel.ProofOfOwnershipViewModel manager,
                                              UserStore userStore,
                                              ScreenPresenter navigator,
                                              Boolean fromCarConnection,
                                              AppResources resources) {
        super(activity);

        this.proofOfOwnership = manager;
        this.userStore = userStore;
        this.navigator = navigator;
        this.fromCarConnection = fromCarConnection;
        this.resources = resources;
    }

    public Observable<Boolean> getShowOwnerState() {
        return showOwnerSubject.hide();
    }

    public Observable<String> getDescription() {
        return descriptionSubject.hide();
    }

    public void onContinueClick() {
        // All three must hold: the shared model asks for a consent check, no membership is needed,
        // and the user's consent list is not empty. Otherwise the flow exits. 4242 is the request
        // code.
        if (proofOfOwnership.getCheckConsents() && !proofOfOwnership.needsMembership() && !userStore.getConsents().isEmpty()) {
            navigator.navigateForResult(ServiceLocator.consentsFeature.createIntent(), 4242);
        } else {
            navigator.exit();
        }
    }

    public void init() {
        // fromCarConnection is unboxed here, so a null value from the scope throws
        // NullPointerException.
        descriptionSubject.onNext(fromCarConnection ? resources.getString(StringIds.proof_owhership_car_connected) : resources.getString(StringIds.proof_of_ownership_confirmed));
        showOwnerSubject.onNext(!fromCarConnection);

        if (fromCarConnection) {
            // For example, with the flag true the title is the car-connected text, the button is
            // hidden, and after 3 seconds the continue logic runs as if OK had been pressed.
            registerDisposable(Completable.complete()
                    .delay(3L, TimeUnit.SECONDS)
                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(this::onContinueClick));
        }
    }
}
