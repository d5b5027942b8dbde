/*
 * Asynchronous calls that each yield the next screen: verifyPin for a given PIN, and fetchStatus
 * without input.
 */
package app.pin.enter;

import app.navigation.ScreenData;

import io.reactivex.Single;

public interface PinEnterRepository {
    Single<ScreenData> verifyPin(String pin);

    Single<ScreenData> fetchStatus();
}
