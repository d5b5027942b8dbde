/*
 * Builds a new AES/CBC/PKCS7Padding cipher in decrypt mode on each request, using the key and IV
 * from a KeyAndIvProvider. Any failure while creating or initialising the cipher is rethrown as
 * the unchecked CryptoException.
 */
package com.ralvadex.dm.lib.commons.sys.security;

import java.security.NoSuchAlgorithmException;

import javax.crypto.Cipher;
import javax.crypto.NoSuchPaddingException;

public class AesDecryptCipherProvider implements CipherProvider {

    private final KeyAndIvProvider keys;

    public AesDecryptCipherProvider(KeyAndIvProvider keys) {
        this.keys = keys;
    }

    @Override
    public Cipher getCipher() {
        try {
            Cipher cipher = createCipher();
            cipher.init(Cipher.DECRYPT_MODE, keys.getSecretKey(), keys.getIvParameterSpec());
            return cipher;
        } catch (Exception e) {
            throw new CryptoException(e);
        }
    }

    /**
     * A subclass can override this to choose another transformation or provider, and getCipher
     * still sets it up for decryption.
     */
    protected Cipher createCipher() throws NoSuchAlgorithmException, NoSuchPaddingException {
        return Cipher.getInstance("AES/CBC/PKCS7Padding");
    }
}
