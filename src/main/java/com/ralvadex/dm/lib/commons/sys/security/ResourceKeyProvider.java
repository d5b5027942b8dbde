/*
 * Builds the AES key and IV for AesDecryptCipherProvider from the app's string resources. Each
 * value is made by joining several resources in a fixed order and Base64-decoding the result. The
 * resources are read again on every call, and nothing is cached.
 */
package com.ralvadex.dm.lib.commons.sys.security;

import android.content.Context;
import android.content.res.Resources;
import android.util.Base64;

import app.resources.ResourceIds;

import javax.crypto.SecretKey;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class ResourceKeyProvider implements KeyAndIvProvider {

    private final Resources resources;

    public ResourceKeyProvider(Context context) {
        this.resources = context.getResources();
    }

    // key and IV are Base64 strings split across several string resources
    @Override
    public SecretKey getSecretKey() {
        // The four pieces are joined in this order before decoding, so a different order gives a
        // different key; the decoded length must be a valid AES key size, or Cipher.init fails.
        final String keystoreRaw = resources.getString(ResourceIds.app_settings_auth_name) + resources.getString(ResourceIds.app_settings_auth_value) + resources.getString(ResourceIds.app_settings_profile_name) + resources.getString(ResourceIds.app_settings_profile_value);
        final byte[] keystoreBytes = Base64.decode(keystoreRaw.getBytes(), Base64.DEFAULT);
        return new SecretKeySpec(keystoreBytes, "AES");
    }

    @Override
    public IvParameterSpec getIvParameterSpec() {
        // Three resources are joined in this order, and the decoded result must be 16 bytes, the
        // AES block size that CBC requires, or Cipher.init rejects it.
        final String ivRaw = resources.getString(ResourceIds.auth_url) + resources.getString(ResourceIds.analytics_url) + resources.getString(ResourceIds.logging_url);
        final byte[] ivBytes = Base64.decode(ivRaw.getBytes(), Base64.DEFAULT);
        return new IvParameterSpec(ivBytes);
    }
}
