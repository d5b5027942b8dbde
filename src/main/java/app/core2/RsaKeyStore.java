/*
 * Keeps named RSA key pairs inside the Android Keystore and uses them to turn strings into Base64
 * ciphertext and back. createKey must run for a name before encrypt or decrypt can use it, and it
 * needs the context that Toothpick injects after construction. Encryption uses the public key from
 * the pair's certificate, decryption the private key, both with RSA/ECB/PKCS1Padding. encrypt and
 * decrypt log failures at debug level and return null instead of throwing.
 */
package app.core2;

import android.content.Context;
import android.os.Build;
import android.security.KeyPairGeneratorSpec;
import android.util.Base64;

import app.di.ModuleMarker;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.KeyPairGenerator;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.interfaces.RSAPublicKey;
import java.util.ArrayList;
import java.util.Calendar;

import javax.crypto.Cipher;
import javax.crypto.CipherInputStream;
import javax.crypto.CipherOutputStream;
import javax.security.auth.x500.X500Principal;

import timber.log.Timber;

/**
 * Класс для хранения пары ключей RSA в AndroidKeyStore и шифрования/дешифрования строк
 */
public class RsaKeyStore {
    /**
     * Loaded once in the constructor; a failure there is ignored, leaving this null.
     */
    private KeyStore keyStore;
    @ModuleMarker
    Context context;

    public RsaKeyStore() {
        try {
            keyStore = KeyStore.getInstance("AndroidKeyStore");
            keyStore.load(null);
        } catch (Exception e) {
            //do nothing
        }
    }

    /**
     * Does nothing when the alias already exists, so calling it on every start keeps the existing
     * pair and anything encrypted with it stays decryptable.
     */
    public void createKey(String name) {
        try {
            // Create a start and end time, for the validity range of the key pair that's about to be
            // generated.
            if (!keyStore.containsAlias(name)) {
                Calendar start = Calendar.getInstance();
                Calendar end = Calendar.getInstance();
                // The certificate is valid from now until the same moment one year later.
                end.add(Calendar.YEAR, 1);
                KeyPairGeneratorSpec spec = new KeyPairGeneratorSpec.Builder(context)
                        // You'll use the alias later to retrieve the key.  It's a key for the key!
                        .setAlias(name)
                        // The subject used for the self-signed certificate of the generated pair
                        .setSubject(new X500Principal("CN=Sample Name, O=Android Authority"))
                        // The serial number used for the self-signed certificate of the
                        // generated pair.
                        .setSerialNumber(BigInteger.ONE)
                        // Date range of validity for the generated pair.
                        .setStartDate(start.getTime())
                        .setEndDate(end.getTime())
                        .build();
                // Generating through the AndroidKeyStore provider stores the pair under the alias
                // inside the keystore itself.
                KeyPairGenerator kpGenerator = KeyPairGenerator.getInstance("RSA", "AndroidKeyStore");
                kpGenerator.initialize(spec);
                kpGenerator.generateKeyPair();
            }
        } catch (Exception e) {
            Timber.d(e);
        }
    }

    public void deleteKey(String name) {
        try {
            keyStore.deleteEntry(name);
        } catch (KeyStoreException e) {
            Timber.d(e);
        }
    }

    public String encrypt(String keyName, String rawDataToEncrypt) {
        try {
            // An unknown alias makes getEntry return null; the certificate lookup then throws, and
            // the catch turns that into a null result.
            KeyStore.PrivateKeyEntry privateKeyEntry = (KeyStore.PrivateKeyEntry) keyStore.getEntry(keyName, null);
            RSAPublicKey publicKey = (RSAPublicKey) privateKeyEntry.getCertificate().getPublicKey();
            // Empty input returns null instead of an empty ciphertext, and this is checked only
            // after the key lookup has succeeded.
            if (rawDataToEncrypt.isEmpty()) return null;
            Cipher inputCipher = getCipher();
            inputCipher.init(Cipher.ENCRYPT_MODE, publicKey);

            ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
            CipherOutputStream cipherOutputStream = new CipherOutputStream(outputStream, inputCipher);
            cipherOutputStream.write(rawDataToEncrypt.getBytes(StandardCharsets.UTF_8));
            // Closing runs the cipher's final step, which writes the ciphertext into outputStream,
            // so close must come before toByteArray.
            cipherOutputStream.close();

            byte[] vals = outputStream.toByteArray();
            // Base64.DEFAULT inserts line breaks; decrypt decodes with the same flag, which
            // accepts them.
            return Base64.encodeToString(vals, Base64.DEFAULT);

        } catch (Exception e) {
            Timber.d(e);
        }
        return null;
    }

    public String decrypt(String keyName, String encryptedValue) {
        try {
            KeyStore.PrivateKeyEntry privateKeyEntry = (KeyStore.PrivateKeyEntry) keyStore.getEntry(keyName, null);
            Cipher input = getCipher();
            input.init(Cipher.DECRYPT_MODE, privateKeyEntry.getPrivateKey());
            // decrypt the bytes using the Cipher
            CipherInputStream cipherInputStream = new CipherInputStream(
                    new ByteArrayInputStream(Base64.decode(encryptedValue, Base64.DEFAULT)), input);
            ArrayList<Byte> values = new ArrayList<>();
            int nextByte;
            // The plaintext length is not known in advance, so bytes are gathered one by one until
            // read returns -1, then copied into an array.
            while ((nextByte = cipherInputStream.read()) != -1) {
                values.add((byte) nextByte);
            }
            byte[] bytes = new byte[values.size()];
            for (int i = 0; i < bytes.length; i++) {
                bytes[i] = values.get(i).byteValue();
            }
            String str = new String(bytes, 0, bytes.length, StandardCharsets.UTF_8);
            return str;
        } catch (Exception e) {
            Timber.d(e);
        }
        return null;
    }

    /**
     * The provider depends on the API level: AndroidOpenSSL below M, AndroidKeyStoreBCWorkaround
     * from M on. A lookup failure becomes a RuntimeException, which the catch blocks in encrypt
     * and decrypt turn into a null result.
     */
    private Cipher getCipher() {
        try {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                return Cipher.getInstance("RSA/ECB/PKCS1Padding", "AndroidOpenSSL");
            } else {
                return Cipher.getInstance("RSA/ECB/PKCS1Padding", "AndroidKeyStoreBCWorkaround");
            }
        } catch (Exception exception) {
            throw new RuntimeException("getCipher: Failed to get an instance of Cipher", exception);
        }
    }
}
