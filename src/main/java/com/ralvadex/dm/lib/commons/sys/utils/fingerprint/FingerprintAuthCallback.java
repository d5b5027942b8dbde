/*
 * Runs one fingerprint authentication and passes its outcome to an AuthListener. authenticate
 * starts the system prompt with a CryptoObject whose cipher is ready to decrypt. On success, the
 * unlocked cipher decrypts the PIN stored by FingerprintHelper and the plain PIN goes to
 * onSuccess. All four callbacks use the listener, so setListener must be called before results
 * arrive. An error also cancels the current signal.
 */
package com.ralvadex.dm.lib.commons.sys.utils.fingerprint;

import android.annotation.TargetApi;
import android.content.Context;
import android.hardware.fingerprint.FingerprintManager;
import android.os.CancellationSignal;

import javax.crypto.Cipher;

@TargetApi(23)
public class FingerprintAuthCallback extends FingerprintManager.AuthenticationCallback {

    private Context context;
    private CancellationSignal cancellationSignal;
    private AuthListener listener;
    private CryptoHelper cryptoHelper;
    private FingerprintHelper fingerprintHelper;

    public FingerprintAuthCallback(Context context, FingerprintHelper fingerprintHelper, CryptoHelper cryptoHelper) {
        this.context = context;
        this.cryptoHelper = cryptoHelper;
        this.fingerprintHelper = fingerprintHelper;
    }

    public void authenticate(FingerprintManager.CryptoObject cryptoObject) {
        // A new signal is created on each call, so cancel stops only the most recent
        // authentication.
        cancellationSignal = new CancellationSignal();
        FingerprintManager fingerprintManager = (FingerprintManager) context.getSystemService(Context.FINGERPRINT_SERVICE);
        fingerprintManager.authenticate(cryptoObject, cancellationSignal, 0, this, null);
    }

    @Override
    public void onAuthenticationError(int errMsgId, CharSequence errString) {
        listener.onError(errMsgId, errString.toString());
        cancel();
    }

    @Override
    public void onAuthenticationFailed() {
        listener.onFailed();
    }

    @Override
    public void onAuthenticationHelp(int helpMsgId, CharSequence helpString) {
        listener.onHelp(helpMsgId, helpString.toString());
    }

    @Override
    public void onAuthenticationSucceeded(FingerprintManager.AuthenticationResult result) {
        // Non-null because authenticate was given a CryptoObject, which it needs.
        Cipher cipher = result.getCryptoObject().getCipher();
        String encryptedPin = fingerprintHelper.getPin();
        // decrypt returns null if the cipher rejects the data, and that null is passed on to
        // onSuccess.
        String decryptedPin = cryptoHelper.decrypt(cipher, encryptedPin);
        listener.onSuccess(decryptedPin);
    }

    public void cancel() {
        // Does nothing if authenticate has not run yet.
        if (cancellationSignal != null) {
            cancellationSignal.cancel();
        }
    }

    public void setListener(AuthListener listener) {
        this.listener = listener;
    }

    public interface AuthListener {

        void onHelp(int id, CharSequence help);

        void onError(int errorCode, CharSequence error);

        void onSuccess(String pin);

        void onFailed();
    }
}
