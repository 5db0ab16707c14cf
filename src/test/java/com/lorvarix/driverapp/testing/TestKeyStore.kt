/*
 * Registers a provider named AndroidKeyStore whose KeyStore and AES KeyGenerator share one
 * in-memory PKCS12 store. A key generated through the provider can therefore be found through its
 * KeyStore afterwards. install has to run before anything asks for AndroidKeyStore;
 * TestDriverApplication calls it at the top of onCreate, before super.onCreate. Entries are stored
 * under an empty password, so any password a caller passes is ignored.
 */
package com.lorvarix.driverapp.testing

import android.security.keystore.KeyGenParameterSpec
import java.io.InputStream
import java.io.OutputStream
import java.security.Key
import java.security.KeyStore
import java.security.KeyStoreSpi
import java.security.Provider
import java.security.SecureRandom
import java.security.Security
import java.security.cert.Certificate
import java.security.spec.AlgorithmParameterSpec
import java.util.Date
import java.util.Enumeration
import javax.crypto.KeyGenerator
import javax.crypto.KeyGeneratorSpi
import javax.crypto.SecretKey

/**
 * The device's "AndroidKeyStore" for the JVM the tests run on (Robolectric has none), so the app's
 * encrypted preferences can make and find their master key. Keys live in memory.
 */
object TestKeyStore {
    /**
     * Every Store and AesGenerator instance shares this store for the life of the JVM. load(null)
     * makes it empty without reading a file.
     */
    internal val keys: KeyStore = KeyStore.getInstance("PKCS12").apply { load(null) }

    fun install() {
        // Later calls change nothing: the first registration and the keys it already holds stay in
        // place.
        if (Security.getProvider("AndroidKeyStore") == null) {
            Security.addProvider(
                object : Provider("AndroidKeyStore", "1.0", "test key store") {
                    init {
                        put("KeyStore.AndroidKeyStore", Store::class.java.name)
                        put("KeyGenerator.AES", AesGenerator::class.java.name)
                    }
                },
            )
        }
    }

    class Store : KeyStoreSpi() {
        /**
         * The caller's password is not used; every entry is set with PASSWORD.
         */
        override fun engineGetKey(alias: String, password: CharArray?): Key? = keys.getKey(alias, PASSWORD)
        override fun engineGetCertificateChain(alias: String): Array<Certificate>? = null
        override fun engineGetCertificate(alias: String): Certificate? = null
        override fun engineGetCreationDate(alias: String): Date? = keys.getCreationDate(alias)
        override fun engineSetKeyEntry(alias: String, key: Key, password: CharArray?, chain: Array<Certificate>?) =
            keys.setKeyEntry(alias, key, PASSWORD, chain)
        override fun engineSetKeyEntry(alias: String, key: ByteArray, chain: Array<Certificate>?) =
            throw UnsupportedOperationException()
        override fun engineSetCertificateEntry(alias: String, cert: Certificate) = throw UnsupportedOperationException()
        override fun engineDeleteEntry(alias: String) = keys.deleteEntry(alias)
        override fun engineAliases(): Enumeration<String> = keys.aliases()
        override fun engineContainsAlias(alias: String): Boolean = keys.containsAlias(alias)
        override fun engineSize(): Int = keys.size()
        override fun engineIsKeyEntry(alias: String): Boolean = keys.isKeyEntry(alias)
        override fun engineIsCertificateEntry(alias: String): Boolean = false
        override fun engineGetCertificateAlias(cert: Certificate): String? = null
        override fun engineStore(stream: OutputStream?, password: CharArray?) = Unit
        override fun engineLoad(stream: InputStream?, password: CharArray?) = Unit
    }

    class AesGenerator : KeyGeneratorSpi() {
        private var spec: KeyGenParameterSpec? = null

        override fun engineInit(random: SecureRandom?) = Unit
        /**
         * The cast has no check, so a null or non-KeyGenParameterSpec argument throws here.
         */
        override fun engineInit(params: AlgorithmParameterSpec?, random: SecureRandom?) {
            spec = params as KeyGenParameterSpec
        }
        override fun engineInit(keysize: Int, random: SecureRandom?) = Unit

        override fun engineGenerateKey(): SecretKey {
            // A spec must be set through the two-argument engineInit first. The other init
            // overloads leave spec null, so generating after them fails here. The key comes from
            // the JVM's own AES generator at the spec's key size. It is filed under the spec's
            // alias, so engineGetKey finds it afterwards.
            val spec = spec!!
            val key = KeyGenerator.getInstance("AES").apply { init(spec.keySize) }.generateKey()
            keys.setKeyEntry(spec.keystoreAlias, key, PASSWORD, null)
            return key
        }
    }

    private val PASSWORD = CharArray(0)
}
