/*
 * PIN entry variant that reports NavigationAction.BACK, so PinEnterFragment shows a back arrow.
 * After onPhoneVerified is called, it only asks the screen router to open the given screen.
 */
package app.pin.enter;

import android.os.Bundle;

import app.resources.ResourceIds;
import app.navigation.ScreenData;
import app.navigation.ScreenPresenter;
import app.auth.fingerprint.FingerprintAuthenticator;

import com.ralvadex.dm.lib.commons.activities.BaseActivity;

import java.util.Locale;

public class PinEnterBackViewModel extends PinEnterViewModel {

    public PinEnterBackViewModel(BaseActivity activity, PinEnterRepository source,
                                 Bundle bundle, ScreenPresenter screenRouter, FingerprintAuthenticator fingerprintAuthenticator) {
        super(activity, source, screenRouter, fingerprintAuthenticator, bundle);
        String firstName = bundle.getString("FIRST_NAME");
        title.set(String.format(Locale.getDefault(), getContext().getString(ResourceIds.enter_your_pin_name), firstName));
        title.set(getContext().getString(ResourceIds.enter_your_pin));
    }

    @Override
    protected void onPhoneVerified(String pin, ScreenData screen) {
        // The base handling is replaced entirely, since there is no super call: navigation is all
        // that happens.
        screenRouter.navigateToScreen(screen);
    }

    @Override
    public NavigationAction getBackAction() {
        // PinEnterFragment reads this in onViewCreated to show the back-arrow icon.
        return NavigationAction.BACK;
    }
}
