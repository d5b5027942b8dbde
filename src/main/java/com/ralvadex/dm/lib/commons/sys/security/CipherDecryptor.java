/*
 * Decrypts data with a cipher taken from a CipherProvider, either as raw bytes or as a Base64
 * string that is decoded first and then turned back into text.
 */
package com.ralvadex.dm.lib.commons.sys.security;

import android.util.Base64;

public class CipherDecryptor {

    private final CipherProvider cipherProvider;

    public CipherDecryptor(CipherProvider cipherProvider) {
        this.cipherProvider = cipherProvider;
    }

    public String decryptString(String encrypted) {
        byte[] ciphered = Base64.decode(encrypted, Base64.DEFAULT);
        return new String(decrypt(ciphered));
    }

    public byte[] decrypt(byte[] encrypted) {
        try {
            // Each call asks the provider for a cipher and completes the decryption in one
            // doFinal; any failure, including bad padding, becomes a CryptoException.
            return cipherProvider.getCipher().doFinal(encrypted);
        } catch (Exception e) {
            throw new CryptoException(e);
        }
    }
}
