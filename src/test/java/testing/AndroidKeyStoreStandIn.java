/*
 * Registers two JCA providers, "AndroidKeyStore" and "AndroidKeyStoreBCWorkaround", so app code
 * written for the device key store runs on the JVM. Generator, Store and the certificate share the
 * static KEYS and CREATED maps, keyed by alias. Generator puts a fresh 2048-bit RSA pair under the
 * alias read from its spec. Store hands that pair back as a private-key entry, with a certificate
 * that wraps the public key. RsaCipher passes RSA/ECB/PKCS1Padding work to SunJCE. A key must be
 * generated before the store can return it, because the store refuses direct writes; Installer
 * makes sure both providers exist before the application starts.
 */
package testing;

import java.io.InputStream;
import java.io.OutputStream;
import java.security.AlgorithmParameters;
import java.security.Key;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.KeyPairGeneratorSpi;
import java.security.KeyStoreSpi;
import java.security.PrivateKey;
import java.security.Provider;
import java.security.PublicKey;
import java.security.SecureRandom;
import java.security.Security;
import java.security.cert.Certificate;
import java.security.spec.AlgorithmParameterSpec;
import java.util.Collections;
import java.util.Date;
import java.util.Enumeration;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Supplier;

import javax.crypto.Cipher;
import javax.crypto.CipherSpi;

/**
 * Stand-in for the device's key store, which the JVM does not have: the "AndroidKeyStore"
 * provider (an RSA key pair generated under the alias that the app's KeyPairGeneratorSpec names,
 * kept in memory for the JVM's life) and "AndroidKeyStoreBCWorkaround" (RSA/ECB/PKCS1Padding,
 * done by the JDK's own cipher). Only java.* types cross it, so one registration serves every
 * Robolectric sandbox.
 */
public final class AndroidKeyStoreStandIn extends Provider {

    /**
     * These maps are static, so keys outlive any one KeyStore instance and every test in the JVM
     * sees them. Entries leave only through engineDeleteEntry.
     */
    private static final Map<String, KeyPair> KEYS = new ConcurrentHashMap<>();
    /**
     * The creation time is written alongside each key pair and removed with it.
     */
    private static final Map<String, Date> CREATED = new ConcurrentHashMap<>();

    /** Registers both providers once per JVM. */
    public static synchronized void install() {
        // Checking by name makes repeated calls from each sandbox's Installer add nothing, and
        // synchronized stops two threads from both seeing null and both adding.
        if (Security.getProvider("AndroidKeyStore") == null) {
            Security.addProvider(new AndroidKeyStoreStandIn("AndroidKeyStore"));
        }
        if (Security.getProvider("AndroidKeyStoreBCWorkaround") == null) {
            Security.addProvider(new AndroidKeyStoreStandIn("AndroidKeyStoreBCWorkaround"));
        }
    }

    /**
     * Robolectric calls this before it creates the application (found through
     * META-INF/services), so the app's key store helpers made at its start find the providers.
     */
    public static final class Installer implements org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin {
        @Override
        public void onSetupApplicationState() {
            install();
        }
    }

    /**
     * The name decides the services: "AndroidKeyStore" gets the KeyStore and the RSA key pair
     * generator, and any other name gets only the cipher.
     */
    private AndroidKeyStoreStandIn(String name) {
        super(name, "1.0", "in-memory stand-in for the device key store");
        if (name.equals("AndroidKeyStore")) {
            putService(new Made(this, "KeyStore", "AndroidKeyStore", Store::new));
            putService(new Made(this, "KeyPairGenerator", "RSA", Generator::new));
        } else {
            putService(new Made(this, "Cipher", "RSA/ECB/PKCS1Padding", RsaCipher::new));
        }
    }

    /**
     * Creates engine objects through the supplier instead of loading a class by name. The class
     * name handed to the superclass is the supplier's own, and newInstance never uses it.
     */
    private static final class Made extends Provider.Service {
        private final Supplier<Object> factory;

        Made(Provider provider, String type, String algorithm, Supplier<Object> factory) {
            super(provider, type, algorithm, factory.getClass().getName(), null, null);
            this.factory = factory;
        }

        @Override
        public Object newInstance(Object parameter) {
            // The parameter is ignored. Each call returns a new engine object, so engines share
            // state only through the static maps.
            return factory.get();
        }
    }

