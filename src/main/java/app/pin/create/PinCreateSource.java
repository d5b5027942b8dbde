package app.pin.create;

import app.navigation.ScreenData;

import io.reactivex.Single;

/**
 * Submits a new PIN and provides the screen to open next.
 */
public interface PinCreateSource {
    /**
     * Sends the chosen PIN and emits the screen to open afterwards.
     */
    Single<ScreenData> submitPin(String pin);
}
