/*
 * Builds the screen data that opens the consents screen, with an extras bundle that can name the
 * screen to show afterwards and carry a boolean flag. The next-screen key is the one
 * ConsentsViewModel.finish reads from the activity intent.
 */
package app.consents.activity;

import android.os.Bundle;

import app.navigation.ScreenData;

public class ConsentsNavigator {

    /**
     * The bundle is empty, so no next screen is named.
     */
    public ScreenData createIntent() {
        Bundle intentData = new Bundle();

        return new ScreenData(
                "KEY_CONSENTS",
                intentData
        );
    }

    public ScreenData createIntent(String nextScreen) {
        Bundle intentData = new Bundle();

        intentData.putString(
                "KEY_CONSENT_NEXT_SCREEN",
                nextScreen
        );

        return new ScreenData(
                "KEY_CONSENTS",
                intentData
        );
    }

    /**
     * The flag is stored exactly as passed, under its own key next to the next-screen name.
     */
    public ScreenData createIntent(String nextScreen, boolean skipPOO) {
        Bundle intentData = new Bundle();

        intentData.putString(
                "KEY_CONSENT_NEXT_SCREEN",
                nextScreen
        );

        intentData.putBoolean(
                "KEY_CONSENT_CHECK_POO",
                skipPOO
        );

        return new ScreenData(
                "KEY_CONSENTS",
                intentData
        );
    }
}