    /** A self-describing certificate that carries the public key (the app reads only that). */
    private static final class KeyCertificate extends Certificate {
        private final PublicKey key;

        KeyCertificate(PublicKey key) {
            super("X.509");
            this.key = key;
        }

        @Override
        public byte[] getEncoded() {
            // The public key's own encoding is returned, not a certificate structure.
            return key.getEncoded();
        }

        @Override
        public void verify(PublicKey key) {
        }

        @Override
        public void verify(PublicKey key, String sigProvider) {
        }

        @Override
        public String toString() {
            return "KeyCertificate " + key.getAlgorithm();
        }

        @Override
        public PublicKey getPublicKey() {
            // The public key is what the store's entries carry for the alias.
            return key;
        }
    }

    public static final class Store extends KeyStoreSpi {
        /** The device store hands its entries out without a password. */
        @Override
        public java.security.KeyStore.Entry engineGetEntry(String alias, java.security.KeyStore.ProtectionParameter protection) {
            // An unknown alias gives null, and the protection parameter is never read. A new
            // certificate object is built on every call.
            KeyPair pair = KEYS.get(alias);
            return pair == null ? null : new java.security.KeyStore.PrivateKeyEntry(pair.getPrivate(),
                    new Certificate[]{new KeyCertificate(pair.getPublic())});
        }

        @Override
        public Key engineGetKey(String alias, char[] password) {
            KeyPair pair = KEYS.get(alias);
            return pair == null ? null : pair.getPrivate();
        }

        @Override
        public Certificate[] engineGetCertificateChain(String alias) {
            Certificate certificate = engineGetCertificate(alias);
            // The chain holds the one certificate, or is null when the alias is absent.
            return certificate == null ? null : new Certificate[]{certificate};
        }

        @Override
        public Certificate engineGetCertificate(String alias) {
            KeyPair pair = KEYS.get(alias);
            return pair == null ? null : new KeyCertificate(pair.getPublic());
        }

        @Override
        public Date engineGetCreationDate(String alias) {
            // Null for an alias that was never generated or has been deleted.
            return CREATED.get(alias);
        }

        @Override
        public void engineSetKeyEntry(String alias, Key key, char[] password, Certificate[] chain) {
            // All three set methods throw, so keys enter only through Generator.generateKeyPair.
            throw new UnsupportedOperationException("keys are made by the key pair generator");
        }

        @Override
        public void engineSetKeyEntry(String alias, byte[] key, Certificate[] chain) {
            throw new UnsupportedOperationException("keys are made by the key pair generator");
        }

        @Override
        public void engineSetCertificateEntry(String alias, Certificate cert) {
            throw new UnsupportedOperationException("keys are made by the key pair generator");
        }

        @Override
        public void engineDeleteEntry(String alias) {
            // Both maps are cleared, so a later generation under the same alias starts with a
            // fresh date.
            KEYS.remove(alias);
            CREATED.remove(alias);
        }

        @Override
        public Enumeration<String> engineAliases() {
            // The enumeration runs over the concurrent map's live key set; keys added or removed
            // meanwhile may or may not show.
            return Collections.enumeration(KEYS.keySet());
        }

        @Override
        public boolean engineContainsAlias(String alias) {
            return KEYS.containsKey(alias);
        }

        @Override
        public int engineSize() {
            return KEYS.size();
        }

        @Override
        public boolean engineIsKeyEntry(String alias) {
            return KEYS.containsKey(alias);
        }

        @Override
        public boolean engineIsCertificateEntry(String alias) {
            // Every entry is a key entry, so no alias is ever a certificate entry and certificate
            // lookups find nothing.
            return false;
        }

        @Override
        public String engineGetCertificateAlias(Certificate cert) {
            return null;
        }

        @Override
        public void engineStore(OutputStream stream, char[] password) {
            throw new UnsupportedOperationException("the device key store is not exported");
        }

        /**
         * Loading reads nothing, so the usual load(null) before use succeeds; entries live in the
         * static maps, not in a stream.
         */
        @Override
        public void engineLoad(InputStream stream, char[] password) {
        }
    }

    public static final class Generator extends KeyPairGeneratorSpi {
        /**
         * Set only by the spec form of initialize. That call must come first, because the
         * concurrent map rejects a null alias when the pair is stored.
         */
        private String alias;

