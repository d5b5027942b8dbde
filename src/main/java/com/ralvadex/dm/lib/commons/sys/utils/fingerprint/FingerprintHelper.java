/*
 * Contract for fingerprint unlock state and PIN storage, implemented by DefaultFingerprintHelper.
 */
package com.ralvadex.dm.lib.commons.sys.utils.fingerprint;

import android.annotation.TargetApi;
import android.hardware.fingerprint.FingerprintManager;

public interface FingerprintHelper {

    @TargetApi(16)
    boolean isAvailable(Availability fingerprintStatus);

    boolean isUsed();

    boolean isEnabled();

    void resetUsed();

    String getPin();

    void clear();

    boolean isHardwareAvailable();

    void savePin(String pin);

    FingerprintManager.CryptoObject getCryptoObject();

    /**
     * Results of the availability check; in DefaultFingerprintHelper, NOT_BLOCKED means the device
     * has no secure lock screen.
     */
    enum Availability {NOT_SUPPORTED, NOT_BLOCKED, NO_FINGERPRINTS, READY}
}
