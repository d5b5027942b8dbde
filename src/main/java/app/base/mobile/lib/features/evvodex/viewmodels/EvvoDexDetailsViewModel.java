/*
 * Backs a screen that pairs location streams from EvvoDexPresenter with a list of road-assist
 * phone entries. The constructor subscribes to the presenter's road-assist stream and rebuilds
 * items on the main thread each time it emits. The location getters hand the presenter's streams
 * to the caller unchanged. makeRequest and showEula each run one Single through a progress-aware
 * observer and navigate to another screen only on success.
 */
package app.base.mobile.lib.features.evvodex.viewmodels;

import android.annotation.SuppressLint;
import android.content.ClipboardManager;
import android.content.Context;

import app.resources.ResourceIds;
import app.navigation.ScreenPresenter;
import app.navigation.ServiceLocator;
import app.ui.base2.BaseViewModel;
import app.session.rx.ProgressAwareSuccessObserver;
import app.evvodex.presenter.EvvoDexPresenter;

import com.ralvadex.dm.lib.commons.activities.BaseActivity;
import com.ralvadex.dm.lib.commons.model.LatLng;
import com.ralvadex.dm.lib.commons.model.ListTitle;
import com.ralvadex.dm.lib.commons.model.ModelAbstract;
import com.ralvadex.dm.lib.commons.model.ObservableList;
import com.ralvadex.dm.lib.features.agreement.model.EulaInfo;
import com.ralvadex.dm.lib.features.rcc.models.DeviceLocation;
import com.ralvadex.dm.lib.features.evvodex.models.BCall;
import com.ralvadex.dm.lib.features.evvodex.models.EvvoDex;

import io.reactivex.Single;
import io.reactivex.disposables.Disposable;

import java.util.List;

/**
 * Combines the location data of EvvoDexLocationViewModel with a phone list that always has a
 * title.
 */
public class EvvoDexDetailsViewModel extends BaseViewModel {

    private final EvvoDexPresenter evvoDexManager;
    private final ScreenPresenter navigator;
    /**
     * getPhoneNumbersList returns this same instance, so the list is refilled in place rather than
     * replaced, and anyone holding the reference sees each rebuild.
     */
    protected final ObservableList<ModelAbstract> items = new ObservableList<>();

    @SuppressLint("CheckResult")
    public EvvoDexDetailsViewModel(BaseActivity activity, EvvoDexPresenter manager, ScreenPresenter navigator) {
        super(activity);
        this.evvoDexManager = manager;
        this.navigator = navigator;

        // Errors are only logged at debug level. Under RxJava an error ends the subscription, so
        // after one, no later phone list reaches items.
        registerDisposable(evvoDexManager.getRoadAssistsObservable().observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe((io.reactivex.functions.Consumer<List<EvvoDex>>) this::onRoadAssistsLoaded, (io.reactivex.functions.Consumer<Throwable>) timber.log.Timber::d));
    }

    protected void onRoadAssistsLoaded(List<EvvoDex> phones) {
        // Cleared first so each emission replaces the list; two phones give [title, phone1,
        // phone2], and an empty list gives just [title].
        items.clear();
        items.add(new ListTitle(ResourceIds.evvodex_call_section));
        items.addAll(phones);
    }

    /**
     * Pass-through: subscribing to this and the other location streams, choosing their thread and
     * disposing of them are left to the caller.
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

    public void copyAddress(ClipboardManager clipboardService, String address) {
        evvoDexManager.copyToClipboard(clipboardService, address);
    }

    public ObservableList<ModelAbstract> getPhoneNumbersList() {
        return items;
    }

    public void makeCall(Context context, EvvoDex phone) {
        evvoDexManager.callEvvoDex(context, phone);
    }

    public void makeRequest() {
        Single<BCall> bCallSingle = evvoDexManager.requestBCall()
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
        ProgressAwareSuccessObserver<BCall> observer = new ProgressAwareSuccessObserver<BCall>(getBaseActivity()) {
            @Override
            public void onSuccess(BCall call) {
                super.onSuccess(call);
                // Runs on the main thread because of the observeOn above; the phone from the
                // returned BCall becomes the argument of the request-sent screen.
                navigator.navigateToScreen(ServiceLocator.evvoDexFeature.createRequestSentIntent(call.getPhone()));
            }
        };
        bCallSingle.subscribeWith(observer);
        // The cast requires ProgressAwareSuccessObserver to be a Disposable; the subscription then
        // goes to registerDisposable, as the constructor's own subscription does.
        registerDisposable((Disposable) observer);
    }

    public void showEula() {
        Single<EulaInfo> infoSingle = evvoDexManager.loadEula()
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
        ProgressAwareSuccessObserver<EulaInfo> observer = new ProgressAwareSuccessObserver<EulaInfo>(getBaseActivity()) {
            @Override
            public void onSuccess(EulaInfo info) {
                super.onSuccess(info);
                // Navigates with only the link from EulaInfo; nothing else from the result is
                // used.
                navigator.navigateToScreen(ServiceLocator.agreementFeature.eulaInfoArguments(info.getLink()));
            }
        };
        infoSingle.subscribeWith(observer);
        registerDisposable((Disposable) observer);
    }

}
