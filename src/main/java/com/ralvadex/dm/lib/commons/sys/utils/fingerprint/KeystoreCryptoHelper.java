/*
 * Protects the fingerprint PIN with an RSA key pair held in the Android keystore under one alias.
 * encrypt needs no fingerprint: it rebuilds the public key from the stored certificate and applies
 * OAEP, producing Base64 text. The private key requires user authentication, so getCryptoObject
 * only prepares a decrypt cipher, which the caller must pass through a fingerprint prompt before
 * decrypt can use it. Keys are created on the first encrypt or getCryptoObject, and isKeyValid
 * reports a key that the keystore has permanently invalidated. One cipher instance is shared and
 * re-initialised by each operation.
 */
package com.ralvadex.dm.lib.commons.sys.utils.fingerprint;

import android.hardware.fingerprint.FingerprintManager;
import android.os.Build;
import android.security.keystore.KeyGenParameterSpec;
import android.security.keystore.KeyPermanentlyInvalidatedException;
import android.security.keystore.KeyProperties;
import android.util.Base64;

import java.io.IOException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.KeyFactory;
import java.security.KeyPairGenerator;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.UnrecoverableKeyException;
import java.security.cert.Certificate;
import java.security.cert.CertificateException;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.MGF1ParameterSpec;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.OAEPParameterSpec;
import javax.crypto.spec.PSource;

public class KeystoreCryptoHelper implements CryptoHelper {

    private final String alias;
    private final KeyStore keyStore;
    private final KeyPairGenerator keyPairGenerator;
    private final Cipher cipher;


    public KeystoreCryptoHelper(String alias, KeyStore keyStore, KeyPairGenerator keyPairGenerator, Cipher cipher) {
        this.alias = alias;
        this.keyStore = keyStore;
        this.keyPairGenerator = keyPairGenerator;
        this.cipher = cipher;

    }

    /**
     * Any lookup error counts as no key, which makes the caller generate a new pair.
     */
    private boolean hasKey() {
        try {
            return this.keyStore.getKey(this.alias, null) != null;
        } catch (KeyStoreException | NoSuchAlgorithmException | UnrecoverableKeyException e) {
            timber.log.Timber.e(e, "Error when check if keystore contains key");
            return false;
        }
    }

    private void createKeys() {
        // The pair is stored in the keystore under the alias set in buildKeySpec, so the returned
        // object is not kept.
        keyPairGenerator.generateKeyPair();
        timber.log.Timber.i("New keys created for alias 'key_for_pin'");
    }

    public static CryptoHelper createHelper() throws FingerprintCryptoException {
        return createHelper("key_for_pin");
    }

    private void initDecryptCipher() throws InvalidKeyException, KeyStoreException, NoSuchAlgorithmException, UnrecoverableKeyException {
        final PrivateKey keyEntry = (PrivateKey) keyStore.getKey(alias, null); // obtain private key and initialize the cipher with it
        // Init itself needs no fingerprint, but it throws KeyPermanentlyInvalidatedException, a
        // subclass of InvalidKeyException, once the key is invalidated.
        cipher.init(Cipher.DECRYPT_MODE, keyEntry);
        timber.log.Timber.i("Cipher is prepared for decryption for alias '" + alias + "'");
    }

    private void initEncryptCipher() throws InvalidAlgorithmParameterException, InvalidKeyException, KeyStoreException, NoSuchAlgorithmException, InvalidKeySpecException {
        // restore public key of pair was assign to alias
        final Certificate cert = keyStore.getCertificate(alias);
        final PublicKey publicKey = cert.getPublicKey();
        // Copying the public key through its X.509 encoding gives a key outside the keystore, so
        // encryption is not bound by the pair's user-authentication requirement.
        final KeyFactory kf = KeyFactory.getInstance(publicKey.getAlgorithm());
        final PublicKey unrestrictedPublicKey =
                kf.generatePublic(new X509EncodedKeySpec(publicKey.getEncoded()));

        // just initialize cipher and we done
        final OAEPParameterSpec spec = new OAEPParameterSpec("SHA-256", "MGF1", MGF1ParameterSpec.SHA1, PSource.PSpecified.DEFAULT);
        cipher.init(Cipher.ENCRYPT_MODE, unrestrictedPublicKey, spec);
        timber.log.Timber.i("Cipher is prepared for encryption for alias '" + alias + "'");
    }

    private static Cipher createCipher() throws FingerprintCryptoException {
        Cipher cipher;
        try {
            cipher = Cipher.getInstance("RSA/ECB/OAEPWithSHA-256AndMGF1Padding");
        } catch (NoSuchAlgorithmException | NoSuchPaddingException e) {
            throw new FingerprintCryptoException("Fail to create cipher", e);
        }
        return cipher;
    }

    private static KeyStore createKeyStore() throws FingerprintCryptoException {
        KeyStore keyStore;
        try {
            keyStore = KeyStore.getInstance("AndroidKeyStore");
            // load(null) must run before AndroidKeyStore can be queried.
            keyStore.load(null);
        } catch (KeyStoreException | CertificateException | IOException | NoSuchAlgorithmException e) {
            throw new FingerprintCryptoException("Keystore creation failure", e);
        }
        return keyStore;
    }

