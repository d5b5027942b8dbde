/*
 * PIN entry variant titled with the deleting-account string. When onPhoneVerified is called, it
 * logs the user out of UserStore and restarts the app instead of opening the given screen, which
 * is ignored.
 */
package app.pin.enter;

import android.os.Bundle;

import app.resources.ResourceIds;
import app.navigation.ScreenData;
import app.navigation.ScreenPresenter;
import app.text.util.ViewUtils;
import app.auth.fingerprint.FingerprintAuthenticator;

import com.ralvadex.dm.lib.commons.activities.BaseActivity;
import com.ralvadex.dm.lib.features.profile.UserStore;

public class DeleteAccountViewModel extends PinEnterViewModel {

    UserStore userStore;

    public DeleteAccountViewModel(BaseActivity activity, PinEnterRepository source, ScreenPresenter screenRouter, FingerprintAuthenticator repository, Bundle extras) {
        super(activity, source, screenRouter, repository, extras);
        title.set(activity.getString(ResourceIds.deleting_account_title));
    }

    @Override
    protected void onPhoneVerified(String pin, ScreenData screen) {
        // The logout comes before the restart; the base onPhoneVerified is not called.
        userStore.logout();
        ViewUtils.restartApp(getBaseActivity());
    }
}
