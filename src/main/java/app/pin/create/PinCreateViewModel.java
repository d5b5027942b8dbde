/*
 * Submits a new PIN through PinCreateSource. On success it runs the fingerprint authenticator with
 * that PIN, then replaces the current screen with the one the source returned and logs whether
 * fingerprint use was allowed. A VinIncorrect API error sends the router back to the screen keyed
 * KEY_VIN. analytics is not set by the constructor; PinCreateViewModelInjector fills it after
 * construction.
 */
package app.pin.create;

import app.resources.ResourceIds;
import app.analytics.AnalyticsTracker;
import app.analytics.ResourcePair;
import app.navigation.ScreenData;
import app.navigation.ScreenPresenter;
import app.session.rx.ProgressAwareSuccessObserver;
import app.ui.base2.BaseViewModel;
import app.auth.fingerprint.FingerprintAuthenticator;

import com.ralvadex.dm.lib.commons.activities.BaseActivity;
import com.ralvadex.dm.lib.features.auth.data.remote.exception.ApiResponseException;
import com.ralvadex.dm.lib.features.auth.data.remote.response.ErrorCode;

import io.reactivex.Single;

/**
 * Creates the user's PIN code.
 */
public class PinCreateViewModel extends BaseViewModel {

    private final ScreenPresenter session;
    private final PinCreateSource pinSource;
    private final FingerprintAuthenticator touchIdFlow;
    AnalyticsTracker analytics;

    public PinCreateViewModel(BaseActivity activity, ScreenPresenter session, PinCreateSource source, FingerprintAuthenticator touchIdFlowNavigator) {
        super(activity);
        this.pinSource = source;
        this.session = session;
        this.touchIdFlow = touchIdFlowNavigator;
    }

    public void onBackPressed() {
        session.exit();
    }

    public void createPin(String pin) {
        // observeOn moves both success and error callbacks onto the main thread, where the
        // navigation and analytics calls below run.
        Single<ScreenData> single = pinSource.submitPin(pin).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
        ProgressAwareSuccessObserver<ScreenData> observer = new ProgressAwareSuccessObserver<ScreenData>(getBaseActivity()) {
            @Override
            public void onSuccess(ScreenData screen) {
                // The base observer's success handling runs first, then the PIN and screen go on
                // to onPinCreated.
                super.onSuccess(screen);
                onPinCreated(pin, screen);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);

                // Only an ApiResponseException whose error code is VinIncorrect leads anywhere.
                // For example, a network exception fails the instanceof check, and only the base
                // observer's handling applies.
                if (e instanceof ApiResponseException && ((ApiResponseException) e).error.code == ErrorCode.VinIncorrect) {
                    // This assignment compiles only because ScreenPresenter is a subtype of the
                    // Cicerone Router.
                    ru.terrakok.cicerone.Router storage = session;
                    storage.backTo("KEY_VIN");
                }
            }
        };
        single.subscribeWith(observer);
        // The cast requires the observer to implement Disposable. Registering it hands the pending
        // request to the view model's disposable handling.
        registerDisposable((io.reactivex.disposables.Disposable) observer);
    }

    protected void onPinCreated(String pin, ScreenData screen) {
        // The screen is replaced only inside the callback, so navigation waits for the fingerprint
        // step. isAllowed true logs OK under Status, and false logs Failed.
        touchIdFlow.authenticate(pin, isAllowed -> {
            session.replaceWithScreen(screen);
            int resultId = isAllowed ? ResourceIds.OK : ResourceIds.Failed;
            analytics.logEvent(ResourceIds.SignUp_PinCreating_TouchIDAllowed, new ResourcePair[]{new ResourcePair(ResourceIds.Status, resultId)});
        });
    }
}
