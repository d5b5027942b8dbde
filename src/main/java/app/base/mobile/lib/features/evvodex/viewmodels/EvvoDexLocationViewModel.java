/*
 * Gives a location screen the presenter's address, device-location, user-location, label and
 * availability streams. It also offers actions to request assistance, open the EULA and copy the
 * address. Unlike the details view model, it subscribes to nothing when built, so its only
 * subscriptions are the ones makeRequest and showEula register. Each of those runs one Single,
 * shows progress through ProgressAwareSuccessObserver and navigates only after success.
 */
package app.base.mobile.lib.features.evvodex.viewmodels;

import android.content.ClipboardManager;

import app.navigation.ScreenPresenter;
import app.navigation.ServiceLocator;
import app.ui.base2.BaseViewModel;
import app.session.rx.ProgressAwareSuccessObserver;
import app.evvodex.presenter.EvvoDexPresenter;

import com.ralvadex.dm.lib.commons.activities.BaseActivity;
import com.ralvadex.dm.lib.commons.model.LatLng;
import com.ralvadex.dm.lib.features.agreement.model.EulaInfo;
import com.ralvadex.dm.lib.features.rcc.models.DeviceLocation;
import com.ralvadex.dm.lib.features.evvodex.models.BCall;

import io.reactivex.Single;
import io.reactivex.disposables.Disposable;

public class EvvoDexLocationViewModel extends BaseViewModel {

    private final EvvoDexPresenter evvoDexManager;
    private final ScreenPresenter navigator;

    public EvvoDexLocationViewModel(BaseActivity activity, EvvoDexPresenter manager, ScreenPresenter navigator) {
        super(activity);
        this.evvoDexManager = manager;
        this.navigator = navigator;
    }

    /**
     * Returned as is; the caller subscribes and owns the disposal.
     */
    public io.reactivex.Observable<String> getAddressObservable() {
        return evvoDexManager.getAddressObservable();
    }

    public io.reactivex.Observable<DeviceLocation> getDeviceLocationObservable() {
        return evvoDexManager.getDeviceLocationObservable();
    }

    public io.reactivex.Observable<LatLng> getUserLocationObservable() {
        return evvoDexManager.getLatLngObservable();
    }

    public io.reactivex.Observable<Integer> getLocationLabelObservable() {
        return evvoDexManager.getMessageResIdObservable();
    }

    public io.reactivex.Observable<Boolean> getRequestAssistanceAvailableObservable() {
        return evvoDexManager.getRsaEnabledObservable();
    }

    public void makeRequest() {
        // observeOn moves the result to the main thread so onSuccess can navigate from there.
        Single<BCall> bCallSingle = evvoDexManager.requestBCall()
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
        ProgressAwareSuccessObserver<BCall> observer = new ProgressAwareSuccessObserver<BCall>(getBaseActivity()) {
            @Override
            public void onSuccess(BCall call) {
                // super.onSuccess is kept first so the base observer handles the result before the
                // screen changes.
                super.onSuccess(call);
                navigator.navigateToScreen(ServiceLocator.evvoDexFeature.createRequestSentIntent(call.getPhone()));
            }
        };
        bCallSingle.subscribeWith(observer);
        // The cast needs the observer to implement Disposable; registering it places the pending
        // request alongside this view model's other registered work.
        registerDisposable((Disposable) observer);
    }

    public void showEula() {
        Single<EulaInfo> infoSingle = evvoDexManager.loadEula()
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
        ProgressAwareSuccessObserver<EulaInfo> observer = new ProgressAwareSuccessObserver<EulaInfo>(getBaseActivity()) {
            @Override
            public void onSuccess(EulaInfo info) {
                super.onSuccess(info);
                navigator.navigateToScreen(ServiceLocator.agreementFeature.eulaInfoArguments(info.getLink()));
            }
        };
        infoSingle.subscribeWith(observer);
        registerDisposable((Disposable) observer);
    }

    public void copyAddress(ClipboardManager clipboardService, String address) {
        // Delegates to the presenter, using the clipboard service supplied by the caller.
        evvoDexManager.copyToClipboard(clipboardService, address);
    }

}
