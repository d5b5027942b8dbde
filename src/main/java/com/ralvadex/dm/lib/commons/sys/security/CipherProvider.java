/*
 * Supplies a ready Cipher; CipherDecryptor asks for one on every decryption.
 */
package com.ralvadex.dm.lib.commons.sys.security;

import javax.crypto.Cipher;

public interface CipherProvider {

    Cipher getCipher();
}
