package app.auth.flow;

import android.content.Context;

import app.core2.AppPreferences;
import app.core2.RsaKeyStore;
import app.navigation.ScreenData;
import app.navigation.ServiceLocator;
import app.pin.changed.PinChangedSource;
import app.pin.create.PinCreateSource;
import app.pin.enter.PinEnterRepository;

import app.di.a_2;

import com.ralvadex.dm.lib.commons.sys.utils.fingerprint.FingerprintHelper;
import com.ralvadex.dm.lib.features.auth.data.AuthRepo;
import com.ralvadex.dm.lib.features.auth.data.AuthUsersMeRepo;
import com.ralvadex.dm.lib.features.auth.data.local.TokenData;
import com.ralvadex.dm.lib.features.auth.data.remote.response.AuthByPinResponse;

import e.a.b_2;
import e.a.t;

/**
 * Two steps: verifyPin stores a ticket that submitPin needs, so submitPin before verifyPin fails
 * on a null pinResponse.
 */
public class PinChangePresenter implements AuthFlowStep, PinEnterRepository, PinCreateSource, PinChangedSource {

    private final AuthRepo authRepo;
    private final AuthUsersMeRepo usersMeRepo;
    private final FingerprintHelper deviceInfo;

    private final String phone;
    private final String deviceId;

    private AuthByPinResponse pinResponse;

    public PinChangePresenter(@a_2 Context context, AuthRepo authRepo, AuthUsersMeRepo usersMeRepo, FingerprintHelper deviceInfo, RsaKeyStore rsaKeyStore) {
        this.authRepo = authRepo;
        this.usersMeRepo = usersMeRepo;
        this.deviceInfo = deviceInfo;
        deviceId = AppPreferences.getFirstName(context);
        phone = rsaKeyStore.decrypt("phone", AppPreferences.getPhone(context));
    }

    @Override
    public t<ScreenData> fetchStatus() {
        // Forgotten-PIN recovery is not offered while changing a PIN.
        return t.a(new IllegalStateException("Can't call forgot pin for pin change flow"));
    }

    @Override
    public t<ScreenData> verifyPin(String pin) {
        // The existing session token is kept and only refresh and access tokens are replaced after
        // a correct PIN.
        TokenData tokenData = authRepo.getTokenData();
        return authRepo.authByPin(phone, pin, tokenData.sessionToken)
                .c(authByPinResponse -> pinResponse = authByPinResponse)
                .d(response -> TokenData.create(tokenData.sessionToken, response.refreshToken, response.accessToken, response.expiresIn))
                .b(data -> b_2.e(() -> authRepo.saveTokenData(data)))
                .a(t.b(ServiceLocator.authFeature.pinCreateScreen()));
    }

    public t<ScreenData> restartFlow() {
        return t.b(ServiceLocator.authFeature.pinEnterScreen(deviceId, false, false));
    }

    @Override
    public t<ScreenData> submitPin(String pin) {
        // The new PIN is saved locally only after the server accepts the change.
        return usersMeRepo.changePin(pinResponse.pinOperationTicket, pin).b(() -> deviceInfo.savePin(pin)).a(t.b(ServiceLocator.authFeature.pinChangedScreen()));
    }

    @Override
    public t<ScreenData> fetchPinStatus() {
        return t.b(new ScreenData("TEMP STRING FOR TERMINATE AUTH FLOWS"));
    }
}
