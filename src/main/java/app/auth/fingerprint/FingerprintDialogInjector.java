/*
 * Sets a FingerprintDialogFragment's fingerprintSensor and cryptoHelper fields to the
 * FingerprintHelper and CryptoHelper instances that the given Toothpick scope resolves, leaving
 * its other fields untouched.
 */
package app.auth.fingerprint;

import com.ralvadex.dm.lib.commons.sys.utils.fingerprint.CryptoHelper;
import com.ralvadex.dm.lib.commons.sys.utils.fingerprint.FingerprintHelper;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class FingerprintDialogInjector implements MemberInjector<FingerprintDialogFragment> {

	@Override public void inject(FingerprintDialogFragment instance, Scope scope) {
		instance.fingerprintSensor = scope.getInstance(FingerprintHelper.class);
		instance.cryptoHelper = scope.getInstance(CryptoHelper.class);
	}
}