        @Override
        public void initialize(int keysize, SecureRandom random) {
        }

        /** The spec is the app's KeyPairGeneratorSpec: its alias names the entry. */
        @Override
        public void initialize(AlgorithmParameterSpec params, SecureRandom random) {
            try {
                // The alias is read by reflection, so no Android spec type is needed at compile
                // time; any spec with a getKeystoreAlias method works.
                alias = (String) params.getClass().getMethod("getKeystoreAlias").invoke(params);
            } catch (ReflectiveOperationException e) {
                throw new IllegalArgumentException("no key alias in " + params, e);
            }
        }

        @Override
        public KeyPair generateKeyPair() {
            try {
                // Naming SunRsaSign keeps the request from resolving to this provider's own RSA
                // generator, which would store a pair and call back into itself.
                KeyPairGenerator rsa = KeyPairGenerator.getInstance("RSA", "SunRsaSign");
                rsa.initialize(2048);
                KeyPair pair = rsa.generateKeyPair();
                // A pair already under the same alias is replaced, together with its creation
                // date.
                KEYS.put(alias, pair);
                CREATED.put(alias, new Date());
                return pair;
            } catch (java.security.GeneralSecurityException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    public static final class RsaCipher extends CipherSpi {
        private final Cipher cipher;

        public RsaCipher() {
            try {
                // SunJCE is named for the same reason: this provider registers the same
                // transformation, and a plain lookup could return it again.
                cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding", "SunJCE");
            } catch (java.security.GeneralSecurityException e) {
                throw new IllegalStateException(e);
            }
        }

        @Override
        protected void engineSetMode(String mode) {
        }

        @Override
        protected void engineSetPadding(String padding) {
        }

        @Override
        protected int engineGetBlockSize() {
            return cipher.getBlockSize();
        }

        @Override
        protected int engineGetOutputSize(int inputLen) {
            return cipher.getOutputSize(inputLen);
        }

        @Override
        protected byte[] engineGetIV() {
            return cipher.getIV();
        }

        @Override
        protected AlgorithmParameters engineGetParameters() {
            return cipher.getParameters();
        }

        @Override
        protected void engineInit(int opmode, Key key, SecureRandom random) throws java.security.InvalidKeyException {
            cipher.init(opmode, key, random);
        }

        @Override
        protected void engineInit(int opmode, Key key, AlgorithmParameterSpec params, SecureRandom random)
                throws java.security.InvalidKeyException, java.security.InvalidAlgorithmParameterException {
            cipher.init(opmode, key, params, random);
        }

        @Override
        protected void engineInit(int opmode, Key key, AlgorithmParameters params, SecureRandom random)
                throws java.security.InvalidKeyException, java.security.InvalidAlgorithmParameterException {
            cipher.init(opmode, key, params, random);
        }

        @Override
        protected byte[] engineUpdate(byte[] input, int inputOffset, int inputLen) {
            // A null input gives an empty array. Otherwise the delegate receives the input and
            // returns whatever output it has ready; the result comes from doFinal.
            return input == null ? new byte[0] : cipher.update(input, inputOffset, inputLen);
        }

        @Override
        protected int engineUpdate(byte[] input, int inputOffset, int inputLen, byte[] output, int outputOffset)
                throws javax.crypto.ShortBufferException {
            return cipher.update(input, inputOffset, inputLen, output, outputOffset);
        }

        @Override
        protected byte[] engineDoFinal(byte[] input, int inputOffset, int inputLen)
                throws javax.crypto.IllegalBlockSizeException, javax.crypto.BadPaddingException {
            // A null input finishes with only the data buffered by earlier updates.
            return input == null ? cipher.doFinal() : cipher.doFinal(input, inputOffset, inputLen);
        }

        @Override
        protected int engineDoFinal(byte[] input, int inputOffset, int inputLen, byte[] output, int outputOffset)
                throws javax.crypto.ShortBufferException, javax.crypto.IllegalBlockSizeException,
                javax.crypto.BadPaddingException {
            // As above: a null input finishes the buffered data and writes it into output at the
            // offset.
            return input == null ? cipher.doFinal(output, outputOffset)
                    : cipher.doFinal(input, inputOffset, inputLen, output, outputOffset);
        }
    }
}
