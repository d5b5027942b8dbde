package app.auth.fingerprint;

import com.ralvadex.dm.lib.commons.sys.utils.fingerprint.CryptoHelper;
import com.ralvadex.dm.lib.commons.sys.utils.fingerprint.FingerprintHelper;

import m.e_2;
import m.f_2;

public final class FingerprintDialogInjector implements e_2<FingerprintDialogFragment> {

	/**
	 * Fills the fields that FingerprintDialogFragment leaves package-private for injection, using
	 * instances looked up from the scope.
	 */
	@Override public void inject(FingerprintDialogFragment instance, f_2 scope) {
		instance.fingerprintSensor = scope.a(FingerprintHelper.class);
		instance.cryptoHelper = scope.a(CryptoHelper.class);
	}
}
