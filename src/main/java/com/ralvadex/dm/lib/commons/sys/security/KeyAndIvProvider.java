/*
 * Supplies the secret key and IV that AesDecryptCipherProvider passes to Cipher.init.
 */
package com.ralvadex.dm.lib.commons.sys.security;

import javax.crypto.SecretKey;
import javax.crypto.spec.IvParameterSpec;

public interface KeyAndIvProvider {

    SecretKey getSecretKey();

    IvParameterSpec getIvParameterSpec();
}
