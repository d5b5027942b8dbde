/*
 * Keeps the fingerprint unlock state and the PIN it unlocks in preferences. savePin encrypts the
 * PIN through the CryptoHelper and stores the ciphertext along with a used flag. getPin returns
 * that ciphertext, and FingerprintAuthCallback decrypts it after a successful prompt. isEnabled
 * checks the keystore key first, and if the key is no longer valid it wipes the keys, the flag and
 * the stored PIN, so a PIN that can no longer be decrypted is never offered.
 */
package com.ralvadex.dm.lib.commons.sys.utils.fingerprint;

import android.annotation.TargetApi;
import android.app.KeyguardManager;
import android.content.Context;
import android.hardware.fingerprint.FingerprintManager;
import android.os.Build;

import app.core2.PrefsUtil;

public class DefaultFingerprintHelper implements FingerprintHelper {

    /**
     * Preference keys for the used flag and the encrypted PIN; renaming them leaves earlier stored
     * values behind.
     */
    private static final String FINGERPRINT_USED = "fingerprint_used2";
    private static final String FINGERPRINT_PIN = "fingerprint_pin2";

    private final Context context;
    private final CryptoHelper cryptoHelper;

    public DefaultFingerprintHelper(@app.di.ModuleMarker Context context, CryptoHelper cryptoHelper) {
        this.context = context;
        this.cryptoHelper = cryptoHelper;
    }

    /**
     * Checks run in this order: hardware, then a secure lock screen, then enrolled fingerprints,
     * and the first check that fails decides the result. For example, hardware with no secure lock
     * screen gives NOT_BLOCKED even if fingerprints are enrolled.
     */
    @TargetApi(23)
    private Availability getAvailability() {
        if (isHardwareAvailable()) {
            KeyguardManager keyguardManager = (KeyguardManager) context.getSystemService(Context.KEYGUARD_SERVICE);
            if (!keyguardManager.isKeyguardSecure())
                return Availability.NOT_BLOCKED;

            FingerprintManager fingerprintManager = (FingerprintManager) context.getSystemService(Context.FINGERPRINT_SERVICE);
            if (!fingerprintManager.hasEnrolledFingerprints())
                return Availability.NO_FINGERPRINTS;

            return Availability.READY;
        }
        return Availability.NOT_SUPPORTED;
    }

    @Override
    @TargetApi(16)
    public boolean isAvailable(Availability availability) {
        return getAvailability() == availability;
    }

    @Override
    public boolean isUsed() {
        return PrefsUtil.getBoolean(FINGERPRINT_USED);
    }

    @Override
    public boolean isEnabled() {
        // NoOpCryptoHelper always reports the key as invalid, so with it this branch always runs,
        // clears everything and returns false.
        if (!cryptoHelper.isKeyValid()) {
            cryptoHelper.discardKeys();
            PrefsUtil.remove(FINGERPRINT_USED);
            PrefsUtil.remove(FINGERPRINT_PIN);
            return false;
        }

        // All three must hold: hardware is present, the used flag is true, and an encrypted PIN is
        // stored.
        return isHardwareAvailable() &&
                PrefsUtil.getBoolean(FINGERPRINT_USED, false) &&
                PrefsUtil.contains(FINGERPRINT_PIN);
    }

    @Override
    public void resetUsed() {
        // Clears only the flag; the encrypted PIN stays, so isEnabled turns false while getPin
        // still returns the ciphertext.
        PrefsUtil.edit().putBoolean(FINGERPRINT_USED, false).apply();
    }

    @Override
    public String getPin() {
        // Returns the stored Base64 ciphertext, or null if none is stored; decryption happens in
        // FingerprintAuthCallback.
        return PrefsUtil.getString(FINGERPRINT_PIN, null);
    }

    @Override
    public void clear() {
        PrefsUtil.edit().remove(FINGERPRINT_USED).remove(FINGERPRINT_PIN).apply();
        cryptoHelper.discardKeys();
    }

    @Override
    public boolean isHardwareAvailable() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return false;
        }
        final FingerprintManager fingerprintManager = (FingerprintManager) context.getSystemService(Context.FINGERPRINT_SERVICE);
        return fingerprintManager != null && fingerprintManager.isHardwareDetected();
    }

    @Override
    public void savePin(String pin) {
        // encrypt creates the key pair if none exists yet; it returns null on failure and always
        // returns null with NoOpCryptoHelper.
        String encrypted = cryptoHelper.encrypt(pin);
        PrefsUtil.edit().putString(FINGERPRINT_PIN, encrypted).apply();
        PrefsUtil.edit().putBoolean(FINGERPRINT_USED, true).apply();
    }

    @Override
    public FingerprintManager.CryptoObject getCryptoObject() {
        return cryptoHelper.getCryptoObject();
    }
}
