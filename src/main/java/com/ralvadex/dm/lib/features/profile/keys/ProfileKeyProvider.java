package com.ralvadex.dm.lib.features.profile.keys;

import app.navigation.ScreenData;

/**
 * Class with all {@link ScreenData} related to the Profile section.
 */
public class ProfileKeyProvider {

    /**
     * Screen key used to build the user profile screen data.
     */
    public static final String KEY_USER_PROFILE = "KEY_USER_PROFILE";

    public ScreenData getUserProfileKey() {
        return new ScreenData(KEY_USER_PROFILE);
    }
}
