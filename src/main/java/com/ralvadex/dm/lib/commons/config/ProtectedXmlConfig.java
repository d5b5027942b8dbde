/*
 * Decrypts each value that ContextXmlConfig reads: the resource string comes through the parent
 * getter and is passed to a CipherDecryptor. The decryptor chain, a resource key provider feeding
 * an AES cipher provider, is built once in the constructor and reused. Each getter decrypts again
 * on every call, with no caching.
 */
package com.ralvadex.dm.lib.commons.config;

import android.content.Context;

import com.ralvadex.dm.lib.commons.sys.security.AesDecryptCipherProvider;
import com.ralvadex.dm.lib.commons.sys.security.CipherDecryptor;
import com.ralvadex.dm.lib.commons.sys.security.ResourceKeyProvider;

public class ProtectedXmlConfig extends ContextXmlConfig {
    private final CipherDecryptor appCipher;

    public ProtectedXmlConfig(Context context) {
        super(context);
        ResourceKeyProvider keyProvider = new ResourceKeyProvider(context);
        AesDecryptCipherProvider cipherProvider = new AesDecryptCipherProvider(keyProvider);
        appCipher = new CipherDecryptor(cipherProvider);
    }

    @Override
    public String getApiKey() {
        // super.getApiKey() returns the resource string as stored, and decryptString turns it into
        // the usable value; the other two getters follow the same pattern.
        return appCipher.decryptString(super.getApiKey());
    }

    @Override
    public String getApiUrl() {
        return appCipher.decryptString(super.getApiUrl());
    }

    @Override
    public String getMapboxAccessToken() {
        return appCipher.decryptString(super.getMapboxAccessToken());
    }
}
