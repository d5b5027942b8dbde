/*
 * Member injector for FingerprintAuthenticator: sets its analytics and fingerprintSensor fields
 * from the given Toothpick scope, and that class's methods depend on both being set.
 */
package app.auth.fingerprint;

import app.analytics.AnalyticsTracker;

import com.ralvadex.dm.lib.commons.sys.utils.fingerprint.FingerprintHelper;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class FingerprintHelperInjector implements MemberInjector<FingerprintAuthenticator> {

	@Override public void inject(FingerprintAuthenticator instance, Scope scope) {
		instance.analytics = scope.getInstance(AnalyticsTracker.class);
		instance.fingerprintSensor = scope.getInstance(FingerprintHelper.class);
	}
}
