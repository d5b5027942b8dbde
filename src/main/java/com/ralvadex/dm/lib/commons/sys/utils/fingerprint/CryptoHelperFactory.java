/*
 * Returns a NoOpCryptoHelper below API 23 (M) and a keystore-backed helper otherwise; if building
 * the keystore helper fails, the error is logged and NoOpCryptoHelper is returned instead.
 */
package com.ralvadex.dm.lib.commons.sys.utils.fingerprint;

import android.os.Build;

public final class CryptoHelperFactory {

    public static CryptoHelper create() {
        try {
            return Build.VERSION.SDK_INT < Build.VERSION_CODES.M ? new CryptoHelper.NoOpCryptoHelper() : KeystoreCryptoHelper.createHelper();
        } catch (CryptoHelper.FingerprintCryptoException e) {
            timber.log.Timber.e(e, "Fail to create crypto helper");
            return new CryptoHelper.NoOpCryptoHelper();
        }
    }
}
