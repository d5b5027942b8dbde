package app.pin.changed;

import app.navigation.ScreenData;

import io.reactivex.Single;

/**
 * Provides the screen to open once the PIN has been changed.
 */
public interface PinChangedSource {
    /**
     * Emits the screen to open next once the PIN status has been fetched.
     */
    Single<ScreenData> fetchPinStatus();
}
