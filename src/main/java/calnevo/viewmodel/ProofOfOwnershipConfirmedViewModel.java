package calnevo.viewmodel;

import app.di.modules.AppResources;
import app.features.calnevo.ProofOfOwnershipManager;
import app.navigation.ScreenPresenter;
import app.navigation.ServiceLocator;
import app.resources.StringIds;
import app.ui.base2.BaseViewModel;
import com.ralvadex.dm.lib.commons.activities.BaseActivity;
import com.ralvadex.dm.lib.features.profile.UserStore;

import e.a.b_2;
import e.a.f0.a_2;
import e.a.m_2;

import java.util.concurrent.TimeUnit;

public class ProofOfOwnershipConfirmedViewModel extends BaseViewModel {
    private final ProofOfOwnershipManager proofOfOwnership;
    private final UserStore userStore;
    private final ScreenPresenter navigator;
    private final Boolean fromCarConnection;
    private final AppResources resources;
    private a_2<String> descriptionSubject = a_2.p();
    private a_2<Boolean> showOwnerSubject = a_2.p();

    public ProofOfOwnershipConfirmedViewModel(BaseActivity activity,
                                              ProofOfOwnershipManager manager,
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

    public m_2<Boolean> getShowOwnerState() {
        return showOwnerSubject.d();
    }

    public m_2<String> getDescription() {
        return descriptionSubject.d();
    }

    public void onContinueClick() {
        // Goes to consents only if the check is enabled, no membership is needed and the user has
        // consents; otherwise this screen closes.
        if (proofOfOwnership.getCheckConsents() && !proofOfOwnership.needsMembership() && !userStore.getConsents().isEmpty()) {
            navigator.navigateForResult(ServiceLocator.consentsFeature.getConsentsScreen(), 4242);
        } else {
            navigator.b();
        }
    }

    public void init() {
        // fromCarConnection is unboxed here, so a null binding throws.
        descriptionSubject.b(fromCarConnection ? resources.getString(StringIds.proof_owhership_car_connected) : resources.getString(StringIds.proof_of_ownership_confirmed));
        // OK is hidden when coming from a car connection, because the screen then continues by
        // itself.
        showOwnerSubject.b(!fromCarConnection);

        if (fromCarConnection) {
            // Continues automatically after 3 seconds on the main thread; it is registered so that
            // leaving the screen first cancels the delay.
            registerDisposable(b_2.e()
                    .a(3L, TimeUnit.SECONDS)
                    .a(e.a.w.c.a_2.a())
                    .d(this::onContinueClick));
        }
    }
}
