/*
 * Deletes the user's account after a PIN check. The constructor reads the stored phone, decrypting
 * it, and the device id once. verifyPin authenticates that phone and the entered PIN with the
 * saved session token, then passes the returned pinOperationTicket to deleteUser. When deletion
 * completes it emits a ScreenData with an empty key. restartFlow returns the PIN-entry screen for
 * the same device id.
 */
package app.auth.flow;

import android.content.Context;

import app.core2.AppPreferences;
import app.core2.RsaKeyStore;
import app.navigation.ScreenData;
import app.navigation.ServiceLocator;
import app.pin.enter.PinEnterRepository;

import app.di.ModuleMarker;

import com.ralvadex.dm.lib.features.auth.data.AuthRepo;
import com.ralvadex.dm.lib.features.auth.data.AuthUsersMeRepo;
import com.ralvadex.dm.lib.features.auth.data.NscRepository;

import io.reactivex.Single;

public class PinDeletionPresenter implements AuthFlowStep, PinEnterRepository {

    private final AuthRepo authRepo;
    private final AuthUsersMeRepo usersMeRepo;

    private final String phone;
    private final String deviceId;

    public PinDeletionPresenter(@ModuleMarker Context context, AuthRepo authRepo, AuthUsersMeRepo usersMeRepo, NscRepository nscRepository, RsaKeyStore rsaKeyStore) {
        this.authRepo = authRepo;
        this.usersMeRepo = usersMeRepo;
        phone = rsaKeyStore.decrypt("phone", AppPreferences.getPhone(context));
        deviceId = AppPreferences.getFirstName(context);
    }

    @Override
    public Single<ScreenData> fetchStatus() {
        return null;
    }

    @Override
    public Single<ScreenData> verifyPin(String pin) {
        // The token data is read when verifyPin is called; an error from authByPin or deleteUser
        // ends the Single without the screen.
        return authRepo.authByPin(phone, pin, authRepo.getTokenData().sessionToken)
                .flatMapCompletable(authByPinResponse -> usersMeRepo.deleteUser(authByPinResponse.pinOperationTicket))
                .andThen(Single.just(new ScreenData("")));
    }

    /**
     * Both flags are false, the same as in PinChangePresenter.restartFlow.
     */
    public Single<ScreenData> restartFlow() {
        return Single.just(ServiceLocator.authFeature.pinEnterScreen(deviceId, false, false));
    }
}
