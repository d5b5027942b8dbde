/*
 * Defines the encryption side of fingerprint unlock: encrypting a value for storage, supplying a
 * CryptoObject for the system prompt, decrypting with the cipher that the prompt unlocks, and
 * checking or dropping the backing keys. NoOpCryptoHelper is the fallback and returns null or
 * false from every method.
 */
package com.ralvadex.dm.lib.commons.sys.utils.fingerprint;

import android.hardware.fingerprint.FingerprintManager;

import javax.crypto.Cipher;

public interface CryptoHelper {

    FingerprintManager.CryptoObject getCryptoObject();

    String encrypt(String value);

    String decrypt(Cipher cipher, String value);

    void discardKeys();

    boolean isKeyValid();

    /**
     * Checked failure raised while building a helper; CryptoHelperFactory catches it and falls
     * back to NoOpCryptoHelper.
     */
    class FingerprintCryptoException extends Exception {
        public FingerprintCryptoException(String message, Throwable cause) {
            super(message, cause);
        }
    }

    class NoOpCryptoHelper implements CryptoHelper {

        @Override
        public FingerprintManager.CryptoObject getCryptoObject() {
            return null;
        }

        @Override
        public String encrypt(String value) {
            return null;
        }

        @Override
        public String decrypt(Cipher cipher, String value) {
            return null;
        }

        @Override
        public void discardKeys() {
            // dummy
        }

        @Override
        public boolean isKeyValid() {
            return false;
        }
    }
}
