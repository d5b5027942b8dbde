/*
 * EULA agreement view model that overrides two actions of its base. Agreeing sends the current
 * user's actual EULA id to the agreement service, and rejecting opens the delete-user flow for the
 * current activity.
 */
package com.prisator.agreement.viewmodel;

import app.agreement.service.AgreementService;
import app.agreement.viewmodel.AgreementViewModel;
import app.auth.nav.AuthNavigator;

import com.ralvadex.dm.lib.commons.activities.BaseActivity;
import com.ralvadex.dm.lib.features.auth.data.NscRepository;
import com.ralvadex.dm.lib.features.profile.UserStore;

import io.reactivex.Completable;

public class HondaEulaViewModel extends AgreementViewModel {

    public HondaEulaViewModel(BaseActivity activity, UserStore userStore,
                              NscRepository nscRepository, AgreementService agreementService) {
        super(activity, userStore, nscRepository, agreementService);
    }

    @Override
    protected Completable eulaAgreement() {
        // The result of getUser() is dereferenced without a check, so the user store must already
        // hold a user when the agreement is sent.
        return agreementService.agreeEula(userStore.getUser().getActualEulaId());
    }

    @Override
    public void reject() {
        AuthNavigator.openDeleteUser(getActivity());
    }
}
