/*
 * Registers two services under the provider name "AndroidKeyStore": a key store and an AES key
 * generator. Both share one map from alias to key, kept in the companion object. When the app
 * generates a key from a spec that carries an alias, the generator makes an ordinary AES key
 * through SunJCE and stores it under that alias. The key store then answers lookups, listings and
 * deletions from the same map. The map lives as long as the JVM, so keys outlive any single
 * KeyStore instance. Loading and storing write nothing, and no certificates are ever kept.
 */
package com.alvora.tbapp

import java.io.InputStream
import java.io.OutputStream
import java.security.Key
import java.security.KeyStoreSpi
import java.security.Provider
import java.security.SecureRandom
import java.security.cert.Certificate
import java.security.spec.AlgorithmParameterSpec
import java.util.Collections
import java.util.Date
import java.util.Enumeration
import javax.crypto.KeyGenerator
import javax.crypto.KeyGeneratorSpi
import javax.crypto.SecretKey

/**
 * Stand-in for the device's AndroidKeyStore, which Robolectric does not have: secret keys generated with a
 * KeyGenParameterSpec are kept in memory under their alias, as the device keeps them in its secure hardware.
 */
class DeviceKeyStore : Provider("AndroidKeyStore", "1.0", "in-memory stand-in for the device key store") {
    init {
        // The JCA looks up each service by "type.algorithm" and instantiates the named class
        // reflectively, which is why the values are class names.
        put("KeyStore.AndroidKeyStore", Store::class.java.name)
        put("KeyGenerator.AES", AesGenerator::class.java.name)
    }

    class Store : KeyStoreSpi() {
        override fun engineGetKey(alias: String, password: CharArray?): Key? = keys[alias]
        override fun engineGetCertificateChain(alias: String): Array<Certificate>? = null
        override fun engineGetCertificate(alias: String): Certificate? = null
        /**
         * The date returned is the moment of the call, not the moment the key was stored. An
         * unknown alias gives null.
         */
        override fun engineGetCreationDate(alias: String): Date? = if (alias in keys) Date() else null
        override fun engineSetKeyEntry(alias: String, key: Key, password: CharArray?, chain: Array<Certificate>?) { keys[alias] = key }
        override fun engineSetKeyEntry(alias: String, key: ByteArray, chain: Array<Certificate>?) = throw UnsupportedOperationException()
        override fun engineSetCertificateEntry(alias: String, cert: Certificate) = throw UnsupportedOperationException()
        override fun engineDeleteEntry(alias: String) { keys.remove(alias) }
        /**
         * The keys are copied into a list, so the enumeration does not change if the map changes
         * while it is read.
         */
        override fun engineAliases(): Enumeration<String> = Collections.enumeration(keys.keys.toList())
        override fun engineContainsAlias(alias: String): Boolean = alias in keys
        override fun engineSize(): Int = keys.size
        override fun engineIsKeyEntry(alias: String): Boolean = alias in keys
        override fun engineIsCertificateEntry(alias: String): Boolean = false
        override fun engineGetCertificateAlias(cert: Certificate): String? = null
        /**
         * Both calls are no-ops, so KeyStore.load(null) succeeds and the shared map remains the
         * only state.
         */
        override fun engineStore(stream: OutputStream?, password: CharArray?) {}
        override fun engineLoad(stream: InputStream?, password: CharArray?) {}
    }

    class AesGenerator : KeyGeneratorSpi() {
        private var alias: String? = null
        private var size = 256
        override fun engineInit(random: SecureRandom?) {}
        override fun engineInit(keysize: Int, random: SecureRandom?) { size = keysize }
        override fun engineInit(params: AlgorithmParameterSpec, random: SecureRandom?) {
            // The alias and size are read by method name, so any spec with getKeystoreAlias and
            // getKeySize works. A size of zero or less falls back to 256.
            alias = params.javaClass.getMethod("getKeystoreAlias").invoke(params) as String
            size = (params.javaClass.getMethod("getKeySize").invoke(params) as Int).takeIf { it > 0 } ?: 256
        }
        override fun engineGenerateKey(): SecretKey {
            // The key comes from SunJCE, named explicitly, and has the size that the last init
            // call set.
            val key = KeyGenerator.getInstance("AES", "SunJCE").apply { init(size) }.generateKey()
            // With no spec init there is no alias: the key is returned but not stored. A second
            // generate on the same instance replaces the stored key under that alias.
            alias?.let { keys[it] = key }
            return key
        }
    }

    companion object {
        /**
         * Read and written by both nested classes. mutableMapOf keeps insertion order, so aliases
         * are listed in the order they were stored.
         */
        private val keys = mutableMapOf<String, Key>()
    }
}
