/*
 * Makes the one-time-code screen end the session once a code is verified. The parent's navigation
 * step runs first, then the injected user store logs out and the app restarts. The title always
 * comes from one fixed resource, not from the parent's forgot-PIN flag.
 */
package features.otp;

import android.os.Bundle;

import app.navigation.ScreenData;
import app.navigation.ScreenPresenter;
import app.resources.ResourceIds;
import app.text.util.ViewUtils;

import com.ralvadex.dm.lib.commons.activities.BaseActivity;
import com.ralvadex.dm.lib.features.profile.UserStore;

public class DeleteAccountViewModel extends OtpViewModel {

    /**
     * Set by the members injector after the constructor returns, so it is still null while the
     * parent constructor runs.
     */
    UserStore userStore;


    public DeleteAccountViewModel(BaseActivity activity, OtpService otpService,
                                  Bundle args, ScreenPresenter presenter) {
        super(activity, otpService, args, presenter);
    }


    @Override
    protected void onOtpVerified(ScreenData ctx) {
        super.onOtpVerified(ctx);
        userStore.logout();
        ViewUtils.restartApp(getContext());
    }


    @Override
    public String getTitle() {
        return getBaseActivity().getString(ResourceIds.deleting_account_title);
    }

}
