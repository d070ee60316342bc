/*
 * Encrypts a request body or text with AES in CBC mode, under a key derived from HttpStore's
 * session key on each call. The output is Base64 without line breaks. A fresh random IV makes two
 * encryptions of the same input differ.
 */
package app.network.converter

import android.util.Base64
import app.common.HttpStore
import java.security.MessageDigest
import java.security.SecureRandom
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

/**
 * The protocol's body and header encoding: AES/CBC/PKCS5Padding under SHA-256 of the session key that
 * HttpStore.initialize was given, a random 16-byte IV ahead of the cipher text, all in Base64 (no wrap).
 * The server decrypts with the same key.
 */
object CryptoUtil {

    private val random = SecureRandom()

    fun encrypt(data: ByteArray): ByteArray {
        // The IV comes from one shared SecureRandom and is sent ahead of the cipher text, so the
        // receiver needs no other copy of it.
        val iv = ByteArray(16).also(random::nextBytes)
        // Hashing with SHA-256 always gives a 32-byte AES key, whatever the session key's length.
        // The key is derived again on every call, so a changed session key takes effect at once.
        val key = MessageDigest.getInstance("SHA-256").digest(HttpStore.getSessionKey().toByteArray(Charsets.UTF_8))
        val cipher = Cipher.getInstance("AES/CBC/PKCS5Padding")
        cipher.init(Cipher.ENCRYPT_MODE, SecretKeySpec(key, "AES"), IvParameterSpec(iv))
        // For 20 bytes of input, PKCS5 padding gives 32 bytes of cipher text. With the IV that
        // makes 48 bytes, which Base64 turns into 64 characters.
        return Base64.encode(iv + cipher.doFinal(data), Base64.NO_WRAP)
    }

    /**
     * Base64 output is ASCII, so decoding it as UTF-8 loses nothing.
     */
    fun encrypt(text: String): String = String(encrypt(text.toByteArray(Charsets.UTF_8)), Charsets.UTF_8)

    /**
     * The same result as encrypt(ByteArray).
     */
    fun encryptBytes(data: ByteArray): ByteArray = encrypt(data)
}
