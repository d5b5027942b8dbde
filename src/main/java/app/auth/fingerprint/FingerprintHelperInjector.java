package app.auth.fingerprint;

import app.analytics.AnalyticsTracker;

import com.ralvadex.dm.lib.commons.sys.utils.fingerprint.FingerprintHelper;

import m.e_2;
import m.f_2;

public final class FingerprintHelperInjector implements e_2<FingerprintAuthenticator> {

	/**
	 * Supplies the analytics tracker and the sensor helper; both must be set before authenticate
	 * or askForFingerprintPin is called.
	 */
	@Override public void inject(FingerprintAuthenticator instance, f_2 scope) {
		instance.analytics = scope.a(AnalyticsTracker.class);
		instance.fingerprintSensor = scope.a(FingerprintHelper.class);
	}
}
