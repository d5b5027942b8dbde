/*
 * PIN entry variant for signing in, titled with the plain enter-your-PIN string. It keeps the base
 * behaviour of each overridden hook and adds an analytics event through pinRepository for a
 * correct PIN, for any error, and for the fingerprint result.
 */
package app.pin.enter;

import android.os.Bundle;
import android.text.TextUtils;

import app.resources.ResourceIds;
import app.navigation.ScreenData;
import app.navigation.ScreenPresenter;
import app.auth.fingerprint.FingerprintAuthenticator;

import com.ralvadex.dm.lib.commons.activities.BaseActivity;

public class SignInViewModel extends PinEnterViewModel {

    public SignInViewModel(BaseActivity activity, PinEnterRepository source, ScreenPresenter presenter, FingerprintAuthenticator flowNavigator, Bundle bundle) {
        super(activity, source, presenter, flowNavigator, bundle);
        title.set(getContext().getString(ResourceIds.enter_your_pin));
    }

    @Override
    protected void onPhoneVerified(String pin, ScreenData screen) {
        // super runs first, so the base handling finishes before CorrectPIN is logged.
        super.onPhoneVerified(pin, screen);
        pinRepository.trackEvent(ResourceIds.SignIn_PIN_CorrectPIN);
    }

    @Override
    protected void onError(Throwable e) {
        super.onError(e);
        // Every error logs WrongPIN, whatever its cause.
        pinRepository.trackEvent(ResourceIds.SignIn_PIN_WrongPIN);
    }

    @Override
    protected void onPhoneSubmitted(String verificationCode) {
        super.onPhoneSubmitted(verificationCode);
        // TextUtils.isEmpty treats null and "" alike. For example, a null code logs TouchIDFailed,
        // and any non-empty code logs TouchIDOK.
        if (!TextUtils.isEmpty(verificationCode)) {
            pinRepository.trackEvent(ResourceIds.SignIn_TouchID_TouchIDOK);
        } else {
            pinRepository.trackEvent(ResourceIds.SignIn_TouchID_TouchIDFailed);
        }
    }
}
