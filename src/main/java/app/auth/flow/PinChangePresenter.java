/*
 * Changes the PIN in two steps. The constructor reads the device id and the decrypted stored phone
 * once. verifyPin authenticates the current PIN with the saved session token, keeps the response,
 * stores the new tokens and opens the PIN-create screen. submitPin uses the ticket from that
 * response to change the PIN, saves it through the fingerprint helper and opens the PIN-changed
 * screen. submitPin therefore depends on an earlier successful verifyPin. fetchStatus always
 * errors and fetchPinStatus always emits one fixed ScreenData.
 */
package app.auth.flow;

import android.content.Context;

import app.core2.AppPreferences;
import app.core2.RsaKeyStore;
import app.navigation.ScreenData;
import app.navigation.ServiceLocator;
import app.pin.changed.PinChangedSource;
import app.pin.create.PinCreateSource;
import app.pin.enter.PinEnterRepository;

import app.di.ModuleMarker;

import com.ralvadex.dm.lib.commons.sys.utils.fingerprint.FingerprintHelper;
import com.ralvadex.dm.lib.features.auth.data.AuthRepo;
import com.ralvadex.dm.lib.features.auth.data.AuthUsersMeRepo;
import com.ralvadex.dm.lib.features.auth.data.local.TokenData;
import com.ralvadex.dm.lib.features.auth.data.remote.response.AuthByPinResponse;

import io.reactivex.Completable;
import io.reactivex.Single;

public class PinChangePresenter implements AuthFlowStep, PinEnterRepository, PinCreateSource, PinChangedSource {

    private final AuthRepo authRepo;
    private final AuthUsersMeRepo usersMeRepo;
    private final FingerprintHelper deviceInfo;

    private final String phone;
    private final String deviceId;

    /**
     * Null until verifyPin succeeds; submitPin takes its pinOperationTicket from here.
     */
    private AuthByPinResponse pinResponse;

    public PinChangePresenter(@ModuleMarker Context context, AuthRepo authRepo, AuthUsersMeRepo usersMeRepo, FingerprintHelper deviceInfo, RsaKeyStore rsaKeyStore) {
        this.authRepo = authRepo;
        this.usersMeRepo = usersMeRepo;
        this.deviceInfo = deviceInfo;
        // Both values are read once here, so later preference changes are not seen by this
        // instance.
        deviceId = AppPreferences.getFirstName(context);
        phone = rsaKeyStore.decrypt("phone", AppPreferences.getPhone(context));
    }

    @Override
    public Single<ScreenData> fetchStatus() {
        return Single.error(new IllegalStateException("Can'Single call forgot pin for pin change flow"));
    }

    @Override
    public Single<ScreenData> verifyPin(String pin) {
        // Read when verifyPin is called, not on subscribe; its session token is both sent to
        // authByPin and kept in the new TokenData.
        TokenData tokenData = authRepo.getTokenData();
        // The map keeps the old session token but takes refresh token, access token and expiry
        // from the response, so the saved TokenData mixes both.
        return authRepo.authByPin(phone, pin, tokenData.sessionToken)
                .doOnSuccess(authByPinResponse -> pinResponse = authByPinResponse)
                .map(response -> TokenData.create(tokenData.sessionToken, response.refreshToken, response.accessToken, response.expiresIn))
                .flatMapCompletable(data -> Completable.fromAction(() -> authRepo.saveTokenData(data)))
                .andThen(Single.just(ServiceLocator.authFeature.pinCreateScreen()));
    }

    public Single<ScreenData> restartFlow() {
        return Single.just(ServiceLocator.authFeature.pinEnterScreen(deviceId, false, false));
    }

    @Override
    public Single<ScreenData> submitPin(String pin) {
        // pinResponse is read when submitPin is called, so it needs a finished verifyPin; savePin
        // runs only after changePin completes.
        return usersMeRepo.changePin(pinResponse.pinOperationTicket, pin).doOnComplete(() -> deviceInfo.savePin(pin)).andThen(Single.just(ServiceLocator.authFeature.pinChangedScreen()));
    }

    @Override
    public Single<ScreenData> fetchPinStatus() {
        // Emits immediately, without any network call.
        return Single.just(new ScreenData("TEMP STRING FOR TERMINATE AUTH FLOWS"));
    }
}
