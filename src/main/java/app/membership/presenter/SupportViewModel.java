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

import e.a.f0.b_2;
import e.a.x.c_2;

import java.util.List;

public class SupportViewModel extends BaseViewModel {

    private SupportSettings settings;
    /**
     * Emits only on a contact click made while support is closed, so the working-hours list is
     * shown on request rather than on load.
     */
    private b_2<List<WorkingDay>> workingDays = b_2.o();
    /**
     * Starts as false and is updated once the server config arrives.
     */
    private e.a.f0.a_2<Boolean> supportable = e.a.f0.a_2.i(false);
    private MembershipInteractor interactor;

    public SupportViewModel(
            BaseActivity activity,
            ScreenPresenter navigator,
            MembershipInteractor membershipInteractor) {
        super(activity);

        this.interactor = membershipInteractor;
    }

    public e.a.m_2<List<WorkingDay>> getWorkingDays() {
        return workingDays.d();
    }

    public e.a.m_2<DataState> getDataState() {
        return dataState.h().d();
    }

    protected void loadSupportSettings() {
        e.a.t<ServerConfig> configSingle = interactor.getServerConfig()
                .a(e.a.w.c.a_2.a())
                .b(disposable -> dataState.a(DataState.LOADING));

        ProgressAwareSuccessObserver<ServerConfig> observer =
                new ProgressAwareSuccessObserver<ServerConfig>(getBaseActivity()) {
                    @Override
                    public void onSuccess(ServerConfig config) {
                        super.onSuccess(config);

                        settings = config.supportSettings;
                        // Whether a support contact exists is decided by the interactor from the
                        // whole config, not from settings alone.
                        supportable.b(interactor.hasSupportContact(config));

                        dataState.a(DataState.CONTENT);
                    }

                    @Override
                    public void a(Throwable e) {
                        super.a(e);

                        // A failed load still ends in CONTENT, so the screen leaves the loading
                        // state either way; settings stays null in that case.
                        dataState.a(DataState.CONTENT);
                    }
                };

        configSingle.c(observer);
        // Registered so the request is disposed together with the view model.
        registerDisposable((c_2) observer);
    }

    public void onContactClick() {
        // call support while it is open, otherwise show the working hours
        if (interactor.isOpenNow(settings)) {
            AppUtils.dialPhone(getContext(), settings.getPhone(), null);
        } else {
            List<WorkingDay> workDays = interactor.sortWorkDays(settings.getWorkDays());
            workingDays.b(workDays);
        }
    }

    public void init() {
        loadSupportSettings();
    }
}
