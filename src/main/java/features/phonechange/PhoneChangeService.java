package features.phonechange;

import app.navigation.ScreenData;

import e.a.t;

public interface PhoneChangeService {
    /**
     * Returns the next screen to show after the new number is submitted.
     */
    t<ScreenData> changePhone(String phone);
}
