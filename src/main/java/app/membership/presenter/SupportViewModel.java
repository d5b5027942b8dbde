/*
 * Loads support settings from the server config and uses them to either dial the support phone or
 * publish the working days. init starts the load, which sets the settings field; onContactClick
 * reads that field and does nothing until it is set. Whether any support contact exists goes to a
 * BehaviorSubject that starts as false.
 */
package app.membership.presenter;

import app.membership.MembershipInteractor;
import app.navigation.ScreenPresenter;
import app.session.rx.ProgressAwareSuccessObserver;
import app.text.util.AppUtils;
import app.ui.base2.BaseViewModel;

import com.ralvadex.dm.lib.commons.activities.BaseActivity;
import com.ralvadex.dm.lib.commons.ui.DataState;
import com.ralvadex.dm.lib.features.sys.models.ServerConfig;
import com.ralvadex.dm.lib.features.sys.models.SupportSettings;
import com.ralvadex.dm.lib.features.sys.models.WorkingDay;

import io.reactivex.subjects.PublishSubject;
import io.reactivex.disposables.Disposable;

import java.util.List;

public class SupportViewModel extends BaseViewModel {

    private SupportSettings settings;
    /**
     * A PublishSubject does not replay, so only views subscribed at the moment of a contact click
     * receive the sorted working days.
     */
    private PublishSubject<List<WorkingDay>> workingDays = PublishSubject.create();
    private io.reactivex.subjects.BehaviorSubject<Boolean> supportable = io.reactivex.subjects.BehaviorSubject.createDefault(false);
    private MembershipInteractor interactor;

    public SupportViewModel(
            BaseActivity activity,
            ScreenPresenter navigator,
            MembershipInteractor membershipInteractor) {
        super(activity);

        this.interactor = membershipInteractor;
    }

    public io.reactivex.Observable<List<WorkingDay>> getWorkingDays() {
        return workingDays.hide();
    }

    public io.reactivex.Observable<DataState> getDataState() {
        return dataState.observe().distinctUntilChanged();
    }

    /**
     * LOADING is set when the request is subscribed. Both success and failure end in CONTENT, so a
     * failed load leaves settings null and the contact action inert.
     */
    protected void loadSupportSettings() {
        io.reactivex.Single<ServerConfig> configSingle = interactor.getServerConfig()
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> dataState.setState(DataState.LOADING));

        ProgressAwareSuccessObserver<ServerConfig> observer =
                new ProgressAwareSuccessObserver<ServerConfig>(getBaseActivity()) {
                    @Override
                    public void onSuccess(ServerConfig config) {
                        super.onSuccess(config);

                        settings = config.supportSettings;
                        // The interactor decides from the whole config whether a support contact
                        // is available. That result replaces the initial false.
                        supportable.onNext(interactor.hasSupportContact(config));

                        dataState.setState(DataState.CONTENT);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);

                        dataState.setState(DataState.CONTENT);
                    }
                };

        configSingle.subscribeWith(observer);
        registerDisposable((Disposable) observer);
    }

    public void onContactClick() {
        // call support while it is open, otherwise show the working hours
        if (settings == null) {
            return;
        }
        // The interactor decides whether support is open right now. If it is, the phone number is
        // dialed directly; if not, the sorted working days are published.
        if (interactor.isOpenNow(settings)) {
            AppUtils.dialPhone(getContext(), settings.getPhone(), null);
        } else {
            List<WorkingDay> workDays = interactor.sortWorkDays(settings.getWorkDays());
            workingDays.onNext(workDays);
        }
    }

    public void init() {
        loadSupportSettings();
    }
}
