/*
 * Builds navigation data for three screen keys. Only the unavailable screen attaches an argument
 * bundle, and that bundle is empty.
 */
package app.helpsupport.nav;

import android.os.Bundle;

import app.navigation.ScreenData;

public class HelpAndSupportScreens {

	public ScreenData mainScreen() {
		return new ScreenData("KEY_HELP_AND_SUPPORT");
	}

	public ScreenData unavailableScreen() {
		Bundle args = new Bundle();
		return new ScreenData("KEY_HELP_AND_SUPPORT_UNAVAILABLE", args);
	}

	public ScreenData privacyNoticeScreen() {
		return new ScreenData("KEY_PRIVACY_NOTICE");
	}
}
