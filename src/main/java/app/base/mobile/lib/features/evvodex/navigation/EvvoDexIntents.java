/*
 * Builds ScreenData navigation requests: one for the "KEY_RSA" key with an empty Bundle, and one
 * for the request-sent screen that carries the phone number under "extra.phone_number".
 */
package app.base.mobile.lib.features.evvodex.navigation;

import android.os.Bundle;

import app.navigation.ScreenData;

public class EvvoDexIntents {

    public ScreenData createEvvoDexIntent() {
        return new ScreenData("KEY_RSA", new Bundle());
    }

    public ScreenData createRequestSentIntent(String phone) {
        Bundle arg = new Bundle();
        arg.putString("extra.phone_number", phone);
        return new ScreenData("KEY_RSA_REQUEST_SENT", arg);
    }

}
