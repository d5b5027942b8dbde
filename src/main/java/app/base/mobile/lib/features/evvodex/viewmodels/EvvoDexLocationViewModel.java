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

import e.a.t;
import e.a.x.c_2;

/**
 * Exposes the presenter's location streams and the request and agreement actions for the map
 * screen.
 */
public class EvvoDexLocationViewModel extends BaseViewModel {

    private final EvvoDexPresenter evvoDexManager;
    private final ScreenPresenter navigator;

    public EvvoDexLocationViewModel(BaseActivity activity, EvvoDexPresenter manager, ScreenPresenter navigator) {
        super(activity);
        this.evvoDexManager = manager;
        this.navigator = navigator;
    }

    public e.a.m_2<String> getAddressObservable() {
        return evvoDexManager.getAddressObservable();
    }

    public e.a.m_2<DeviceLocation> getDeviceLocationObservable() {
        return evvoDexManager.getDeviceLocationObservable();
    }

    public e.a.m_2<LatLng> getUserLocationObservable() {
        return evvoDexManager.getLatLngObservable();
    }

    public e.a.m_2<Integer> getLocationLabelObservable() {
        return evvoDexManager.getMessageResIdObservable();
    }

    public e.a.m_2<Boolean> getRequestAssistanceAvailableObservable() {
        return evvoDexManager.getRsaEnabledObservable();
    }

    public void makeRequest() {
        t<BCall> bCallSingle = evvoDexManager.requestBCall()
                .a(e.a.w.c.a_2.a());
        // Progress handling lives in the base observer; navigation happens only on success.
        ProgressAwareSuccessObserver<BCall> observer = new ProgressAwareSuccessObserver<BCall>(getBaseActivity()) {
            @Override
            public void onSuccess(BCall call) {
                super.onSuccess(call);
                // The request-sent screen receives the phone number returned by the call.
                navigator.navigateToScreen(ServiceLocator.evvoDexFeature.createRequestSentIntent(call.getPhone()));
            }
        };
        bCallSingle.c(observer);
        // Disposed along with the view model if the request has not finished.
        registerDisposable((c_2) observer);
    }

    public void showEula() {
        t<EulaInfo> infoSingle = evvoDexManager.loadEula()
                .a(e.a.w.c.a_2.a());
        // Progress handling lives in the base observer; the agreement screen opens only on
        // success.
        ProgressAwareSuccessObserver<EulaInfo> observer = new ProgressAwareSuccessObserver<EulaInfo>(getBaseActivity()) {
            @Override
            public void onSuccess(EulaInfo info) {
                super.onSuccess(info);
                navigator.navigateToScreen(ServiceLocator.agreementFeature.createEulaScreen(info.getLink()));
            }
        };
        infoSingle.c(observer);
        registerDisposable((c_2) observer);
    }

    public void copyAddress(ClipboardManager clipboardService, String address) {
        evvoDexManager.copyToClipboard(clipboardService, address);
    }

}