    @Override
    public FingerprintManager.CryptoObject getCryptoObject() {
        if (!hasKey()) {
            createKeys();
        }

        try {
            initDecryptCipher();
            // The CryptoObject wraps the shared cipher, so a call to encrypt or isKeyValid before
            // the prompt finishes re-initialises the cipher under it.
            return new FingerprintManager.CryptoObject(cipher);
        } catch (KeyStoreException | NoSuchAlgorithmException | InvalidKeyException | UnrecoverableKeyException e) {
            timber.log.Timber.e(e, "Error when preparing crypto object");
            // Returns null on any failure, including a permanently invalidated key.
            return null;
        }
    }

    @Override
    public void discardKeys() {
        try {
            // Removes both halves of the pair; the next encrypt or getCryptoObject generates a new
            // pair, and PINs encrypted earlier can no longer be decrypted.
            keyStore.deleteEntry(alias);
            timber.log.Timber.i("Keys for alias '" + alias + "' is discarded");
        } catch (KeyStoreException e) {
            timber.log.Timber.e(e, "Error when discard keys with alias: '" + alias + "'");
        }
    }

    @Override
    public boolean isKeyValid() {
        try {
            // Three stages, each returning false on failure: the alias exists, the private key can
            // be retrieved, and the cipher accepts it. For example, after a new fingerprint is
            // enrolled on API 24 or later, init throws KeyPermanentlyInvalidatedException and this
            // returns false.
            if (!keyStore.containsAlias(alias)) {
                return false;
            }
        } catch (KeyStoreException e) {
            timber.log.Timber.e(e, "Error on check alias: " + alias + " exists");
            return false;
        }
        PrivateKey privateKey;
        try {
            privateKey = (PrivateKey) keyStore.getKey(alias, null);
        } catch (UnrecoverableKeyException | NoSuchAlgorithmException | KeyStoreException e) {
            timber.log.Timber.e(e, "Error on retrieving key from keystore");
            return false;
        }
        try {
            // This init needs no fingerprint and leaves the shared cipher in decrypt mode.
            cipher.init(Cipher.DECRYPT_MODE, privateKey);
            timber.log.Timber.i("Keys for alias '" + alias + "' is actual");
            return true;
        } catch (KeyPermanentlyInvalidatedException e) {
            // invalidated keys are silently reported as not valid
        } catch (InvalidKeyException e) {
            timber.log.Timber.e(e, "Error during key check");
        }
        return false;
    }

    private static KeyGenParameterSpec buildKeySpec(String alias) {
        // One pair serves both purposes, with OAEP padding and SHA-256 or SHA-512 digests, and
        // every use of the private key requires user authentication.
        final KeyGenParameterSpec.Builder builder = new KeyGenParameterSpec.Builder(alias, KeyProperties.PURPOSE_DECRYPT | KeyProperties.PURPOSE_ENCRYPT)
                .setDigests(KeyProperties.DIGEST_SHA256, KeyProperties.DIGEST_SHA512)
                .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_RSA_OAEP)
                .setUserAuthenticationRequired(true);
        // Invalidation on new enrolment can only be requested from API 24 (N); older versions skip
        // it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            builder.setInvalidatedByBiometricEnrollment(true);
        }
        return builder.build();
    }

    public static CryptoHelper createHelper(String alias) throws FingerprintCryptoException {
        // Each step throws FingerprintCryptoException on failure. The generator is only
        // initialised here; no key is generated until one is first needed.
        final Cipher cipher = createCipher();
        final KeyStore keyStore = createKeyStore();
        final KeyPairGenerator keyPairGenerator = createKeyPairGenerator(alias);
        return new KeystoreCryptoHelper(alias, keyStore, keyPairGenerator, cipher);
    }

    @Override
    public String encrypt(String value) {
        if (!hasKey()) {
            createKeys();
        }

        try { // has public key, safe to initialize
            initEncryptCipher();
            // With a 2048-bit RSA key and SHA-256 OAEP, the input is limited to 256 − 2·32 − 2 =
            // 190 bytes; longer input fails, and null is returned.
            byte[] encrypted = cipher.doFinal(value.getBytes());
            // NO_WRAP keeps the text on one line; decrypt decodes it with the same flag.
            return Base64.encodeToString(encrypted, Base64.NO_WRAP);
        } catch (BadPaddingException | IllegalBlockSizeException | KeyStoreException |
                NoSuchAlgorithmException | InvalidKeySpecException |
                InvalidAlgorithmParameterException | InvalidKeyException e) {
            timber.log.Timber.e(e, "Error when encode text.");
            return null;
        }
    }

    private static KeyPairGenerator createKeyPairGenerator(String alias) throws FingerprintCryptoException {
        KeyPairGenerator keyPairGenerator;
        try {
            // Using the AndroidKeyStore provider makes the generator store the pair in the
            // keystore under the spec's alias.
            keyPairGenerator = KeyPairGenerator.getInstance(KeyProperties.KEY_ALGORITHM_RSA, "AndroidKeyStore");
            keyPairGenerator.initialize(buildKeySpec(alias));
        } catch (NoSuchAlgorithmException | NoSuchProviderException | InvalidAlgorithmParameterException e) {
            throw new FingerprintCryptoException("KeyPairGenerator creation failure", e);
        }
        return keyPairGenerator;
    }

    @Override
    public String decrypt(Cipher cipher, String value) {
        try {
            // Malformed Base64 throws IllegalArgumentException, which is not caught here and
            // reaches the caller.
            byte[] encrypted = Base64.decode(value, Base64.NO_WRAP);
            byte[] decrypted = cipher.doFinal(encrypted);
            return new String(decrypted);
        } catch (IllegalBlockSizeException | BadPaddingException e) {
            timber.log.Timber.e(e, "Error when decode text with cipher. ");
            return null;
        }
    }
}
