package features.phonechange;

import app.navigation.ScreenData;

import e.a.t;

public interface PhoneRequestService {
    /**
     * Asks for a code to be sent and returns the next screen to show.
     */
    t<ScreenData> requestCode();
}
