package app.pin.enter;

import app.navigation.ScreenData;

import e.a.t;

public interface PinEnterRepository {
    /**
     * Checks the PIN and emits the screen to open next.
     */
    t<ScreenData> verifyPin(String pin);

    t<ScreenData> fetchStatus();
}
